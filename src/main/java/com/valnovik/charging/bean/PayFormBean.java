/*
 * Carries the fields of one payment form as mutable state: app and merchant identifiers, a nonce,
 * a timestamp, signing values, a prepay id, amounts and user references. It declares no
 * constructor and has no logic beyond getters, setters and toString, so every field starts at null
 * or 0 and changes only through its own setter. Nothing in the class computes, derives or
 * cross-checks one field from another, so any consistency between them is left to callers.
 */
package com.valnovik.charging.bean;

/**
 * 微信支付表单
 */
public class PayFormBean {

    private String appid;
    /**
     * charge_money and total_fee are ints while money is a double; no conversion links them here,
     * so callers must keep the three consistent themselves.
     */
    private int charge_money;
    private String device_info;
    private int ispay;
    private String kstar_apppayid;
    private String mchID;
    private String mchSecret;
    private double money;
    private String nonce_str;
    private String notify_url;
    private String out_trade_no;
    /**
     * The value is kept under the field name packages, so its accessors are getPackages and
     * setPackages.
     */
    private String packages;
    private String paySign;
    private String prepay_id;
    /**
     * sign is an int and is separate from the String paySign; neither is computed or verified in
     * this class.
     */
    private int sign;
    private String signType;
    /**
     * timeStamp is held as a String rather than a number, so it is passed along exactly as set,
     * with no formatting or range check.
     */
    private String timeStamp;
    private int total_fee;
    private int type;
    private String userinfoId;
    private String username;

    @Override
    public String toString() {
        // Only String fields are wrapped in single quotes, so a null appid prints as appid='null'
        // while a zero total_fee prints as total_fee=0, and money uses double formatting, so 1.0
        // prints as 1.0.
        return "PayFormBean{" +
                "appid='" + appid + '\'' +
                ", charge_money=" + charge_money +
                ", device_info='" + device_info + '\'' +
                ", ispay=" + ispay +
                ", kstar_apppayid='" + kstar_apppayid + '\'' +
                ", mchID='" + mchID + '\'' +
                ", mchSecret='" + mchSecret + '\'' +
                ", money=" + money +
                ", nonce_str='" + nonce_str + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", packages='" + packages + '\'' +
                ", paySign='" + paySign + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", sign=" + sign +
                ", signType='" + signType + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", total_fee=" + total_fee +
                ", type=" + type +
                ", userinfoId='" + userinfoId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getCharge_money() {
        return charge_money;
    }

    public void setCharge_money(int charge_money) {
        this.charge_money = charge_money;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public String getKstar_apppayid() {
        return kstar_apppayid;
    }

    public void setKstar_apppayid(String kstar_apppayid) {
        this.kstar_apppayid = kstar_apppayid;
    }

    public String getMchID() {
        return mchID;
    }

    public void setMchID(String mchID) {
        this.mchID = mchID;
    }

    public String getMchSecret() {
        return mchSecret;
    }

    public void setMchSecret(String mchSecret) {
        this.mchSecret = mchSecret;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Accepts any double, including negatives, since no range check is made.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
