package com.valnovik.charging.module.order.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class OrderRequest extends BaseRequest {

    /**
     * capacity and pageNum are passed unchanged to the API; the Disposable is returned so the
     * caller can tie it to a lifecycle.
     */
    public static Disposable getOrderList(int capacity, int pageNum,String orderState,RequestListener<Order> orderRequestListener){
        return request(WanApi.api().getOrderList(capacity,pageNum,orderState),orderRequestListener);
    }
}
