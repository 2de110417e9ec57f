/*
 * Callbacks that HomePresenter invokes: the account and home list on success, and onError with the
 * raw ExceptionHandle when a request errors.
 */
package com.valnovik.charging.module.home.view;

import com.valnovik.charging.module.home.model.HomeList;
import com.valnovik.charging.module.login.model.UserAccountDTO;

import per.goweii.basic.core.base.BaseView;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public interface HomeView extends BaseView {

    void getUserAccount(UserAccountDTO result);
    void getHomeList(HomeList result);
    void onError(ExceptionHandle handle);
}
