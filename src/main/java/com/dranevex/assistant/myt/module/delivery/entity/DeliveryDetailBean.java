/*
 * Models the detail of one delivery order. The outer object holds an int r and an IBean i. IBean
 * carries the order, receiver, store and money fields plus a list of GoodsBean lines, each
 * describing one product line. Every field is filled through a setter and returned unchanged,
 * except the order state, which getState turns into a Chinese label. Amounts are kept as strings
 * and counts as ints, and no method here adds up lines or checks totals against the goods list.
 */
package com.dranevex.assistant.myt.module.delivery.entity;

import java.util.List;

/**
 * 配送详情
 */

public class DeliveryDetailBean {

    /**
     * Order detail payload; it is null until setI is called.
     */
    private IBean i;
    /**
     * Plain int that is 0 until set; nothing in this class reads it.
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
     * Detail of one order. It shares id, order_id, payWay, the receiver name and phone, created_at
     * and the state mapping with DeliveryBean's row, and adds the address, remark, store and price
     * fields.
     */
    public static class IBean {

        private int id;
        /**
         * A long, so order numbers above the int range (2147483647) are held without overflow.
         */
        private long order_id;
        private int store_id;
        private String store_name;
        private String payWay;
        private int state;
        /**
         * Money values such as totalPrice and carriage stay as the strings received. Any
         * arithmetic on them requires parsing first, and an unparsable or null value fails there,
         * not here.
         */
        private String totalPrice;
        private String carriage;
        private String created_at;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String remark;
        /**
         * Stored as given and not computed from goods, so it can differ from the sum of the
         * GoodsBean counts.
         */
        private int totalCount;
        /**
         * Null until setGoods is called, so code that iterates it must handle that case.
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

        public long getOrder_id() {
            return order_id;
        }

        public String getPayWay() {
            return payWay;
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

        /**
         * Uses the same mapping as DeliveryBean's row: 100 gives 新订单, 200 gives 待配送, 300 gives 配送中
         * and 400 gives 已完成. Anything else, such as 0, 500 or -1, gives 已取消. No getter returns the
         * raw int, which is only written through setState.
         */
        public String getState() {
            return state == 100 ? "新订单" : state == 200 ? "待配送" : state == 300 ? "配送中" : state == 400 ? "已完成" : "已取消";
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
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

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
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

        public void setState(int state) {
            this.state = state;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * One product line of the order.
         */
        public static class GoodsBean {

            private int id;
            /**
             * gid, oid and auto_id are ints separate from id; this class sets and returns each one
             * independently and links none of them.
             */
            private int gid;
            private String name;
            private String norm;
            /**
             * count and original_count are stored side by side with no rule tying them. A line
             * reports count 2 and original_count 3 if that is what was set.
             */
            private int count;
            /**
             * price, purPrice, qs_price and unitPrice are all strings, and no relation between
             * them is enforced.
             */
            private String price;
            private String unit;
            private String barCode;
            private String purPrice;
            private int auto_id;
            /**
             * Kept as an int rather than a boolean, so any value, not only 0 or 1, passes through
             * unchanged.
             */
            private int isQuickSale;
            private String qs_price;
            private String unitPrice;
            private int original_count;
            /**
             * Timestamps stay strings; no parsing or time zone handling happens here.
             */
            private String updated_at;
            private String created_at;
            private int oid;

            public int getAuto_id() {
                return auto_id;
            }

            public String getBarCode() {
                return barCode;
            }

            public int getCount() {
                return count;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getGid() {
                return gid;
            }

            public int getId() {
                return id;
            }

            public int getIsQuickSale() {
                return isQuickSale;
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

            public String getPurPrice() {
                return purPrice;
            }

            public String getQs_price() {
                return qs_price;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setAuto_id(int auto_id) {
                this.auto_id = auto_id;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsQuickSale(int isQuickSale) {
                this.isQuickSale = isQuickSale;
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

            public void setPurPrice(String purPrice) {
                this.purPrice = purPrice;
            }

            public void setQs_price(String qs_price) {
                this.qs_price = qs_price;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
