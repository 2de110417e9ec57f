/*
 * Carries one live charging snapshot: an outer record with a terminal number and grab_no that
 * wraps a ChargemsgBean holding the readings, status and identifiers. Both levels are plain
 * mutable holders whose setters store values without validation or conversion. Almost every
 * reading in ChargemsgBean is a String, so any arithmetic needs parsing by the caller. toString
 * prints the outer fields and then the nested bean through its own toString.
 */
package com.valnovik.charging.bean;

public class RealTimeChargeBean {
    private String terminal_number;
    /**
     * An int that defaults to 0; it is not linked to ChargemsgBean.grab_no, which is a separate
     * field.
     */
    private int grab_no;
    /**
     * Null until set. Callers reading the nested values must check for null first, or
     * getChargemsg().getX() throws NullPointerException.
     */
    private ChargemsgBean chargemsg;

    @Override
    public String toString() {
        // A null chargemsg prints as chargemsg=null with no exception, since concatenation renders
        // null references as "null".
        return "RealTimeChargeBean{" +
                "terminal_number='" + terminal_number + '\'' +
                ", grab_no=" + grab_no +
                ", chargemsg=" + chargemsg +
                '}';
    }

    public String getTerminal_number() {
        return terminal_number;
    }

    public void setTerminal_number(String terminal_number) {
        this.terminal_number = terminal_number;
    }

    public int getGrab_no() {
        return grab_no;
    }

    public void setGrab_no(int grab_no) {
        this.grab_no = grab_no;
    }

    public ChargemsgBean getChargemsg() {
        return chargemsg;
    }

    /**
     * Keeps the passed reference, so the caller and this object share one ChargemsgBean and see
     * each other's changes.
     */
    public void setChargemsg(ChargemsgBean chargemsg) {
        this.chargemsg = chargemsg;
    }

    /**
     * Static, so it can be built on its own as new RealTimeChargeBean.ChargemsgBean(). Without an
     * equals override, two snapshots with the same readings compare unequal.
     */
    public static class ChargemsgBean {
        private int id;
        /**
         * grab_no and terminal_number repeat the outer fields, but no code keeps the two copies in
         * sync, so a mismatch is possible and goes unflagged.
         */
        private int grab_no;
        private String terminal_number;
        private String charge_status;
        /**
         * From here through charge_Arequirements every value is a String, including voltage,
         * current, money and SOC. Nothing checks the format, so "12.5", an empty string or null
         * are all stored the same way. Callers must parse them and handle NumberFormatException.
         */
        private String charge_card;
        private String car_VIN;
        private String charge_V;
        private String charge_A;
        private String charge_time;
        private String charge_money;
        private String charge_power;
        private String charge_Remaintime;
        private String charge_SOC;
        private String charge_remainMoney;
        private String charge_type;
        private String charge_Way;
        private String charge_Mode;
        private String charge_Vrequirements;
        private String charge_Arequirements;
        /**
         * Free-form text kept apart from the int id; nothing relates the two.
         */
        private String kstar_chargemsgid;
        /**
         * A long that stays 0 until set. It is printed as a raw number, with no date formatting in
         * toString.
         */
        private long add_time;
        /**
         * May stay null; toString then prints warn_message='null' with the quotes around the word
         * null.
         */
        private String warn_message;

        @Override
        public String toString() {
            // Each String value is placed between single quotes, so a null reading shows as
            // 'null', while the numeric fields id, grab_no and add_time are printed bare.
            return "ChargemsgBean{" +
                    "id=" + id +
                    ", grab_no=" + grab_no +
                    ", terminal_number='" + terminal_number + '\'' +
                    ", charge_status='" + charge_status + '\'' +
                    ", charge_card='" + charge_card + '\'' +
                    ", car_VIN='" + car_VIN + '\'' +
                    ", charge_V='" + charge_V + '\'' +
                    ", charge_A='" + charge_A + '\'' +
                    ", charge_time='" + charge_time + '\'' +
                    ", charge_money='" + charge_money + '\'' +
                    ", charge_power='" + charge_power + '\'' +
                    ", charge_Remaintime='" + charge_Remaintime + '\'' +
                    ", charge_SOC='" + charge_SOC + '\'' +
                    ", charge_remainMoney='" + charge_remainMoney + '\'' +
                    ", charge_type='" + charge_type + '\'' +
                    ", charge_Way='" + charge_Way + '\'' +
                    ", charge_Mode='" + charge_Mode + '\'' +
                    ", charge_Vrequirements='" + charge_Vrequirements + '\'' +
                    ", charge_Arequirements='" + charge_Arequirements + '\'' +
                    ", kstar_chargemsgid='" + kstar_chargemsgid + '\'' +
                    ", add_time=" + add_time +
                    ", warn_message='" + warn_message + '\'' +
                    '}';
        }
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGrab_no() {
            return grab_no;
        }

        public void setGrab_no(int grab_no) {
            this.grab_no = grab_no;
        }

        public String getTerminal_number() {
            return terminal_number;
        }

        public void setTerminal_number(String terminal_number) {
            this.terminal_number = terminal_number;
        }

        public String getCharge_status() {
            return charge_status;
        }

        public void setCharge_status(String charge_status) {
            this.charge_status = charge_status;
        }

        public String getCharge_card() {
            return charge_card;
        }

        public void setCharge_card(String charge_card) {
            this.charge_card = charge_card;
        }

        public String getCar_VIN() {
            return car_VIN;
        }

        public void setCar_VIN(String car_VIN) {
            this.car_VIN = car_VIN;
        }

        public String getCharge_V() {
            return charge_V;
        }

        public void setCharge_V(String charge_V) {
            this.charge_V = charge_V;
        }

        public String getCharge_A() {
            return charge_A;
        }

        public void setCharge_A(String charge_A) {
            this.charge_A = charge_A;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public void setCharge_time(String charge_time) {
            this.charge_time = charge_time;
        }

        public String getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(String charge_money) {
            this.charge_money = charge_money;
        }

        public String getCharge_power() {
            return charge_power;
        }

        public void setCharge_power(String charge_power) {
            this.charge_power = charge_power;
        }

        public String getCharge_Remaintime() {
            return charge_Remaintime;
        }

        public void setCharge_Remaintime(String charge_Remaintime) {
            this.charge_Remaintime = charge_Remaintime;
        }

        public String getCharge_SOC() {
            return charge_SOC;
        }

        public void setCharge_SOC(String charge_SOC) {
            this.charge_SOC = charge_SOC;
        }

        public String getCharge_remainMoney() {
            return charge_remainMoney;
        }

        public void setCharge_remainMoney(String charge_remainMoney) {
            this.charge_remainMoney = charge_remainMoney;
        }

        public String getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(String charge_type) {
            this.charge_type = charge_type;
        }

        public String getCharge_Way() {
            return charge_Way;
        }

        public void setCharge_Way(String charge_Way) {
            this.charge_Way = charge_Way;
        }

        public String getCharge_Mode() {
            return charge_Mode;
        }

        public void setCharge_Mode(String charge_Mode) {
            this.charge_Mode = charge_Mode;
        }

        public String getCharge_Vrequirements() {
            return charge_Vrequirements;
        }

        public void setCharge_Vrequirements(String charge_Vrequirements) {
            this.charge_Vrequirements = charge_Vrequirements;
        }

        public String getCharge_Arequirements() {
            return charge_Arequirements;
        }

        public void setCharge_Arequirements(String charge_Arequirements) {
            this.charge_Arequirements = charge_Arequirements;
        }

        public String getKstar_chargemsgid() {
            return kstar_chargemsgid;
        }

        public void setKstar_chargemsgid(String kstar_chargemsgid) {
            this.kstar_chargemsgid = kstar_chargemsgid;
        }

        /**
         * Returns the raw long exactly as stored, with no conversion of units or time zone.
         */
        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getWarn_message() {
            return warn_message;
        }

        /**
         * Overwrites any earlier message; there is no accumulation of several warnings.
         */
        public void setWarn_message(String warn_message) {
            this.warn_message = warn_message;
        }
    }
}
