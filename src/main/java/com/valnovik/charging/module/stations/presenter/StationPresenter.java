/*
 * Runs the requests behind the station screen and turns their results into StationView calls.
 * Every sub* method follows one pattern. It starts a request through StationRequest, HomeRequest
 * or MainRequest and hands the returned Disposable to addToRxLife. It shows the loading dialog in
 * onStart and dismisses it in onFinish. On success it forwards the parsed model unchanged to the
 * matching view method, and on failure it only logs the message. Each view method receives only
 * data, so the screen must know which request produced it from the callback that fired.
 */
package com.valnovik.charging.module.stations.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.HomeRequest;
import com.valnovik.charging.module.home.model.MainRequest;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;
import com.valnovik.charging.module.stations.model.StationRequest;
import com.valnovik.charging.module.stations.view.StationView;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class StationPresenter extends BasePresenter<StationView>{
    /**
     * Only the page and the station name vary between calls. The app id is a fixed literal, and
     * longitude, latitude, city code and province code are always sent as empty strings.
     */
    public void subStationList01(int pageNum,
                               int pageSize,
                               String stationName){
        addToRxLife(StationRequest.getStationList01(pageNum,pageSize,"YOUR_WECHAT_APP_ID","","",stationName,"","", new RequestListener<Station01>() {
            @Override
            public void onStart() {
                // The dialog opened here is closed only in onFinish. Any path that must hide the
                // dialog has to reach onFinish.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Station01 data) {
                // The view receives the whole Station01 response. Splitting it into pages for an
                // adapter is left to the view.
                getBaseView().getStationListSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure code is dropped and only the message is logged, so the view receives
                // no callback for this case.
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            // Errors are told in a toast; the view gets no callback.
            @Override
            public void onError(ExceptionHandle exceptionHandle) {
                ToastMaker.showShort(exceptionHandle.getException().getMessage());
            }
        }));
    }

    public void subStationComment(String stationId,int pageNum,
                                 int pageSize){
        // Comments for one station are fetched page by page. Each page arrives through
        // getStationCommentSuccess as a whole Comment object.
        addToRxLife(StationRequest.getStationComment(stationId,pageNum,pageSize, new RequestListener<Comment>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Comment data) {
                getBaseView().getStationCommentSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }
        }));
    }
    public void subStationRate(String stationId){
        // The pile rate of the station is passed to getStationRate. Unlike its sibling methods,
        // that view method's name has no Success suffix.
        addToRxLife(StationRequest.getStationPileRate(stationId, new RequestListener<PileRate>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PileRate data) {
                getBaseView().getStationRate(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }
        }));
    }
    public void subPileStatus(String stationId,int pileType){
        // pileType is passed to HomeRequest without any check. The status reply goes to
        // getPileStatusSuccess.
        addToRxLife(HomeRequest.getPileStatus(stationId,pileType,new RequestListener<PileStatus>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PileStatus data) {
                getBaseView().getPileStatusSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }
        }));
    }
    /**
     * 设备授权申请
     */
    public void subEquipAuth(String equipmentCode){
        // The equipment code goes to MainRequest.replyEquipAuth, and the EquipAuth reply is
        // forwarded unchanged to getEquipAuthSuccess.
        addToRxLife(MainRequest.replyEquipAuth(equipmentCode, new RequestListener<EquipAuth>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(EquipAuth data) {
                getBaseView().getEquipAuthSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }
        }));
    }

    public void subPileRealData(String equipNo,int gunNo){
        // Live pile data is requested by equipment number plus gun number, so two guns on one pile
        // need two separate calls. Each call shows and hides the loading dialog like every other
        // request here.
        addToRxLife(MainRequest.getRealData(equipNo,gunNo, new RequestListener<PileRealData>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PileRealData data) {
                getBaseView().getRealDataSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }
        }));
    }





}
