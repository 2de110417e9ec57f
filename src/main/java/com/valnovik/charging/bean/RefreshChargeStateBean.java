/*
 * Wraps a single AppchargeBean, which holds one app charge order: money, a charge flag, terminal
 * and user identifiers and a serial number. The outer object has no other state, so its toString
 * is just the nested bean's text, or appcharge=null when the bean is unset. Setters store values
 * as given, with no checks.
 */
package com.valnovik.charging.bean;

public class RefreshChargeStateBean {
    private AppchargeBean appcharge;

    @Override
    public String toString() {
        return "RefreshChargeStateBean{" +
                "appcharge=" + appcharge +
                '}';
    }

    public AppchargeBean getAppcharge() {
        return appcharge;
    }

    public void setAppcharge(AppchargeBean appcharge) {
        this.appcharge = appcharge;
    }

    public static class AppchargeBean {
        private int id;
        /**
         * A double, so amounts such as 0.1 are stored in binary floating point and may print with
         * extra digits after arithmetic.
         */
        private double money;
        private int grab_no;
        /**
         * An int flag with no range check; any value is stored, and 0 is indistinguishable from
         * unset.
         */
        private int ischarge;
        private String terminal_number;
        /**
         * A long that stays 0 until set and is printed unformatted.
         */
        private long times;
        private String kstar_appchargeid;
        private String userinfoId;
        private int serial_number;

        @Override
        public String toString() {
            // String fields are quoted, so a missing userinfoId prints as userinfoId='null'.
            return "AppchargeBean{" +
                    "id=" + id +
                    ", money=" + money +
                    ", grab_no=" + grab_no +
                    ", ischarge=" + ischarge +
                    ", terminal_number='" + terminal_number + '\'' +
                    ", times=" + times +
                    ", kstar_appchargeid='" + kstar_appchargeid + '\'' +
                    ", userinfoId='" + userinfoId + '\'' +
                    ", serial_number=" + serial_number +
                    '}';
        }
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getGrab_no() {
            return grab_no;
        }

        public void setGrab_no(int grab_no) {
            this.grab_no = grab_no;
        }

        public int getIscharge() {
            return ischarge;
        }

        public void setIscharge(int ischarge) {
            this.ischarge = ischarge;
        }

        public String getTerminal_number() {
            return terminal_number;
        }

        public void setTerminal_number(String terminal_number) {
            this.terminal_number = terminal_number;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public String getKstar_appchargeid() {
            return kstar_appchargeid;
        }

        public void setKstar_appchargeid(String kstar_appchargeid) {
            this.kstar_appchargeid = kstar_appchargeid;
        }

        public String getUserinfoId() {
            return userinfoId;
        }

        public void setUserinfoId(String userinfoId) {
            this.userinfoId = userinfoId;
        }

        /**
         * Returns 0 when never set; nothing ensures serial numbers are unique or increasing.
         */
        public int getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(int serial_number) {
            this.serial_number = serial_number;
        }
    }
}
