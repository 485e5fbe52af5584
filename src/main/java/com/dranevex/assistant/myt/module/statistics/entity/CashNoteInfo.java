/*
 * Holds a paged result: paging numbers, two summary objects and a list of DataBean records, each
 * of which owns GoodsBean line items that may each hold one StoreGoodsBean. The nested types
 * implement Android's Parcelable by hand. Each writeToParcel writes its fields in a fixed order,
 * and the matching protected Parcel constructor reads them back in that same order. Each CREATOR
 * wraps that constructor. DataBean writes its goods as a typed list and GoodsBean writes
 * store_goods as a nested Parcelable, so parcelling one DataBean carries its whole tree. The outer
 * class is not itself Parcelable.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CashNoteInfo {

    /**
     * The paging values are plain fields that default to 0 or null. Nothing here relates
     * next_page_url to current_page or last_page.
     */
    private int current_page;
    private int from;
    private int last_page;
    private String next_page_url;
    private int per_page;
    private int r;
    private int to;
    private int total;
    /**
     * Both summary objects stay null until set, and their getters return the stored reference with
     * no fallback, so a caller must check for null before reading totals.
     */
    private PaymentTotalBean paymentTotal;
    private TotalReturnBean totalReturn;
    /**
     * getData returns this list as stored, so it can be null and must be checked by the caller.
     */
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getR() {
        return r;
    }

    public int getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the given reference without copying it, so the caller and this object share one
     * PaymentTotalBean.
     */
    public void setPaymentTotal(PaymentTotalBean paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public PaymentTotalBean getPaymentTotal() {
        return paymentTotal;
    }

    public TotalReturnBean getTotalReturn() {
        return totalReturn;
    }

    public List<DataBean> getData() {
        return data;
    }


    /**
     * A summary pair of profit and total, both kept as text. Its parcel form is two strings,
     * profit first and total second.
     */
    public static class TotalReturnBean implements Parcelable {

        private String profit;
        private String total;

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public TotalReturnBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so reordering one side without the other silently swaps the values: profit would
         * receive the total string.
         */
        protected TotalReturnBean(Parcel in) {
            profit = in.readString();
            total = in.readString();
        }

        /**
         * Android's parcel code looks up this field by name to rebuild objects, so it must stay
         * public, static and named CREATOR. newArray returns a typed array of the requested size
         * with every slot null.
         */
        public static final Creator<TotalReturnBean> CREATOR = new Creator<TotalReturnBean>() {
            @Override
            public TotalReturnBean createFromParcel(Parcel in) {
                return new TotalReturnBean(in);
            }

            @Override
            public TotalReturnBean[] newArray(int size) {
                return new TotalReturnBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor or other special object that would need
         * flagging.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(profit);
            dest.writeString(total);
        }
    }

    /**
     * A payment breakdown kept as ten strings. An instance made with the no-argument constructor
     * shows empty text for the per-channel values and "0" for the totals and vip figures, so those
     * read as zero rather than blank.
     */
    public static class PaymentTotalBean implements Parcelable {

        private String alipay = "";
        private String alipay_self = "";
        private String money = "";
        private String red_price = "";
        private String total_money = "0";
        private String total_profit = "0";
        private String vip_fee = "0";
        private String vip_money = "0";
        private String weixin = "";
        private String weixin_self ="";

        public PaymentTotalBean(){}

        /**
         * The field initializers run first, and each readString then overwrites its field, so no
         * default survives unparcelling. A null that writeToParcel wrote comes back as null, not
         * as "" or "0". The read order matches writeToParcel field for field, from alipay to
         * weixin_self.
         */
        protected PaymentTotalBean(Parcel in) {
            alipay = in.readString();
            alipay_self = in.readString();
            money = in.readString();
            red_price = in.readString();
            total_money = in.readString();
            total_profit = in.readString();
            vip_fee = in.readString();
            vip_money = in.readString();
            weixin = in.readString();
            weixin_self = in.readString();
        }

        /**
         * Delegates to the Parcel constructor, so the read order in that constructor decides which
         * string lands in which field.
         */
        public static final Creator<PaymentTotalBean> CREATOR = new Creator<PaymentTotalBean>() {
            @Override
            public PaymentTotalBean createFromParcel(Parcel in) {
                return new PaymentTotalBean(in);
            }

            @Override
            public PaymentTotalBean[] newArray(int size) {
                return new PaymentTotalBean[size];
            }
        };

        /**
         * Only getters are declared, so ordinary code can read these values but not change them
         * after construction.
         */
        public String getAlipay() {
            return alipay;
        }

        public String getAlipay_self() {
            return alipay_self;
        }

        public String getMoney() {
            return money;
        }

        public String getRed_price() {
            return red_price;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public String getVip_fee() {
            return vip_fee;
        }

        public String getVip_money() {
            return vip_money;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getWeixin_self() {
            return weixin_self;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten strings in declaration order. A new field must be added here and in the
         * Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alipay);
            dest.writeString(alipay_self);
            dest.writeString(money);
            dest.writeString(red_price);
            dest.writeString(total_money);
            dest.writeString(total_profit);
            dest.writeString(vip_fee);
            dest.writeString(vip_money);
            dest.writeString(weixin);
            dest.writeString(weixin_self);
        }
    }

    /**
     * One record, with ids, counts and state as long, prices and times as String, and its goods
     * list. Its parcel form mixes writeLong and writeString calls. A Parcel does not tag types, so
     * each long field must be read back with readLong at the same position.
     */
    public static class DataBean implements Parcelable {

        private long billRequest;
        private long billRequestPhone;
        private long cancel_oid;
        private String casher;
        private long coupon_id;
        private String coupon_price;
        private String deviceIdExt;
        private long id;
        private long main_oid;
        private long oid;
        private String orderTime;
        private String payWay;
        private String profit;
        private String realTotalPrice;
        private long red_id;
        private String red_price;
        private String shishou;
        private long state;
        private long totalCount;
        private String totalPrice;
        private String updateTime;
        private long vid;
        private String vipExtendPay;
        private String vipRemainPay;
        private String zhaoling;
        private List<GoodsBean> goods;

        /**
         * Reads 25 scalar fields and then the goods list, mirroring writeToParcel exactly. A
         * mismatch, such as a readString where writeLong was used, misreads that field and throws
         * off every read after it.
         */
        protected DataBean(Parcel in) {
            billRequest = in.readLong();
            billRequestPhone = in.readLong();
            cancel_oid = in.readLong();
            casher = in.readString();
            coupon_id = in.readLong();
            coupon_price = in.readString();
            deviceIdExt = in.readString();
            id = in.readLong();
            main_oid = in.readLong();
            oid = in.readLong();
            orderTime = in.readString();
            payWay = in.readString();
            profit = in.readString();
            realTotalPrice = in.readString();
            red_id = in.readLong();
            red_price = in.readString();
            shishou = in.readString();
            state = in.readLong();
            totalCount = in.readLong();
            totalPrice = in.readString();
            updateTime = in.readString();
            vid = in.readLong();
            vipExtendPay = in.readString();
            vipRemainPay = in.readString();
            zhaoling = in.readString();
            // createTypedArrayList rebuilds each element with GoodsBean.CREATOR. A list that
            // writeTypedList wrote as null comes back as null rather than as an empty list.
            goods = in.createTypedArrayList(GoodsBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Only getters are declared, so after construction these values can be read but not
         * changed through this class's methods.
         */
        public long getBillRequest() {
            return billRequest;
        }

        public long getBillRequestPhone() {
            return billRequestPhone;
        }

        public long getCancel_oid() {
            return cancel_oid;
        }

        public String getCasher() {
            return casher;
        }

        public long getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getDeviceIdExt() {
            return deviceIdExt;
        }

        public long getId() {
            return id;
        }

        public long getMain_oid() {
            return main_oid;
        }

        public long getOid() {
            return oid;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getProfit() {
            return profit;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public long getRed_id() {
            return red_id;
        }

        public String getRed_price() {
            return red_price;
        }

        public String getShishou() {
            return shishou;
        }

        public long getState() {
            return state;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getVid() {
            return vid;
        }

        public String getVipExtendPay() {
            return vipExtendPay;
        }

        public String getVipRemainPay() {
            return vipRemainPay;
        }

        public String getZhaoling() {
            return zhaoling;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Leaves every long at 0 and every String, and goods, at null.
         */
        public DataBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(billRequest);
            dest.writeLong(billRequestPhone);
            dest.writeLong(cancel_oid);
            dest.writeString(casher);
            dest.writeLong(coupon_id);
            dest.writeString(coupon_price);
            dest.writeString(deviceIdExt);
            dest.writeLong(id);
            dest.writeLong(main_oid);
            dest.writeLong(oid);
            dest.writeString(orderTime);
            dest.writeString(payWay);
            dest.writeString(profit);
            dest.writeString(realTotalPrice);
            dest.writeLong(red_id);
            dest.writeString(red_price);
            dest.writeString(shishou);
            dest.writeLong(state);
            dest.writeLong(totalCount);
            dest.writeString(totalPrice);
            dest.writeString(updateTime);
            dest.writeLong(vid);
            dest.writeString(vipExtendPay);
            dest.writeString(vipRemainPay);
            dest.writeString(zhaoling);
            // Writes the goods list after all the scalar fields, matching the constructor's final
            // read. writeTypedList calls each GoodsBean's writeToParcel, so every nested
            // StoreGoodsBean is written as well.
            dest.writeTypedList(goods);
        }

        /**
         * One line item in goods. Stock counts, ids and conversion numbers are long, prices and
         * barcodes are text, and store_goods is an optional nested record.
         */
        public static class GoodsBean implements Parcelable {

            private long auto_id;
            private String barCode;
            private String big_barCode1;
            private String big_barCode2;
            private String big_price1;
            private String big_price2;
            private long conversion_number1;
            private long conversion_number2;
            private long count;
            private String created_at;
            private long id;
            private long last_stock;
            private String name;
            private long now_stock;
            private long oid;
            private String purPrice;
            private String realUnitPrice;
            private long state;
            private StoreGoodsBean store_goods;
            private long type;
            private String unitPrice;

            public GoodsBean() {
            }

            /**
             * Reads the fields in the same order as writeToParcel, with store_goods in its slot
             * between state and type. Moving that read would misalign type and unitPrice.
             */
            protected GoodsBean(Parcel in) {
                auto_id = in.readLong();
                barCode = in.readString();
                big_barCode1 = in.readString();
                big_barCode2 = in.readString();
                big_price1 = in.readString();
                big_price2 = in.readString();
                conversion_number1 = in.readLong();
                conversion_number2 = in.readLong();
                count = in.readLong();
                created_at = in.readString();
                id = in.readLong();
                last_stock = in.readLong();
                name = in.readString();
                now_stock = in.readLong();
                oid = in.readLong();
                purPrice = in.readString();
                realUnitPrice = in.readString();
                state = in.readLong();
                // readParcelable needs a class loader that can find StoreGoodsBean, so that
                // class's own loader is passed. A null written by writeParcelable reads back as
                // null.
                store_goods = in.readParcelable(StoreGoodsBean.class.getClassLoader());
                type = in.readLong();
                unitPrice = in.readString();
            }

            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };

            public long getAuto_id() {
                return auto_id;
            }

            public String getBarCode() {
                return barCode;
            }

            public String getBig_barCode1() {
                return big_barCode1;
            }

            public String getBig_barCode2() {
                return big_barCode2;
            }

            public String getBig_price1() {
                return big_price1;
            }

            public String getBig_price2() {
                return big_price2;
            }

            public long getConversion_number1() {
                return conversion_number1;
            }

            public long getConversion_number2() {
                return conversion_number2;
            }

            public long getCount() {
                return count;
            }

            public String getCreated_at() {
                return created_at;
            }

            public long getId() {
                return id;
            }

            public long getLast_stock() {
                return last_stock;
            }

            public String getName() {
                return name;
            }

            public long getNow_stock() {
                return now_stock;
            }

            public long getOid() {
                return oid;
            }

            public String getPurPrice() {
                return purPrice;
            }

            public String getRealUnitPrice() {
                return realUnitPrice;
            }

            public long getState() {
                return state;
            }

            public StoreGoodsBean getStore_goods() {
                return store_goods;
            }

            public long getType() {
                return type;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The field order here is the contract with the Parcel constructor, so the two must
             * always change together.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(auto_id);
                dest.writeString(barCode);
                dest.writeString(big_barCode1);
                dest.writeString(big_barCode2);
                dest.writeString(big_price1);
                dest.writeString(big_price2);
                dest.writeLong(conversion_number1);
                dest.writeLong(conversion_number2);
                dest.writeLong(count);
                dest.writeString(created_at);
                dest.writeLong(id);
                dest.writeLong(last_stock);
                dest.writeString(name);
                dest.writeLong(now_stock);
                dest.writeLong(oid);
                dest.writeString(purPrice);
                dest.writeString(realUnitPrice);
                dest.writeLong(state);
                // writeParcelable records the class name before the object, so readParcelable can
                // find StoreGoodsBean.CREATOR. The flags are passed through unchanged.
                dest.writeParcelable(store_goods, flags);
                dest.writeLong(type);
                dest.writeString(unitPrice);
            }

            /**
             * Store-side details for a goods line. directory starts with a fixed default string
             * for instances built with the no-argument constructor, and the Parcel constructor
             * overwrites it like every other field.
             */
            public static class StoreGoodsBean implements Parcelable {

                private String big_barcode1;
                private String big_barcode2;
                private long conversion_number1;
                private long conversion_number2;
                private String directory = "1.jpg";
                private long id;
                private String logo;

                /**
                 * Reads seven fields in the order writeToParcel writes them: two strings, two
                 * longs, directory, id, then logo.
                 */
                protected StoreGoodsBean(Parcel in) {
                    big_barcode1 = in.readString();
                    big_barcode2 = in.readString();
                    conversion_number1 = in.readLong();
                    conversion_number2 = in.readLong();
                    directory = in.readString();
                    id = in.readLong();
                    logo = in.readString();
                }

                public static final Creator<StoreGoodsBean> CREATOR = new Creator<StoreGoodsBean>() {
                    @Override
                    public StoreGoodsBean createFromParcel(Parcel in) {
                        return new StoreGoodsBean(in);
                    }

                    @Override
                    public StoreGoodsBean[] newArray(int size) {
                        return new StoreGoodsBean[size];
                    }
                };

                public String getBig_barcode1() {
                    return big_barcode1;
                }

                public String getBig_barcode2() {
                    return big_barcode2;
                }

                public long getConversion_number1() {
                    return conversion_number1;
                }

                public long getConversion_number2() {
                    return conversion_number2;
                }

                public String getDirectory() {
                    return directory;
                }

                public long getId() {
                    return id;
                }

                public String getLogo() {
                    return logo;
                }

                public StoreGoodsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Keep this order identical to the Parcel constructor's. Swapping the two longs,
                 * for example, would exchange conversion_number1 and conversion_number2 on the
                 * reading side.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(big_barcode1);
                    dest.writeString(big_barcode2);
                    dest.writeLong(conversion_number1);
                    dest.writeLong(conversion_number2);
                    dest.writeString(directory);
                    dest.writeLong(id);
                    dest.writeString(logo);
                }
            }
        }

    }
}
