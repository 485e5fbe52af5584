/*
 * Models a return-bill payload. The outer object wraps one IBean, which holds a bill id, a count
 * and two price totals as doubles, plus supplier groups. Each DataBean group lists its GoodsBean
 * items under one supplier. Each group carries a selection flag, isCheck, and each item carries
 * isSecondCheck; both start false and change only through their setters. None of these classes is
 * Parcelable, and no method computes totals or counts from the goods.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

public class StockRecordReturnInfo {

    /**
     * Payload; it is null until setI is called.
     */
    private IBean i;
    /**
     * Plain int with no logic attached in this file.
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
     * The two totals and count are stored as given; nothing here sums the goods in data to produce
     * or check them.
     */
    public static class IBean {

        /**
         * A plain int whose name matches the nested DataBean class, though it holds no DataBean
         * objects. Its getter and setter only copy the value.
         */
        private int dataBean;
        /**
         * A double here, while the same-named field in StockRecordInfo is a String, so values
         * cannot be copied between the two without conversion.
         */
        private double total_purchase_price;
        private double total_price;
        private int count;
        private int bill_id;
        private List<DataBean> data;

        public int getBill_id() {
            return bill_id;
        }

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_purchase_price() {
            return total_purchase_price;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTotal_purchase_price(double total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        public int getDataBean() {
            return dataBean;
        }

        public void setDataBean(int dataBean) {
            this.dataBean = dataBean;
        }

        /**
         * Groups returned goods under one supplier. The goods list is returned by reference and
         * may be null.
         */
        public static class DataBean {

            private int supplier_id;
            private String supplier_name;
            private List<GoodsBean> goods;
            /**
             * Selection flag with no link to the goods' isSecondCheck values; setting it does not
             * change any item.
             */
            private boolean isCheck = false;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            /**
             * One goods line within a supplier group. Each field is copied in and out without
             * validation.
             */
            public static class GoodsBean {

                private int id;
                private int goods_id;
                private String goods_name;
                private String barcode;
                /**
                 * Kept as a String, so arithmetic on it needs a parse that handles null or
                 * malformed text.
                 */
                private String purchase_price;
                private String production_date;
                private String fail_reason;
                private int stock;
                /**
                 * Stored independently of stock; nothing here enforces refund_num ≤ stock or
                 * rejects negative values.
                 */
                private int refund_num;
                private int goods_type;
                /**
                 * Per-item flag that defaults to false and is not synchronised with the group's
                 * isCheck.
                 */
                private boolean isSecondCheck;


                public String getBarcode() {
                    return barcode;
                }

                public String getFail_reason() {
                    return fail_reason;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGoods_type() {
                    return goods_type;
                }

                public int getId() {
                    return id;
                }

                public String getProduction_date() {
                    return production_date;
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

                public boolean isSecondCheck() {
                    return isSecondCheck;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setFail_reason(String fail_reason) {
                    this.fail_reason = fail_reason;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProduction_date(String production_date) {
                    this.production_date = production_date;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setRefund_num(int refund_num) {
                    this.refund_num = refund_num;
                }

                public void setSecondCheck(boolean secondCheck) {
                    isSecondCheck = secondCheck;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }
            }
        }
    }
}
