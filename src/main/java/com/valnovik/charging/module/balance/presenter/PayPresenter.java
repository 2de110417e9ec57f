/*
 * Starts the payment and coupon requests for a PayView. Each public method issues one request
 * through a static request helper with an anonymous RequestListener. The listener shows the
 * loading dialog on start, passes the success payload to the matching PayView callback, reports
 * failures with a toast or a log line, and dismisses the dialog on finish. Every returned
 * Disposable goes to addToRxLife, so the presenter holds a handle for each request it started.
 */
package com.valnovik.charging.module.balance.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.balance.model.PayRequest;
import com.valnovik.charging.module.balance.model.WXPreOrder;
import com.valnovik.charging.module.balance.view.PayView;
import com.valnovik.charging.module.coupon.model.CouponRequest;
import com.valnovik.charging.module.coupon.model.CouponResult;
import com.orhanobut.logger.Logger;

import java.util.List;

import io.reactivex.disposables.Disposable;
import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Sends club code, account, coupon number, app id and amount; a successful reply arrives as a
     * WXPreOrder for the view's wxPay.
     */
    public void subWxPreOrder(String clubCode, String userAccount, String couponNo, String money) {
        // The app id is passed as a fixed string.
        final Disposable disposable = PayRequest.wxPay(clubCode, userAccount, couponNo, "YOUR_WECHAT_APP_ID", money, new RequestListener<WXPreOrder>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(WXPreOrder data) {
                // onError and onFailed only toast, so on failure the view gets no wxPay callback
                // and the dialog is dismissed by onFinish.
                getBaseView().wxPay(data);
            }

            @Override
            public void onError(ExceptionHandle e) {
                ToastMaker.showShort(e.getException().getMessage());
            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
        // The Disposable is the only handle to this request; passing it to addToRxLife leaves
        // cancelling it to BasePresenter.
        addToRxLife(disposable);
    }


    /**
     * Sends only the coupon number and amount, and the success payload is a plain String passed
     * unchanged to the view's zfbPay.
     */
    public void subZFBPreOrder(String couponNo, String money) {
        final Disposable disposable = PayRequest.zfbPay(couponNo, money, new RequestListener<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                getBaseView().zfbPay(data);
            }

            @Override
            public void onError(ExceptionHandle e) {
                ToastMaker.showShort(e.getException().getMessage());
            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
        addToRxLife(disposable);
    }

    /**
     * 用户领取优惠券
     */
    public void subReceiveCouponList(int customerId) {
        // Fetches the coupons for one customer id and hands the list to returnCoupons.
        Disposable disposable = CouponRequest.getReceiveCoupon(customerId, new RequestListener<List<CouponResult>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(List<CouponResult> data) {
                getBaseView().returnCoupons(data);
            }

            @Override
            public void onError(ExceptionHandle e) {
                // Only onError logs; onFailed toasts the message.
                Logger.d(e.getException());
            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
        addToRxLife(disposable);
    }
}
