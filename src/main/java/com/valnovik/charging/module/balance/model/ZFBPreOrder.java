/*
 * Declares no fields or methods and only extends BaseBean.
 */
package com.valnovik.charging.module.balance.model;

import per.goweii.rxhttp.request.base.BaseBean;

public class ZFBPreOrder extends BaseBean {
}
