/*
 * Shows a rate table in the shared list dialog, with one row per period: the time on the left and
 * the price on the right. The row at the chosen index is highlighted. The chained setters only
 * store fields; show builds everything, borrowing create and addRow from ListCustomDialog.
 */
package com.valnovik.charging.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
    /**
     * The default of -1 matches no loop index, so nothing is highlighted. An index at or past the
     * list size also highlights nothing.
     */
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
        Dialog dialog = ListCustomDialog.create(mContext, mCancelable, mTitle);
        if (mDatas == null || mDatas.isEmpty()) {
            dialog.findViewById(R.id.tv_dialog_list_empty).setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < mDatas.size(); i++) {
                RateItem item = mDatas.get(i);
                View row = ListCustomDialog.addRow(dialog, item.getRateTime(), item.getRatePrice());
                // At most one row can match. For example, index 2 on a four-period list highlights
                // the third row: the row is marked selected, gets a fixed background color, and
                // both of its texts take the same accent color.
                if (i == mIndex) {
                    row.setSelected(true);
                    row.setBackgroundColor(Color.parseColor("#E8F1FE"));
                    ((TextView) row.findViewById(R.id.tv_item_dialog_list_left)).setTextColor(Color.parseColor("#2F7CF6"));
                    ((TextView) row.findViewById(R.id.tv_item_dialog_list_right)).setTextColor(Color.parseColor("#2F7CF6"));
                }
            }
        }
        dialog.show();
    }
}
