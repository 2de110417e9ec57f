/*
 * Runs the main screen's four server calls through their own request classes: equipment
 * authorisation, live pile data, charging start or stop, and the paged order list. Only successful
 * results reach MainView. Every call shows the loading dialog on start and dismisses it on finish.
 * In the first three calls, failures reported by the server go only to the debug log, and request
 * errors are toasted with the exception's message. The order list ignores failures and only logs
 * its errors.
 */
package com.valnovik.charging.module.home.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.charging.model.ChargingRequest;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.MainRequest;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.home.view.MainView;
import com.valnovik.charging.module.order.model.Order;
import com.valnovik.charging.module.order.model.OrderRequest;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class MainPresenter extends BasePresenter<MainView> {

    public void subEquipAuth(String equipNo) {
        addToRxLife(MainRequest.replyEquipAuth(equipNo, new RequestListener<EquipAuth>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(EquipAuth result) {
                getBaseView().getEquipAuthSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // Logger.d writes the server's message at debug level only, so the user is shown
                // nothing for this failure.
                Logger.d(message);
            }

            @Override
            public void onError(ExceptionHandle handle) {
                // The toast text is the caught exception's own message, read through the
                // ExceptionHandle, not a message built here.
                ToastMaker.showShort(handle.getException().getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    /**
     * Each call starts a fresh request and shows the loading dialog again.
     */
    public void subPileRealData(String equipNo,int gunNo) {
        addToRxLife(MainRequest.getRealData(equipNo,gunNo, new RequestListener<PileRealData>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PileRealData result) {
                getBaseView().getRealDataSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Logger.d(message);
            }

            @Override
            public void onError(ExceptionHandle handle) {
                ToastMaker.showShort(handle.getException().getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    /**
     * startOrStop is passed as given to ChargingRequest along with the account id and order
     * serial. No check is made on its value, and the view gets the result for either action.
     */
    public void subChargingStartOrStop(String equipNo,int gunNo,int startOrStop,String accountId,String orderSerial) {
        addToRxLife(ChargingRequest.getChargingOfStartOrStop(equipNo,gunNo,startOrStop,accountId,orderSerial, new RequestListener<ChargingStartOrStopResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ChargingStartOrStopResult result) {
                getBaseView().chargingStartOrStopResult(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Logger.d(message);
            }

            @Override
            public void onError(ExceptionHandle handle) {
                ToastMaker.showShort(handle.getException().getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    /**
     * pageNum and pageSize go straight to OrderRequest, and neither is range-checked here.
     */
    public void subOrderList(int pageNum,int pageSize,String accountId) {
        addToRxLife(OrderRequest.getOrderList(pageNum,pageSize,accountId, new RequestListener<Order>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Order result) {
                getBaseView().selectOrderList(result);
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError(ExceptionHandle handle) {
                // Logger.d gets the exception object itself, not its message.
                Logger.d(handle.getException());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }
}
