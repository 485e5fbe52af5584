/*
 * Holds member level threshold data as plain getter and setter fields, unlike MemberBean it is not
 * Parcelable. i carries an id, a store_id and four tier rate values, o carries an id, a cid and
 * three tier upgrade values, and r is a bare int. The rate and upgrade values are Strings, so
 * callers have to parse them before doing arithmetic with them.
 */
package com.dranevex.assistant.myt.module.member.entity;

/**
 * description: 会员等级门槛
 */


public class MemberRankBean {

    /**
     * Null until setI is called; every getter on this class returns whatever was last set, with no
     * defaults.
     */
    private IBean i;
    private OBean o;
    private int r;

    public IBean getI() {
        return i;
    }

    public OBean getO() {
        return o;
    }

    public int getR() {
        return r;
    }

    public void setI(IBean i) {
        this.i = i;
    }

    public void setO(OBean o) {
        this.o = o;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * Four tier rate strings, copper, silver, platinum and diamond, tied to a store through
     * store_id.
     */
    public static class IBean {

        private int id;
        private int store_id;
        private String copper_rate;
        private String silver_rate;
        private String platinum_rate;
        private String diamond_rate;

        public int getId() {
            return id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getCopper_rate() {
            return copper_rate;
        }

        public String getSilver_rate() {
            return silver_rate;
        }

        public String getPlatinum_rate() {
            return platinum_rate;
        }

        public String getDiamond_rate() {
            return diamond_rate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setCopper_rate(String copper_rate) {
            this.copper_rate = copper_rate;
        }

        public void setSilver_rate(String silver_rate) {
            this.silver_rate = silver_rate;
        }

        public void setPlatinum_rate(String platinum_rate) {
            this.platinum_rate = platinum_rate;
        }

        public void setDiamond_rate(String diamond_rate) {
            this.diamond_rate = diamond_rate;
        }
    }

    /**
     * Upgrade values exist only for silver, platinum and diamond; no copper field is present,
     * unlike the four rates in IBean.
     */
    public static class OBean {

        private int id;
        private int cid;
        /**
         * Kept as a String, so a value such as "100.00" needs parsing before it can be compared
         * with a member's total.
         */
        private String silver_upgrade;
        private String platinum_upgrade;
        private String diamond_upgrade;

        public int getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public String getSilver_upgrade() {
            return silver_upgrade;
        }

        public String getPlatinum_upgrade() {
            return platinum_upgrade;
        }

        public String getDiamond_upgrade() {
            return diamond_upgrade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setSilver_upgrade(String silver_upgrade) {
            this.silver_upgrade = silver_upgrade;
        }

        public void setPlatinum_upgrade(String platinum_upgrade) {
            this.platinum_upgrade = platinum_upgrade;
        }

        public void setDiamond_upgrade(String diamond_upgrade) {
            this.diamond_upgrade = diamond_upgrade;
        }
    }
}
