/*
 * Carries one station entry together with a distance string, and makes it Parcelable so it can be
 * passed between Android components. It holds the six fields of
 * ChargingSiteBean.StationMsgListBean plus distance. It can be built empty, from all seven values
 * at once, or from a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, or the fields after the first mismatch come back wrong.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargingSitePlusBean implements Parcelable {

    private String owning_site;
    private double longitude;
    private double latitude;
    private int terminal_num;
    private int gun_num;
    private String area_ownership;
    /**
     * Kept as text, so its unit and format are whatever the caller supplies; nothing here computes
     * it from longitude and latitude.
     */
    private String distance;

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

    public String getArea_ownership() {
        return area_ownership;
    }

    public void setArea_ownership(String area_ownership) {
        this.area_ownership = area_ownership;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "ChargingSitePlusBean{" +
                "owning_site='" + owning_site + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", terminal_num=" + terminal_num +
                ", gun_num=" + gun_num +
                ", area_ownership='" + area_ownership + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }

    /**
     * Takes the seven values in declaration order. Longitude comes before latitude, and swapping
     * those two arguments still compiles because both are double.
     */
    public ChargingSitePlusBean(String owning_site, double longitude, double latitude, int terminal_num, int gun_num, String area_ownership, String distance) {
        this.owning_site = owning_site;
        this.longitude = longitude;
        this.latitude = latitude;
        this.terminal_num = terminal_num;
        this.gun_num = gun_num;
        this.area_ownership = area_ownership;
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes owning_site, longitude, latitude, terminal_num, gun_num, area_ownership and
        // distance, the same sequence the Parcel constructor reads.
        dest.writeString(this.owning_site);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.terminal_num);
        dest.writeInt(this.gun_num);
        dest.writeString(this.area_ownership);
        dest.writeString(this.distance);
    }

    /**
     * Leaves the numeric fields at 0 or 0.0 and the strings null until the setters fill them.
     */
    public ChargingSitePlusBean() {
    }

    protected ChargingSitePlusBean(Parcel in) {
        this.owning_site = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.terminal_num = in.readInt();
        this.gun_num = in.readInt();
        this.area_ownership = in.readString();
        this.distance = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when rebuilding the bean from a Parcel, for
     * example from an Intent extra.
     */
    public static final Parcelable.Creator<ChargingSitePlusBean> CREATOR = new Parcelable.Creator<ChargingSitePlusBean>() {
        @Override
        public ChargingSitePlusBean createFromParcel(Parcel source) {
            return new ChargingSitePlusBean(source);
        }

        @Override
        public ChargingSitePlusBean[] newArray(int size) {
            return new ChargingSitePlusBean[size];
        }
    };
}
