/*
 * Runs the charging requests for three view types held in one BaseView field. Each method casts
 * mView to the contract it serves, asks it for a request body and calls the shared
 * StartChargeContract model. It then routes the bean back to that view, and any error goes through
 * showErrorTip. Methods that serve one screen cast unconditionally, so they throw
 * ClassCastException for another view type. requestRealTimeCharge and refreshChargeState choose
 * their view type with instanceof. The class keeps no fields of its own between calls.
 */
package com.valnovik.charging.ui.charging.presenter;

import com.valnovik.charging.ui.charging.contract.ChargeContract;
import com.valnovik.charging.ui.charging.contract.ChargeFinishContract;
import com.valnovik.charging.ui.charging.contract.StartChargeContract;

import kstar.mycommon.base.BasePresenter;
import kstar.mycommon.base.BaseView;

/**
 * 开始充电（ChargingActivity）、正在充电（OnChargingActivity）、充电完成（ChargeFinishActivity）三个界面共用，
 * 每个界面有自己的 view：请求体由调用的界面给出，结果交回该界面
 */
public class ChargeFinishPresenter extends BasePresenter<BaseView, StartChargeContract.Model> {

    /**
     * 开始充电界面：终端的费率
     */
    public void loadRateRule() {
        StartChargeContract.ChargeFinishView view = (StartChargeContract.ChargeFinishView) mView;
        mModel.getChargingRate(view.getRequestParams())
                .subscribe(view::onRateRuleLoaded, this::showError);
    }

    /**
     * 开始充电界面：预约开始充电
     */
    public void startCharge() {
        StartChargeContract.ChargeFinishView view = (StartChargeContract.ChargeFinishView) mView;
        // Uses the same model method as stopCharge; the two differ only in the body they pass and
        // in which view method gets the reply.
        mModel.getBookCharging(view.buildStartChargeBody())
                .subscribe(view::onBookChargingResult, this::showError);
    }

    /**
     * 开始充电界面：所选枪的实时数据
     */
    public void loadRealTimeCharge() {
        StartChargeContract.ChargeFinishView view = (StartChargeContract.ChargeFinishView) mView;
        mModel.getRealDataCharging(view.buildRealTimeChargeBody())
                .subscribe(view::onRealTimeCharge, this::showError);
    }

    /**
     * 正在充电界面：预约结束充电
     */
    public void stopCharge() {
        ChargeFinishContract.ChargeFinishView view = (ChargeFinishContract.ChargeFinishView) mView;
        mModel.getBookCharging(view.buildStopParams())
                .subscribe(view::onBookResult, this::showError);
    }

    /**
     * 正在充电界面和充电完成界面：该次充电的实时数据
     */
    public void requestRealTimeCharge() {
        // A view of neither real-time type falls into the else branch and fails at its cast.
        if (mView instanceof ChargeContract.ChargeFinishView) {
            ChargeContract.ChargeFinishView view = (ChargeContract.ChargeFinishView) mView;
            mModel.getRealDataCharging(view.getRealTimeChargeParams())
                    .subscribe(view::returnRealTimeCharge, this::showError);
        } else {
            ChargeFinishContract.ChargeFinishView view = (ChargeFinishContract.ChargeFinishView) mView;
            mModel.getRealDataCharging(view.buildRealTimeChargeParams())
                    .subscribe(view::onRealTimeCharge, this::showError);
        }
    }

    /**
     * 开始充电界面和正在充电界面：用户的充电状态
     */
    public void refreshChargeState() {
        // A StartChargeContract view gets onChargeStateRefreshed. Any other view must implement
        // ChargeFinishContract's view, so a view implementing only ChargeContract's view throws at
        // the cast.
        if (mView instanceof StartChargeContract.ChargeFinishView) {
            StartChargeContract.ChargeFinishView view = (StartChargeContract.ChargeFinishView) mView;
            mModel.getRefreshChargeState(view.buildChargeStateBody())
                    .subscribe(view::onChargeStateRefreshed, this::showError);
        } else {
            ChargeFinishContract.ChargeFinishView view = (ChargeFinishContract.ChargeFinishView) mView;
            mModel.getRefreshChargeState(view.buildUserParams())
                    .subscribe(view::onChargeStateRefresh, this::showError);
        }
    }

    /**
     * Passes only the throwable's message, which can be null; no method here shows a loading tip,
     * so there is nothing to stop.
     */
    private void showError(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
