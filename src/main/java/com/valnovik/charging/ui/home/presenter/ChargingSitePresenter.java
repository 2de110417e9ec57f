/*
 * Shows a loading tip and requests one page with the view's body. It then stops loading and passes
 * the ChargeSitesBean to showSites; an error passes only its message to showErrorTip.
 */
package com.valnovik.charging.ui.home.presenter;

import com.valnovik.charging.ui.home.contract.ChargeSitesContract;

import kstar.mycommon.base.BasePresenter;

/**
 * 充电桩列表：按界面给出的站点和页码请求一页
 */
public class ChargingSitePresenter extends BasePresenter<ChargeSitesContract.ChargingSiteView, ChargeSitesContract.Model> {

    public void loadSites() {
        mView.showLoading("加载中...");
        mModel.getChargingSitesData(mView.getRequestParams()).subscribe(bean -> {
            mView.stopLoading();
            mView.showSites(bean);
        }, e -> mView.showErrorTip(e.getMessage()));
    }
}
