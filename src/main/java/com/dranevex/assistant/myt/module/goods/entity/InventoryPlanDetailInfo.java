/*
 * Holds the detail of a generated stock-count plan as plain mutable objects with no logic. The
 * outer object pairs an int r with an IBean that carries plan-level totals and state, and IBean
 * holds a list of DataBean rows, one per item. Getters return the stored references, so a list
 * obtained from getData is the list the bean holds and edits to it show through. Fields that are
 * never set stay at 0, 0.0 or null.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * <p>description:生成的盘点计划
 */
public class InventoryPlanDetailInfo {

    /**
     * Null until setI is called, so callers must check it before reading any plan field.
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
     * Plan-level record with ints for id, state, total and count, doubles for the more and less
     * amounts, and a free-text remark. The totals are kept as given and are not summed from the
     * rows.
     */
    public static class IBean {
        private int plan_id;
        private int state;
        private int total;
        /**
         * The more_ and less_ pairs are doubles while total and count are ints, so arithmetic that
         * mixes them promotes to double.
         */
        private double more_total;
        private double more_price;
        private double less_total;
        private double less_price;
        private int count;
        private String remark;
        /**
         * May be null or empty, and code that iterates it should handle both.
         */
        private List<DataBean> data;

        public int getPlan_id() {
            return plan_id;
        }

        public int getState() {
            return state;
        }

        public int getTotal() {
            return total;
        }

        public double getMore_total() {
            return more_total;
        }

        public double getMore_price() {
            return more_price;
        }

        public double getLess_total() {
            return less_total;
        }

        public double getLess_price() {
            return less_price;
        }

        public int getCount() {
            return count;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns the held list itself, not a copy, so sorting it or removing rows changes this
         * bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setMore_total(double more_total) {
            this.more_total = more_total;
        }

        public void setMore_price(double more_price) {
            this.more_price = more_price;
        }

        public void setLess_total(double less_total) {
            this.less_total = less_total;
        }

        public void setLess_price(double less_price) {
            this.less_price = less_price;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item row of the plan: identity (id, goods_id), name and category text, barcode, and
         * several int stock figures. price and purchase_price are text, unlike error_price, so
         * they must be parsed before any arithmetic with it.
         */
        public static class DataBean {
            private int id;
            private int goods_id;
            private String name;
            private String categoryName;
            private String subclassName;
            private String barcode;
            private String price;
            /**
             * stock, sale_num, check_stock, change_stock, last_stock and in_stock are independent
             * ints. Nothing in this class keeps them consistent with one another, so any relation
             * between them is up to the code that fills them.
             */
            private int stock;
            private int sale_num;
            private String purchase_price;
            private int check_stock;
            private int change_stock;
            private int last_stock;
            private int in_stock;
            /**
             * error_total is an int while error_price is a double; they are set separately and
             * never cross-checked.
             */
            private int error_total;
            private double error_price;
            private int goods_type;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getSubclassName() {
                return subclassName;
            }

            public String getBarcode() {
                return barcode;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public int getSale_num() {
                return sale_num;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public int getCheck_stock() {
                return check_stock;
            }

            public int getChange_stock() {
                return change_stock;
            }

            public int getLast_stock() {
                return last_stock;
            }

            public int getIn_stock() {
                return in_stock;
            }

            public int getError_total() {
                return error_total;
            }

            public double getError_price() {
                return error_price;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setSubclassName(String subclassName) {
                this.subclassName = subclassName;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setCheck_stock(int check_stock) {
                this.check_stock = check_stock;
            }

            public void setChange_stock(int change_stock) {
                this.change_stock = change_stock;
            }

            public void setLast_stock(int last_stock) {
                this.last_stock = last_stock;
            }

            public void setIn_stock(int in_stock) {
                this.in_stock = in_stock;
            }

            public void setError_total(int error_total) {
                this.error_total = error_total;
            }

            public void setError_price(double error_price) {
                this.error_price = error_price;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }
        }
    }
}
