/*
 * Callbacks PayPresenter calls on success: wxPay gets the WXPreOrder, zfbPay the returned string,
 * and returnCoupons the coupon list.
 */
package com.valnovik.charging.module.balance.view;

import com.valnovik.charging.module.balance.model.WXPreOrder;
import com.valnovik.charging.module.coupon.model.CouponResult;

import java.util.List;

import per.goweii.basic.core.base.BaseView;

public interface PayView extends BaseView {
    void wxPay(WXPreOrder preOrder);

    void zfbPay(String info);

    void returnCoupons(List<CouponResult> result);
}
