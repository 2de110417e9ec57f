/*
 * Declares the view for a screen that builds bodies for real-time data, the rate rule, a booking
 * and the charge state, and receives each result through the matching return method.
 * ChargeFinishPresenter uses the real-time pair when its view is of this type.
 */
package com.valnovik.charging.ui.charging.contract;

import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;

/**
 * 充电完成：该次充电的实时数据
 */
public interface ChargeContract {

    interface ChargeFinishView extends BaseView {
        RequestBody getRealTimeChargeParams();

        void returnRealTimeCharge(RealTimeChargeBean bean);

        RequestBody getRequestParams();

        void returnRateRule(RateRulBean bean);

        RequestBody getBookChargingParams();

        void returnBookCharging(BookChargingBean bean);

        RequestBody getRefreshChargeStateParams();

        void returnRefreshChargeState(RefreshChargeStateBean bean);
    }
}
