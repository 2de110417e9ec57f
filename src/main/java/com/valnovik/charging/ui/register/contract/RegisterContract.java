/*
 * Declares the model for three requests: a token fetch that takes no body, and a registration and
 * a password reset that each take a body. Also declares the view that stores the token and
 * receives the LoginInfo or FrogetPswBean. RegisterPresenter picks registration or reset by the
 * view's concrete type.
 */
package com.valnovik.charging.ui.register.contract;

import com.valnovik.charging.bean.FrogetPswBean;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.bean.OauthTokenBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 注册和找回密码共用：注册界面提交注册，找回密码界面提交重置
 */
public interface RegisterContract {

    interface Model {
        Observable<OauthTokenBean> getOauthToken();

        Observable<LoginInfo> register(RequestBody body);

        Observable<FrogetPswBean> resetPassword(RequestBody body);
    }

    interface RegisterView extends BaseView {
        void saveOauthToken(OauthTokenBean token);

        void onLoginInfo(LoginInfo loginInfo);

        RequestBody getRequestParams();

        void onFrogetPswResult(FrogetPswBean bean);
    }
}
