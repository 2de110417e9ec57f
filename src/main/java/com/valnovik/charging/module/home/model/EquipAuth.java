package com.valnovik.charging.module.home.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The answer to an equipment auth: pile status 1 and station status 50 mean the pile may be used;
 * otherwise msgStatus tells why not.
 */
public class EquipAuth extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The pile may be used only when pileStatus is 1 and stationStatus is 50. Either one alone
         * is not enough.
         */
        private int pileStatus;
        private int stationStatus;
        /**
         * Text to show the user when the pile may not be used.
         */
        private String msgStatus;

        public int getPileStatus() {
            return pileStatus;
        }

        public int getStationStatus() {
            return stationStatus;
        }

        public String getMsgStatus() {
            return msgStatus;
        }
    }
}
