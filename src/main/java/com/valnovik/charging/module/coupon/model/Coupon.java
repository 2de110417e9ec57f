/*
 * Describes one coupon template: an id, a description, a category code and a rule. The rule holds
 * the coupon's face value under discount and its deadline under expiration.
 */
package com.valnovik.charging.module.coupon.model;

import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * @包 名：com.valnovik.charging.module.coupon.model
 * @描 述：优惠券模板
 */
public class Coupon extends BaseBean {

    private int id;
    private String desc;
    /**
     * The category is a String, so codes such as "001" and "004" keep their leading zeros; compare
     * with equals, not as numbers.
     */
    private String category;    //001 返利券，004 服务券
    private RuleBean rule;

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getCategory() {
        return category;
    }

    public RuleBean getRule() {
        return rule;
    }

    /**
     * Both parts are nested objects, so a template without a rule, discount or expiration gives
     * null at that level.
     */
    public static class RuleBean {
        private DiscountBean discount;
        private ExpirationBean expiration;

        public DiscountBean getDiscount() {
            return discount;
        }

        public ExpirationBean getExpiration() {
            return expiration;
        }

        public static class DiscountBean {
            /**
             * BigDecimal keeps the face value exact.
             */
            private BigDecimal base;    //面额

            public BigDecimal getBase() {
                return base;
            }
        }

        public static class ExpirationBean {
            private long deadline;  //截止时间（毫秒）

            public long getDeadline() {
                return deadline;
            }
        }
    }
}
