/*
 * A dialog offering two navigation choices. Both forward their clicks to the one listener given at
 * construction, which tells them apart by view id; the dialog never dismisses itself.
 */
package com.valnovik.charging.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valnovik.charging.R;

/**
 * 导航方式选择对话框：百度地图或高德地图。
 * 两个选项的点击都交给调用方的监听器，由它按 view id 区分。
 */
public class NaviChoiceDialog extends Dialog {

    public NaviChoiceDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        setContentView(R.layout.dialog_navi_choice);
        findViewById(R.id.tv_navi_baidu).setOnClickListener(listener);
        findViewById(R.id.tv_navi_amap).setOnClickListener(listener);
    }
}
