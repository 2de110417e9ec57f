/*
 * Sends the login request body to the API service's login call with ApiManager's request header,
 * returning the LoginInfo reply as an Observable composed with TransformHelper's shared
 * transformer.
 */
package com.valnovik.charging.ui.login.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.ui.login.contract.LoginContract;

import kstar.mycommon.transform.TransformHelper;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<LoginInfo> getLoginInfo(RequestBody requestBody) {
        return ApiManager.getApiService().login(ApiManager.getRequestHeader(), requestBody).compose(TransformHelper.transformer());
    }
}
