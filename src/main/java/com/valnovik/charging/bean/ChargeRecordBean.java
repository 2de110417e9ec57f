/*
 * Holds a user id and that user's list of charge records. Every record field is a String, so
 * amounts and times are kept as text exactly as given and are never parsed. Neither class is
 * Parcelable, and both only store and return references.
 */
package com.valnovik.charging.bean;

import java.util.List;

public class ChargeRecordBean {

    private String userinfoId;
    /**
     * Null until set; toString then prints null, and otherwise prints each RecordlistBean through
     * its own toString.
     */
    private List<RecordlistBean> recordlist;

    @Override
    public String toString() {
        return "ChargeRecordBean{" +
                "userinfoId='" + userinfoId + '\'' +
                ", recordlist=" + recordlist +
                '}';
    }

    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public List<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through
     * getRecordlist.
     */
    public void setRecordlist(List<RecordlistBean> recordlist) {
        this.recordlist = recordlist;
    }

    public static class RecordlistBean {

        private String terminal_number;
        private String device_name;
        private String owning_site;
        /**
         * A String rather than a number, so sorting or summing amounts needs parsing by the
         * caller.
         */
        private String charge_money;
        private String end_time;
        private String charge_time;

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an unset field prints as 'null'.
            return "RecordlistBean{" +
                    "terminal_number='" + terminal_number + '\'' +
                    ", device_name='" + device_name + '\'' +
                    ", owning_site='" + owning_site + '\'' +
                    ", charge_money='" + charge_money + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", charge_time='" + charge_time + '\'' +
                    '}';
        }

        public String getTerminal_number() {
            return terminal_number;
        }

        public void setTerminal_number(String terminal_number) {
            this.terminal_number = terminal_number;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getOwning_site() {
            return owning_site;
        }

        public void setOwning_site(String owning_site) {
            this.owning_site = owning_site;
        }

        public String getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(String charge_money) {
            this.charge_money = charge_money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public void setCharge_time(String charge_time) {
            this.charge_time = charge_time;
        }
    }
}
