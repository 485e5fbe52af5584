/*
 * Holds one warehouse record response: an outer wrapper with an IBean payload and an int, and an
 * IBean carrying bill and supplier identity, summary totals, paging counters and a list of item
 * rows. The item rows reuse GoodsManagementInfo's nested DataBean type, so a row here has the same
 * shape as a row from that model. The class only stores and returns values through getters and
 * setters, and computes or checks nothing.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.List;

/**
 * 类描述：库房记录实体
 */
public class StockWarehouseInfo {

    /**
     * Payload object; it stays null until setI is called, so callers of getI must handle null.
     */
    private IBean i;
    /**
     * Plain int kept beside the payload; it defaults to 0 when never set.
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
     * Payload of the record: bill and supplier identity, summary totals, and one page of item rows
     * together with its paging counters.
     */
    public static class IBean {

        private int bill_id;// 报损单
        private int supplier_id;
        private String supplier_name;
        /**
         * Money and weight totals are kept as String, so they keep the exact text they were given
         * and must be parsed before any arithmetic; count totals such as total_num use int.
         */
        private String total_purchase_price;
        private int total_num;
        private String total_price;
        /**
         * Paging counters are plain ints that default to 0; nothing here checks that from is at
         * most to or that current_page is at most last_page, so callers get the values exactly as
         * they were set.
         */
        private int current_page;
        private int last_page;
        private String next_page_url;
        private int per_page;
        private int from;
        private int to;
        private int total;
        private String total_weigh_num;
        /**
         * Item rows typed as GoodsManagementInfo.IBean.DataBean; setData stores the caller's list
         * reference rather than a copy, so later changes made through that list or through getData
         * show up in this object.
         */
        private List<GoodsManagementInfo.IBean.DataBean> data;

        public int getBill_id() {
            return bill_id;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<GoodsManagementInfo.IBean.DataBean> getData() {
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

        public int getSupplier_id() {
            return supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_purchase_price() {
            return total_purchase_price;
        }

        public String getTotal_weigh_num() {
            return total_weigh_num;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<GoodsManagementInfo.IBean.DataBean> data) {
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

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setTotal_purchase_price(String total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        public void setTotal_weigh_num(String total_weigh_num) {
            this.total_weigh_num = total_weigh_num;
        }

    }
}
