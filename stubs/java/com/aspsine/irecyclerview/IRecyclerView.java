// Stand-in for com.aspsine.irecyclerview.IRecyclerView (not served): a RecyclerView with a load-more footer row and a scrolled-to-end callback.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The footer is the layout named by the XML attribute loadMoreFooterLayout (app namespace, format
 * reference); setIAdapter shows it as a last row after the adapter's rows. Scrolling so that the
 * last row shows calls the load-more listener.
 */
public class IRecyclerView extends RecyclerView {

    private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE;

    private final FrameLayout loadMoreFooterContainer;
    private View loadMoreFooterView;
    private OnLoadMoreListener onLoadMoreListener;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("loadMoreFooterLayout".equals(attrs.getAttributeName(i))) {
                    loadMoreFooterView = LayoutInflater.from(context).inflate(
                            attrs.getAttributeResourceValue(i, 0), loadMoreFooterContainer, false);
                    loadMoreFooterContainer.addView(loadMoreFooterView);
                }
            }
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Shows adapter's rows followed by the load-more footer.
     */
    public void setIAdapter(Adapter adapter) {
        // Unlike the library's IRecyclerView, which also puts rows for its pull-to-refresh header
        // and added header views ahead of the adapter's rows, this stub adds only the load-more
        // footer after them, so each adapter position is also the list position.
        setAdapter(new WrapperAdapter(adapter));
    }

    private void checkLoadMore() {
        LayoutManager layoutManager = getLayoutManager();
        if (onLoadMoreListener == null || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        if (getChildLayoutPosition(lastChild) == layoutManager.getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * The inner adapter's rows at the same positions, then one footer row.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == adapter.getItemCount() ? FOOTER_VIEW_TYPE : adapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_VIEW_TYPE) {
                return new ViewHolder(loadMoreFooterContainer) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }
}
