/*
 * Declares the charge-record model, which turns a request body into an observable
 * ChargeRecordBean, and the view that supplies that body and displays the records.
 */
package com.valnovik.charging.ui.drawer.contract;

import com.valnovik.charging.bean.ChargeRecordBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 充电记录
 */
public interface ChargeRecordContract {

    interface Model {
        Observable<ChargeRecordBean> getChargeListRecordData(RequestBody body);
    }

    interface View extends BaseView {
        RequestBody getRequestParams();

        void showRecords(ChargeRecordBean chargeRecordBean);
    }
}
