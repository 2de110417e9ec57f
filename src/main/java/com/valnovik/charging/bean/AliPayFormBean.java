/*
 * Carries the fields of a top-up form as a plain mutable bean. Each of its twenty-three fields is
 * set and read through its own getter and setter, with no validation and no derived values, and
 * toString prints all of them in declaration order. Int fields default to 0 and reference fields
 * to null until set. Fields typed Object return whatever was stored, untyped, so callers must
 * check or cast them before use.
 */
package com.valnovik.charging.bean;

/**
 * 充值表单
 */
public class AliPayFormBean {

    private int sign;
    private int type;
    /**
     * charge_money, money and total_fee are separate ints; the bean keeps no sum, conversion or
     * check between them, so each must be set on its own.
     */
    private int charge_money;
    private int money;
    private String userinfoId;
    /**
     * Typed Object: an unset value stays null, and a stored value comes back as the same reference
     * with its runtime type unchecked.
     */
    private Object device_info;
    private Object messege;
    private Object appid;
    private Object paySign;
    private String notify_url;
    private Object prepay_id;
    private Object nonce_str;
    private Object timeStamp;
    private Object packages;
    private Object signType;
    private String out_trade_no;
    private String kstar_apppayid;
    private String username;
    /**
     * A plain int with default 0; nothing here limits it to particular values.
     */
    private int ispay;
    private Object mchID;
    private Object mchSecret;
    private String body;
    private int total_fee;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not. With userinfoId and
        // appid both null, the output reads userinfoId='null' and appid=null.
        return "AliPayFormBean{" +
                "sign=" + sign +
                ", type=" + type +
                ", charge_money=" + charge_money +
                ", money=" + money +
                ", userinfoId='" + userinfoId + '\'' +
                ", device_info=" + device_info +
                ", messege=" + messege +
                ", appid=" + appid +
                ", paySign=" + paySign +
                ", notify_url='" + notify_url + '\'' +
                ", prepay_id=" + prepay_id +
                ", nonce_str=" + nonce_str +
                ", timeStamp=" + timeStamp +
                ", packages=" + packages +
                ", signType=" + signType +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", kstar_apppayid='" + kstar_apppayid + '\'' +
                ", username='" + username + '\'' +
                ", ispay=" + ispay +
                ", mchID=" + mchID +
                ", mchSecret=" + mchSecret +
                ", body='" + body + '\'' +
                ", total_fee=" + total_fee +
                '}';
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCharge_money() {
        return charge_money;
    }

    public void setCharge_money(int charge_money) {
        this.charge_money = charge_money;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Returns the String as stored, or null if it was never set; no trimming or format check is
     * applied.
     */
    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public Object getDevice_info() {
        return device_info;
    }

    public void setDevice_info(Object device_info) {
        this.device_info = device_info;
    }

    public Object getMessege() {
        return messege;
    }

    public void setMessege(Object messege) {
        this.messege = messege;
    }

    public Object getAppid() {
        return appid;
    }

    public void setAppid(Object appid) {
        this.appid = appid;
    }

    public Object getPaySign() {
        return paySign;
    }

    public void setPaySign(Object paySign) {
        this.paySign = paySign;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public Object getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(Object prepay_id) {
        this.prepay_id = prepay_id;
    }

    public Object getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(Object nonce_str) {
        this.nonce_str = nonce_str;
    }

    public Object getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Object timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Object getPackages() {
        return packages;
    }

    public void setPackages(Object packages) {
        this.packages = packages;
    }

    public Object getSignType() {
        return signType;
    }

    public void setSignType(Object signType) {
        this.signType = signType;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getKstar_apppayid() {
        return kstar_apppayid;
    }

    public void setKstar_apppayid(String kstar_apppayid) {
        this.kstar_apppayid = kstar_apppayid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0 when setIspay was never called, because the field is a primitive with that
     * default.
     */
    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public Object getMchID() {
        return mchID;
    }

    public void setMchID(Object mchID) {
        this.mchID = mchID;
    }

    public Object getMchSecret() {
        return mchSecret;
    }

    public void setMchSecret(Object mchSecret) {
        this.mchSecret = mchSecret;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Independent of charge_money and money; changing one of them never updates this value.
     */
    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }
}
