/*
 * Gson fills all three fields from the response keys of the same names, messege spelling included.
 * The class offers only getters, so its values come solely from parsing.
 */
package com.valnovik.charging.bean;

/**
 * 找回密码的返回：sign 为 1 表示密码已重置，username 交回登录页
 */
public class FrogetPswBean {
    private int sign;
    private String messege;
    private String username;

    @Override
    public String toString() {
        return "FrogetPswBean{" +
                "sign=" + sign +
                ", messege='" + messege + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    public int getSign() {
        return sign;
    }

    public String getMessege() {
        return messege;
    }

    public String getUsername() {
        return username;
    }
}
