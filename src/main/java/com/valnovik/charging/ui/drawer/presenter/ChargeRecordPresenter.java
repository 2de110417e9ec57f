/*
 * Shows a loading tip and requests records with the view's body. It then stops loading and passes
 * the ChargeRecordBean to showRecords; an error passes only its message to showErrorTip.
 */
package com.valnovik.charging.ui.drawer.presenter;

import com.valnovik.charging.ui.drawer.contract.ChargeRecordContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 充电记录：请求用户已完成的充电
 */
public class ChargeRecordPresenter extends BasePresenter<ChargeRecordContract.View, ChargeRecordContract.Model> {

    public void loadChargeRecords() {
        mView.showLoading("加载中...");
        mModel.getChargeListRecordData(mView.getRequestParams()).subscribe(bean -> {
            mView.stopLoading();
            mView.showRecords(bean);
        }, e -> mView.showErrorTip(e.getMessage()));
    }
}
