/*
 * Wraps a list of goods stock rows together with an int r. Unlike the other wrappers in this
 * package, i is a List of IBean rather than a single object. Each IBean carries ids, a submit
 * flag, a name and barcode, two int stock figures and a check_stock String. IBean implements
 * Parcelable so a row can pass through a Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and CREATOR links the two for the platform.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 商家盘较中
 */

public class StockInventoryInfo {
    private List<IBean> i;
    /**
     * r stays 0 if never set, and i stays null, which is not the same as an empty list.
     */
    private int r;

    public List<IBean> getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * Besides being bound from data, instances come from the no-argument constructor, or from
     * CREATOR when a Parcel is unpacked.
     */
    public static class IBean implements Parcelable {
        /**
         * id : 1
         * store_id : 1
         * goods_id : 1
         * has_submit : 1
         * goods_type : 2
         * name : 世界元素啤酒5号
         * barcode : 999988608721
         * current_goods_stock : 96
         * begin_stock : 97
         * check_stock: ""
         *
         */

        private int id;
        private int store_id;
        private int goods_id;
        private int has_submit;
        private int goods_type;
        private String name;
        private String barcode;
        private int current_goods_stock;
        private int begin_stock;
        /**
         * A String while the other stock values are ints, so it can hold null or text that is not
         * a number. writeString and readString carry null across a Parcel.
         */
        private String check_stock;

        public int getId() {
            return id;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getHas_submit() {
            return has_submit;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getName() {
            return name;
        }

        public String getBarcode() {
            return barcode;
        }

        public int getCurrent_goods_stock() {
            return current_goods_stock;
        }

        public int getBegin_stock() {
            return begin_stock;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setHas_submit(int has_submit) {
            this.has_submit = has_submit;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setCurrent_goods_stock(int current_goods_stock) {
            this.current_goods_stock = current_goods_stock;
        }

        public void setBegin_stock(int begin_stock) {
            this.begin_stock = begin_stock;
        }

        public String getCheck_stock() {
            return check_stock;
        }

        public void setCheck_stock(String check_stock) {
            this.check_stock = check_stock;
        }

        /**
         * Android finds this public static final field by the exact name CREATOR to rebuild
         * instances, so renaming it or making it non-static breaks unparcelling.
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

        /**
         * Reads must follow writeToParcel field for field: seven ints and three Strings in the
         * same order. A Parcel holds no field names, so one swapped line shifts every later value.
         */
        protected IBean(Parcel in) {
            id = in.readInt();
            store_id = in.readInt();
            goods_id = in.readInt();
            has_submit = in.readInt();
            goods_type = in.readInt();
            name = in.readString();
            barcode = in.readString();
            current_goods_stock = in.readInt();
            begin_stock = in.readInt();
            check_stock = in.readString();
        }

        /**
         * Declaring the Parcel constructor removes the implicit default constructor, so this one
         * keeps new IBean() compiling.
         */
        public IBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because the flattened row holds no file descriptors.
            return 0;
        }

        /**
         * Adding a field means adding it here and in the Parcel constructor at the same position.
         * Otherwise the reader and writer disagree.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(store_id);
            dest.writeInt(goods_id);
            dest.writeInt(has_submit);
            dest.writeInt(goods_type);
            dest.writeString(name);
            dest.writeString(barcode);
            dest.writeInt(current_goods_stock);
            dest.writeInt(begin_stock);
            dest.writeString(check_stock);
        }
    }


}
