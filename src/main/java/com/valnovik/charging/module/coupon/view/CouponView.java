/*
 * Callbacks through which CouponPresenter delivers successful coupon results, one per request:
 * available templates, the user's received records, the acquire outcome and the coupons usable
 * now. None is called on error or failure.
 */
package com.valnovik.charging.module.coupon.view;

import com.valnovik.charging.module.coupon.model.AcquireTemplate;
import com.valnovik.charging.module.coupon.model.Coupon;
import com.valnovik.charging.module.coupon.model.CouponResult;
import com.valnovik.charging.module.coupon.model.ReceiveTemplate;

import java.util.List;

import per.goweii.basic.core.base.BaseView;

/**
 * @包 名：com.valnovik.charging.module.coupon.view
 * @描 述：优惠券View
 */
public interface CouponView extends BaseView {
    void returnTemplateList(List<Coupon> templateList);

    void returnReceiveTemplateList(List<ReceiveTemplate> receiveTemplates);

    void returnAcquireResult(AcquireTemplate acquireTemplate);

    void returnCoupons(List<CouponResult> couponResults);
}
