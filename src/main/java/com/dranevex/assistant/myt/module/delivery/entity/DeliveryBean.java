/*
 * Models one page of delivery orders as read from a response. The outer object holds an int r and
 * an IBean i. IBean carries the page counters and the list of DataBean rows. Each DataBean turns
 * its numeric source and state codes into Chinese display labels when they are read. Values enter
 * only through the setters and leave through the getters, and nothing here checks or derives the
 * counters.
 */
package com.dranevex.assistant.myt.module.delivery.entity;

import java.util.List;

/**
 * 配送单
 */

public class DeliveryBean {

    /**
     * Page payload; it stays null until setI is called, so getI().getData() needs a value set
     * first.
     */
    private IBean i;
    /**
     * Plain int that is 0 until set; nothing in this class reads or interprets it.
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
     * Pagination envelope whose counters are stored exactly as given, with no check, for example,
     * that to - from + 1 equals data.size().
     */
    public static class IBean {

        private int current_page;
        private int from;
        private int last_page;
        /**
         * Typed Object rather than String, so the stored value, which may be null, must be
         * type-checked before it is used as text; prev_page_url is the same.
         */
        private Object next_page_url;
        private int per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * Rows of the page; this is null until setData is called.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public Object getNext_page_url() {
            return next_page_url;
        }

        public int getPer_page() {
            return per_page;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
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

        public void setNext_page_url(Object next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {

            private int id;
            /**
             * A long rather than an int, so order numbers above 2147483647 fit.
             */
            private long order_id;
            private String receiverName;
            private String receiverPhone;
            private int source;
            private int state;
            private String payWay;
            private String created_at;

            public String getCreated_at() {
                return created_at;
            }

            public int getId() {
                return id;
            }

            public long getOrder_id() {
                return order_id;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public int getSource() {
                return source;
            }

            /**
             * Maps source to a label: 1 gives 微信订单, 2 gives 电话订单, and every other value, including
             * the default 0, falls through to 手机端H5.
             */
            public String getSourceStr() {
                return source == 1 ? "微信订单" : source == 2 ? "电话订单" : "手机端H5";
            }

            /**
             * Returns a label, not the stored int: 100 gives 新订单, 200 gives 待配送, 300 gives 配送中 and
             * 400 gives 已完成. Any other value, such as the default 0 or 250, yields 已取消. For
             * example, 300 fails the first two tests and matches the third.
             */
            public String getState() {
                return state == 100 ? "新订单" : state == 200 ? "待配送" : state == 300 ? "配送中" : state == 400 ? "已完成" : "已取消";
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_id(long order_id) {
                this.order_id = order_id;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
