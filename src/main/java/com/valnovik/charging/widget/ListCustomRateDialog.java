package com.valnovik.charging.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.RateItem;

import java.util.List;

/**
 * 费率表弹窗：每行一个时段和它的电价，第 index 行（当前时段）高亮；index 为 -1 时不高亮。
 * 用法：ListCustomRateDialog.with(context).cancelable(true).title("费率表").datas(list).index(i).show();
 */
public class ListCustomRateDialog {

    private Context mContext;
    private boolean mCancelable = true;
    private String mTitle;
    private List<RateItem> mDatas;
    private int mIndex = -1;

    public static ListCustomRateDialog with(Context context) {
        return new ListCustomRateDialog(context);
    }

    private ListCustomRateDialog(Context context) {
        mContext = context;
    }

    public ListCustomRateDialog cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ListCustomRateDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ListCustomRateDialog datas(List<RateItem> datas) {
        mDatas = datas;
        return this;
    }

    public ListCustomRateDialog index(int index) {
        mIndex = index;
        return this;
    }

    public void show() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_custom);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);

        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_list_title);
        tvTitle.setText(mTitle);

        LinearLayout llContent = dialog.findViewById(R.id.ll_dialog_list_content);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (mDatas == null || mDatas.isEmpty()) {
            TextView tvEmpty = dialog.findViewById(R.id.tv_dialog_list_empty);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < mDatas.size(); i++) {
                RateItem item = mDatas.get(i);
                View row = inflater.inflate(R.layout.item_dialog_list, llContent, false);
                TextView tvTime = row.findViewById(R.id.tv_item_dialog_list_left);
                TextView tvPrice = row.findViewById(R.id.tv_item_dialog_list_right);
                tvTime.setText(item.getRateTime());
                tvPrice.setText(item.getRatePrice());
                if (i == mIndex) {
                    row.setSelected(true);
                    row.setBackgroundColor(Color.parseColor("#E8F1FE"));
                    tvTime.setTextColor(Color.parseColor("#2F7CF6"));
                    tvPrice.setTextColor(Color.parseColor("#2F7CF6"));
                }
                llContent.addView(row);
            }
        }
        dialog.show();
    }
}
