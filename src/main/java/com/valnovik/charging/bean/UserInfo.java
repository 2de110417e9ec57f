/*
 * Holds a user record: an outer status integer and identifier, plus a nested UserinfoBean with the
 * account fields. Both levels are mutable holders whose setters store values unvalidated, and each
 * field keeps its Java default until set. toString renders the outer fields and then the nested
 * bean's text. The outer userinfoId and UserinfoBean.userinfoId are separate fields that nothing
 * keeps equal.
 */
package com.valnovik.charging.bean;

public class UserInfo {
    /**
     * Defaults to 0; any int is accepted.
     */
    private int sign;
    private String userinfoId;
    /**
     * Null until set. Code chaining getUserinfo().getX() must check for null first.
     */
    private UserinfoBean userinfo;

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(String userinfoId) {
        this.userinfoId = userinfoId;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "sign=" + sign +
                ", userinfoId='" + userinfoId + '\'' +
                ", userinfo=" + userinfo +
                '}';
    }
    /**
     * Static, so it can be created without a UserInfo instance. Because equals is not overridden,
     * two beans with identical fields are still unequal.
     */
    public static class UserinfoBean {
        private int id;
        private String username;
        private String pwd;
        private String real_name;
        /**
         * usericon and phone_number are typed Object, so any value can be assigned. Callers must
         * check the runtime type before casting what the getters return.
         */
        private Object usericon;
        private int usertype;
        private String userinfoId;
        /**
         * An int flag with no range check, defaulting to 0 when unset.
         */
        private int isfreeze;
        /**
         * A long stored and printed as a raw number, 0 when never assigned.
         */
        private long addtime;
        private String singleid;
        private Object phone_number;
        private String email;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public Object getUsericon() {
            return usericon;
        }

        public void setUsericon(Object usericon) {
            this.usericon = usericon;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public String getUserinfoId() {
            return userinfoId;
        }

        public void setUserinfoId(String userinfoId) {
            this.userinfoId = userinfoId;
        }

        public int getIsfreeze() {
            return isfreeze;
        }

        public void setIsfreeze(int isfreeze) {
            this.isfreeze = isfreeze;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getSingleid() {
            return singleid;
        }

        public void setSingleid(String singleid) {
            this.singleid = singleid;
        }

        public Object getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(Object phone_number) {
            this.phone_number = phone_number;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        @Override
        public String toString() {
            // Object fields usericon and phone_number are printed without quotes, while String
            // fields are quoted, so a null email prints as email='null'.
            return "UserinfoBean{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", pwd='" + pwd + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", usericon=" + usericon +
                    ", usertype=" + usertype +
                    ", userinfoId='" + userinfoId + '\'' +
                    ", isfreeze=" + isfreeze +
                    ", addtime=" + addtime +
                    ", singleid='" + singleid + '\'' +
                    ", phone_number=" + phone_number +
                    ", email='" + email + '\'' +
                    '}';
        }

    }
}
