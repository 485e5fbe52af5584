/*
 * Models a delivery slip detail. The outer object holds an int r and an IBean i. IBean carries the
 * order, receiver, store contact and price fields plus a list of GoodsBean lines. Unlike
 * DeliveryDetailBean, it has no state field and maps no codes to labels, so every getter returns
 * exactly what its setter stored, and the pickup and invoice flags stay raw ints. Its GoodsBean is
 * a reduced line with no id, timestamps or purchase price.
 */
package com.dranevex.assistant.myt.module.delivery.entity;

import java.util.List;

/**
 * 配送单详情
 */

public class TuisongDetailBean {

    /**
     * Slip payload; it is null until setI is called.
     */
    private IBean i;
    /**
     * Plain int that is 0 until set; nothing here reads it.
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
     * One slip, carrying store_name, store_phone and store_address alongside the receiver name,
     * phone and address, so a single object holds both store and receiver contact data.
     */
    public static class IBean {

        private int id;
        /**
         * A long, so order numbers above 2147483647 fit.
         */
        private long order_id;
        /**
         * A raw int flag that is 0 before it is set. Nothing converts it, so callers decide what
         * each value means; is_invoice is handled the same way.
         */
        private int is_pickup;
        private String payWay;
        private String carriage;
        /**
         * price, totalPrice and carriage are separate strings. None of them is computed from the
         * others or from goods, so any total shown is whatever was stored.
         */
        private String price;
        private String remark;
        private String created_at;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private int store_id;
        private String store_name;
        private String store_phone;
        private String store_address;
        /**
         * Stored as given rather than counted from goods, so it may differ from the number of
         * lines or the sum of their counts.
         */
        private int totalCount;
        private String totalPrice;
        private int is_invoice;
        /**
         * Null until setGoods is called.
         */
        private List<GoodsBean> goods;

        public String getCarriage() {
            return carriage;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public int getIs_invoice() {
            return is_invoice;
        }

        public int getIs_pickup() {
            return is_pickup;
        }

        public long getOrder_id() {
            return order_id;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPrice() {
            return price;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getRemark() {
            return remark;
        }

        public String getStore_address() {
            return store_address;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setCarriage(String carriage) {
            this.carriage = carriage;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_invoice(int is_invoice) {
            this.is_invoice = is_invoice;
        }

        public void setIs_pickup(int is_pickup) {
            this.is_pickup = is_pickup;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * One line on the slip, identified only by gid and oid because it has no id field.
         */
        public static class GoodsBean {

            private int gid;
            private String name;
            private String norm;
            /**
             * count and original_count are independent ints; for example, count 1 with
             * original_count 2 is kept as is.
             */
            private int count;
            /**
             * price and unitPrice are strings and must be parsed before any arithmetic.
             */
            private String price;
            private String barCode;
            private String unitPrice;
            private String unit;
            private int original_count;
            private int oid;

            public String getBarCode() {
                return barCode;
            }

            public int getCount() {
                return count;
            }

            public int getGid() {
                return gid;
            }

            public String getName() {
                return name;
            }

            public String getNorm() {
                return norm;
            }

            public int getOid() {
                return oid;
            }

            public int getOriginal_count() {
                return original_count;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public void setOriginal_count(int original_count) {
                this.original_count = original_count;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

        }
    }
}
