/*
 * Holds one page of plan records: an int r and an IBean i. IBean's int fields describe the page
 * position, and its data list holds the DataBean rows. Each DataBean carries ids, a goods count, a
 * plan name, int flags and two timestamp Strings, and implements Parcelable so one record can
 * travel through a Parcel. IBean itself is not Parcelable, so only single rows can be parcelled,
 * not the whole page. The Parcel constructor must read in the same order writeToParcel writes, and
 * that order is alphabetical by field name, not declaration order.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 盘较期间列表
 */

public class StockInventoryPlaningInfo {

    private IBean i;
    /**
     * r is 0 when never set, and i then stays null.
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
     * The paging counters are plain ints. In the sample, one record sits on page 1 of 1 with
     * per_page 10, and from and to are both 1.
     */
    public static class IBean {
        /**
         * current_page : 1
         * from : 1
         * last_page : 1
         * next_page_url : null
         * per_page : 10
         * prev_page_url : null
         * to : 1
         * total : 1
         */

        private int current_page;
        /**
         * from and to are stored as given. Nothing here ties them to total or to data.size().
         */
        private int from;
        private int last_page;
        private int per_page;
        private int to;
        private int total;
        /**
         * Null when never set. The getter returns this same list, so appending to it alters the
         * page held here.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One plan record. state, is_valuable, is_whole and is_del are kept as ints, so any number
         * passes through unchecked; the sample uses 0 and 1 for the flags.
         */
        public static class DataBean implements Parcelable {
            /**
             * id : 1
             * store_id : 1
             * bill_id : 95
             * goods_count : 15
             * plan_name : 烛心摇曳
             * state : 1
             * is_valuable : 0
             * is_whole : 1
             * is_del : 1
             */

            private int id;
            private int store_id;
            private int bill_id;
            private int goods_count;
            private String plan_name;
            private int state;
            private int is_valuable;
            private int is_whole;
            private int is_del;
            /**
             * created_at and updated_at are Strings in whatever format they arrive in. They are
             * not among the sample keys and stay null until set, and writeString carries that null
             * through a Parcel.
             */
            private String created_at;
            private String updated_at;

            public int getId() {
                return id;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBill_id() {
                return bill_id;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public int getState() {
                return state;
            }

            public int getIs_valuable() {
                return is_valuable;
            }

            public int getIs_whole() {
                return is_whole;
            }

            public int getIs_del() {
                return is_del;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public void setPlan_name(String plan_name) {
                this.plan_name = plan_name;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setIs_valuable(int is_valuable) {
                this.is_valuable = is_valuable;
            }

            public void setIs_whole(int is_whole) {
                this.is_whole = is_whole;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }


            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here is alphabetical by name, not the declaration order above. The
                // Parcel constructor repeats the exact sequence of eight ints and three Strings.
                dest.writeInt(this.bill_id);
                dest.writeString(this.created_at);
                dest.writeInt(this.goods_count);
                dest.writeInt(this.id);
                dest.writeInt(this.is_del);
                dest.writeInt(this.is_valuable);
                dest.writeInt(this.is_whole);
                dest.writeString(this.plan_name);
                dest.writeInt(this.state);
                dest.writeInt(this.store_id);
                dest.writeString(this.updated_at);
            }

            /**
             * Without this, declaring the Parcel constructor would leave no no-argument
             * constructor, and new DataBean() would not compile.
             */
            public DataBean() {
            }

            /**
             * Must mirror writeToParcel step for step. A moved line makes later fields receive the
             * wrong values; for example, swapping id and goods_count exchanges them silently, with
             * no error.
             */
            protected DataBean(Parcel in) {
                this.bill_id = in.readInt();
                this.created_at = in.readString();
                this.goods_count = in.readInt();
                this.id = in.readInt();
                this.is_del = in.readInt();
                this.is_valuable = in.readInt();
                this.is_whole = in.readInt();
                this.plan_name = in.readString();
                this.state = in.readInt();
                this.store_id = in.readInt();
                this.updated_at = in.readString();
            }

            /**
             * Android rebuilds records through this field by the fixed name CREATOR. newArray lets
             * it allocate typed DataBean arrays of the requested size.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
