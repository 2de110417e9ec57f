/*
 * Receives registration outcomes from RegisterPresenter; failures carry code -1 when no server
 * code exists.
 */
package com.valnovik.charging.module.login.view;

import com.valnovik.charging.module.login.model.LoginBean;

import per.goweii.basic.core.base.BaseView;

public interface RegisterView extends BaseView {

    void registerSuccess(LoginBean bean);

    void registerFailed(int code, String message);

}
