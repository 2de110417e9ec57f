package com.valnovik.charging.ui.drawer.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.MyAccountBean;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.drawer.contract.MyAccountContract;

import kstar.mycommon.rx.RxSchedulers;

import okhttp3.RequestBody;

public class MyAccountModel implements MyAccountContract.Model {
    @Override
    public Observable<MyAccountBean> getAccountRecordData(RequestBody body) {
        // The auth header is rebuilt on every call via ApiManager.getRequestHeader(), so each request
        // carries the header as it stands at call time.
        return ApiManager.getApiService().getMyAccountData(ApiManager.getRequestHeader(), body).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<QRChargingBean> getChargingData(RequestBody body) {
        // This follows the same pattern as the account call: shared header, caller-supplied body,
        // and ioMain scheduling.
        return ApiManager.getApiService().getChargingData(ApiManager.getRequestHeader(), body).compose(RxSchedulers.ioMain());
    }
}
