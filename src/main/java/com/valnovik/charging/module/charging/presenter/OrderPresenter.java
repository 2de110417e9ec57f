/*
 * Loads one charging order for an OrderView. subChargingOrderInfo sends the order number through
 * OrderRequest and registers the Disposable with addToRxLife. It shows a loading dialog on start
 * and dismisses it on finish.
 */
package com.valnovik.charging.module.charging.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.charging.model.ChargingOrderInfo;
import com.valnovik.charging.module.charging.model.OrderRequest;
import com.valnovik.charging.module.charging.view.OrderView;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * On failure only the message is logged and an error is told in a toast, so the view gets
     * chargingOrderInfo only when the request succeeds.
     */
    public void subChargingOrderInfo(String orderNum){
        // Each call starts a new request; an earlier one still in flight is not cancelled here.
        addToRxLife(OrderRequest.getChargingOrderInfo(orderNum, new RequestListener<ChargingOrderInfo>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ChargingOrderInfo result) {
                getBaseView().chargingOrderInfo(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure code is not used; only msg is logged.
                Logger.d(msg);
            }

            @Override
            public void onError(ExceptionHandle exception) {
                // The message shown is the one held by the exception inside ExceptionHandle.
                ToastMaker.showShort(exception.getException().getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

}
