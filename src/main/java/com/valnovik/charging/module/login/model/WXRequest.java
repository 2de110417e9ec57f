/*
 * Static entry points for the WeChat sign-in calls. Each builds the matching WanApi call and hands
 * it to BaseRequest.request with the caller's listener. The Disposable returned lets the caller
 * cancel the request.
 */
package com.valnovik.charging.module.login.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class WXRequest extends BaseRequest {

    //上传微信用户信息
    public static Disposable oauthInfo(String access_token, String openid, String nickname,
                                       String headimgurl, int sex, String language,
                                       String city, String province, String country,
                                       int scope, String unionId, String appId,
                                       RequestListener<Object> listener) {
        // The arguments are passed in the same order the API method takes them. Many are Strings,
        // so swapping two of them still compiles but sends the wrong values.
        return request(WanApi.api().oauthInfo(access_token, openid, nickname, headimgurl, sex, language,
                city, province, country, scope, unionId, appId), listener);
    }

    //用授权码换取 openid
    public static Disposable oauthOpenId(String appId, String code, RequestListener<LoginResult> listener) {
        // The answer comes as a LoginResult.
        return request(WanApi.api().oauthOpenId(appId, code), listener);
    }
}
