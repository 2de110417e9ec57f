package com.valnovik.charging.module.balance.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * Empty bean; the WeChat pre-order's fields are read by no caller.
 */
public class WXPreOrder extends BaseBean {
}
