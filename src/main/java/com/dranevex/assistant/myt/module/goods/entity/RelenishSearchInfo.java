package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * Goods found by keyword for adding to the replenish list.
 */
public class RelenishSearchInfo {

    private List<IBean> i;

    public List<IBean> getI() {
        return i;
    }

    /**
     * Stock of type 1 is in thousandths. isIn is 1 when already on the replenish list.
     */
    public static class IBean {

        private String name;
        private String barcode;
        private String price;
        private int isIn;
        private int type;
        private int stock;

        public String getName() {
            return name;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getPrice() {
            return price;
        }

        public int getIsIn() {
            return isIn;
        }

        public int getType() {
            return type;
        }

        public int getStock() {
            return stock;
        }
    }
}
