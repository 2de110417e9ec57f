/*
 * A mutable pair of a rate time and a rate price, both kept as strings. The constructor sets both,
 * and each setter changes one of them. toString prints both values quoted inside RateItem{...}.
 */
package com.valnovik.charging.module.charging.model;

public class RateItem {
    private String rateTime;
    private String ratePrice;

    @Override
    public String toString() {
        return "RateItem{" +
                "rateTime='" + rateTime + '\'' +
                ", ratePrice='" + ratePrice + '\'' +
                '}';
    }

    public RateItem(String rateTime, String ratePrice) {
        this.rateTime = rateTime;
        this.ratePrice = ratePrice;
    }

    public String getRateTime() {
        return rateTime;
    }

    public void setRateTime(String rateTime) {
        this.rateTime = rateTime;
    }

    public String getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }
}
