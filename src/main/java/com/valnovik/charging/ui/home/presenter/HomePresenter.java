/*
 * Loads the charging sites behind a loading tip and shows them. On error, errorText prefers the
 * HTTP response's error body text. It falls back to the exception message when there is no body or
 * reading the body fails.
 */
package com.valnovik.charging.ui.home.presenter;

import com.valnovik.charging.ui.home.contract.MainContract;

import java.io.IOException;

import kstar.mycommon.base.BasePresenter;

import retrofit2.HttpException;

/**
 * 首页：请求充电站交给地图；出错时把服务器返回的内容（含 status）交给界面判断是否需要重新登录
 */
public class HomePresenter extends BasePresenter<MainContract.HomeView, MainContract.Model> {

    public void loadChargingSites() {
        mView.showLoading("加载中...");
        mModel.getChargingSiteData().subscribe(bean -> {
            mView.stopLoading();
            mView.showSites(bean);
        }, e -> mView.showErrorTip(errorText(e)));
    }

    private String errorText(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                // string() consumes the body, so it can be read only once.
                return ((HttpException) e).response().errorBody().string();
            } catch (IOException ignored) {
            }
        }
        return e.getMessage();
    }
}
