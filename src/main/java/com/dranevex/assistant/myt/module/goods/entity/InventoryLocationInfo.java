/*
 * Carries a stock-count bill id, a submitted flag and a list of scanned item beans between Android
 * components by writing them into a Parcel and rebuilding them from one. writeToParcel and the
 * Parcel constructor must handle the three fields in the same order, because the Parcel stores no
 * field names.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p>description:保存盘点时选择的盘点计划和商品列表,用于传值
 */
public class InventoryLocationInfo implements Parcelable {
    private int bill_id;
    private boolean is_submit;
    private List<StockScanInventoryInfo.IBean> list;

    public int getBill_id() {
        return bill_id;
    }

    public boolean is_submit() {
        return is_submit;
    }

    public List<StockScanInventoryInfo.IBean> getList() {
        return list;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }

    public void setIs_submit(boolean is_submit) {
        this.is_submit = is_submit;
    }

    public void setList(List<StockScanInventoryInfo.IBean> list) {
        this.list = list;
    }

    public InventoryLocationInfo() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: an int, then one byte where any
     * nonzero value means true, then the typed list. A list written as null comes back as null.
     */
    protected InventoryLocationInfo(Parcel in) {
        this.bill_id = in.readInt();
        this.is_submit = in.readByte() != 0;
        this.list = in.createTypedArrayList(StockScanInventoryInfo.IBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bill_id);
        dest.writeByte(this.is_submit ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    /**
     * The framework uses this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<InventoryLocationInfo> CREATOR = new Parcelable.Creator<InventoryLocationInfo>() {
        @Override
        public InventoryLocationInfo createFromParcel(Parcel source) {
            return new InventoryLocationInfo(source);
        }

        @Override
        public InventoryLocationInfo[] newArray(int size) {
            return new InventoryLocationInfo[size];
        }
    };
}
