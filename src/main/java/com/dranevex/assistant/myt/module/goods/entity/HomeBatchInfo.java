/*
 * Gson target for one page of a goods item's purchase batches. IBean holds the page count and the
 * rows, and each DataBean is one batch with its date, price, stock and supplier.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * One page of a goods item's purchase batches.
 */
public class HomeBatchInfo {

    /**
     * null when the reply has no "i" object.
     */
    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {

        /**
         * The number of the last page, for deciding whether another page can be asked for.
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

            /**
             * Kept as the server's text; nothing here parses it.
             */
            private String created_at;
            /**
             * Seconds; 0 means no date. A long, since callers multiply it by 1000.
             */
            private long production_date;
            /**
             * The price and stock arrive as strings, so any arithmetic needs parsing first.
             */
            private String purchase_price;
            private String origin_stock;
            private String supplier_name;

            public String getCreated_at() {
                return created_at;
            }

            public long getProduction_date() {
                return production_date;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getOrigin_stock() {
                return origin_stock;
            }

            public String getSupplier_name() {
                return supplier_name;
            }
        }
    }
}
