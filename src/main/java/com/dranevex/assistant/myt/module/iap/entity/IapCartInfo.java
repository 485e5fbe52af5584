/*
 * Nested data holders for a cart: IapCartInfo keeps an int r and a list of IBean groups, each
 * group keeps warehouse, delivery and freight values plus its own list of GoodsListBean items.
 * Every method is a plain getter or setter that returns or overwrites one field, with no checks,
 * parsing or derived values. Fields that look related, such as a group's parentCheck and its
 * items' childCheck, or an item's quantity and totalPrice, are never updated together here, so any
 * caller that changes one must keep the others in step itself.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import java.util.List;

public class IapCartInfo {

    /**
     * Defaults to 0 until setR is called; nothing in this class reads or checks it.
     */
    private int r;
    /**
     * Null until setI is called; getI hands back this same list object, so adding or removing
     * entries through it changes this instance directly.
     */
    private List<IBean> i;

    public List<IBean> getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * One group of cart goods sharing a warehouse_id and warehouse_name, with its delivery and
     * freight values and the items in goods_list.
     */
    public static class IBean {

        /**
         * Delivery and freight values are kept as text exactly as set; any arithmetic or
         * comparison with them needs the caller to parse them, and a non-numeric string passes
         * through unchanged.
         */
        private String delivery_price;
        private String freight;
        private String freight_limit;
        private int warehouse_id;
        private String warehouse_name;
        private List<GoodsListBean> goods_list;
        /**
         * Both flags start false; setting childCheck on every item in goods_list does not change
         * parentCheck, nor the reverse, so selection code must set each side itself.
         */
        private boolean parentCheck;
        private boolean is_editor;

        public String getDelivery_price() {
            return delivery_price;
        }

        public String getFreight() {
            return freight;
        }

        public String getFreight_limit() {
            return freight_limit;
        }

        /**
         * May return null when setGoods_list was never called; the returned list is the stored
         * one, not a copy.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getWarehouse_id() {
            return warehouse_id;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public boolean isParentCheck() {
            return parentCheck;
        }

        public boolean is_editor() {
            return is_editor;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setFreight_limit(String freight_limit) {
            this.freight_limit = freight_limit;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setIs_editor(boolean is_editor) {
            this.is_editor = is_editor;
        }

        public void setParentCheck(boolean parentCheck) {
            this.parentCheck = parentCheck;
        }

        public void setWarehouse_id(int warehouse_id) {
            this.warehouse_id = warehouse_id;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        /**
         * One cart item: identity and display values as text, prices as text, counts and limits as
         * ints, plus the childCheck flag and a double totalPrice.
         */
        public static class GoodsListBean {

            private String barCode;
            private String brand;
            private String directory;
            private int goods_id;
            private String goods_name;
            private String logoUrl;
            /**
             * No check ties minBuyNum, maxBuyNum and quantity together; setQuantity accepts any
             * int, including values outside those limits, zero or negative numbers.
             */
            private int maxBuyNum;
            private int minBuyNum;
            private String norm;
            /**
             * original_price, purPrice and rePrice are Strings while totalPrice is a double, so
             * mixing them in a calculation needs explicit parsing by the caller.
             */
            private String original_price;
            private String purPrice;
            private int quantity;
            private int rates;
            private String rePrice;
            private int sales_count;
            private int state;
            private int stock;
            private String unit;
            private boolean childCheck;
            /**
             * Never computed here: after setQuantity(3) totalPrice still holds its old value, 0.0
             * by default, until setTotalPrice is called with the new amount.
             */
            private double totalPrice;
            /**
             * A separate int from stock; the two are set independently and nothing here compares
             * them with each other or with quantity.
             */
            private int store_stock;
            /**
             * Kept apart from quantity; changing one leaves the other as it was.
             */
            private int currentBugNumber;

            public String getBarCode() {
                return barCode;
            }

            public String getBrand() {
                return brand;
            }

            public int getCurrentBugNumber() {
                return currentBugNumber;
            }

            public String getDirectory() {
                return directory;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public String getNorm() {
                return norm;
            }


            public String getOriginal_price() {
                return original_price;
            }

            public String getPurPrice() {
                return purPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getRates() {
                return rates;
            }

            public String getRePrice() {
                return rePrice;
            }

            public int getSales_count() {
                return sales_count;
            }

            public int getState() {
                return state;
            }

            public int getStock() {
                return stock;
            }

            public int getStore_stock() {
                return store_stock;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isChildCheck() {
                return childCheck;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setChildCheck(boolean childCheck) {
                this.childCheck = childCheck;
            }

            public void setCurrentBugNumber(int currentBugNumber) {
                this.currentBugNumber = currentBugNumber;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMaxBuyNum(int maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public void setMinBuyNum(int minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setPurPrice(String purPrice) {
                this.purPrice = purPrice;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRates(int rates) {
                this.rates = rates;
            }

            public void setRePrice(String rePrice) {
                this.rePrice = rePrice;
            }

            public void setSales_count(int sales_count) {
                this.sales_count = sales_count;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStore_stock(int store_stock) {
                this.store_stock = store_stock;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
