/*
 * Gson target for one page of the store's suppliers. Each DataBean is Parcelable so it can travel
 * in an Intent. writeToParcel and the Parcel constructor read and write the six fields in the same
 * order, and any added field has to go into both at the same position.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the store's suppliers.
 */
public class StockSupplierInfo {

    /**
     * null when the reply has no "i" object.
     */
    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {

        /**
         * The number of the last page, for deciding whether another page exists.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Parcelable, so a supplier can be handed to the edit screen.
         */
        public static class DataBean implements Parcelable {

            private int id;
            private String name;
            private String phone;
            private String address;
            private int level;
            private String mark;

            /**
             * Reads in exactly the order writeToParcel writes: id, name, phone, address, level,
             * mark. Changing one side alone shifts every value into the wrong field. With no
             * no-arg constructor, Gson creates parsed instances without running any constructor.
             */
            protected DataBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                phone = in.readString();
                address = in.readString();
                level = in.readInt();
                mark = in.readString();
            }

            /**
             * Android looks up this static field by name to rebuild DataBean from a Parcel.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size.
                    return new DataBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public int getLevel() {
                return level;
            }

            public String getMark() {
                return mark;
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // flags is not used, and the write order here must match the Parcel constructor.
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(address);
                dest.writeInt(level);
                dest.writeString(mark);
            }
        }
    }
}
