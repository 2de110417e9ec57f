package com.valnovik.charging.module.home.model;

import java.io.Serializable;
import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * Live data of one gun. pileStatus: 0 not plugged in, 1 plugged in, 2 charging, 3 charge finished
 * (plug in again). prepaidCard is the club code of the user charging; orderNum the gun's current or
 * last order; chargeTime is in seconds.
 */
public class PileRealData extends BaseBean implements Serializable {

    /**
     * This class and DataBean are both Serializable because StartChargingActivity.start passes the
     * whole object in an Intent. Every field added here must be serializable too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * After status 3, the gun must be plugged in again before a new charge.
         */
        private int pileStatus;
        /**
         * Compare with the user's club code to tell whether this user is the one charging.
         */
        private String prepaidCard;
        private String deviceId;
        private int deviceGun;
        private String orderNum;
        private double chargeCur;
        private double chargeVol;
        private BigDecimal chargeElec;
        private BigDecimal chargeAmount;
        /**
         * Seconds: 5400 is 1 h 30 min.
         */
        private long chargeTime;

        public int getPileStatus() {
            return pileStatus;
        }

        public String getPrepaidCard() {
            return prepaidCard;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceGun() {
            return deviceGun;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public double getChargeCur() {
            return chargeCur;
        }

        public double getChargeVol() {
            return chargeVol;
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
    }
}
