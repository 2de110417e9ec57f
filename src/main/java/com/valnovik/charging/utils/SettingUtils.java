/*
 * Holds one lazily created instance whose only setting is the list animation type, read through
 * getRvAnim.
 */
package com.valnovik.charging.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 应用设置。列表动画没有设置入口，始终用默认值。
 */
public class SettingUtils {

    private static SettingUtils sInstance;

    /**
     * 列表加载动画，默认渐显。
     */
    private int mRvAnim = BaseQuickAdapter.ALPHAIN;

    public static SettingUtils getInstance() {
        // Created on the first call; later calls return the same object.
        if (sInstance == null) {
            sInstance = new SettingUtils();
        }
        return sInstance;
    }

    private SettingUtils() {
    }

    public int getRvAnim() {
        return mRvAnim;
    }
}
