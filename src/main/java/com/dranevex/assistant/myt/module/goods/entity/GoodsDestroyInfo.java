/*
 * Holds a paged report of goods rows as a plain data tree shaped like the change log one. It has
 * an outer int r and IBean i, an IBean with page counters and a DataBean list, and DataBean rows
 * that carry a name, three category levels, a supplier and int stock totals. Getters return fields
 * unchanged and setters overwrite them; nothing here derives one total from another. Unset ints
 * read as 0, and unset Strings and the list read as null.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

public class GoodsDestroyInfo {

    /**
     * Null until setI runs, so callers reading the rows must guard against it.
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
     * Same counter set as the change log page but declared separately, so a change to one class
     * does not carry over to the other.
     */
    public static class IBean {

        private int current_page;
        private java.util.List<DataBean>      data;
        private int      from;
        private int      last_page;
        private String   next_page_url;
        private int      per_page;
        private int      to;
        private int      total;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the held list reference, so caller edits are visible here; it is null when never
         * set.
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
         * Report row in which every count field is an int, so a value beyond the int range cannot
         * be held.
         */
        public static class DataBean {

            private String barcode;
            /**
             * The three category name levels are independent Strings, and any of them may be null
             * when not set.
             */
            private String category_first_name;
            private String category_second_name;
            private String category_third_name;
            /**
             * start_time_stock, in_stock_total, sale_total, stock_change_total and end_time_stock
             * are stored as given; no relation between them is computed or checked, so a caller
             * must not assume end_time_stock equals any sum of the others.
             */
            private int    end_time_stock;
            /**
             * Kept as an int beside the stock totals and likewise unchecked; 0 is also its value
             * when never set.
             */
            private int    error_num;
            private int    goods_type;
            private int    id;
            private int    in_stock_total;
            /**
             * Declared with extra spacing but an ordinary String, null until setName is called.
             */
            private String    name;
            private int    sale_total;
            private int    start_time_stock;
            private int    stock_change_total;
            private String supplier_name;

            public String getBarcode() {
                return barcode;
            }

            public String getCategory_first_name() {
                return category_first_name;
            }

            public String getCategory_second_name() {
                return category_second_name;
            }

            public String getCategory_third_name() {
                return category_third_name;
            }

            public int getEnd_time_stock() {
                return end_time_stock;
            }

            public int getError_num() {
                return error_num;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getId() {
                return id;
            }

            public int getIn_stock_total() {
                return in_stock_total;
            }

            public String getName() {
                return name;
            }

            public int getSale_total() {
                return sale_total;
            }

            public int getStart_time_stock() {
                return start_time_stock;
            }

            public int getStock_change_total() {
                return stock_change_total;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            /**
             * Each setter here stores exactly what it receives, including null or an empty String.
             */
            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setCategory_first_name(String category_first_name) {
                this.category_first_name = category_first_name;
            }

            public void setCategory_second_name(String category_second_name) {
                this.category_second_name = category_second_name;
            }

            public void setCategory_third_name(String category_third_name) {
                this.category_third_name = category_third_name;
            }

            public void setEnd_time_stock(int end_time_stock) {
                this.end_time_stock = end_time_stock;
            }

            public void setError_num(int error_num) {
                this.error_num = error_num;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIn_stock_total(int in_stock_total) {
                this.in_stock_total = in_stock_total;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSale_total(int sale_total) {
                this.sale_total = sale_total;
            }

            public void setStart_time_stock(int start_time_stock) {
                this.start_time_stock = start_time_stock;
            }

            public void setStock_change_total(int stock_change_total) {
                this.stock_change_total = stock_change_total;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }
        }
    }
}
