/*
 * Holds a charging-booking request with a nested AppchargeBean, and makes both classes Parcelable
 * so they can be passed between Android components. writeToParcel writes the fields in a set
 * order, and the Parcel constructor reads them back in that same order. The nested bean is written
 * through writeParcelable, which calls AppchargeBean.writeToParcel, and it is rebuilt on read
 * through its own CREATOR. A field added to either class must be written and read at the same
 * position, or every later field is read from the wrong bytes.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预约充电平台请求对象
 */

public class BookChargingBean implements Parcelable {

    private int sign;
    private String terminal_number;
    private String userinfoId;
    private int grab_no;
    private AppchargeBean appcharge;
    /**
     * Typed Object and parceled with writeValue, which handles only the types Parcel knows how to
     * write; any other type makes writeToParcel throw a RuntimeException.
     */
    private Object messege;

    @Override
    public String toString() {
        return "BookChargingBean{" +
                "sign=" + sign +
                ", terminal_number='" + terminal_number + '\'' +
                ", userinfoId='" + userinfoId + '\'' +
                ", grab_no=" + grab_no +
                ", appcharge=" + appcharge +
                ", messege=" + messege +
                '}';
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getTerminal_number() {
        return terminal_number;
    }

    public void setTerminal_number(String terminal_number) {
        this.terminal_number = terminal_number;
    }

    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public int getGrab_no() {
        return grab_no;
    }

    public void setGrab_no(int grab_no) {
        this.grab_no = grab_no;
    }

    public AppchargeBean getAppcharge() {
        return appcharge;
    }

    public void setAppcharge(AppchargeBean appcharge) {
        this.appcharge = appcharge;
    }

    public Object getMessege() {
        return messege;
    }

    public void setMessege(Object messege) {
        this.messege = messege;
    }


    @Override
    public int describeContents() {
        // 0 declares that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sign);
        dest.writeString(this.terminal_number);
        dest.writeString(this.userinfoId);
        dest.writeInt(this.grab_no);
        // Writes the nested bean's class name followed by its fields, or a null marker when
        // appcharge is null, so a null appcharge reads back as null.
        dest.writeParcelable(this.appcharge, flags);
        dest.writeValue(this.messege);
    }

    public BookChargingBean() {
    }

    /**
     * Reads in the order writeToParcel writes: sign, terminal_number, userinfoId, grab_no,
     * appcharge, messege.
     */
    protected BookChargingBean(Parcel in) {
        this.sign = in.readInt();
        this.terminal_number = in.readString();
        this.userinfoId = in.readString();
        this.grab_no = in.readInt();
        // AppchargeBean's class loader is passed so that the class name written by writeParcelable
        // can be resolved.
        this.appcharge = in.readParcelable(AppchargeBean.class.getClassLoader());
        this.messege = in.readValue(BookChargingBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<BookChargingBean> CREATOR = new Parcelable.Creator<BookChargingBean>() {
        @Override
        public BookChargingBean createFromParcel(Parcel source) {
            return new BookChargingBean(source);
        }

        @Override
        public BookChargingBean[] newArray(int size) {
            return new BookChargingBean[size];
        }
    };

    /**
     * Nested charge entry. It has its own grab_no, terminal_number and userinfoId, which are
     * stored apart from the outer bean's fields of the same names and are not kept in step with
     * them.
     */
    public static class AppchargeBean implements Parcelable {

        private int id;
        /**
         * A float, so it is parceled with writeFloat and readFloat; changing the type means
         * changing both calls.
         */
        private float money;
        private int grab_no;
        private int ischarge;
        private String terminal_number;
        /**
         * A long, parceled with writeLong and read back with readLong at the same position.
         */
        private long times;
        private String kstar_appchargeid;
        private String userinfoId;
        private int serial_number;

        @Override
        public String toString() {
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

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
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

        public int getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(int serial_number) {
            this.serial_number = serial_number;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, money, grab_no, ischarge, terminal_number, times, kstar_appchargeid,
            // userinfoId, serial_number must match the Parcel constructor below.
            dest.writeInt(this.id);
            dest.writeFloat(this.money);
            dest.writeInt(this.grab_no);
            dest.writeInt(this.ischarge);
            dest.writeString(this.terminal_number);
            dest.writeLong(this.times);
            dest.writeString(this.kstar_appchargeid);
            dest.writeString(this.userinfoId);
            dest.writeInt(this.serial_number);
        }

        public AppchargeBean() {
        }

        protected AppchargeBean(Parcel in) {
            this.id = in.readInt();
            this.money = in.readFloat();
            this.grab_no = in.readInt();
            this.ischarge = in.readInt();
            this.terminal_number = in.readString();
            this.times = in.readLong();
            this.kstar_appchargeid = in.readString();
            this.userinfoId = in.readString();
            this.serial_number = in.readInt();
        }

        public static final Parcelable.Creator<AppchargeBean> CREATOR = new Parcelable.Creator<AppchargeBean>() {
            @Override
            public AppchargeBean createFromParcel(Parcel source) {
                return new AppchargeBean(source);
            }

            @Override
            public AppchargeBean[] newArray(int size) {
                // Only allocates the array; every slot stays null until it is filled.
                return new AppchargeBean[size];
            }
        };
    }



}
