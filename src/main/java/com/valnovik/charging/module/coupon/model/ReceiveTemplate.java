/*
 * Gives the id of a template the user has already received.
 */
package com.valnovik.charging.module.coupon.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：用户已领取的优惠券模板记录
 */
public class ReceiveTemplate extends BaseBean {

    private String templateId;

    public String getTemplateId() {
        return templateId;
    }
}
