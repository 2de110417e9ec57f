/*
 * Fetches a token for the view to keep, and submits the view's form as either a password reset or
 * a registration. submitRequest picks the path by whether the view is a FrogetPswActivity, so both
 * screens share one presenter and one getRequestParams. In submitRequest, success stops loading
 * before handing over the result, while failure only shows the message.
 */
package com.valnovik.charging.ui.register.presenter;

import com.valnovik.charging.ui.register.act.FrogetPswActivity;
import com.valnovik.charging.ui.register.contract.RegisterContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 注册界面提交注册，找回密码界面（同一个表单）提交密码重置
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView, RegisterContract.Model> {

    public void requestOauthToken() {
        mModel.getOauthToken().subscribe(token -> mView.saveOauthToken(token),
                e -> mView.showErrorTip(e.getMessage()));
    }

    public void submitRequest() {
        mView.showLoading("提交中...");
        if (mView instanceof FrogetPswActivity) {
            mModel.resetPassword(mView.getRequestParams()).subscribe(bean -> {
                mView.stopLoading();
                mView.onFrogetPswResult(bean);
            }, e -> mView.showErrorTip(e.getMessage()));
        } else {
            mModel.register(mView.getRequestParams()).subscribe(info -> {
                mView.stopLoading();
                mView.onLoginInfo(info);
            }, e -> mView.showErrorTip(e.getMessage()));
        }
    }
}
