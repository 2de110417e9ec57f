/*
 * Declares the model that turns a request body into an observable ChargeSitesBean page, and the
 * view that supplies the body and shows the page; ChargingSitePresenter connects them.
 */
package com.valnovik.charging.ui.home.contract;

import com.valnovik.charging.ui.home.bean.ChargeSitesBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 某个充电站的充电桩列表，分页
 */
public interface ChargeSitesContract {

    interface Model {
        Observable<ChargeSitesBean> getChargingSitesData(RequestBody requestBody);
    }

    interface ChargingSiteView extends BaseView {
        RequestBody getRequestParams();

        void showSites(ChargeSitesBean sitesBean);
    }
}
