/*
 * Fetches a pay form in one of two independent ways with the same steps. Each shows a loading tip,
 * fetches the form with its own view body, stops loading and passes the form to its view method.
 * Errors pass only their message to showErrorTip.
 */
package com.valnovik.charging.ui.pay.presenter;

import com.valnovik.charging.ui.pay.contract.PayApi;

import kstar.mycommon.base.BasePresenter;

/**
 * 充值：按所选金额请求支付单，交给界面去支付
 */
public class PayMoneyPresenter extends BasePresenter<PayApi.PayMoneyView, PayApi.PayFormCallback> {

    public void payWx() {
        mView.showLoading("加载中...");
        mModel.getPayForm(mView.getRequestParams()).subscribe(bean -> {
            mView.stopLoading();
            mView.showWxPay(bean);
        }, e -> mView.showErrorTip(e.getMessage()));
    }

    public void payAlipay() {
        mView.showLoading("加载中...");
        mModel.getAliPayForm(mView.getAlipayRequestParams()).subscribe(bean -> {
            mView.stopLoading();
            mView.showAliPay(bean);
        }, e -> mView.showErrorTip(e.getMessage()));
    }
}
