package com.valnovik.charging.ui.pay.model;

import com.valnovik.charging.bean.AliPayFormBean;
import com.valnovik.charging.bean.PayFormBean;
import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.ui.pay.contract.PayApi;

import kstar.mycommon.rx.RxSchedulers;

import okhttp3.RequestBody;

import b.a_2;

/**
 * Each call takes the JSON request body built by the caller and sends it with the shared request
 * header. The returned stream already has the app's scheduler transform applied.
 */
public class PayFormModel implements PayApi.PayFormCallback {
    @Override
    public a_2<PayFormBean> getPayForm(RequestBody body) {
        return ApiManager.getApiService().getPayForm(ApiManager.getRequestHeader(),body)
                .a(RxSchedulers.<PayFormBean>applySchedulers());
    }

    @Override
    public a_2<AliPayFormBean> getAliPayForm(RequestBody body) {
        return ApiManager.getApiService().getAliPayForm(ApiManager.getRequestHeader(),body)
                .a(RxSchedulers.<AliPayFormBean>applySchedulers());
    }

    /**
     * This is not part of the callback interface, so callers need a PayFormModel reference to
     * reach it.
     */
    public a_2<Object> getPayUploadResult(RequestBody body){
        return ApiManager.getApiService().getPayUploadResult(ApiManager.getRequestHeader(),body)
                .a(RxSchedulers.<Object>applySchedulers());
    }
}
