/*
 * Fetches charging data by sending the caller's request body, with ApiManager's request header,
 * through the API service, and applies RxUtil's scheduler transformer to the returned Observable.
 */
package com.valnovik.charging.ui.charging.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.charging.contract.ChargingContract;

import kstar.mycommon.rx.RxUtil;

import okhttp3.RequestBody;

public class ChargingModel implements ChargingContract.Model {


    @Override
    public Observable<QRChargingBean> getChargingData(RequestBody body) {
        return ApiManager.getApiService().getChargingData(ApiManager.getRequestHeader(), body).compose(RxUtil.rxSchedulerHelper());
    }
}
