/*
 * Stores the logged-in user's id and name in shared preferences under two fixed keys, through one
 * lazily created instance.
 */
package com.valnovik.charging.utils;

import android.content.Context;

import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.module.login.model.LoginBean;

import kstar.mycommon.commonutils.SPUtils;

/**
 * 记录登录的用户。充值、账户等页面从 kstar 的 SPUtils 读取用户 id 和用户名，
 * 这里写进同样的键，让这些页面服务于同一个用户。
 */
public class UserUtils {

    private static UserUtils sInstance;

    public static UserUtils getInstance() {
        if (sInstance == null) {
            sInstance = new UserUtils();
        }
        return sInstance;
    }

    private UserUtils() {
    }

    public void login(LoginBean bean) {
        Context context = AppApplication.getAppContext();
        // The id is written as text, e.g. a numeric id of 42 is stored as "42".
        SPUtils.setSharedStringData(context, "kstar.charging.user_id", String.valueOf(bean.getId()));
        SPUtils.setSharedStringData(context, "kstar.charging.user_name", bean.getUserName());
    }
}
