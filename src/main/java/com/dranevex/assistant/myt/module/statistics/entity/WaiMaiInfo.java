/*
 * Carries one result made of int counters, a price and three totals held as strings, a list of
 * DataBean records and a list of GoodsBeanX, and lets Android move it between components as a
 * Parcel. Each DataBean holds its own list of GoodsBean lines, and each GoodsBean may hold one
 * StoreGoodsBean, so writing a WaiMaiInfo walks that whole tree. Every Parcelable type here pairs
 * a protected Parcel constructor with writeToParcel. The two must handle the same fields in the
 * same order, because a Parcel is a flat stream with no field names. A public static CREATOR in
 * each type turns a Parcel back into an instance through that constructor.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WaiMaiInfo implements Parcelable{

    private int current_page;
    private int from;
    private int last_page;
    private int per_page;
    /**
     * The price and the three totals are stored and parcelled as strings; nothing in this class
     * parses them.
     */
    private String price;
    private int r;
    private int to;
    private int total;
    private String totalCarriage;
    private String totalPrice;
    private String totalProfit;
    /**
     * Both lists are null after the no-arg constructor until their setters run, but after
     * unparcelling they are always non-null lists.
     */
    private List<DataBean> data;
    private List<GoodsBeanX> goods;

    /**
     * Rebuilds state from a Parcel made by writeToParcel, reading the eleven scalars in the
     * written order: four ints, price, r, to, total, then the three string totals. Reading one
     * field out of place shifts every later read onto the wrong bytes instead of failing cleanly.
     */
    protected WaiMaiInfo(Parcel in) {
        current_page = in.readInt();
        from = in.readInt();
        last_page = in.readInt();
        per_page = in.readInt();
        price = in.readString();
        r = in.readInt();
        to = in.readInt();
        total = in.readInt();
        totalCarriage = in.readString();
        totalPrice = in.readString();
        totalProfit = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is made first. Each element
        // is rebuilt through the CREATOR of the class name stored with it, resolved with
        // DataBean's class loader. A list written as null reads back as an empty list, not null.
        data = new ArrayList<>();
        in.readList(data,DataBean.class.getClassLoader());
        // Same pattern for goods, resolved with GoodsBeanX's class loader; it must come after data
        // because writeToParcel writes data first.
        goods = new ArrayList<>();
        in.readList(goods,GoodsBeanX.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it reads a WaiMaiInfo,
     * including one nested in another Parcel. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<WaiMaiInfo> CREATOR = new Creator<WaiMaiInfo>() {
        @Override
        public WaiMaiInfo createFromParcel(Parcel in) {
            return new WaiMaiInfo(in);
        }

        @Override
        public WaiMaiInfo[] newArray(int size) {
            return new WaiMaiInfo[size];
        }
    };

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getFrom() {
        return from;
    }

    public List<GoodsBeanX> getGoods() {
        return goods;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public String getPrice() {
        return price;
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

    public String getTotalCarriage() {
        return totalCarriage;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalProfit() {
        return totalProfit;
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

    public void setGoods(List<GoodsBeanX> goods) {
        this.goods = goods;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCarriage(String totalCarriage) {
        this.totalCarriage = totalCarriage;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }


    /**
     * Leaves every int at 0 and every string and list at null, for code that fills the object
     * through the setters.
     */
    public WaiMaiInfo() {
    }



    /**
     * Returns 0 because none of the values written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. The flags argument i
     * is not used at this level.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(current_page);
        parcel.writeInt(from);
        parcel.writeInt(last_page);
        parcel.writeInt(per_page);
        parcel.writeString(price);
        parcel.writeInt(r);
        parcel.writeInt(to);
        parcel.writeInt(total);
        parcel.writeString(totalCarriage);
        parcel.writeString(totalPrice);
        parcel.writeString(totalProfit);
        // writeList writes the element count, then each element with its class name and its own
        // writeToParcel, so every DataBean and the goods nested inside it are written here too.
        parcel.writeList(data);
        parcel.writeList(goods);
    }

    /**
     * One record of the outer data list, parcelled the same way as its enclosing class. profit is
     * a double while totalPrice stays a string.
     */
    public static class DataBean implements Parcelable {

        private String created_at;
        private int id;
        private String payWay;
        private double profit;
        private String receiverName;
        private String receiverPhone;
        private int source;
        private int state;
        private String stateName;
        private int totalCount;
        private String totalPrice;
        private List<GoodsBean> goods;

        /**
         * Reads in the order writeToParcel writes: created_at, id, payWay, profit, receiverName,
         * receiverPhone, source, state, stateName, totalCount, totalPrice, then the goods list.
         */
        protected DataBean(Parcel in) {
            created_at = in.readString();
            id = in.readInt();
            payWay = in.readString();
            profit = in.readDouble();
            receiverName = in.readString();
            receiverPhone = in.readString();
            source = in.readInt();
            state = in.readInt();
            stateName = in.readString();
            totalCount = in.readInt();
            totalPrice = in.readString();
            // As in the outer class, a new list is filled by readList, so goods is non-null after
            // unparcelling even when it was null at write time.
            goods = new ArrayList<>();
            in.readList(goods, GoodsBean.class.getClassLoader());
        }



        /**
         * No-arg constructor for filling the record through setters; goods stays null until
         * setGoods is called.
         */
        public DataBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added to DataBean must be written here and read in the Parcel constructor at
         * the same position.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(created_at);
            parcel.writeInt(id);
            parcel.writeString(payWay);
            parcel.writeDouble(profit);
            parcel.writeString(receiverName);
            parcel.writeString(receiverPhone);
            parcel.writeInt(source);
            parcel.writeInt(state);
            parcel.writeString(stateName);
            parcel.writeInt(totalCount);
            parcel.writeString(totalPrice);
            // Each GoodsBean in the list in turn writes its own StoreGoodsBean, so one call here
            // covers the whole goods subtree.
            parcel.writeList(goods);
        }

        /**
         * Parcel uses this when the outer readList meets a DataBean entry.
         */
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

        public String getCreated_at() {
            return created_at;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public String getPayWay() {
            return payWay;
        }

        public double getProfit() {
            return profit;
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

        public int getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalPrice() {
            return totalPrice;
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

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setProfit(double profit) {
            this.profit = profit;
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

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * One goods line of a DataBean, with seven int fields, ten string fields and one nested
         * StoreGoodsBean. Prices stay strings, and isQuickSale is an int, not a boolean.
         */
        public static class GoodsBean implements Parcelable {

            private int auto_id;
            private String barCode;
            private int count;
            private String created_at;
            private int gid;
            private int id;
            private int isQuickSale;
            private String name;
            private String norm;
            private int oid;
            private int original_count;
            private String price;
            private String purPrice;
            private String qs_price;
            /**
             * May be null; writeParcelable and readParcelable carry a null through the round trip
             * as null.
             */
            private StoreGoodsBean store_goods;
            private String unit;
            private String unitPrice;
            private String updated_at;

            /**
             * Reads the eighteen fields in written order. store_goods sits between qs_price and
             * unit, so moving it on one side alone misaligns unit, unitPrice and updated_at.
             */
            protected GoodsBean(Parcel in) {
                auto_id = in.readInt();
                barCode = in.readString();
                count = in.readInt();
                created_at = in.readString();
                gid = in.readInt();
                id = in.readInt();
                isQuickSale = in.readInt();
                name = in.readString();
                norm = in.readString();
                oid = in.readInt();
                original_count = in.readInt();
                price = in.readString();
                purPrice = in.readString();
                qs_price = in.readString();
                // readParcelable reads the class name that writeParcelable stored and calls that
                // class's CREATOR, resolving the name with StoreGoodsBean's class loader.
                store_goods = in.readParcelable(StoreGoodsBean.class.getClassLoader());
                unit = in.readString();
                unitPrice = in.readString();
                updated_at = in.readString();
            }

            /**
             * Empty constructor; every field starts at 0 or null.
             */
            public GoodsBean(){}

            /**
             * Parcel uses this when a GoodsBean entry is read from a DataBean's goods list.
             */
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

            public StoreGoodsBean getStore_goods() {
                return store_goods;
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

            public void setStore_goods(StoreGoodsBean store_goods) {
                this.store_goods = store_goods;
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must write the same eighteen fields in the same order as the Parcel constructor
             * above.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(auto_id);
                parcel.writeString(barCode);
                parcel.writeInt(count);
                parcel.writeString(created_at);
                parcel.writeInt(gid);
                parcel.writeInt(id);
                parcel.writeInt(isQuickSale);
                parcel.writeString(name);
                parcel.writeString(norm);
                parcel.writeInt(oid);
                parcel.writeInt(original_count);
                parcel.writeString(price);
                parcel.writeString(purPrice);
                parcel.writeString(qs_price);
                // Passes the incoming flags on to the nested bean. writeParcelable writes the
                // class name before the bean's own fields, or a null marker when store_goods is
                // null.
                parcel.writeParcelable(store_goods, i);
                parcel.writeString(unit);
                parcel.writeString(unitPrice);
                parcel.writeString(updated_at);
            }

            /**
             * Detail record attached to a goods line: two barcode strings, two conversion ints, a
             * directory, an id, a type and a logo.
             */
            public static class StoreGoodsBean implements Parcelable {

                private String big_barcode1;
                private String big_barcode2;
                private int conversion_number1;
                private int conversion_number2;
                private String directory;
                private int id;
                private int type;
                private String logo;

                /**
                 * Field order is two barcodes, two conversion numbers, directory, id, type and
                 * logo. writeToParcel below writes the same sequence.
                 */
                protected StoreGoodsBean(Parcel in) {
                    big_barcode1 = in.readString();
                    big_barcode2 = in.readString();
                    conversion_number1 = in.readInt();
                    conversion_number2 = in.readInt();
                    directory = in.readString();
                    id = in.readInt();
                    type = in.readInt();
                    logo = in.readString();
                }


                /**
                 * No-arg constructor; every field starts at 0 or null.
                 */
                public StoreGoodsBean(){}

                /**
                 * Parcel uses this through readParcelable when restoring a GoodsBean's
                 * store_goods.
                 */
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

                public int getConversion_number1() {
                    return conversion_number1;
                }

                public int getConversion_number2() {
                    return conversion_number2;
                }

                public String getDirectory() {
                    return directory;
                }

                public int getId() {
                    return id;
                }

                public String getLogo() {
                    return logo;
                }

                public int getType() {
                    return type;
                }

                public void setBig_barcode1(String big_barcode1) {
                    this.big_barcode1 = big_barcode1;
                }

                public void setBig_barcode2(String big_barcode2) {
                    this.big_barcode2 = big_barcode2;
                }

                public void setConversion_number1(int conversion_number1) {
                    this.conversion_number1 = conversion_number1;
                }

                public void setConversion_number2(int conversion_number2) {
                    this.conversion_number2 = conversion_number2;
                }

                public void setDirectory(String directory) {
                    this.directory = directory;
                }

                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Must stay in step with the Parcel constructor above; logo is last on both sides.
                 */
                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(big_barcode1);
                    parcel.writeString(big_barcode2);
                    parcel.writeInt(conversion_number1);
                    parcel.writeInt(conversion_number2);
                    parcel.writeString(directory);
                    parcel.writeInt(id);
                    parcel.writeInt(type);
                    parcel.writeString(logo);
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }

    /**
     * Declares no fields or methods, so its instances carry no data of their own.
     */
    public static class GoodsBeanX {

    }
}
