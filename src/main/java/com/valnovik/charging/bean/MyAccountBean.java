/*
 * Holds one account response as plain mutable state: numeric amounts and counts, strings, loosely
 * typed Object fields, and a list of ApppayListBean records. No constructor is declared, so a new
 * instance starts with every int at 0 and every reference at null. Each setter simply overwrites
 * one field with no checks, and each getter returns the stored value or reference unchanged.
 * Because the Object fields accept a value of any type, callers must test and cast what they read
 * back. toString is the only method that reads several fields at once.
 */
package com.valnovik.charging.bean;

import java.util.List;

/**
 * 我的账户实体类
 */
public class MyAccountBean {

    private int p;
    /**
     * size and total are ints, so a value that was never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int size;
    private int total;
    /**
     * The two time strings and out_trade_no are stored exactly as given; this class applies no
     * format, parsing or validation to them.
     */
    private String start_time;
    private String end_time;
    private String out_trade_no;
    /**
     * These fields are declared as Object, so each can carry any value, from a String to a nested
     * structure, and its getter returns it uncast.
     */
    private Object kstar_historydataid;
    private Object historydata;
    private Object recharge_list;
    private Object refund_list;
    private Object orderdetails_list;
    private Object wxuserinfo_list;
    private Object userinfoViewModel;
    /**
     * balance, top_up_amount and money are whole ints here, unlike ApppayListBean.money, which is
     * a float, so this level cannot hold fractional parts.
     */
    private int balance;
    private int top_up_amount;
    private Object description;
    private int sign;
    private Object messege;
    private Object usernick;
    private Object openid;
    private int ischarge;
    private int money;
    private Object userinfoId;
    /**
     * Stays null until setApppay_list runs; the getter then returns the very list that was passed
     * in, not a copy.
     */
    private List<ApppayListBean> apppay_list;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while Object, int and list fields are not, so
        // a null start_time prints as start_time='null' but a null openid prints as openid=null.
        // apppay_list is rendered through the list's own toString, which for standard lists calls
        // ApppayListBean.toString on each entry.
        return "MyAccountBean{" +
                "p=" + p +
                ", size=" + size +
                ", total=" + total +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", kstar_historydataid=" + kstar_historydataid +
                ", historydata=" + historydata +
                ", recharge_list=" + recharge_list +
                ", refund_list=" + refund_list +
                ", orderdetails_list=" + orderdetails_list +
                ", wxuserinfo_list=" + wxuserinfo_list +
                ", userinfoViewModel=" + userinfoViewModel +
                ", balance=" + balance +
                ", top_up_amount=" + top_up_amount +
                ", description=" + description +
                ", sign=" + sign +
                ", messege=" + messege +
                ", usernick=" + usernick +
                ", openid=" + openid +
                ", ischarge=" + ischarge +
                ", money=" + money +
                ", userinfoId=" + userinfoId +
                ", apppay_list=" + apppay_list +
                '}';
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public Object getKstar_historydataid() {
        return kstar_historydataid;
    }

    public void setKstar_historydataid(Object kstar_historydataid) {
        this.kstar_historydataid = kstar_historydataid;
    }

    public Object getHistorydata() {
        return historydata;
    }

    public void setHistorydata(Object historydata) {
        this.historydata = historydata;
    }

    public Object getRecharge_list() {
        return recharge_list;
    }

    public void setRecharge_list(Object recharge_list) {
        this.recharge_list = recharge_list;
    }

    public Object getRefund_list() {
        return refund_list;
    }

    public void setRefund_list(Object refund_list) {
        this.refund_list = refund_list;
    }

    public Object getOrderdetails_list() {
        return orderdetails_list;
    }

    public void setOrderdetails_list(Object orderdetails_list) {
        this.orderdetails_list = orderdetails_list;
    }

    public Object getWxuserinfo_list() {
        return wxuserinfo_list;
    }

    public void setWxuserinfo_list(Object wxuserinfo_list) {
        this.wxuserinfo_list = wxuserinfo_list;
    }

    public Object getUserinfoViewModel() {
        return userinfoViewModel;
    }

    public void setUserinfoViewModel(Object userinfoViewModel) {
        this.userinfoViewModel = userinfoViewModel;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTop_up_amount() {
        return top_up_amount;
    }

    public void setTop_up_amount(int top_up_amount) {
        this.top_up_amount = top_up_amount;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public Object getMessege() {
        return messege;
    }

    public void setMessege(Object messege) {
        this.messege = messege;
    }

    public Object getUsernick() {
        return usernick;
    }

    public void setUsernick(Object usernick) {
        this.usernick = usernick;
    }

    public Object getOpenid() {
        return openid;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public int getIscharge() {
        return ischarge;
    }

    public void setIscharge(int ischarge) {
        this.ischarge = ischarge;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public Object getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Object userinfoId) {
        this.userinfoId = userinfoId;
    }

    public List<ApppayListBean> getApppay_list() {
        return apppay_list;
    }

    /**
     * Stores the given reference directly, so later changes made to that list also show through
     * this bean, and passing null clears it.
     */
    public void setApppay_list(List<ApppayListBean> apppay_list) {
        this.apppay_list = apppay_list;
    }

    /**
     * One entry of apppay_list: a flat record with no constructor, so its numbers start at 0 and
     * its strings at null until set.
     */
    public static class ApppayListBean {

        private int id;
        private int type;
        private String order_number;
        private int ispay;
        private String kstar_apppayid;
        private String userinfoId;
        /**
         * addtimes is a long, so values above Integer.MAX_VALUE (2147483647) fit without overflow.
         */
        private long addtimes;
        private String username;
        /**
         * charge_money is an int while money is a float; the class keeps both side by side and
         * never converts one into the other.
         */
        private int charge_money;
        private float money;

        @Override
        public String toString() {
            // Follows the same quoting rule as the outer toString: order_number, kstar_apppayid,
            // userinfoId and username appear in quotes and numbers do not, and money uses Java's
            // float formatting, so 12.5f prints as 12.5.
            return "ApppayListBean{" +
                    "id=" + id +
                    ", type=" + type +
                    ", order_number='" + order_number + '\'' +
                    ", ispay=" + ispay +
                    ", kstar_apppayid='" + kstar_apppayid + '\'' +
                    ", userinfoId='" + userinfoId + '\'' +
                    ", addtimes=" + addtimes +
                    ", username='" + username + '\'' +
                    ", charge_money=" + charge_money +
                    ", money=" + money +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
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

        public String getUserinfoId() {
            return userinfoId;
        }

        public void setUserinfoId(String userinfoId) {
            this.userinfoId = userinfoId;
        }

        public long getAddtimes() {
            return addtimes;
        }

        public void setAddtimes(long addtimes) {
            this.addtimes = addtimes;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(int charge_money) {
            this.charge_money = charge_money;
        }

        /**
         * Returns the float exactly as stored; a float cannot hold every decimal exactly, so a
         * value such as 0.1f is kept as the nearest binary approximation.
         */
        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }
}
