/*
 * Holds one page of ranked rows and copies it between Android components through a Parcel. The
 * outer object keeps paging counters and two page URL strings next to a list of DataBean rows.
 * Each row may own one GoodsBean. Only getters are exposed, so outside the Parcel constructors
 * nothing in this code assigns the fields. Each class writes its fields in declaration order and
 * reads them back in the same order.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RanksInfo implements Parcelable{

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Either URL may be null; writeString and readString carry null through unchanged.
     */
    private String next_page_url;
    private String prev_page_url;
    private int from;
    private int to;
    private int rowCount;
    /**
     * May be null; writeTypedList writes -1 for a null list and createTypedArrayList turns that
     * back into null.
     */
    private List<DataBean> data;

    public RanksInfo() {
    }

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast it to String
     * to use it as text.
     */
    public Object getPrev_page_url() {
        return prev_page_url;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ranked row. barcode, num, money and profit are Strings and are parcelled as text
     * unchanged; goods is an optional nested object.
     */
    public static class DataBean implements Parcelable{

        private int store_gid;
        private String barcode;
        private String num;
        private String money;
        private String profit;
        private GoodsBean goods;

        public DataBean() {
        }

        public int getStore_gid() {
            return store_gid;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public String getProfit() {
            return profit;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * Goods details for a row, written and read in declaration order from id through logoUrl.
         */
        public static class GoodsBean implements Parcelable{

            private int id;
            private String barcode;
            private String name;
            private String directory;
            private String logo;
            private String logoUrl;

            public GoodsBean() {
            }

            public int getId() {
                return id;
            }

            public String getBarcode() {
                return barcode;
            }

            public String getName() {
                return name;
            }

            public String getDirectory() {
                return directory;
            }

            public String getLogo() {
                return logo;
            }

            public String getLogoUrl() {
                return logoUrl;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(barcode);
                dest.writeString(name);
                dest.writeString(directory);
                dest.writeString(logo);
                dest.writeString(logoUrl);
            }

            protected GoodsBean(Parcel in) {
                id = in.readInt();
                barcode = in.readString();
                name = in.readString();
                directory = in.readString();
                logo = in.readString();
                logoUrl = in.readString();
            }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(store_gid);
            dest.writeString(barcode);
            dest.writeString(num);
            dest.writeString(money);
            dest.writeString(profit);
            // writeParcelable stores the GoodsBean class name first, so a null goods is written as
            // a null entry and read back as null.
            dest.writeParcelable(goods, flags);
        }

        protected DataBean(Parcel in) {
            store_gid = in.readInt();
            barcode = in.readString();
            num = in.readString();
            money = in.readString();
            profit = in.readString();
            // The GoodsBean class loader lets readParcelable resolve the class name written above.
            goods = in.readParcelable(GoodsBean.class.getClassLoader());
        }

    }

    public static final Creator<RanksInfo> CREATOR = new Creator<RanksInfo>() {
        @Override
        public RanksInfo createFromParcel(Parcel in) {
            return new RanksInfo(in);
        }

        @Override
        public RanksInfo[] newArray(int size) {
            return new RanksInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order with data last. The Parcel constructor below reads the same
     * sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(per_page);
        dest.writeInt(current_page);
        dest.writeInt(last_page);
        dest.writeString(next_page_url);
        dest.writeString(prev_page_url);
        dest.writeInt(from);
        dest.writeInt(to);
        dest.writeInt(rowCount);
        dest.writeTypedList(data);
    }

    protected RanksInfo(Parcel in) {
        total = in.readInt();
        per_page = in.readInt();
        current_page = in.readInt();
        last_page = in.readInt();
        next_page_url = in.readString();
        prev_page_url = in.readString();
        from = in.readInt();
        to = in.readInt();
        rowCount = in.readInt();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

}
