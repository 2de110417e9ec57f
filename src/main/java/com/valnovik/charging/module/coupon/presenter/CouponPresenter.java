/*
 * Runs the four coupon requests for a CouponView and sends the results back to it. Each method
 * hands the request's Disposable to addToRxLife, shows the loading dialog in onStart, dismisses it
 * in onFinish and passes a successful result to the matching view callback. Errors and failures in
 * the template list and acquire requests raise a toast. The two requests for received coupons only
 * log errors and do nothing on failure, so the user sees no message when those go wrong.
 */
package com.valnovik.charging.module.coupon.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.coupon.model.AcquireTemplate;
import com.valnovik.charging.module.coupon.model.Coupon;
import com.valnovik.charging.module.coupon.model.CouponRequest;
import com.valnovik.charging.module.coupon.model.CouponResult;
import com.valnovik.charging.module.coupon.model.ReceiveTemplate;
import com.valnovik.charging.module.coupon.view.CouponView;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.RequestBody;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * @包 名：com.valnovik.charging.module.coupon.presenter
 * @描 述：优惠券presenter
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    //根据用户id获取可以领取的优惠券列表
    public void subTemplateList(int userId) {
        addToRxLife(CouponRequest.getTemplateList(userId, new RequestListener<List<Coupon>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(List<Coupon> coupons) {
                // Only success reaches the view; errors and failures are toasted, so the view
                // gets no callback on failure.
                getBaseView().returnTemplateList(coupons);
            }

            @Override
            public void onError(ExceptionHandle e) {
                // The view is not told about exceptions; the log and a toast record them.
                Logger.d(e.getException());
                // The exception from e.getException() is both logged and used for the toast, so
                // the toast shows its raw message.
                ToastMaker.showShort(e.getException().getMessage());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server-side failure shows the server's msg; the code is ignored.
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    //领取已添加的优惠券
    public void acquireTemplateList(RequestBody acquireRequest) {
        // The body is sent as given, and the view gets the AcquireTemplate back through
        // returnAcquireResult only on success.
        addToRxLife(CouponRequest.acquireTemplate(acquireRequest, new RequestListener<AcquireTemplate>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AcquireTemplate acquireTemplate) {
                // The view is looked up when the response arrives, not when the request starts.
                getBaseView().returnAcquireResult(acquireTemplate);
            }

            @Override
            public void onError(ExceptionHandle e) {
                Logger.d(e.getException());
                ToastMaker.showShort(e.getException().getMessage());
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    //根据 userId 查找用户已经领取的优惠券列表
    public void subReceiveTemplateList(int userId) {
        // Quieter than the two requests above: errors go only to the log and onFailed is empty. On
        // any failure the view gets no list and no message appears.
        addToRxLife(CouponRequest.receiveTemplate(userId, new RequestListener<List<ReceiveTemplate>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(List<ReceiveTemplate> receiveTemplates) {
                getBaseView().returnReceiveTemplateList(receiveTemplates);
            }

            @Override
            public void onError(ExceptionHandle e) {
                Logger.d(e.getException());
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    //查询用户当前所有可用的优惠券
    public void subReceiveCouponList(int userId) {
        // Same quiet handling as subReceiveTemplateList; returnCoupons is called only with a
        // successful result.
        addToRxLife(CouponRequest.getReceiveCoupon(userId, new RequestListener<List<CouponResult>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(List<CouponResult> couponResults) {
                getBaseView().returnCoupons(couponResults);
            }

            @Override
            public void onError(ExceptionHandle e) {
                Logger.d(e.getException());
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }
}
