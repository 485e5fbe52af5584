/*
 * Holds a paged list of goods change records as a plain data tree. The outer object carries an int
 * r and an IBean i; IBean carries page counters plus a list of DataBean rows; each DataBean pairs
 * a last_ value with a now_ value for prices, inventory, passel and stock. No method computes,
 * checks or converts anything: every getter returns the stored field and every setter overwrites
 * it, so a caller fills the tree and reads it afterward. Unset int fields read as 0, and unset
 * String or List fields read as null.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

public class GoodsChangeLogInfo {

    /**
     * Stays null until setI is called, so readers must check it before walking into the page data.
     */
    private IBean i;
    /**
     * Defaults to 0 when never set; the class attaches no meaning to any value.
     */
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
     * Page wrapper whose counters are stored independently; nothing keeps them consistent with
     * each other or with the size of data, so total may be 40 while data holds only 20 rows.
     */
    public static class IBean {

        private int current_page;
        /**
         * Fully qualified here, but it is the same java.util.List as the import; it stays null,
         * not empty, when unset.
         */
        private java.util.List<DataBean>         data;
        private int         from;
        private int         last_page;
        /**
         * The only String among the counters; it is null when unset, so a null test, not a numeric
         * check, tells whether it was filled.
         */
        private String      next_page_url;
        private int         per_page;
        private int         to;
        private int         total;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Keeps the passed list by reference, so later changes the caller makes to that list are
         * seen through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One change row: each last_ field has a now_ counterpart holding the value after the
         * change, such as last_price and now_price, so a difference is found by comparing the
         * pair.
         */
        public static class DataBean {
            private String barCode;
            /**
             * Kept as text; no parsing or format check happens here.
             */
            private String changeTime;
            private int    gid;
            private int    goods_type;
            private int    id;
            /**
             * The price, inventory and passel pairs below are Strings, and only the stock pair is
             * int, so arithmetic on them needs the caller to parse them; a null or non-numeric
             * value fails there, not here.
             */
            private String last_big_price1;
            private String last_big_price2;
            private String last_inventory;
            private String last_passel;
            private String last_price;
            /**
             * Stock before the change as an int, with now_stock after it; last_stock 12 and
             * now_stock 9 give a drop of 3 when the caller subtracts.
             */
            private int    last_stock;
            /**
             * mode_info sits beside this int as text, and nothing here ties the two together.
             */
            private int    mode;
            private String mode_info;
            private String name;
            private String now_big_price1;
            private String now_big_price2;
            private String now_inventory;
            private String now_passel;
            private String now_price;
            private int    now_stock;
            /**
             * source, type, goods_type and gid are plain ints with no range check, and 0 is also
             * what they read when never set.
             */
            private int    source;
            private int    type;
            private String user;

            public String getBarCode() {
                return barCode;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public int getGid() {
                return gid;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getId() {
                return id;
            }

            public String getLast_big_price1() {
                return last_big_price1;
            }

            public String getLast_big_price2() {
                return last_big_price2;
            }

            public String getLast_inventory() {
                return last_inventory;
            }

            public String getLast_passel() {
                return last_passel;
            }

            public String getLast_price() {
                return last_price;
            }

            public int getLast_stock() {
                return last_stock;
            }

            public int getMode() {
                return mode;
            }

            public String getMode_info() {
                return mode_info;
            }

            public String getName() {
                return name;
            }

            public String getNow_big_price1() {
                return now_big_price1;
            }

            public String getNow_big_price2() {
                return now_big_price2;
            }

            public String getNow_inventory() {
                return now_inventory;
            }

            public String getNow_passel() {
                return now_passel;
            }

            public String getNow_price() {
                return now_price;
            }

            public int getNow_stock() {
                return now_stock;
            }

            public int getSource() {
                return source;
            }

            public int getType() {
                return type;
            }

            public String getUser() {
                return user;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLast_big_price1(String last_big_price1) {
                this.last_big_price1 = last_big_price1;
            }

            public void setLast_big_price2(String last_big_price2) {
                this.last_big_price2 = last_big_price2;
            }

            public void setLast_inventory(String last_inventory) {
                this.last_inventory = last_inventory;
            }

            public void setLast_passel(String last_passel) {
                this.last_passel = last_passel;
            }

            public void setLast_price(String last_price) {
                this.last_price = last_price;
            }

            public void setLast_stock(int last_stock) {
                this.last_stock = last_stock;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setMode_info(String mode_info) {
                this.mode_info = mode_info;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNow_big_price1(String now_big_price1) {
                this.now_big_price1 = now_big_price1;
            }

            public void setNow_big_price2(String now_big_price2) {
                this.now_big_price2 = now_big_price2;
            }

            public void setNow_inventory(String now_inventory) {
                this.now_inventory = now_inventory;
            }

            public void setNow_passel(String now_passel) {
                this.now_passel = now_passel;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public void setNow_stock(int now_stock) {
                this.now_stock = now_stock;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser(String user) {
                this.user = user;
            }
        }
    }
}
