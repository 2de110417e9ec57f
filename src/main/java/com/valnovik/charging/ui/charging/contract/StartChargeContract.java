/*
 * Declares the model that ChargeFinishPresenter calls for rate, booking, real-time and
 * charge-state requests, plus the start-charge view. Each presenter call asks this view for a
 * body, passes it to the matching model method and delivers the bean to the matching on method.
 * The booking, real-time and charge-state model methods are also fed by ChargeFinishContract
 * views, and the real-time one by ChargeContract views too.
 */
package com.valnovik.charging.ui.charging.contract;

import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 开始充电：费率、预约开始、枪的实时数据、充电状态
 */
public interface StartChargeContract {

    interface Model {
        Observable<RateRulBean> getChargingRate(RequestBody body);

        Observable<BookChargingBean> getBookCharging(RequestBody body);

        Observable<RealTimeChargeBean> getRealDataCharging(RequestBody body);

        Observable<RefreshChargeStateBean> getRefreshChargeState(RequestBody body);
    }

    interface ChargeFinishView extends BaseView {
        /**
         * 费率请求的参数
         */
        RequestBody getRequestParams();

        void onRateRuleLoaded(RateRulBean rateRulBean);

        RequestBody buildStartChargeBody();

        /**
         * 终端号和枪号，用于查询该枪的实时数据
         */
        RequestBody buildRealTimeChargeBody();

        void onBookChargingResult(BookChargingBean bookChargingResultBean);

        void onRealTimeCharge(RealTimeChargeBean realTimeChargeBean);

        RequestBody buildChargeStateBody();

        void onChargeStateRefreshed(RefreshChargeStateBean chargeBean);
    }
}
