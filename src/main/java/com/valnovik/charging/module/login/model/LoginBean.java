package com.valnovik.charging.module.login.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The answer to login and register: the user and the tokens issued for this session.
 */
public class LoginBean extends BaseBean {

    /**
     * The user id as an int.
     */
    private int id;
    private String userName;
    /**
     * Issued for this session only. A new login or register gives new tokens.
     */
    private TokenBean token;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
