/*
 * Holds an int field and one spending record whose cost items are mostly text, with the water item
 * typed as Object. The record exposes getters only, so code outside it has no setter for its
 * values.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

public class NetProfitInfo {

    private int r;
    private SpendingBean spending;

    public int getR() {
        return r;
    }

    public SpendingBean getSpending() {
        return spending;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setSpending(SpendingBean spending) {
        this.spending = spending;
    }

    public static class SpendingBean {

        private int id;
        private int store_id;
        private String shop_rent;
        private String staff_wage;
        /**
         * Typed Object, so getWater_bill may return any type or null, and callers must check it
         * before treating it as text or a number.
         */
        private Object water_bill;
        private String electricity_bill;
        private String other;
        private String created_at;
        private String updated_at;

        public int getId() {
            return id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getShop_rent() {
            return shop_rent;
        }

        public String getStaff_wage() {
            return staff_wage;
        }

        public Object getWater_bill() {
            return water_bill;
        }

        public String getElectricity_bill() {
            return electricity_bill;
        }

        public String getOther() {
            return other;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
