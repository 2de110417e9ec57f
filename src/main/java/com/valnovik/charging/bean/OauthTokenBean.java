/*
 * Gson reads only access_token from the answer and drops any other key.
 */
package com.valnovik.charging.bean;

/**
 * 注册、找回密码前获取的客户端 token
 */
public class OauthTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
