// Stand-in for the kstar.mycommon library (not served): list adapter with one layout per item and an item click listener.
package kstar.mycommon.recycleradapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kstar.mycommon.recycleradapter.base.ViewHolder;

/**
 * Subclasses fill each item's view in convert; a tap on an item goes to the item click listener
 * with the item and its position in the list.
 */
public abstract class CommonRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

    protected int mLayoutId;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T t = mDatas.get(position);
        convert(holder, t);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, t, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
