/*
 * Declares the login model, which turns a request body into an observable LoginInfo, and the view
 * that supplies the body and handles the result.
 */
package com.valnovik.charging.ui.login.contract;

import com.valnovik.charging.bean.LoginInfo;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 登录
 */
public interface LoginContract {

    interface Model {
        Observable<LoginInfo> getLoginInfo(RequestBody requestBody);
    }

    interface LoginView extends BaseView {
        void handleLoginInfo(LoginInfo info);

        RequestBody getRequestParams();
    }
}
