/*
 * Hands out one shared Retrofit service for the RxJava 1 calls in ApiService and builds the
 * Authorization value those calls take. getApiService creates the service on first use and returns
 * that same instance afterwards. getRequestHeader reads the stored token pair on every call, so it
 * reflects whatever was saved last.
 */
package com.valnovik.charging.api;

import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;

import kstar.mycommon.commonutils.SPUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit 服务（RxJava 1）和请求头
 */
public class ApiManager {

    private static ApiService apiService;

    /**
     * 服务只创建一次，地址取自 R.string.base_url
     */
    public static synchronized ApiService getApiService() {
        // The method is synchronized, so two threads calling at once still build only one service.
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppApplication.getAppContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * 认证头：登录时保存的 token 类型和 access token，如 "bearer xxx"
     */
    public static String getRequestHeader() {
        String tokenType = SPUtils.getSharedStringData(AppApplication.getAppContext(), "kstar.charging.type_key");
        String accessToken = SPUtils.getSharedStringData(AppApplication.getAppContext(), "kstar.charging.access_token");
        return tokenType + " " + accessToken;
    }
}
