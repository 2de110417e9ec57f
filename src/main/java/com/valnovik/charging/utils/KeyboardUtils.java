/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager system service,
 * obtained from a view's context. Each method does nothing if that service is null.
 */
package com.valnovik.charging.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类
 */
public class KeyboardUtils {

    /**
     * 显示键盘
     *
     * @param editText 文本框
     */
    public static void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput only acts on the view that currently
            // has focus.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 触发视图
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the view's window token, so any attached view in the
            // same window works. A detached view has a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    public static void toggleSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The passed view is used only to find the service. The keyboard's current state is
            // flipped with both flags set to 0.
            imm.toggleSoftInput(0, 0);
        }
    }
}
