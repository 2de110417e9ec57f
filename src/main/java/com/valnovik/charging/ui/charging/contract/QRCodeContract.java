/*
 * Declares the view that QRCodePresenter reads its request body from and hands the resulting
 * QRChargingBean to through handleChargeBean.
 */
package com.valnovik.charging.ui.charging.contract;

import com.valnovik.charging.bean.QRChargingBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;

/**
 * 扫码或输入终端号
 */
public interface QRCodeContract {

    interface QRCodeView extends BaseView {
        RequestBody getRequestParams();

        void handleChargeBean(QRChargingBean qrChargingBean);
    }
}
