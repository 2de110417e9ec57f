package com.valnovik.charging.module.login.view;

import com.valnovik.charging.module.login.model.LoginResult;

import per.goweii.basic.core.base.BaseView;

/**
 * Receives both WXPresenter results: an untyped object from oauthInfo and a LoginResult from
 * oauthOpenId, with code -1 on exceptions.
 */
public interface WXView extends BaseView {

    void weOauthInfoSuccess(Object data);

    void weOauthInfoFailed(int code, String message);


    void weOauthOpenIdSuccess(LoginResult loginResult);

    void weOauthOpenIdFailed(int code, String message);
}
