/*
 * Builds the order-info call: WanApi.api().chargingOrderInfo for one order number goes with the
 * listener to the inherited request, and the Disposable comes back to OrderPresenter.
 */
package com.valnovik.charging.module.charging.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class OrderRequest extends BaseRequest {

    //获取充电订单信息
    public static Disposable getChargingOrderInfo(String orderNum, RequestListener<ChargingOrderInfo> listener) {
        return request(WanApi.api().chargingOrderInfo(orderNum), listener);
    }
}
