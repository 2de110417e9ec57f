package com.valnovik.charging.module.order.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class OrderRequest extends BaseRequest {

    /**
     * pageNum and pageSize are passed unchanged to the API; the Disposable is returned so the
     * caller can tie it to a lifecycle.
     */
    public static Disposable getOrderList(int pageNum, int pageSize,String clubCode,RequestListener<Order> orderRequestListener){
        return request(WanApi.api().getOrderList(pageNum,pageSize,clubCode),orderRequestListener);
    }
}
