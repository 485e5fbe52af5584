/*
 * Plain data model for a scanned goods entry: a holder with an int and an IBean, where the IBean
 * has goods id, name, type and three stock counts. Both classes implement Parcelable. The holder
 * writes its int and then hands the IBean to writeParcelable, and each Parcel constructor reads
 * back in the same order.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the other model, the holder itself is Parcelable, so the whole object including its IBean
 * can be put into a Parcel.
 */
public class StockScanInventoryInfo implements Parcelable {

    private IBean i;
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
     * Holds plain stock values with no checks; all ints start at 0 and goods_name starts as null.
     */
    public static class IBean implements Parcelable {

        private int goods_id;
        private String goods_name;
        private int stock;
        private int newStock;
        private int check_stock;

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        private int goods_type;

        public int getNewStock() {
            return newStock;
        }

        public void setNewStock(int newStock) {
            this.newStock = newStock;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getStock() {
            return stock;
        }

        public int getCheck_stock() {
            return check_stock;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setCheck_stock(int check_stock) {
            this.check_stock = check_stock;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is goods_id, goods_name, stock, check_stock, newStock, goods_type, which is
         * not the declaration order; the Parcel constructor must keep exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeInt(this.stock);
            dest.writeInt(this.check_stock);
            dest.writeInt(this.newStock);
            dest.writeInt(this.goods_type);
        }

        public IBean() {
        }

        protected IBean(Parcel in) {
            this.goods_id = in.readInt();
            this.goods_name = in.readString();
            this.stock = in.readInt();
            this.check_stock = in.readInt();
            this.newStock = in.readInt();
            this.goods_type = in.readInt();
        }

        /**
         * Android needs this public static CREATOR to rebuild an IBean from a Parcel.
         */
        public static final Creator<IBean> CREATOR = new Creator<IBean>() {
            @Override
            public IBean createFromParcel(Parcel source) {
                return new IBean(source);
            }

            @Override
            public IBean[] newArray(int size) {
                return new IBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes r first and then the IBean; the constructor reads in the same order. A null IBean is
     * written as a marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.r);
        dest.writeParcelable(this.i, flags);
    }

    public StockScanInventoryInfo() {
    }

    protected StockScanInventoryInfo(Parcel in) {
        this.r = in.readInt();
        // The IBean class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.i = in.readParcelable(IBean.class.getClassLoader());
    }

    /**
     * The CREATOR field that Android reads to rebuild the holder, which in turn rebuilds its
     * IBean.
     */
    public static final Creator<StockScanInventoryInfo> CREATOR = new Creator<StockScanInventoryInfo>() {
        @Override
        public StockScanInventoryInfo createFromParcel(Parcel source) {
            return new StockScanInventoryInfo(source);
        }

        @Override
        public StockScanInventoryInfo[] newArray(int size) {
            return new StockScanInventoryInfo[size];
        }
    };
}
