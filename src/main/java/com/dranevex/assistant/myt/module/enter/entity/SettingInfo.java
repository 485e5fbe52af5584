/*
 * Holds one settings payload: an int r and a nested IBean with a business's address, district,
 * company, contact phone, username, logo, opening and closing times, delivery flag, range, cost
 * and limit, balance, industry id and coordinates. Each class is a mutable bean with plain get/set
 * pairs and no validation or conversion, so values come back exactly as they were set. Unset
 * object fields stay null and unset ints stay 0, which callers cannot tell apart from a real 0.
 */
package com.dranevex.assistant.myt.module.enter.entity;

public class SettingInfo {
    /**
     * Null until setI is called, so chained calls like getI().getAddress() need a null check
     * first.
     */
    private IBean i;
    private int r;

    public IBean getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    public void setI(IBean i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * Static nested, so an IBean can be built on its own without an enclosing SettingInfo
     * instance.
     */
    public static class IBean {
        private String address;
        /**
         * balance, deliverCost and deliverLimit are kept as text; any arithmetic needs parsing,
         * and new BigDecimal or Double.parseDouble throw on null or malformed strings.
         */
        private String balance;
        private String closeTime;
        private String company;
        private String deliverCost;
        private String deliverLimit;
        /**
         * deliverRange and delivery are ints, so a missing value reads as 0.
         */
        private int deliverRange;
        private int delivery;
        private String district;
        private int industry_id;
        /**
         * Coordinates are Strings here, unlike the double latitude and longitude in UserHelper;
         * converting them with Double.parseDouble throws on null or non-numeric text.
         */
        private String lat;
        private String lng;
        private String logo;
        private String openTime;
        private String phone;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getBalance() {
            return balance;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getCompany() {
            return company;
        }

        public String getDeliverCost() {
            return deliverCost;
        }

        public String getDeliverLimit() {
            return deliverLimit;
        }

        public int getDeliverRange() {
            return deliverRange;
        }

        public int getDelivery() {
            return delivery;
        }

        public String getDistrict() {
            return district;
        }

        public int getIndustry_id() {
            return industry_id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLogo() {
            return logo;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDeliverCost(String deliverCost) {
            this.deliverCost = deliverCost;
        }

        public void setDeliverLimit(String deliverLimit) {
            this.deliverLimit = deliverLimit;
        }

        public void setDeliverRange(int deliverRange) {
            this.deliverRange = deliverRange;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setIndustry_id(int industry_id) {
            this.industry_id = industry_id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
