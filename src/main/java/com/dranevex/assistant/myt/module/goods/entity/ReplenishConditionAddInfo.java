/*
 * Gson target for one page of suggested goods. Every condition's reply has this same shape. isIn
 * lets the screen mark goods already on the list, and the page count drives loading more.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * One page of goods suggested for replenishment by a condition (stock warning, recommendation,
 * sales, peers' best sellers).
 */
public class ReplenishConditionAddInfo {

    /**
     * null when the reply has no "i" object.
     */
    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {

        /**
         * The number of the last page, for deciding whether another page exists.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Quantities of type 1 are in thousandths. isIn is 1 when already on the replenish list.
         */
        public static class DataBean {

            private String name;
            private String barcode;
            private int isIn;
            /**
             * directory and logo are kept as the server's strings.
             */
            private String directory;
            private String logo;
            /**
             * purchase_price is text, while min_pur_price and max_pur_price are doubles, so the
             * two kinds of price need different handling.
             */
            private String purchase_price;
            private int type;
            /**
             * stock_threshold, stock and num share the thousandths scale for type 1: stock 3000
             * with stock_threshold 5000 reads as 3 units against 5.
             */
            private int stock_threshold;
            private int stock;
            private int num;
            private int salesNum;
            /**
             * Doubles default to 0.0 when missing, so a zero price can't be told apart from an
             * absent one.
             */
            private double min_pur_price;
            private double max_pur_price;

            public String getName() {
                return name;
            }

            public String getBarcode() {
                return barcode;
            }

            public int getIsIn() {
                return isIn;
            }

            public String getDirectory() {
                return directory;
            }

            public String getLogo() {
                return logo;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public int getType() {
                return type;
            }

            public int getStock_threshold() {
                return stock_threshold;
            }

            public int getStock() {
                return stock;
            }

            public int getNum() {
                return num;
            }

            public int getSalesNum() {
                return salesNum;
            }

            public double getMin_pur_price() {
                return min_pur_price;
            }

            public double getMax_pur_price() {
                return max_pur_price;
            }
        }
    }
}
