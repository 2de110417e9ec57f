/*
 * Shows a logging-in tip and sends the view's body. It then stops loading and hands the LoginInfo
 * to handleLoginInfo; on error only the message reaches showErrorTip.
 */
package com.valnovik.charging.ui.login.presenter;

import com.valnovik.charging.ui.login.contract.LoginContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 登录：以界面给出的用户名和密码请求，结果交给界面处理
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView, LoginContract.Model> {

    public void requestLogin() {
        mView.showLoading("登录中...");
        mModel.getLoginInfo(mView.getRequestParams()).subscribe(info -> {
            mView.stopLoading();
            mView.handleLoginInfo(info);
        }, e -> mView.showErrorTip(e.getMessage()));
    }
}
