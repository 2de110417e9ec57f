package com.valnovik.charging.module.coupon.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：用户可用的优惠券
 */
public class CouponResult extends BaseBean {
}
