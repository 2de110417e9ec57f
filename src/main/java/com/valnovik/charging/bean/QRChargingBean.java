/*
 * Lets a charging result be flattened into an Android Parcel and rebuilt: the outer bean holds a
 * terminal number, a user id and two nested Parcelable beans. Each writeToParcel emits its fields
 * in a fixed order, and the matching protected Parcel constructor reads them back in that same
 * order, so each pair must always be edited together. Every CREATOR is a small package-level
 * creator class that only forwards to those constructors. The nested beans are written with
 * writeParcelable, which records their class, and read back with their own class loader.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码充电实体类
 */

public class QRChargingBean implements Parcelable {

    /**
     * May be null; writeParcelable writes a null marker that readParcelable turns back into null,
     * so a missing kstar_msg round-trips as null.
     */
    private KstarMsgBean kstar_msg;
    /**
     * This is separate from the terminal_number fields inside both nested beans, and nothing here
     * keeps them in sync.
     */
    private String terminal_number;
    private String userinfoId;
    private AppuserChargeBean appuser_charge;

    public AppuserChargeBean getAppuser_charge() {
        return appuser_charge;
    }

    public void setAppuser_charge(AppuserChargeBean appuser_charge) {
        this.appuser_charge = appuser_charge;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so the result embeds KstarMsgBean{...}
        // and AppuserChargeBean{...}, or null for whichever is unset.
        return "QRChargingBean{" +
                "kstar_msg=" + kstar_msg +
                ", terminal_number='" + terminal_number + '\'' +
                ", userinfoId='" + userinfoId + '\'' +
                ", appuser_charge=" + appuser_charge +
                '}';
    }

    public KstarMsgBean getKstar_msg() {
        return kstar_msg;
    }

    public void setKstar_msg(KstarMsgBean kstar_msg) {
        this.kstar_msg = kstar_msg;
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

    /**
     * A sixteen-field record that is Parcelable on its own; it has no no-argument constructor, so
     * callers build it either through the full constructor or, via CREATOR, from a Parcel.
     */
    public static class KstarMsgBean implements Parcelable {

        private String areas;
        private String device_name;
        /**
         * end_time is a long, unlike the string login_time, so it is parcelled with writeLong and
         * read back with readLong.
         */
        private long end_time;
        private int id;
        private String kstar_msgid;
        private String latitude;
        private String login_time;
        private String longitude;
        private String massge;
        private String owning_site;
        private String pile_number;
        private String terminal_number;
        private int type;
        private String userinfoId;
        private String username;
        private String version;

        /**
         * Arguments follow field declaration order, which is also the parcel order; each value is
         * stored as given, with no checks.
         */
        public KstarMsgBean(String areas, String device_name, long end_time, int id, String kstar_msgid, String latitude, String login_time, String longitude, String massge, String owning_site, String pile_number, String terminal_number, int type, String userinfoId, String username, String version) {
            this.areas = areas;
            this.device_name = device_name;
            this.end_time = end_time;
            this.id = id;
            this.kstar_msgid = kstar_msgid;
            this.latitude = latitude;
            this.login_time = login_time;
            this.longitude = longitude;
            this.massge = massge;
            this.owning_site = owning_site;
            this.pile_number = pile_number;
            this.terminal_number = terminal_number;
            this.type = type;
            this.userinfoId = userinfoId;
            this.username = username;
            this.version = version;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKstar_msgid() {
            return kstar_msgid;
        }

        public void setKstar_msgid(String kstar_msgid) {
            this.kstar_msgid = kstar_msgid;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMassge() {
            return massge;
        }

        public void setMassge(String massge) {
            this.massge = massge;
        }

        public String getOwning_site() {
            return owning_site;
        }

        public void setOwning_site(String owning_site) {
            this.owning_site = owning_site;
        }

        public String getPile_number() {
            return pile_number;
        }

        public void setPile_number(String pile_number) {
            this.pile_number = pile_number;
        }

        public String getTerminal_number() {
            return terminal_number;
        }

        public void setTerminal_number(String terminal_number) {
            this.terminal_number = terminal_number;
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

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "KstarMsgBean{" +
                    "areas='" + areas + '\'' +
                    ", device_name='" + device_name + '\'' +
                    ", end_time=" + end_time +
                    ", id=" + id +
                    ", kstar_msgid='" + kstar_msgid + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", login_time='" + login_time + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", massge='" + massge + '\'' +
                    ", owning_site='" + owning_site + '\'' +
                    ", pile_number='" + pile_number + '\'' +
                    ", terminal_number='" + terminal_number + '\'' +
                    ", type=" + type +
                    ", userinfoId='" + userinfoId + '\'' +
                    ", username='" + username + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field is a file descriptor that would need special marshalling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.areas);
            dest.writeString(this.device_name);
            // Both type and position matter here: the reader must call readLong at this same
            // point, or every later field is read from the wrong bytes.
            dest.writeLong(this.end_time);
            dest.writeInt(this.id);
            dest.writeString(this.kstar_msgid);
            dest.writeString(this.latitude);
            dest.writeString(this.login_time);
            dest.writeString(this.longitude);
            dest.writeString(this.massge);
            dest.writeString(this.owning_site);
            dest.writeString(this.pile_number);
            dest.writeString(this.terminal_number);
            dest.writeInt(this.type);
            dest.writeString(this.userinfoId);
            dest.writeString(this.username);
            dest.writeString(this.version);
        }

        /**
         * Reads in exactly the order and types written, because a Parcel carries no field names;
         * swapping the reads of end_time and id would misread both and shift each field after
         * them.
         */
        protected KstarMsgBean(Parcel in) {
            this.areas = in.readString();
            this.device_name = in.readString();
            this.end_time = in.readLong();
            this.id = in.readInt();
            this.kstar_msgid = in.readString();
            this.latitude = in.readString();
            this.login_time = in.readString();
            this.longitude = in.readString();
            this.massge = in.readString();
            this.owning_site = in.readString();
            this.pile_number = in.readString();
            this.terminal_number = in.readString();
            this.type = in.readInt();
            this.userinfoId = in.readString();
            this.username = in.readString();
            this.version = in.readString();
        }

        /**
         * Android looks up a static field named CREATOR to rebuild instances, so this field's name
         * must not change.
         */
        public static final Creator<KstarMsgBean> CREATOR = new KstarMsgBeanCreator();
    }

    /**
     * A six-field Parcelable record with a public no-argument constructor, so it can also be
     * created empty and filled through its setters.
     */
    public static class AppuserChargeBean implements Parcelable {

        /**
         * money is written with writeFloat in first position, and the Parcel constructor must read
         * it with readFloat first.
         */
        private float money;
        private int grab_no;
        private int ischarge;
        private String terminal_number;
        private String userinfoId;
        private String serial_number;

        @Override
        public String toString() {
            return "AppuserChargeBean{" +
                    "money=" + money +
                    ", grab_no=" + grab_no +
                    ", ischarge=" + ischarge +
                    ", terminal_number='" + terminal_number + '\'' +
                    ", userinfoId='" + userinfoId + '\'' +
                    ", serial_number='" + serial_number + '\'' +
                    '}';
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

        public String getUserinfoId() {
            return userinfoId;
        }

        public void setUserinfoId(String userinfoId) {
            this.userinfoId = userinfoId;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This sits between methods but is still a static field, so its position in the class has
         * no effect on parcelling.
         */
        public static final Creator<AppuserChargeBean> CREATOR = new AppuserChargeBeanCreator();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.money);
            dest.writeInt(this.grab_no);
            dest.writeInt(this.ischarge);
            dest.writeString(this.terminal_number);
            dest.writeString(this.userinfoId);
            dest.writeString(this.serial_number);
        }

        /**
         * Leaves money at 0.0f, both ints at 0 and all strings null until the setters run.
         */
        public AppuserChargeBean() {
        }

        /**
         * Must stay in step with writeToParcel above, since values are read back purely by
         * position.
         */
        protected AppuserChargeBean(Parcel in) {
            this.money = in.readFloat();
            this.grab_no = in.readInt();
            this.ischarge = in.readInt();
            this.terminal_number = in.readString();
            this.userinfoId = in.readString();
            this.serial_number = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the outer bean through this field, which must keep the name CREATOR.
     */
    public static final Creator<QRChargingBean> CREATOR = new QRChargingBeanCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.kstar_msg, flags);
        dest.writeString(this.terminal_number);
        dest.writeString(this.userinfoId);
        dest.writeParcelable(this.appuser_charge, flags);
    }

    /**
     * Leaves all four fields null; a bean in this state still round-trips, because each null
     * nested bean is written as a marker.
     */
    public QRChargingBean() {
    }

    /**
     * Reads in write order; each readParcelable is given the nested class's loader so that the
     * recorded class name resolves to KstarMsgBean or AppuserChargeBean.
     */
    protected QRChargingBean(Parcel in) {
        this.kstar_msg = in.readParcelable(KstarMsgBean.class.getClassLoader());
        this.terminal_number = in.readString();
        this.userinfoId = in.readString();
        this.appuser_charge = in.readParcelable(AppuserChargeBean.class.getClassLoader());
    }
}
