/*
 * Declares the view used to stop a charge. buildStopParams feeds ChargeFinishPresenter.stopCharge,
 * and the reply goes to onBookResult. When the view is not a ChargeContract view,
 * buildRealTimeChargeParams feeds the real-time request, answered through onRealTimeCharge. When
 * it is not a StartChargeContract view, buildUserParams feeds the charge-state request, answered
 * through onChargeStateRefresh.
 */
package com.valnovik.charging.ui.charging.contract;

import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;

/**
 * 正在充电：实时数据、结束充电、充电状态
 */
public interface ChargeFinishContract {

    interface ChargeFinishView extends BaseView {
        RequestBody getRequestParams();

        /**
         * 预约结束充电的参数
         */
        RequestBody buildStopParams();

        void onBookResult(BookChargingBean bookChargingBean);

        /**
         * 终端号和枪号，用于查询实时数据
         */
        RequestBody buildRealTimeChargeParams();

        void onRateRule(RateRulBean rateRulBean);

        void onRealTimeCharge(RealTimeChargeBean realTimeChargeBean);

        RequestBody buildUserParams();

        void onChargeStateRefresh(RefreshChargeStateBean refreshChargeStateBean);
    }
}
