/*
 * Holds a rate record as plain mutable state: an outer object with a status integer, a nested
 * RatesBean of prices and stage times, two terminal identifiers and a message, all read and
 * written through accessor pairs that never validate. The outer object reaches the price details
 * only through the rates reference. toString joins both levels into one line by calling the nested
 * toString. Every field starts at its Java default (0, 0.0f or null) until its setter runs, and no
 * method needs any other to be called first.
 */
package com.valnovik.charging.bean;

public class RateRulBean {
    /**
     * Any int is accepted. It stays 0 when no setter call is made, so 0 cannot be told apart from
     * "never set".
     */
    private int sign;
    private RatesBean rates;
    /**
     * Typed as Object, so whatever is assigned is kept as is and printed through its own toString.
     * The getter returns it uncast, so callers must check the runtime type before casting.
     */
    private Object list_terminal_number;
    /**
     * Independent of RatesBean.terminal_number: no method copies one into the other, so the two
     * can differ.
     */
    private String terminal_number;
    private Object messege;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other fields are not. A null
        // terminal_number prints as terminal_number='null', while a null messege prints as
        // messege=null. A null rates prints rates=null without throwing, because string
        // concatenation turns null into the text "null".
        return "RateRulBean{" +
                "sign=" + sign +
                ", rates=" + rates +
                ", list_terminal_number=" + list_terminal_number +
                ", terminal_number='" + terminal_number + '\'' +
                ", messege=" + messege +
                '}';
    }
    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public RatesBean getRates() {
        return rates;
    }

    /**
     * Stores the given reference without copying it. Later changes made to that RatesBean through
     * the caller's reference show up here and in toString.
     */
    public void setRates(RatesBean rates) {
        this.rates = rates;
    }

    public Object getList_terminal_number() {
        return list_terminal_number;
    }

    public void setList_terminal_number(Object list_terminal_number) {
        this.list_terminal_number = list_terminal_number;
    }

    public String getTerminal_number() {
        return terminal_number;
    }

    public void setTerminal_number(String terminal_number) {
        this.terminal_number = terminal_number;
    }

    public Object getMessege() {
        return messege;
    }

    public void setMessege(Object messege) {
        this.messege = messege;
    }

    /**
     * Static, so it can be created as new RateRulBean.RatesBean() without an outer instance. Only
     * toString is overridden, so equals compares identity: two RatesBean objects with identical
     * prices are not equal.
     */
    public static class RatesBean {
        private int id;
        private int park_fee;
        /**
         * Prices use float. Ten prices, stage_price1 to stage_price10, pair with ten times,
         * stage_time1 to stage_time10, only through the shared number in their names. No method
         * here selects a stage or relates a price to a time.
         */
        private float park_price;
        private float stage_price1;
        private float stage_price2;
        private float stage_price3;
        private float stage_price4;
        private float stage_price5;
        private float stage_price6;
        private float stage_price7;
        private float stage_price8;
        private float stage_price9;
        private float stage_price10;
        /**
         * Stage times are Strings with no parsing or ordering check. Any text, an empty string or
         * null is accepted, and comparing times is left to the caller.
         */
        private String stage_time1;
        private String stage_time2;
        private String stage_time3;
        private String stage_time4;
        private String stage_time5;
        private String stage_time6;
        private String stage_time7;
        private String stage_time8;
        private String stage_time9;
        private String stage_time10;
        /**
         * A float like the prices; nothing adds it to a stage price or checks its sign.
         */
        private float server_money;
        /**
         * Free-form text kept separately from the int id; nothing ties the two together.
         */
        private String kstar_ratesid;
        private String terminal_number;

        @Override
        public String toString() {
            // Float fields print through Float.toString, so 2.5f appears as 2.5 and an unset price
            // as 0.0. Every one of the ten stage fields is printed, set or not.
            return "RatesBean{" +
                    "id=" + id +
                    ", park_fee=" + park_fee +
                    ", park_price=" + park_price +
                    ", stage_price1=" + stage_price1 +
                    ", stage_price2=" + stage_price2 +
                    ", stage_price3=" + stage_price3 +
                    ", stage_price4=" + stage_price4 +
                    ", stage_price5=" + stage_price5 +
                    ", stage_price6=" + stage_price6 +
                    ", stage_price7=" + stage_price7 +
                    ", stage_price8=" + stage_price8 +
                    ", stage_price9=" + stage_price9 +
                    ", stage_price10=" + stage_price10 +
                    ", stage_time1='" + stage_time1 + '\'' +
                    ", stage_time2='" + stage_time2 + '\'' +
                    ", stage_time3='" + stage_time3 + '\'' +
                    ", stage_time4='" + stage_time4 + '\'' +
                    ", stage_time5='" + stage_time5 + '\'' +
                    ", stage_time6='" + stage_time6 + '\'' +
                    ", stage_time7='" + stage_time7 + '\'' +
                    ", stage_time8='" + stage_time8 + '\'' +
                    ", stage_time9='" + stage_time9 + '\'' +
                    ", stage_time10='" + stage_time10 + '\'' +
                    ", server_money=" + server_money +
                    ", kstar_ratesid='" + kstar_ratesid + '\'' +
                    ", terminal_number='" + terminal_number + '\'' +
                    '}';
        }
        /**
         * Returns the int id, which is 0 until set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPark_fee() {
            return park_fee;
        }

        public void setPark_fee(int park_fee) {
            this.park_fee = park_fee;
        }

        public float getPark_price() {
            return park_price;
        }

        public void setPark_price(float park_price) {
            this.park_price = park_price;
        }

        public float getStage_price1() {
            return stage_price1;
        }

        public void setStage_price1(float stage_price1) {
            this.stage_price1 = stage_price1;
        }

        public float getStage_price2() {
            return stage_price2;
        }

        public void setStage_price2(float stage_price2) {
            this.stage_price2 = stage_price2;
        }

        public float getStage_price3() {
            return stage_price3;
        }

        public void setStage_price3(float stage_price3) {
            this.stage_price3 = stage_price3;
        }

        public float getStage_price4() {
            return stage_price4;
        }

        public void setStage_price4(float stage_price4) {
            this.stage_price4 = stage_price4;
        }

        public float getStage_price5() {
            return stage_price5;
        }

        public void setStage_price5(float stage_price5) {
            this.stage_price5 = stage_price5;
        }

        public float getStage_price6() {
            return stage_price6;
        }

        public void setStage_price6(float stage_price6) {
            this.stage_price6 = stage_price6;
        }

        public float getStage_price7() {
            return stage_price7;
        }

        public void setStage_price7(float stage_price7) {
            this.stage_price7 = stage_price7;
        }

        public float getStage_price8() {
            return stage_price8;
        }

        public void setStage_price8(float stage_price8) {
            this.stage_price8 = stage_price8;
        }

        public float getStage_price9() {
            return stage_price9;
        }

        public void setStage_price9(float stage_price9) {
            this.stage_price9 = stage_price9;
        }

        /**
         * Last of the ten price getters; there is no indexed accessor, so code that walks all
         * stages must call each getter by name.
         */
        public float getStage_price10() {
            return stage_price10;
        }

        public void setStage_price10(float stage_price10) {
            this.stage_price10 = stage_price10;
        }

        public String getStage_time1() {
            return stage_time1;
        }

        public void setStage_time1(String stage_time1) {
            this.stage_time1 = stage_time1;
        }

        public String getStage_time2() {
            return stage_time2;
        }

        public void setStage_time2(String stage_time2) {
            this.stage_time2 = stage_time2;
        }

        public String getStage_time3() {
            return stage_time3;
        }

        public void setStage_time3(String stage_time3) {
            this.stage_time3 = stage_time3;
        }

        public String getStage_time4() {
            return stage_time4;
        }

        public void setStage_time4(String stage_time4) {
            this.stage_time4 = stage_time4;
        }

        public String getStage_time5() {
            return stage_time5;
        }

        public void setStage_time5(String stage_time5) {
            this.stage_time5 = stage_time5;
        }

        public String getStage_time6() {
            return stage_time6;
        }

        public void setStage_time6(String stage_time6) {
            this.stage_time6 = stage_time6;
        }

        public String getStage_time7() {
            return stage_time7;
        }

        public void setStage_time7(String stage_time7) {
            this.stage_time7 = stage_time7;
        }

        public String getStage_time8() {
            return stage_time8;
        }

        public void setStage_time8(String stage_time8) {
            this.stage_time8 = stage_time8;
        }

        public String getStage_time9() {
            return stage_time9;
        }

        public void setStage_time9(String stage_time9) {
            this.stage_time9 = stage_time9;
        }

        /**
         * Last of the ten time getters; it may return null when the stage was never set.
         */
        public String getStage_time10() {
            return stage_time10;
        }

        public void setStage_time10(String stage_time10) {
            this.stage_time10 = stage_time10;
        }

        public float getServer_money() {
            return server_money;
        }

        public void setServer_money(float server_money) {
            this.server_money = server_money;
        }

        public String getKstar_ratesid() {
            return kstar_ratesid;
        }

        public void setKstar_ratesid(String kstar_ratesid) {
            this.kstar_ratesid = kstar_ratesid;
        }

        /**
         * Reads the nested copy of the terminal number, not RateRulBean.getTerminal_number, which
         * can hold a different value.
         */
        public String getTerminal_number() {
            return terminal_number;
        }

        public void setTerminal_number(String terminal_number) {
            this.terminal_number = terminal_number;
        }
    }
}
