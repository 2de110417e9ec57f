/*
 * Holds one station query result: an owning_site string, the ints p and size, an untyped
 * pile_msg_list and a list of StationMsgListBean entries. The class only stores and returns
 * values; nothing here checks that size matches the list length. StationMsgListBean exposes its
 * fields both as public members and through getters and setters, so a write through either path is
 * seen by the other.
 */
package com.valnovik.charging.bean;

import java.util.List;

/**
 * 充电站参数
 */
public class ChargingSiteBean {

    private String owning_site;
    private int p;
    private int size;
    /**
     * Typed Object, so a stored value comes back untyped and needs a check or cast before use.
     */
    private Object pile_msg_list;
    private List<StationMsgListBean> station_msg_list;

    public String getOwning_site() {
        return owning_site;
    }

    public void setOwning_site(String owning_site) {
        this.owning_site = owning_site;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Object getPile_msg_list() {
        return pile_msg_list;
    }

    public void setPile_msg_list(Object pile_msg_list) {
        this.pile_msg_list = pile_msg_list;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<StationMsgListBean> getStation_msg_list() {
        return station_msg_list;
    }

    public void setStation_msg_list(List<StationMsgListBean> station_msg_list) {
        this.station_msg_list = station_msg_list;
    }

    @Override
    public String toString() {
        return "ChargingSiteBean{" +
                "owning_site='" + owning_site + '\'' +
                ", p=" + p +
                ", size=" + size +
                ", pile_msg_list=" + pile_msg_list +
                ", station_msg_list=" + station_msg_list +
                '}';
    }

    /**
     * Has the same six fields as ChargingSitePlusBean except distance, but unlike that class it is
     * not Parcelable.
     */
    public static class StationMsgListBean {

        public String owning_site;
        /**
         * Coordinates are doubles that default to 0.0; nothing here checks their range.
         */
        public double longitude;
        public double latitude;
        public int terminal_num;
        public int gun_num;
        public String area_ownership;

        public String getArea_ownership() {
            return area_ownership;
        }

        public void setArea_ownership(String area_ownership) {
            this.area_ownership = area_ownership;
        }

        public String getOwning_site() {
            return owning_site;
        }

        public void setOwning_site(String owning_site) {
            this.owning_site = owning_site;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getTerminal_num() {
            return terminal_num;
        }

        public void setTerminal_num(int terminal_num) {
            this.terminal_num = terminal_num;
        }

        public int getGun_num() {
            return gun_num;
        }

        public void setGun_num(int gun_num) {
            this.gun_num = gun_num;
        }

        @Override
        public String toString() {
            // Strings are quoted and numbers are not, so an unset entry prints owning_site='null',
            // longitude=0.0.
            return "StationMsgListBean{" +
                    "owning_site='" + owning_site + '\'' +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", terminal_num=" + terminal_num +
                    ", gun_num=" + gun_num +
                    ", area_ownership='" + area_ownership + '\'' +
                    '}';
        }
    }
}
