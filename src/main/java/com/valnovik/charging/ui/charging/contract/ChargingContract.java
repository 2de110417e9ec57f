/*
 * Declares a model that turns a request body into an observable QRChargingBean, which
 * QRCodePresenter subscribes to.
 */
package com.valnovik.charging.ui.charging.contract;

import com.valnovik.charging.bean.QRChargingBean;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 按终端号查询终端和用户账户
 */
public interface ChargingContract {

    interface Model {
        Observable<QRChargingBean> getChargingData(RequestBody body);
    }
}
