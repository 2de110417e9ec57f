/*
 * Serves the start-charge contract's model with four API calls: rate rules, booking, real-time
 * charge data and a charge-state refresh. Each method forwards the caller's request body, together
 * with ApiManager's request header, to the matching API service call. Each also composes
 * RxUtil.rxSchedulerHelper onto the resulting Observable, so all four share the same scheduling.
 * The model keeps no state between calls.
 */
package com.valnovik.charging.ui.charging.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;
import com.valnovik.charging.ui.charging.contract.StartChargeContract;

import kstar.mycommon.rx.RxUtil;

import okhttp3.RequestBody;

public class StartChargeModel implements StartChargeContract.Model {

    @Override
    public Observable<RateRulBean> getChargingRate(RequestBody body) {
        return ApiManager.getApiService().getChargingRate(ApiManager.getRequestHeader(),body).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BookChargingBean> getBookCharging(RequestBody body) {

        return ApiManager.getApiService().getBookCharging(ApiManager.getRequestHeader(),body).compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<RealTimeChargeBean> getRealDataCharging(RequestBody body) {
        return ApiManager.getApiService().getRealDataCharging(ApiManager.getRequestHeader(),body).compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Like the other three methods, this builds nothing itself: the body comes fully formed from
     * the caller.
     */
    @Override
    public Observable<RefreshChargeStateBean> getRefreshChargeState(RequestBody body) {
        return ApiManager.getApiService().getRefreshChargeState(ApiManager.getRequestHeader(),body).compose(RxUtil.rxSchedulerHelper());
    }
}
