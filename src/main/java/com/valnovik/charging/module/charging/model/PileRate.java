/*
 * Holds a station's time-of-day price table as the server returns it, wrapped in data. It has ten
 * boundaries with ten energy prices, paired by their index, and one service rate applied on top of
 * whichever energy price is in force.
 */
package com.valnovik.charging.module.charging.model;

import java.math.BigDecimal;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * A station's rate table: time1..time10 ("HH:mm") bound the periods, elecPricen is the energy price
 * from timen to the next time; serviceRate is added per kWh.
 */
public class PileRate extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The pairs are read by index: elecPriceN goes with timeN. With time1 "00:00", time2 "08:00"
     * and elecPrice1 0.50, energy from midnight until eight costs 0.50.
     */
    public static class DataBean {
        private BigDecimal elecPrice1;
        private BigDecimal elecPrice2;
        private BigDecimal elecPrice3;
        private BigDecimal elecPrice4;
        private BigDecimal elecPrice5;
        private BigDecimal elecPrice6;
        private BigDecimal elecPrice7;
        private BigDecimal elecPrice8;
        private BigDecimal elecPrice9;
        private BigDecimal elecPrice10;
        /**
         * The times are kept as "HH:mm" strings, so comparing them with a clock time means parsing
         * them first.
         */
        private String time1;
        private String time2;
        private String time3;
        private String time4;
        private String time5;
        private String time6;
        private String time7;
        private String time8;
        private String time9;
        private String time10;
        /**
         * The same for every period. With an energy price of 0.80 and a serviceRate of 0.40, each
         * kWh costs 1.20, so 10 kWh costs 12.00.
         */
        private BigDecimal serviceRate;

        public BigDecimal getElecPrice1() {
            return elecPrice1;
        }

        public BigDecimal getElecPrice2() {
            return elecPrice2;
        }

        public BigDecimal getElecPrice3() {
            return elecPrice3;
        }

        public BigDecimal getElecPrice4() {
            return elecPrice4;
        }

        public BigDecimal getElecPrice5() {
            return elecPrice5;
        }

        public BigDecimal getElecPrice6() {
            return elecPrice6;
        }

        public BigDecimal getElecPrice7() {
            return elecPrice7;
        }

        public BigDecimal getElecPrice8() {
            return elecPrice8;
        }

        public BigDecimal getElecPrice9() {
            return elecPrice9;
        }

        public BigDecimal getElecPrice10() {
            return elecPrice10;
        }

        public String getTime1() {
            return time1;
        }

        public String getTime2() {
            return time2;
        }

        public String getTime3() {
            return time3;
        }

        public String getTime4() {
            return time4;
        }

        public String getTime5() {
            return time5;
        }

        public String getTime6() {
            return time6;
        }

        public String getTime7() {
            return time7;
        }

        public String getTime8() {
            return time8;
        }

        public String getTime9() {
            return time9;
        }

        public String getTime10() {
            return time10;
        }

        public BigDecimal getServiceRate() {
            return serviceRate;
        }
    }
}
