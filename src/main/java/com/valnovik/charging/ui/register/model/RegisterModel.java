/*
 * Builds each request from the API service with the common request header. It then composes
 * TransformHelper's transformer so each call returns an Observable of its bean. getRequestHeader
 * is called on every request, so this class caches no header. The registration and reset calls
 * send the caller's body unchanged; the token call sends only the header.
 */
package com.valnovik.charging.ui.register.model;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.FrogetPswBean;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.bean.OauthTokenBean;
import com.valnovik.charging.ui.register.contract.RegisterContract;

import kstar.mycommon.transform.TransformHelper;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Model for registering and resetting the password; the form body goes with the shared API header.
 */
public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<OauthTokenBean> getOauthToken() {
        // The explicit type argument lets the generic transformer fit compose for OauthTokenBean.
        return ApiManager.getApiService().getOauthToken(ApiManager.getRequestHeader()).compose(TransformHelper.<OauthTokenBean>transformer());
    }

    @Override
    public Observable<LoginInfo> register(RequestBody body) {
        return ApiManager.getApiService().register(ApiManager.getRequestHeader(), body).compose(TransformHelper.<LoginInfo>transformer());
    }

    @Override
    public Observable<FrogetPswBean> resetPassword(RequestBody body) {
        return ApiManager.getApiService().resetPassword(ApiManager.getRequestHeader(), body).compose(TransformHelper.<FrogetPswBean>transformer());
    }
}
