/*
 * Declares a model with two pay-form requests, and a view that supplies a separate body for each
 * and receives each form. getRequestParams pairs with getPayForm and showWxPay;
 * getAlipayRequestParams pairs with getAliPayForm and showAliPay.
 */
package com.valnovik.charging.ui.pay.contract;

import com.valnovik.charging.bean.AliPayFormBean;
import com.valnovik.charging.bean.PayFormBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 充值：微信、支付宝的支付单
 */
public interface PayApi {

    interface PayFormCallback {
        Observable<PayFormBean> getPayForm(RequestBody body);

        Observable<AliPayFormBean> getAliPayForm(RequestBody body);
    }

    interface PayMoneyView extends BaseView {
        RequestBody getRequestParams();

        void showWxPay(PayFormBean payFormBean);

        RequestBody getAlipayRequestParams();

        void showAliPay(AliPayFormBean payFormBean);
    }
}
