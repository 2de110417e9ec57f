/*
 * Wraps three payment endpoints of the shared API service as Observables. Each method passes the
 * common request header plus the caller's body, then composes RxSchedulers.applySchedulers, so
 * every call gets the same scheduler setup. The model keeps no state, and a request starts only
 * when a caller subscribes.
 */
package com.valnovik.charging.ui.pay.model;

import com.valnovik.charging.bean.AliPayFormBean;
import com.valnovik.charging.bean.PayFormBean;
import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.ui.pay.contract.PayApi;

import kstar.mycommon.rx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class PayFormModel implements PayApi.PayFormCallback {
    @Override
    public Observable<PayFormBean> getPayForm(RequestBody body) {
        return ApiManager.getApiService().getPayForm(ApiManager.getRequestHeader(),body)
                .compose(RxSchedulers.<PayFormBean>applySchedulers());
    }

    @Override
    public Observable<AliPayFormBean> getAliPayForm(RequestBody body) {
        return ApiManager.getApiService().getAliPayForm(ApiManager.getRequestHeader(),body)
                .compose(RxSchedulers.<AliPayFormBean>applySchedulers());
    }

    public Observable<Object> getPayUploadResult(RequestBody body){
        return ApiManager.getApiService().getPayUploadResult(ApiManager.getRequestHeader(),body)
                .compose(RxSchedulers.<Object>applySchedulers());
    }
}
