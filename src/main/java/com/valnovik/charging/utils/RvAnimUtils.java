package com.valnovik.charging.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表条目的加载动画。
 */
public class RvAnimUtils {

    /**
     * anim 为 BaseQuickAdapter 的动画类型（如 ALPHAIN 渐显）。
     */
    public static void setAnim(BaseQuickAdapter adapter, int anim) {
        // Stores nothing here. The adapter keeps the setting.
        adapter.openLoadAnimation(anim);
    }
}
