package com.valnovik.charging.module.charging.model;

import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The pile a charge is about to start on: its station, kind (1 DC, 2 AC), power in kW and the
 * price of the current period.
 */
public class StartChargingEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stationName;
        /**
         * Only 1 and 2 get a label on the start screen. Any other value leaves the type text
         * unchanged.
         */
        private int pileType;
        /**
         * Whole kW, shown as for example "60kW".
         */
        private int power;
        /**
         * Price of the current period, shown rounded half up to 2 places.
         */
        private BigDecimal elecPrice;
        private BigDecimal serviceRate;

        public String getStationName() {
            return stationName;
        }

        public int getPileType() {
            return pileType;
        }

        public int getPower() {
            return power;
        }

        public BigDecimal getElecPrice() {
            return elecPrice;
        }

        public BigDecimal getServiceRate() {
            return serviceRate;
        }
    }
}
