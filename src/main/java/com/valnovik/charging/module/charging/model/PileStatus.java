package com.valnovik.charging.module.charging.model;

import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The guns of one kind (1 DC, 2 AC) at a station, each with its status in words.
 */
public class PileStatus extends BaseBean {

    /**
     * One entry per gun, told apart by deviceId and deviceGun together.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deviceId;
        private int deviceGun;
        /**
         * Display text, not a status code.
         */
        private String statusName;

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceGun() {
            return deviceGun;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
