/*
 * Declares a model whose charging-site request takes no arguments, and the view that displays its
 * ChargingSiteBean.
 */
package com.valnovik.charging.ui.home.contract;

import com.valnovik.charging.bean.ChargingSiteBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 首页地图：全部充电站
 */
public interface MainContract {

    interface Model {
        Observable<ChargingSiteBean> getChargingSiteData();
    }

    interface HomeView extends BaseView {
        void showSites(ChargingSiteBean bean);

        RequestBody getRequestParams();
    }
}
