/*
 * Plain data holder pairing a user id with a Coupon, with getters, setters and a toString that
 * prints both fields.
 */
package com.valnovik.charging.module.coupon.model;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：领取优惠券请求类
 */
public class AcquireRequest {
    private int userId;     //用户id
    private Coupon templateSDK;     //优惠券规则

    /**
     * The Coupon part is printed through its own toString, and as "null" when no Coupon has been
     * set.
     */
    @Override
    public String toString() {
        return "AcquireRequest{" +
                "userId=" + userId +
                ", templateSDK=" + templateSDK +
                '}';
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Coupon getTemplateSDK() {
        return templateSDK;
    }

    public void setTemplateSDK(Coupon templateSDK) {
        this.templateSDK = templateSDK;
    }
}
