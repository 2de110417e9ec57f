/*
 * Runs the two account requests separately and without a loading tip: records go to showRecords
 * and the terminal bean to showBalance. Either error passes its message to showErrorTip, and
 * neither call depends on the other.
 */
package com.valnovik.charging.ui.drawer.presenter;

import com.valnovik.charging.ui.drawer.contract.MyAccountContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 我的账户：充值记录按页请求，余额取自用户的账户
 */
public class MyAccountPresenter extends BasePresenter<MyAccountContract.View, MyAccountContract.Model> {

    public void loadAccountRecords() {
        mModel.getAccountRecordData(mView.getRequestParams())
                .subscribe(mView::showRecords, e -> mView.showErrorTip(e.getMessage()));
    }

    public void loadBalance() {
        mModel.getChargingData(mView.getTerminalParams())
                .subscribe(mView::showBalance, e -> mView.showErrorTip(e.getMessage()));
    }
}
