/*
 * Loads one page of orders for a club code and hands the result to OrderView, with a loading
 * dialog shown while the request runs.
 */
package com.valnovik.charging.module.order.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.charging.view.OrderView;
import com.valnovik.charging.module.order.model.Order;
import com.valnovik.charging.module.order.model.OrderRequest;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class OrderPresenter extends BasePresenter<OrderView> {

    public void subOrderList(int pageNum, int pageSize,String clubCode){
        // addToRxLife holds the returned Disposable so the request is tied to the presenter's
        // lifecycle.
        addToRxLife(OrderRequest.getOrderList(pageNum, pageSize, clubCode, new RequestListener<Order>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Order orderResult) {
                getBaseView().selectOrderList(orderResult);
            }

            @Override
            public void onFailed(int code, String message) {
                // Server-side failures show the message from the response; transport errors below
                // log the exception and show its message instead.
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {
                Logger.d(exceptionHandle.getException());
                ToastMaker.showShort(exceptionHandle.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart.
                dismissLoadingDialog();
            }
        }));
    }
}
