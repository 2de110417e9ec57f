/*
 * Gson fills status and messege from the error body; an absent status stays 0.
 */
package com.valnovik.charging.bean;

/**
 * 请求出错时服务器返回的内容，status 为错误码
 */
public class TokenResponse {
    private int status;
    private String messege;

    public int getStatus() {
        return status;
    }

    public String getMessege() {
        return messege;
    }
}
