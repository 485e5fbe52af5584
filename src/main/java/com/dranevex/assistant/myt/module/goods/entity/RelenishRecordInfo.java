/*
 * Gson target for one page of replenish orders. IBean holds last_page and the rows, and each
 * DataBean is one order with its state, supplier, price and arrival figures.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * One page of replenish orders.
 */
public class RelenishRecordInfo {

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

        public static class DataBean {

            private int id;
            /**
             * Both the numeric state and its text stateStr come from the server; nothing here
             * keeps them consistent.
             */
            private int state;
            private String stateStr;
            private String created_at;
            private int kinds;
            /**
             * The order's price as text, not parsed here.
             */
            private String price;
            private String supplier_name;
            /**
             * arrivedTime and arrivedRate both arrive as strings and are not parsed here.
             */
            private String arrivedTime;
            private String arrivedRate;

            public int getId() {
                return id;
            }

            public int getState() {
                return state;
            }

            public String getStateStr() {
                return stateStr;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getKinds() {
                return kinds;
            }

            public String getPrice() {
                return price;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getArrivedTime() {
                return arrivedTime;
            }

            public String getArrivedRate() {
                return arrivedRate;
            }
        }
    }
}
