/*
 * Holds one charging order as the server returns it, wrapped in data, with the order number, where
 * it ran (station, device and gun), the energy and money charged, and its start and end times.
 */
package com.valnovik.charging.module.charging.model;

import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * One charging order; chargeTime in seconds.
 */
public class ChargingOrderInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNum;
        private String stationName;
        private String deviceId;
        private int deviceGun;
        /**
         * BigDecimal keeps the server's decimal values exact, with no binary rounding.
         */
        private BigDecimal chargeElec;
        private BigDecimal chargeAmount;
        /**
         * For example, 3725 is 1 h 2 min 5 s.
         */
        private long chargeTime;
        private String chargeStartTime;
        private String chargeEndTime;

        public String getOrderNum() {
            return orderNum;
        }

        public String getStationName() {
            return stationName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceGun() {
            return deviceGun;
        }

        public BigDecimal getChargeElec() {
            return chargeElec;
        }

        public BigDecimal getChargeAmount() {
            return chargeAmount;
        }

        public long getChargeTime() {
            return chargeTime;
        }

        public String getChargeStartTime() {
            return chargeStartTime;
        }

        public String getChargeEndTime() {
            return chargeEndTime;
        }
    }
}
