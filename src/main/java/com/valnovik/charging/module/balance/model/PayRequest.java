/*
 * Builds the payment calls: each static method takes one endpoint call from WanApi.api(), passes
 * it with the caller's listener to BaseRequest.request, and returns the Disposable that cancels
 * it.
 */
package com.valnovik.charging.module.balance.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class PayRequest extends BaseRequest {
    public static Disposable wxPay(String clubCode, String userAccount, String couponNo, String appid, String money, RequestListener<WXPreOrder>  listener) {
        return request(WanApi.api().getWXPay(clubCode,userAccount,couponNo,appid, money), listener);
    }


    public static Disposable zfbPay(String couponNo, String money, RequestListener<String> listener) {
        return request(WanApi.api().getZFBPay(couponNo, money), listener);
    }

}
