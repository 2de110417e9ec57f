/*
 * Holds the user's account, wrapped in data: the club code used to identify the user and the
 * account balance.
 */
package com.valnovik.charging.module.login.model;

import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The user's account: club code and balance.
 */
public class UserAccountDTO extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String clubCode;
        /**
         * BigDecimal keeps the balance exact.
         */
        private BigDecimal amount;

        public String getClubCode() {
            return clubCode;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }
}
