/*
 * Shows a loading tip and queries the terminal with the view's request body. On success it stops
 * loading before handing the bean to handleChargeBean; on error only the message goes to
 * showErrorTip.
 */
package com.valnovik.charging.ui.charging.presenter;

import com.valnovik.charging.ui.charging.contract.ChargingContract;
import com.valnovik.charging.ui.charging.contract.QRCodeContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 以界面给出的终端号查询终端
 */
public class QRCodePresenter extends BasePresenter<QRCodeContract.QRCodeView, ChargingContract.Model> {

    public void requestQrCharging() {
        mView.showLoading("加载中...");
        mModel.getChargingData(mView.getRequestParams()).subscribe(bean -> {
            mView.stopLoading();
            mView.handleChargeBean(bean);
        }, e -> mView.showErrorTip(e.getMessage()));
    }
}
