/*
 * Runs the charging requests for a ChargingView and routes each listener callback. onStart shows a
 * loading dialog and onFinish closes it. The outcome goes to the view, the log or a toast. Each
 * returned Disposable is registered with addToRxLife.
 */
package com.valnovik.charging.module.charging.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.charging.model.ChargingRequest;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.charging.model.StartChargingEntity;
import com.valnovik.charging.module.charging.view.ChargingView;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class ChargingPresenter extends BasePresenter<ChargingView> {

    /**
     * The loading dialog opened in onStart is closed only in onFinish; none of the outcome
     * callbacks closes it.
     */
    public void subChargingStartOrStop(String pileCode, int gunNo,
                                       int type, String userId, String orderNo) {
        addToRxLife(ChargingRequest.getChargingOfStartOrStop(pileCode,gunNo,type,userId,orderNo,
                new RequestListener<ChargingStartOrStopResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ChargingStartOrStopResult result) {
                // The view is told only on success; failures reach the log, errors a toast.
                getBaseView().chargingStartOrStopResult(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure code is ignored; only the message is logged, so the user sees
                // nothing on failure.
                Logger.d(msg);
            }

            // An exception (no answer, a timeout) is told in a toast.
            @Override
            public void onError(ExceptionHandle exception) {
                // The toast text is the message of the exception wrapped inside ExceptionHandle.
                ToastMaker.showShort(exception.getException().getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    //获取充电桩信息
    public void subChargingStartPileInfo(String pileCode){
        // Unlike the start-or-stop call, an error here is only logged, so neither a failure nor an
        // error shows anything to the user.
        addToRxLife(ChargingRequest.getStartPileInfo(pileCode, new RequestListener<StartChargingEntity>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(StartChargingEntity result) {
                // The entity from the request goes to the view as it came.
                getBaseView().startPileInfo(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onError(ExceptionHandle exception) {
                // The wrapped exception itself is logged, not a toast.
                Logger.d(exception.getException());
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }
}
