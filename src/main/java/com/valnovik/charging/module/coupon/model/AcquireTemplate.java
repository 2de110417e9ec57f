package com.valnovik.charging.module.coupon.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：领取优惠券的结果
 */
public class AcquireTemplate extends BaseBean {
}
