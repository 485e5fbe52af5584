/*
 * Holds one summary object: an int r and an IBean i. IBean gives a bill id, a plan name and start
 * time, two counts, and a list of goods rows. Each UncheckGoodsBean carries a barcode, a name, a
 * stock figure and several prices. Prices are Strings and counts are ints, matching the types in
 * the sample data, and field names keep the sample keys so name-based binding lines up. The class
 * only stores values; no method checks that the counts agree with the list.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * Description: 首页，库存补货信息
 */

public class StockHomeRelenishInfo {

    private IBean i;
    /**
     * r defaults to 0 and i to null when they are never set, so read i only after checking it.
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
     * Holds the plan summary. start_time is not among the sample keys, so it stays null unless it
     * is set.
     */
    public static class IBean {
        /**
         * bill_id : 1
         * plan_name : Xxxxxxxxxxxxxxxxxxxx
         * uncheck_goods : [{"id":1,"barcode":"880015","name":"蓝月亮(LAOLIULU)全效超浓缩洗衣液","price":"10.80","stock":9999,"price_silver":"9.80","price_copper":"9.00","price_diamond":"9.60","price_platinum":"9.30","purchase_price":"9.20","goods_type":2},{"id":2,"barcode":"690105","name":"雪花啤酒","price":"5.10","stock":999,"price_silver":"5.20","price_copper":"5.00","price_diamond":"5.10","price_platinum":"5.10","purchase_price":"4.20","goods_type":2}]
         * checked_num : 10
         * uncheck_num : 5
         */

        private int bill_id;
        private String plan_name;
        private String start_time;
        /**
         * The two counts are stored independently of uncheck_goods. In the sample, uncheck_num is
         * 5 while the list shows two rows, so do not assume uncheck_num equals the list size when
         * rendering.
         */
        private int checked_num;
        private int uncheck_num;
        /**
         * Null when never set. The getter returns this list itself, so changes through it are seen
         * by every holder of this bean.
         */
        private List<UncheckGoodsBean> uncheck_goods;

        public int getBill_id() {
            return bill_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getChecked_num() {
            return checked_num;
        }

        public int getUncheck_num() {
            return uncheck_num;
        }

        public List<UncheckGoodsBean> getUncheck_goods() {
            return uncheck_goods;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setChecked_num(int checked_num) {
            this.checked_num = checked_num;
        }

        public void setUncheck_num(int uncheck_num) {
            this.uncheck_num = uncheck_num;
        }

        public void setUncheck_goods(List<UncheckGoodsBean> uncheck_goods) {
            this.uncheck_goods = uncheck_goods;
        }

        /**
         * One goods row. stock and goods_type are ints while every price is a String, so ordering
         * or summing prices means parsing each value first.
         */
        public static class UncheckGoodsBean {
            /**
             * id : 1
             * barcode : 880015
             * name : 蓝月亮(LAOLIULU)全效超浓缩洗衣液
             * price : 10.80
             * stock : 9999
             * price_silver : 9.80
             * price_copper : 9.00
             * price_diamond : 9.60
             * price_platinum : 9.30
             * purchase_price : 9.20
             * goods_type : 2
             */

            private int id;
            private String barcode;
            private String name;
            /**
             * Prices keep their text form, such as 10.80. That form holds trailing zeros that a
             * double would drop, so a price can be shown exactly as received.
             */
            private String price;
            private int stock;
            /**
             * The four tier prices, the base price and purchase_price are separate fields with no
             * rule between them here. In the sample the tier values sit between 9.00 and 9.80,
             * against a base of 10.80.
             */
            private String price_silver;
            private String price_copper;
            private String price_diamond;
            private String price_platinum;
            private String purchase_price;
            /**
             * An int code whose values this class does not check; the sample uses 2.
             */
            private int goods_type;

            public int getId() {
                return id;
            }

            public String getBarcode() {
                return barcode;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public String getPrice_silver() {
                return price_silver;
            }

            public String getPrice_copper() {
                return price_copper;
            }

            public String getPrice_diamond() {
                return price_diamond;
            }

            public String getPrice_platinum() {
                return price_platinum;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setPrice_silver(String price_silver) {
                this.price_silver = price_silver;
            }

            public void setPrice_copper(String price_copper) {
                this.price_copper = price_copper;
            }

            public void setPrice_diamond(String price_diamond) {
                this.price_diamond = price_diamond;
            }

            public void setPrice_platinum(String price_platinum) {
                this.price_platinum = price_platinum;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }
        }
    }
}
