/*
 * Gson fills each field from the JSON key of the same name, so the underscore names and the
 * messege spelling must match what the server sends. A key left out of the answer stays null, or 0
 * for sign, which reads the same as a failure. With only getters, an instance cannot change after
 * parsing.
 */
package com.valnovik.charging.bean;

/**
 * 登录、注册的返回：sign 为 1 表示成功并带回 token 和用户信息，为 0 时 messege 是失败原因
 */
public class LoginInfo {
    private int sign;
    private String messege;
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String userinfoId;
    private String username;

    @Override
    public String toString() {
        return "LoginInfo{" +
                "sign=" + sign +
                ", messege='" + messege + '\'' +
                ", access_token='" + access_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", userinfoId='" + userinfoId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    public int getSign() {
        return sign;
    }

    public String getMessege() {
        return messege;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUserinfoId() {
        return userinfoId;
    }

    public String getUsername() {
        return username;
    }
}
