/*
 * Gson target for one replenish order's detail: the url for its QR code and the goods lines with
 * ordered and arrived amounts.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * The goods of one replenish order, with the order's QR code url.
 */
public class RelenishRecordDetailInfo {

    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {

        /**
         * Taken as sent, for showing the order's QR code.
         */
        private String url;
        /**
         * null when the reply has no "goods" array.
         */
        private List<GoodsBean> goods;

        public String getUrl() {
            return url;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Stock, quantity and arrived_num of goods_type 1 are in thousandths.
         */
        public static class GoodsBean {

            private int id;
            private String goods_name;
            /**
             * A string price, while the amounts below are ints.
             */
            private String pur_price;
            private int goods_type;
            private int stock;
            private int quantity;
            /**
             * Scaled like quantity: on a type 1 line, quantity 3000 and arrived_num 1500 mean 3
             * units ordered and 1.5 arrived.
             */
            private int arrived_num;

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPur_price() {
                return pur_price;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getStock() {
                return stock;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getArrived_num() {
                return arrived_num;
            }
        }
    }
}
