/*
 * Static entry points for logging in and registering. Each builds the matching WanApi call and
 * hands it to BaseRequest.request with the caller's listener, which gets a LoginBean. The
 * Disposable returned lets the caller cancel the request.
 */
package com.valnovik.charging.module.login.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class LoginRequest extends BaseRequest {

    //账号密码登录
    public static Disposable login(String phone, String password, RequestListener<LoginBean> listener) {
        // The phone number and password go to the API in this order.
        return request(WanApi.api().login(phone, password), listener);
    }

    //注册
    public static Disposable register(String phone, String password, String verifyCode, RequestListener<LoginBean> listener) {
        return request(WanApi.api().register(phone, password, verifyCode), listener);
    }
}
