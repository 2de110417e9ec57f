/*
 * Holds one page of stations as the rows list, plus the total found. Each row gives the station's
 * id, name, address, position, the current DC and AC prices, and for each kind how many guns there
 * are and how many are free. Unlike the other models here, the rows have setters, so a row can be
 * filled or changed in place.
 */
package com.valnovik.charging.module.stations.model;

import java.io.Serializable;
import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * One page of stations and the number of stations found.
 */
public class Station01 extends BaseBean {

    /**
     * Counts every match, not only this page. With a total of 45 and 20 rows per page, 3 pages are
     * needed.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable, so one station can be put in an Intent or Bundle.
     */
    public static class RowsBean implements Serializable {
        private String stationId;
        private String stationName;
        private String stationAddressDetail;
        /**
         * Latitude and longitude are Strings, so they must be parsed before any distance or map
         * use.
         */
        private String latitude;
        private String longitude;
        /**
         * The prices are doubles, not BigDecimal, so values such as 0.35 are held approximately;
         * round them when showing.
         */
        private double dcStationPrice;  //快充当前单价
        private double acStationPrice;  //慢充当前单价
        /**
         * Total and free are separate counts. With dcTotalCount 4 and dcNotRunningCount 1, 4 − 1 =
         * 3 DC guns are in use or otherwise not free.
         */
        private int dcTotalCount;
        private int dcNotRunningCount;  //空闲的直流枪
        /**
         * The AC counts work the same way as the DC counts.
         */
        private int acTotalCount;
        private int acNotRunningCount;  //空闲的交流枪

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationAddressDetail() {
            return stationAddressDetail;
        }

        public void setStationAddressDetail(String stationAddressDetail) {
            this.stationAddressDetail = stationAddressDetail;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public double getDcStationPrice() {
            return dcStationPrice;
        }

        public void setDcStationPrice(double dcStationPrice) {
            this.dcStationPrice = dcStationPrice;
        }

        public double getAcStationPrice() {
            return acStationPrice;
        }

        public void setAcStationPrice(double acStationPrice) {
            this.acStationPrice = acStationPrice;
        }

        public int getDcTotalCount() {
            return dcTotalCount;
        }

        public void setDcTotalCount(int dcTotalCount) {
            this.dcTotalCount = dcTotalCount;
        }

        public int getDcNotRunningCount() {
            return dcNotRunningCount;
        }

        public void setDcNotRunningCount(int dcNotRunningCount) {
            this.dcNotRunningCount = dcNotRunningCount;
        }

        public int getAcTotalCount() {
            return acTotalCount;
        }

        public void setAcTotalCount(int acTotalCount) {
            this.acTotalCount = acTotalCount;
        }

        public int getAcNotRunningCount() {
            return acNotRunningCount;
        }

        public void setAcNotRunningCount(int acNotRunningCount) {
            this.acNotRunningCount = acNotRunningCount;
        }
    }
}
