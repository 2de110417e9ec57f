/*
 * Static entry points for the coupon calls. Each builds a call on the shared WanApi interface and
 * passes it, with the caller's listener, to BaseRequest.request. The returned Disposable lets the
 * caller end the subscription.
 */
package com.valnovik.charging.module.coupon.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：优惠券请求类
 */
public class CouponRequest extends BaseRequest {
    //根据用户id查询可以领取的优惠券模板
    public static Disposable getTemplateList(int userId, RequestListener<List<Coupon>> listener) {
        return request(WanApi.api().templateList(userId), listener);
    }
    //领取优惠劵
    public static Disposable acquireTemplate(RequestBody acquireRequest, RequestListener<AcquireTemplate> listener) {
        // The body arrives already built, so the caller decides how the acquire request is
        // serialized.
        return request(WanApi.api().acquireTemplate(acquireRequest), listener);
    }
    //根据 userId 查找用户优惠券记录
    public static Disposable receiveTemplate(int userId, RequestListener<List<ReceiveTemplate>> listener) {
        return request(WanApi.api().receiveTemplateList(userId), listener);
    }
    //查询用户当前所有可用的优惠券
    public static Disposable getReceiveCoupon(int userId, RequestListener<List<CouponResult>> listener) {
        // Unlike the other calls, this one sends a fixed 1 as the second argument along with the
        // user id.
        return request(WanApi.api().receiveCouponList(userId, 1), listener);
    }
}
