/*
 * Holds an order-list result: a list of order entries plus a string value r, set and read through
 * plain accessors. Each order entry (IBean) and each of its goods lines (GoodsItemBean) can be
 * flattened into an Android Parcel and rebuilt from one, but the outer holder cannot. Data leaves
 * through writeToParcel and comes back through the CREATOR's createFromParcel, which calls the
 * Parcel constructor. That round trip only works while both sides handle the same fields in the
 * same sequence. getStrState is the single method that derives a value: it turns the numeric state
 * into a display label.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IapOrderInfo {

    /**
     * Null until setI is called; setI stores the caller's list itself, so later changes to that
     * list show up here.
     */
    private List<IBean> i;
    private String r;

    public List<IBean> getI() {
        return i;
    }

    public String getR() {
        return r;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    public void setR(String r) {
        this.r = r;
    }

    /**
     * One order entry. It implements Parcelable so it can be put into an Intent or Bundle and read
     * back with every field, including its goods list.
     */
    public static class IBean implements Parcelable {

        private String orderId;
        private int is_open;
        /**
         * Money-like values such as balance, carriage, claims_money and originalPrice are kept as
         * strings, while price is a double; nothing in this class converts between the two forms.
         */
        private String balance;
        private int consigneeId;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String carriage;
        private String carriageRemark;
        private int arrivedTime;
        private int isArrived;
        private String claims_money;
        private int originalQty;
        private int comoQuantity;
        private String originalPrice;
        private int payWay;
        /**
         * The only floating-point field of the order; it crosses the Parcel with writeDouble and
         * readDouble.
         */
        private double price;
        private int coin;
        private int wid;
        private String warehouse_name;
        /**
         * Numeric order status that getStrState maps to a label. A freshly built IBean has 0 here
         * until setState runs.
         */
        private int state;
        private String warehouse_phone;
        private int ware_is_claims;
        private int oid;
        private String supplier;
        /**
         * orderTime and arrivedTime are ints while pay_time is a string; no conversion or
         * formatting happens here.
         */
        private int orderTime;
        private String pay_time;
        /**
         * May be null. The Parcel round trip keeps a null list as null, and rebuilds a non-null
         * list as a new list of new GoodsItemBean objects.
         */
        private List<GoodsItemBean> goodsItem;

        /**
         * No-arg constructor for building an order through the setters. Until then every string
         * and list is null and every number is 0.
         */
        public IBean() {
        }

        /**
         * Rebuilds an order from a Parcel by reading fields in exactly the sequence writeToParcel
         * writes them: sorted by name, with the goods list last. Parcel data carries no field
         * names. A missing, extra or swapped read therefore shifts every later value, for example
         * reading an int where a string was written.
         */
        protected IBean(Parcel in) {
            arrivedTime = in.readInt();
            balance = in.readString();
            carriage = in.readString();
            carriageRemark = in.readString();
            claims_money = in.readString();
            coin = in.readInt();
            comoQuantity = in.readInt();
            consigneeId = in.readInt();
            isArrived = in.readInt();
            is_open = in.readInt();
            oid = in.readInt();
            orderId = in.readString();
            orderTime = in.readInt();
            originalPrice = in.readString();
            originalQty = in.readInt();
            payWay = in.readInt();
            pay_time = in.readString();
            price = in.readDouble();
            receiverAddress = in.readString();
            receiverName = in.readString();
            receiverPhone = in.readString();
            state = in.readInt();
            supplier = in.readString();
            ware_is_claims = in.readInt();
            warehouse_name = in.readString();
            warehouse_phone = in.readString();
            wid = in.readInt();
            // Uses GoodsItemBean.CREATOR to rebuild each element and pairs with writeTypedList at
            // the end of writeToParcel.
            goodsItem = in.createTypedArrayList(GoodsItemBean.CREATOR);
        }

        /**
         * Android looks up this public static field by name when unparcelling an IBean.
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * array of nulls of the requested size.
         */
        public static final Creator<IBean> CREATOR = new Creator<IBean>() {
            @Override
            public IBean createFromParcel(Parcel in) {
                return new IBean(in);
            }

            @Override
            public IBean[] newArray(int size) {
                return new IBean[size];
            }
        };

        public int getArrivedTime() {
            return arrivedTime;
        }

        public String getBalance() {
            return balance;
        }

        public String getCarriage() {
            return carriage;
        }

        public String getCarriageRemark() {
            return carriageRemark;
        }

        public String getClaims_money() {
            return claims_money;
        }

        public int getCoin() {
            return coin;
        }

        public int getComoQuantity() {
            return comoQuantity;
        }

        public int getConsigneeId() {
            return consigneeId;
        }

        /**
         * Returns the stored list instance rather than a copy, so edits by the caller change this
         * order and what a later writeToParcel sends.
         */
        public List<GoodsItemBean> getGoodsItem() {
            return goodsItem;
        }

        public int getIsArrived() {
            return isArrived;
        }

        public int getIs_open() {
            return is_open;
        }

        public int getOid() {
            return oid;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getOriginalQty() {
            return originalQty;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getPay_time() {
            return pay_time;
        }

        public double getPrice() {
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

        public int getState() {
            return state;
        }

        /**
         * Maps state to a label through a chain of equality checks. 10, 9, 0, 2 and 3 each have
         * their own label, and every other value falls through to the last one. For example, state
         * 2 returns "已发货", while 1, 5 or -1 all return "已取消". A new IBean with state still 0
         * returns "待发货". The label is computed on each call and never stored, so it is not part of
         * the Parcel data.
         */
        public String getStrState(){
            return state == 10 ? "全部订单" :
                    state == 9 ? "待付款" :
                            state == 0 ? "待发货" :
                                    state == 2 ? "已发货" :
                                            state == 3 ? "已完成" : "已取消";
        }
        public String getSupplier() {
            return supplier;
        }

        public int getWare_is_claims() {
            return ware_is_claims;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public String getWarehouse_phone() {
            return warehouse_phone;
        }

        public int getWid() {
            return wid;
        }

        public void setArrivedTime(int arrivedTime) {
            this.arrivedTime = arrivedTime;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCarriage(String carriage) {
            this.carriage = carriage;
        }

        public void setCarriageRemark(String carriageRemark) {
            this.carriageRemark = carriageRemark;
        }

        public void setClaims_money(String claims_money) {
            this.claims_money = claims_money;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setComoQuantity(int comoQuantity) {
            this.comoQuantity = comoQuantity;
        }

        public void setConsigneeId(int consigneeId) {
            this.consigneeId = consigneeId;
        }

        public void setGoodsItem(List<GoodsItemBean> goodsItem) {
            this.goodsItem = goodsItem;
        }

        public void setIsArrived(int isArrived) {
            this.isArrived = isArrived;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOriginalQty(int originalQty) {
            this.originalQty = originalQty;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPrice(double price) {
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

        public void setState(int state) {
            this.state = state;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setWare_is_claims(int ware_is_claims) {
            this.ware_is_claims = ware_is_claims;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public void setWarehouse_phone(String warehouse_phone) {
            this.warehouse_phone = warehouse_phone;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content this
         * bitmask flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes one value per field in the same sequence the Parcel constructor reads them. A
         * field added to this class must be written here and read there at the same position, or
         * rebuilt orders get shifted values. The flags argument is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(arrivedTime);
            dest.writeString(balance);
            dest.writeString(carriage);
            dest.writeString(carriageRemark);
            dest.writeString(claims_money);
            dest.writeInt(coin);
            dest.writeInt(comoQuantity);
            dest.writeInt(consigneeId);
            dest.writeInt(isArrived);
            dest.writeInt(is_open);
            dest.writeInt(oid);
            dest.writeString(orderId);
            dest.writeInt(orderTime);
            dest.writeString(originalPrice);
            dest.writeInt(originalQty);
            dest.writeInt(payWay);
            dest.writeString(pay_time);
            dest.writeDouble(price);
            dest.writeString(receiverAddress);
            dest.writeString(receiverName);
            dest.writeString(receiverPhone);
            dest.writeInt(state);
            dest.writeString(supplier);
            dest.writeInt(ware_is_claims);
            dest.writeString(warehouse_name);
            dest.writeString(warehouse_phone);
            dest.writeInt(wid);
            // Written last so the list's length prefix and elements close the record. Each element
            // is written through GoodsItemBean.writeToParcel, and a null list is written as a
            // marker that reads back as null.
            dest.writeTypedList(goodsItem);
        }

        /**
         * One goods line of an order. It is parcelable on its own and as an element of IBean's
         * goodsItem list. Like IBean, it mixes string amounts (original_price, purPrice, rePrice)
         * with a double goodsPrice and int counts.
         */
        public static class GoodsItemBean implements Parcelable{

            private int id;
            private int minBuyNum;
            private int maxBuyNum;
            private String barCode;
            private String brand;
            private String directory;
            private String name;
            private String norm;
            private int rates;
            private String original_price;
            private String purPrice;
            private String rePrice;
            private int stock;
            private int original_goods_num;
            private int goods_num;
            private double goodsPrice;
            private String unit;
            private String logoUrl;
            private String proPlace;

            /**
             * No-arg constructor for filling a goods line through the setters; unset strings stay
             * null and numbers stay 0.
             */
            public GoodsItemBean() {
            }

            /**
             * Reads fields sorted by name, from barCode to unit, matching
             * GoodsItemBean.writeToParcel. This sequence is independent of the declaration order
             * above, which starts with id, so reordering the fields does not require changing it.
             */
            protected GoodsItemBean(Parcel in) {
                barCode = in.readString();
                brand = in.readString();
                directory = in.readString();
                goodsPrice = in.readDouble();
                goods_num = in.readInt();
                id = in.readInt();
                logoUrl = in.readString();
                maxBuyNum = in.readInt();
                minBuyNum = in.readInt();
                name = in.readString();
                norm = in.readString();
                original_goods_num = in.readInt();
                original_price = in.readString();
                proPlace = in.readString();
                purPrice = in.readString();
                rates = in.readInt();
                rePrice = in.readString();
                stock = in.readInt();
                unit = in.readString();
            }

            /**
             * Used by Android when unparcelling a single GoodsItemBean, and by IBean's
             * createTypedArrayList for each list element.
             */
            public static final Creator<GoodsItemBean> CREATOR = new Creator<GoodsItemBean>() {
                @Override
                public GoodsItemBean createFromParcel(Parcel in) {
                    return new GoodsItemBean(in);
                }

                @Override
                public GoodsItemBean[] newArray(int size) {
                    return new GoodsItemBean[size];
                }
            };

            public String getBarCode() {
                return barCode;
            }

            public String getBrand() {
                return brand;
            }

            public String getDirectory() {
                return directory;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getId() {
                return id;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public String getName() {
                return name;
            }

            public String getNorm() {
                return norm;
            }

            public int getOriginal_goods_num() {
                return original_goods_num;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getProPlace() {
                return proPlace;
            }

            public String getPurPrice() {
                return purPrice;
            }

            public int getRates() {
                return rates;
            }

            public String getRePrice() {
                return rePrice;
            }

            public int getStock() {
                return stock;
            }

            public String getUnit() {
                return unit;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMaxBuyNum(int maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public void setMinBuyNum(int minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setOriginal_goods_num(int original_goods_num) {
                this.original_goods_num = original_goods_num;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setProPlace(String proPlace) {
                this.proPlace = proPlace;
            }

            public void setPurPrice(String purPrice) {
                this.purPrice = purPrice;
            }

            public void setRates(int rates) {
                this.rates = rates;
            }

            public void setRePrice(String rePrice) {
                this.rePrice = rePrice;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Returns 0 since none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must mirror the Parcel constructor one write per field in the same sequence. When
             * the goods line is nested in IBean, this output sits inside the parent's typed list,
             * so a mismatch here also corrupts the parent order's fields read after the list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(barCode);
                dest.writeString(brand);
                dest.writeString(directory);
                dest.writeDouble(goodsPrice);
                dest.writeInt(goods_num);
                dest.writeInt(id);
                dest.writeString(logoUrl);
                dest.writeInt(maxBuyNum);
                dest.writeInt(minBuyNum);
                dest.writeString(name);
                dest.writeString(norm);
                dest.writeInt(original_goods_num);
                dest.writeString(original_price);
                dest.writeString(proPlace);
                dest.writeString(purPrice);
                dest.writeInt(rates);
                dest.writeString(rePrice);
                dest.writeInt(stock);
                dest.writeString(unit);
            }
        }
    }
}
