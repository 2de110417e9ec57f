package com.valnovik.charging.ui.drawer.model;

import b.a_2;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.MyAccountBean;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.drawer.contract.MyAccountContract;

import kstar.mycommon.rx.RxSchedulers;

import okhttp3.RequestBody;

public class MyAccountModel implements MyAccountContract.Model {
    @Override
    public a_2<MyAccountBean> getChargeRecordData(RequestBody body) {
        // The auth header is rebuilt on every call via ApiManager.getHeader(), so each request
        // carries the header as it stands at call time.
        return ApiManager.getDefault().getMyAccountData(ApiManager.getHeader(), body).a(RxSchedulers.ioMain());
    }

    @Override
    public a_2<QRChargingBean> getChargingData(RequestBody body) {
        // This follows the same pattern as the account call: shared header, caller-supplied body,
        // and ioMain scheduling.
        return ApiManager.getDefault().getChargingData(ApiManager.getHeader(), body).a(RxSchedulers.ioMain());
    }
}
