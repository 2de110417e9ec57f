/*
 * Static helpers for the charging calls. Each builds its call on WanApi.api(), passes it with the
 * caller's listener to the inherited request, and returns the Disposable. ChargingPresenter calls
 * both and registers what they return with addToRxLife.
 */
package com.valnovik.charging.module.charging.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class ChargingRequest extends BaseRequest {

    //启动或结束充电
    public static Disposable getChargingOfStartOrStop(String pileCode, int gunNo,
                                                      int type, String userId, String orderNo,
                                                      RequestListener<ChargingStartOrStopResult> listener) {
        // Arguments reach chargingStartOrStop unchanged and in the same order; nothing is checked
        // here, so null ids go through as given.
        return request(WanApi.api().chargingStartOrStop(pileCode, gunNo, type, userId, orderNo), listener);
    }

    //充电桩信息
    public static Disposable getStartPileInfo(String pileCode, RequestListener<StartChargingEntity> listener) {
        return request(WanApi.api().getStartPileInfo(pileCode), listener);
    }

}
