/*
 * Holds one page of the user's orders as the rows list. Each row has the order's status, number,
 * station, device and gun, money and energy, start and end times, duration and the kind of card
 * that paid.
 */
package com.valnovik.charging.module.order.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * One page of the user's orders, newest first. orderStatus: 0 finished, 1 charging; chargeTime is
 * in seconds; cardType 112 charging card, 113 app.
 */
public class Order extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable, so one order can be put in an Intent or Bundle.
     */
    public static class RowsBean implements Serializable {
        /**
         * With 1 the order is still charging, so its amount, energy and time are still growing.
         */
        private int orderStatus;
        private String orderNum;
        private String stationName;
        /**
         * BigDecimal keeps money and energy exact.
         */
        private BigDecimal chargeAmount;
        private BigDecimal chargeElec;
        private String chargeStartTime;
        /**
         * A finished order has an end time; no end time is set for one still charging.
         */
        private String chargeEndTime;
        private String deviceId;
        private int deviceGun;
        /**
         * For example, 5400 is 90 minutes.
         */
        private long chargeTime;
        /**
         * Only 112 and 113 have meanings given here; any other value is unnamed.
         */
        private int cardType;

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStationName() {
            return stationName;
        }

        public BigDecimal getChargeAmount() {
            return chargeAmount;
        }

        public BigDecimal getChargeElec() {
            return chargeElec;
        }

        public String getChargeStartTime() {
            return chargeStartTime;
        }

        public String getChargeEndTime() {
            return chargeEndTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceGun() {
            return deviceGun;
        }

        public long getChargeTime() {
            return chargeTime;
        }

        public int getCardType() {
            return cardType;
        }
    }
}
