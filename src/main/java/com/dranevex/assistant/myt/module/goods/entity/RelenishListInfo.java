/*
 * Gson target for the replenish list. Goods lines are grouped under suppliers. Two selection flags
 * sit beside the server data: isCheck on each supplier group and isSecondCheck on each goods line,
 * both with setters so the list screen can toggle them.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * Goods waiting for replenishment, grouped by supplier.
 */
public class RelenishListInfo {

    /**
     * null when the reply has no "i" object.
     */
    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {

        /**
         * Taken as sent; it is not computed from data here.
         */
        private int count;
        /**
         * null when the reply has no "data" array.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One supplier group. isCheck is a client-side selection flag, not sent by the server.
         */
        public static class DataBean {

            private String supplier_name;
            private List<GoodsBean> goods;
            /**
             * Changed only through setCheck. Nothing here ties it to the goods' isSecondCheck
             * flags, so keeping group and line selection in step is up to the caller.
             */
            private boolean isCheck;

            public String getSupplier_name() {
                return supplier_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * One goods line. Stock and quantity of goods_type 1 are in thousandths.
             * isSecondCheck is a client-side selection flag.
             */
            public static class GoodsBean {

                private int id;
                private String goods_name;
                private String barcode;
                /**
                 * A string, unlike the integer stock and quantity.
                 */
                private String pur_price;
                /**
                 * goods_type 1 selects the thousandths scale for stock and quantity: stock 2500 on
                 * a type 1 line is 2.5 units.
                 */
                private int goods_type;
                private int stock;
                private int quantity;
                /**
                 * Per-line selection, changed only through setSecondCheck.
                 */
                private boolean isSecondCheck;

                public int getId() {
                    return id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getBarcode() {
                    return barcode;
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
