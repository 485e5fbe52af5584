/*
 * Models the result of turning a cart into orders: totals and payment choices, one consignee, and
 * a list of orders that each hold their goods lines. The outer wrapper pairs one IBean with a
 * String and is not parcelable. IBean, ConsigneeBean, OrderBean and GoodsItemBean all are, and
 * IBean's writeToParcel cascades into the nested types through writeParcelable and writeTypedList,
 * so the whole tree travels as one Parcel. In every one of these, the Parcel constructor must read
 * fields in the order writeToParcel writes them, which in IBean and GoodsItemBean differs from the
 * declaration order. Totals and prices are mostly Strings; the exceptions are coin, an int, and
 * GoodsItemBean.goodsPrice, a double.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IapCartAddOrderInfo {

    private IBean i;
    private String r;

    public IBean getI() {
        return i;
    }

    public String getR() {
        return r;
    }

    public void setI(IBean i) {
        this.i = i;
    }

    public void setR(String r) {
        this.r = r;
    }

    /**
     * Root of the parcelable tree. Its CREATOR is found by name when unparcelling, and
     * createFromParcel hands off to the Parcel constructor below.
     */
    public static class IBean implements Parcelable {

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

        private String balance;
        private int coin;
        private ConsigneeBean consignee;
        private String freight_total;
        private String id;
        private String price_total;
        private String payWay;
        /**
         * isUseCoin, consigneeId and useCoin are Strings. This consigneeId is independent of
         * ConsigneeBean.consigneeId, which is an int, and no code here keeps the two in step.
         */
        private String isUseCoin;
        private String consigneeId;
        private String useCoin;
        private List<OrderBean> order;

        public IBean() {
        }

        /**
         * Reads in writeToParcel's order, not declaration order: id is declared fifth but read
         * tenth, after isUseCoin. Changing one method without the other shifts every later read;
         * for example, dropping the payWay read would load payWay's slot into consigneeId and
         * start the order list at the wrong offset.
         */
        protected IBean(Parcel in) {
            balance = in.readString();
            coin = in.readInt();
            // Passing ConsigneeBean's class loader lets the class name stored by writeParcelable
            // be resolved. A consignee written as null comes back as null.
            consignee = in.readParcelable(ConsigneeBean.class.getClassLoader());
            freight_total = in.readString();
            price_total = in.readString();
            payWay = in.readString();
            consigneeId = in.readString();
            useCoin = in.readString();
            isUseCoin = in.readString();
            id = in.readString();
            // Rebuilds the list with OrderBean.CREATOR; a list written as null by writeTypedList
            // comes back as null, not empty.
            order = in.createTypedArrayList(OrderBean.CREATOR);
        }

        public String getBalance() {
            return balance;
        }

        public String getIsUseCoin() {
            return isUseCoin;
        }

        public void setIsUseCoin(String isUseCoin) {
            this.isUseCoin = isUseCoin;
        }

        public int getCoin() {
            return coin;
        }

        public ConsigneeBean getConsignee() {
            return consignee;
        }

        public String getFreight_total() {
            return freight_total;
        }

        public String getId() {
            return id;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        /**
         * Returns the constant "0" whatever setPayWay stored. The payWay field is only read by
         * writeToParcel, so it survives parcelling but is never returned by this getter.
         */
        public String getPayWay() {
            return "0";
        }

        public String getUseCoin() {
            return useCoin;
        }

        public void setUseCoin(String useCoin) {
            this.useCoin = useCoin;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setConsignee(ConsigneeBean consignee) {
            this.consignee = consignee;
        }

        public void setFreight_total(String freight_total) {
            this.freight_total = freight_total;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(balance);
            dest.writeInt(coin);
            // The caller's flags are passed on, so the nested consignee is written in the same
            // context as this object.
            dest.writeParcelable(consignee, flags);
            dest.writeString(freight_total);
            dest.writeString(price_total);
            dest.writeString(payWay);
            dest.writeString(consigneeId);
            dest.writeString(useCoin);
            dest.writeString(isUseCoin);
            dest.writeString(id);
            // Writes the list size and then each OrderBean through its own writeToParcel, which in
            // turn writes that order's goodsItem list.
            dest.writeTypedList(order);
        }

        /**
         * Consignee embedded in IBean, with a numeric consigneeId and coordinates kept as strings.
         */
        public static class ConsigneeBean implements Parcelable {

            private int consigneeId;
            private String consigneeName;
            private String fullAddress;
            private String latitude;
            private String longitude;
            private String mobile;

            public ConsigneeBean() {
            }

            /**
             * Read order matches both writeToParcel and the declaration order here, so a new field
             * needs the same position in all three places.
             */
            protected ConsigneeBean(Parcel in) {
                consigneeId = in.readInt();
                consigneeName = in.readString();
                fullAddress = in.readString();
                latitude = in.readString();
                longitude = in.readString();
                mobile = in.readString();
            }

            public static final Creator<ConsigneeBean> CREATOR = new Creator<ConsigneeBean>() {
                @Override
                public ConsigneeBean createFromParcel(Parcel in) {
                    return new ConsigneeBean(in);
                }

                @Override
                public ConsigneeBean[] newArray(int size) {
                    return new ConsigneeBean[size];
                }
            };

            public int getConsigneeId() {
                return consigneeId;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMobile() {
                return mobile;
            }

            public void setConsigneeId(int consigneeId) {
                this.consigneeId = consigneeId;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(consigneeId);
                dest.writeString(consigneeName);
                dest.writeString(fullAddress);
                dest.writeString(latitude);
                dest.writeString(longitude);
                dest.writeString(mobile);
            }
        }

        /**
         * One order within the result. num, price, total and freight are Strings, and total is
         * stored as given rather than computed from price and num.
         */
        public static class OrderBean implements Parcelable {

            private String carriageRemark;
            private String freight;
            private String id;
            private String name;
            private String num;
            private String orderId;
            private String price;
            private String total;
            private int wid;
            private List<GoodsItemBean> goodsItem;

            public OrderBean() {
            }

            protected OrderBean(Parcel in) {
                carriageRemark = in.readString();
                freight = in.readString();
                id = in.readString();
                name = in.readString();
                num = in.readString();
                orderId = in.readString();
                price = in.readString();
                total = in.readString();
                wid = in.readInt();
                // Last read, matching writeTypedList as the last write; a goodsItem list written
                // as null comes back as null.
                goodsItem = in.createTypedArrayList(GoodsItemBean.CREATOR);
            }

            /**
             * Declared after the constructor, which has no effect; Android still finds it by the
             * name CREATOR.
             */
            public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                @Override
                public OrderBean createFromParcel(Parcel in) {
                    return new OrderBean(in);
                }

                @Override
                public OrderBean[] newArray(int size) {
                    return new OrderBean[size];
                }
            };

            public String getCarriageRemark() {
                return carriageRemark;
            }

            public String getFreight() {
                return freight;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public int getWid() {
                return wid;
            }

            public List<GoodsItemBean> getGoodsItem() {
                return goodsItem;
            }

            public void setCarriageRemark(String carriageRemark) {
                this.carriageRemark = carriageRemark;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public void setGoodsItem(List<GoodsItemBean> goodsItem) {
                this.goodsItem = goodsItem;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(carriageRemark);
                dest.writeString(freight);
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(num);
                dest.writeString(orderId);
                dest.writeString(price);
                dest.writeString(total);
                dest.writeInt(wid);
                dest.writeTypedList(goodsItem);
            }

            /**
             * One goods line. goodsPrice is a double while purPrice is a String, so the two can't
             * be compared without converting one of them.
             */
            public static class GoodsItemBean implements Parcelable {

                private String barCode;
                private double goodsPrice;
                private String goods_num;
                private int id;
                private String name;
                private String norm;
                private String proPlace;
                private String purPrice;
                private String unit;
                private String brand;

                public GoodsItemBean() {
                }

                /**
                 * brand is read second, right after barCode, though it is declared last; this
                 * matches writeToParcel, and both methods must change together.
                 */
                protected GoodsItemBean(Parcel in) {
                    barCode = in.readString();
                    brand = in.readString();
                    // readDouble pairs with writeDouble. Reading this slot as a String or int
                    // would misalign every field after it.
                    goodsPrice = in.readDouble();
                    goods_num = in.readString();
                    id = in.readInt();
                    name = in.readString();
                    norm = in.readString();
                    proPlace = in.readString();
                    purPrice = in.readString();
                    unit = in.readString();
                }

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

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNorm() {
                    return norm;
                }

                public String getProPlace() {
                    return proPlace;
                }

                public String getPurPrice() {
                    return purPrice;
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

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNorm(String norm) {
                    this.norm = norm;
                }

                public void setProPlace(String proPlace) {
                    this.proPlace = proPlace;
                }

                public void setPurPrice(String purPrice) {
                    this.purPrice = purPrice;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns 0 because none of the fields is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Mirrors the Parcel constructor above, with brand second and goodsPrice third;
                 * flags goes unused because all fields are primitives or Strings.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(barCode);
                    dest.writeString(brand);
                    dest.writeDouble(goodsPrice);
                    dest.writeString(goods_num);
                    dest.writeInt(id);
                    dest.writeString(name);
                    dest.writeString(norm);
                    dest.writeString(proPlace);
                    dest.writeString(purPrice);
                    dest.writeString(unit);
                }
            }
        }
    }
}
