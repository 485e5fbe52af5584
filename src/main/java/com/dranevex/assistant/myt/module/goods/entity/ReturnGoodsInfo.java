/*
 * Holds a three-level tree of goods grouped by supplier. The top object pairs an int r with an
 * IBean i. IBean carries a count, two totals and the supplier list, and each DataBean holds one
 * supplier with its GoodsBean rows. Field names keep the snake_case keys of the sample data, so a
 * mapper that binds fields by name can fill the tree with no annotations, and renaming a field
 * breaks that match. No method computes anything: every getter returns the stored value and every
 * setter overwrites it, so the totals never follow the goods lists unless a caller sets them.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

public class ReturnGoodsInfo {

    /**
     * data : [{"supplier_id":1,"supplier_name":"供货商测试","goods":[{"goods_id":31,"goods_name":"澳门","barcode":"666666666","goods_type":1,"purchase_price":"2","refund_num":4,"stock":1}]}]
     * total_price : 8
     * total_purchase_price : 8
     * count : 4
     */

    private IBean i;
    /**
     * r is a plain int, so it reads as 0 when it is never set. i stays null in that case, so check
     * i before reaching into it.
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

    public static class IBean {
        private int count;
        /**
         * The totals are doubles while GoodsBean.purchase_price is a String, so summing row prices
         * means parsing each string first. In the sample, 4 units at 2 give the 8 stored here, but
         * nothing in this class keeps the two in step.
         */
        private double total_price;
        private double total_purchase_price;
        /**
         * This list is null when it is never set, so guard for null before iterating. The getter
         * returns this same list, so edits through it change this bean.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_purchase_price() {
            return total_purchase_price;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTotal_purchase_price(double total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One supplier and its goods. The goods getter hands back the stored list itself, not a
         * copy.
         */
        public static class DataBean {
            /**
             * supplier_id : 1
             * supplier_name : 供货商测试
             * goods : [{"goods_id":31,"goods_name":"澳门","barcode":"666666666","goods_type":1,"purchase_price":"2","refund_num":4,"stock":1}]
             */

            private int supplier_id;
            private String supplier_name;
            private List<GoodsBean> goods;
            /**
             * This flag is not among the sample keys, so it starts false and changes only through
             * setCheck. It is per-instance state with no counterpart in the data.
             */
            private boolean isCheck;

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * One goods row under a supplier. Its int and String fields mirror the sample keys one
             * to one. fail_reason, production_date and isSecondCheck are extra, and they start as
             * null, null and false.
             */
            public static class GoodsBean {
                /**
                 * goods_id : 31
                 * goods_name : 澳门
                 * barcode : 666666666
                 * goods_type : 1
                 * purchase_price : 2
                 * refund_num : 4
                 * stock : 1
                 */

                private int goods_id;
                private String goods_name;
                private String barcode;
                private int goods_type;
                /**
                 * Kept as a String as in the sample, unlike the int counts. Any arithmetic with
                 * refund_num needs parsing, and the caller must handle a null or non-numeric
                 * value.
                 */
                private String purchase_price;
                /**
                 * In the sample refund_num is 4 while stock is 1, so nothing here bounds one by
                 * the other.
                 */
                private int refund_num;
                private int stock;
                private String fail_reason;
                private String production_date;//商品生产日期
                private boolean isSecondCheck;//是否完成第二次选择

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getBarcode() {
                    return barcode;
                }

                public int getGoods_type() {
                    return goods_type;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public int getRefund_num() {
                    return refund_num;
                }

                public int getStock() {
                    return stock;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setRefund_num(int refund_num) {
                    this.refund_num = refund_num;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public String getFail_reason() {
                    return fail_reason;
                }

                public void setFail_reason(String fail_reason) {
                    this.fail_reason = fail_reason;
                }

                public String getProduction_date() {
                    return production_date;
                }

                public void setProduction_date(String production_date) {
                    this.production_date = production_date;
                }

                public boolean isSecondCheck() {
                    return isSecondCheck;
                }

                public void setSecondCheck(boolean secondCheck) {
                    isSecondCheck = secondCheck;
                }
            }
        }
    }
}
