/*
 * Receives login outcomes from LoginPresenter: the LoginBean on success, or a code and message.
 */
package com.valnovik.charging.module.login.view;

import com.valnovik.charging.module.login.model.LoginBean;

import per.goweii.basic.core.base.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess(LoginBean bean);

    void loginFailed(int code, String message);

}
