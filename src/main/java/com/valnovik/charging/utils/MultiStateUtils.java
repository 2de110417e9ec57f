/*
 * Switches a MultiStateView between its content and empty states, and wires one retry listener to
 * both the empty and the error views.
 */
package com.valnovik.charging.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;

import per.goweii.basic.utils.listener.SimpleListener;

/**
 * 列表页的多状态切换（内容、空、出错）。
 */
public class MultiStateUtils {

    /**
     * 点击空页面或出错页面时回调 listener（页面用它重新加载）。
     */
    public static void setEmptyAndErrorClick(MultiStateView view, final SimpleListener listener) {
        // One listener instance serves both views, so a click on either calls the same onResult.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult();
            }
        };
        // getView must return a view for the empty and error states here, since the click is set
        // on whatever it returns.
        view.getView(MultiStateView.VIEW_STATE_EMPTY).setOnClickListener(click);
        view.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(click);
    }

    public static void toEmpty(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public static void toContent(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
}
