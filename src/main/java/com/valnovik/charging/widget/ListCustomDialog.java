/*
 * Shows a dialog that lists charging guns, one row each, with the pile and gun number on the left
 * and the status name on the right. The chained setters only store fields. show builds the dialog
 * with create, adds the rows with addRow, then shows it. The rate dialog in this package reuses
 * create and addRow, so the layout ids they look up serve both lists.
 */
package com.valnovik.charging.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.PileStatus;

import java.util.List;

/**
 * 充电枪状态列表弹窗：每行一把枪（桩号、枪号）和它的状态。
 * 用法：ListCustomDialog.with(context).cancelable(true).title("直流充电列表").datas(list).show();
 */
public class ListCustomDialog {

    private Context mContext;
    private boolean mCancelable = true;
    private String mTitle;
    private List<PileStatus.DataBean> mDatas;

    public static ListCustomDialog with(Context context) {
        return new ListCustomDialog(context);
    }

    private ListCustomDialog(Context context) {
        mContext = context;
    }

    public ListCustomDialog cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ListCustomDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ListCustomDialog datas(List<PileStatus.DataBean> datas) {
        mDatas = datas;
        return this;
    }

    public void show() {
        Dialog dialog = create(mContext, mCancelable, mTitle);
        // A null or empty list shows the empty-state text, and no rows are added.
        if (mDatas == null || mDatas.isEmpty()) {
            dialog.findViewById(R.id.tv_dialog_list_empty).setVisibility(View.VISIBLE);
        } else {
            for (PileStatus.DataBean bean : mDatas) {
                // The left text joins the device id and the gun number with two spaces, so
                // 10001001 and gun 1 give "10001001  1号枪".
                addRow(dialog, bean.getDeviceId() + "  " + bean.getDeviceGun() + "号枪", bean.getStatusName());
            }
        }
        dialog.show();
    }

    /**
     * 列表弹窗（两种列表共用）：标题和可否取消，行由 addRow 加入。
     */
    static Dialog create(Context context, boolean cancelable, String title) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_custom);
        dialog.setCancelable(cancelable);
        // The back key and an outside touch follow the same flag, so cancelable(false) leaves the
        // dialog open until code dismisses it.
        dialog.setCanceledOnTouchOutside(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_dialog_list_title)).setText(title);
        return dialog;
    }

    /**
     * 加入一行：左边、右边两段文字。
     */
    static View addRow(Dialog dialog, String left, String right) {
        LinearLayout llContent = dialog.findViewById(R.id.ll_dialog_list_content);
        // The row is inflated against the content layout for its layout params but not attached,
        // so the single addView below adds it. The row is returned so that callers can restyle it.
        View row = LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_dialog_list, llContent, false);
        ((TextView) row.findViewById(R.id.tv_item_dialog_list_left)).setText(left);
        ((TextView) row.findViewById(R.id.tv_item_dialog_list_right)).setText(right);
        llContent.addView(row);
        return row;
    }
}
