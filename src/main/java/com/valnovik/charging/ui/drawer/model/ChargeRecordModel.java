/*
 * Fetches the charge record list: the request body is sent with a freshly built request header
 * through the shared API service, and the Observable is composed with the shared scheduler
 * transformer before it is returned.
 */
package com.valnovik.charging.ui.drawer.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.ChargeRecordBean;
import com.valnovik.charging.ui.drawer.contract.ChargeRecordContract;

import kstar.mycommon.rx.RxSchedulers;

import okhttp3.RequestBody;

/**
 * 充电记录Model
 */

public class ChargeRecordModel implements ChargeRecordContract.Model {

    @Override
    public Observable<ChargeRecordBean> getChargeListRecordData(RequestBody body) {
        return ApiManager.getApiService().getChargeRecordList(ApiManager.getRequestHeader(), body).compose(RxSchedulers.ioMain());
    }
}
