/*
 * Holds one summary record rather than a list: an outer int r and an IBean i whose fields pair int
 * counts with double percentages for stock states such as has_stock, no_stock and stock_warning.
 * Every value is stored as given; nothing recomputes a percentage from its count or checks that
 * the parts add up to count.
 */
package com.dranevex.assistant.myt.module.goods.entity;

public class GoodsHomeInfo {

    /**
     * Null until setI is called.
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
     * Each count has a matching _percent double; has_stock 30 of count 120 could appear as 25.0 or
     * 0.25, because the class sets no scale for the stored percent.
     */
    public static class IBean {

        private int    count;
        private int    has_stock;
        private int    has_stock_no_sale;
        /**
         * The doubles keep whatever value is set; unset they read as 0.0, which cannot be told
         * apart from a real zero.
         */
        private double has_stock_no_sale_percent;
        private double has_stock_percent;
        /**
         * Stored as an int, so a value past the int range cannot be held; no conversion of any
         * kind is done here.
         */
        private int    invoicing_version_time;
        private int    no_stock;
        private int    no_stock_has_sale;
        private double no_stock_has_sale_percent;
        private double no_stock_percent;
        /**
         * Count paired with stock_warning_percent below; nothing keeps the two in step when only
         * one setter is called.
         */
        private int    stock_warning;
        private double stock_warning_percent;

        public int getCount() {
            return count;
        }

        public int getHas_stock() {
            return has_stock;
        }

        public int getHas_stock_no_sale() {
            return has_stock_no_sale;
        }

        public double getHas_stock_no_sale_percent() {
            return has_stock_no_sale_percent;
        }

        public double getHas_stock_percent() {
            return has_stock_percent;
        }

        public int getInvoicing_version_time() {
            return invoicing_version_time;
        }

        public int getNo_stock() {
            return no_stock;
        }

        public int getNo_stock_has_sale() {
            return no_stock_has_sale;
        }

        public double getNo_stock_has_sale_percent() {
            return no_stock_has_sale_percent;
        }

        public double getNo_stock_percent() {
            return no_stock_percent;
        }

        public int getStock_warning() {
            return stock_warning;
        }

        public double getStock_warning_percent() {
            return stock_warning_percent;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHas_stock(int has_stock) {
            this.has_stock = has_stock;
        }

        public void setHas_stock_no_sale(int has_stock_no_sale) {
            this.has_stock_no_sale = has_stock_no_sale;
        }

        public void setHas_stock_no_sale_percent(double has_stock_no_sale_percent) {
            this.has_stock_no_sale_percent = has_stock_no_sale_percent;
        }

        public void setHas_stock_percent(double has_stock_percent) {
            this.has_stock_percent = has_stock_percent;
        }

        public void setInvoicing_version_time(int invoicing_version_time) {
            this.invoicing_version_time = invoicing_version_time;
        }

        public void setNo_stock(int no_stock) {
            this.no_stock = no_stock;
        }

        public void setNo_stock_has_sale(int no_stock_has_sale) {
            this.no_stock_has_sale = no_stock_has_sale;
        }

        public void setNo_stock_has_sale_percent(double no_stock_has_sale_percent) {
            this.no_stock_has_sale_percent = no_stock_has_sale_percent;
        }

        public void setNo_stock_percent(double no_stock_percent) {
            this.no_stock_percent = no_stock_percent;
        }

        public void setStock_warning(int stock_warning) {
            this.stock_warning = stock_warning;
        }

        public void setStock_warning_percent(double stock_warning_percent) {
            this.stock_warning_percent = stock_warning_percent;
        }
    }
}
