/*
 * Closes itself as soon as initView runs, with a zoom transition. It has no presenter, returns 0
 * instead of a layout id and turns swipe-back off.
 */
package com.valnovik.charging.module.home.activity;

import com.valnovik.charging.R;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.mvp.MvpPresenter;

public class SplashActivity extends BaseActivity {

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        finish();
        // Called right after finish so the zoom animations replace the default exit transition.
        overridePendingTransition(R.anim.zoom_small_in, R.anim.zoom_small_out);//动画
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }
}
