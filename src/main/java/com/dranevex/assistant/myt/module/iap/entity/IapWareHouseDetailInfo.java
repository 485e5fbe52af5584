/*
 * Holds a warehouse detail result: an int r and a single IBean. That IBean combines warehouse
 * details (name, logo, notice, phone, delivery and freight values) with one page of goods
 * listings. The paging fields current_page, last_page, from, to, per_page, total and the
 * next/previous page URLs are stored as given. They are never computed or checked against each
 * other or against the size of data. None of these classes implements Parcelable or contains
 * logic; each field is read and written only through its getter and setter.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import java.util.List;

public class IapWareHouseDetailInfo {

    /**
     * A single detail object rather than a list, unlike the order and warehouse-list results; null
     * until setI is called.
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

    public static class IBean {

        /**
         * Delivery and freight amounts are kept as strings; no parsing or comparison with prices
         * happens here.
         */
        private String delivery_price;
        private String freight;
        private String freight_limit;
        /**
         * Page counters are plain ints that stay 0 until set, so 0 can mean either unset or a real
         * zero. None is derived from another; for example, last_page is not computed from total
         * and per_page.
         */
        private int current_page;
        private int last_page;
        /**
         * Typed as Object so any value, including null, can be stored. A caller that needs a
         * string must check the type before casting.
         */
        private Object next_page_url;
        private Object prev_page_url;
        private int from;
        private int to;
        private int per_page;
        private int total;
        private String warehouse_logo;
        private String warehouse_name;
        private String warehouse_notice;
        private String phone;
        /**
         * Goods on the current page. The getter and setter hand over the same list instance, not a
         * copy.
         */
        private List<DataBean> data;

        public String getDelivery_price() {
            return delivery_price;
        }

        public String getFreight() {
            return freight;
        }

        public String getFreight_limit() {
            return freight_limit;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public Object getNext_page_url() {
            return next_page_url;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public String getWarehouse_logo() {
            return warehouse_logo;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public String getWarehouse_notice() {
            return warehouse_notice;
        }

        public String getPhone() {
            return phone;
        }

        public List<DataBean> getData() {
            return data;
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

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setNext_page_url(Object next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setWarehouse_logo(String warehouse_logo) {
            this.warehouse_logo = warehouse_logo;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public void setWarehouse_notice(String warehouse_notice) {
            this.warehouse_notice = warehouse_notice;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One goods listing on the warehouse page. It has int fields wid, fid and goods_id, buy
         * limits, prices kept as strings, and int stock and is_own. No constructor is declared, so
         * the default one leaves strings null and ints 0.
         */
        public static class DataBean {

            private int wid;
            private int fid;
            private int goods_id;

            private String directory;
            /**
             * maxBuyNum and minBuyNum are stored independently; nothing here checks that the
             * minimum stays at or below the maximum.
             */
            private int maxBuyNum;
            private int minBuyNum;

            private String goods_name;
            private String goods_logo;
            private String original_price;
            private String purPrice;
            private String unit;
            private int rates;
            private int is_own;
            private int stock;

            public String getDirectory() {
                return directory;
            }

            public int getFid() {
                return fid;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getIs_own() {
                return is_own;
            }

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPurPrice() {
                return purPrice;
            }

            public int getRates() {
                return rates;
            }

            public int getStock() {
                return stock;
            }

            public String getUnit() {
                return unit;
            }

            public int getWid() {
                return wid;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setIs_own(int is_own) {
                this.is_own = is_own;
            }

            public void setMaxBuyNum(int maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public void setMinBuyNum(int minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setPurPrice(String purPrice) {
                this.purPrice = purPrice;
            }

            public void setRates(int rates) {
                this.rates = rates;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }
        }
    }
}
