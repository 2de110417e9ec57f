package com.valnovik.charging.module.login.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The answer to the WeChat open id exchange; the callers read none of its fields.
 */
public class LoginResult extends BaseBean {
}
