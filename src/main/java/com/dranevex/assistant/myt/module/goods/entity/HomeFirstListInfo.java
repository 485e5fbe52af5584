/*
 * Holds a list of category rows whose element type can be written to and rebuilt from an Android
 * Parcel, so a single row can be passed wherever a Parcelable value is required. The outer wrapper
 * itself is not Parcelable. Each row's parcel constructor reads fields in the same order
 * writeToParcel writes them: String, int, int, double, int, then one byte for the flag.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeFirstListInfo {

    private java.util.List<IBean> i;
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

    public static class IBean implements Parcelable{

        private String categoryName;
        private int    cid;
        private int    count;
        private double count_percent;
        private int    plan_id;


        /**
         * Unusual getter name kept as is; it returns the display flag, which is true unless it is
         * set otherwise or read as 0 from a parcel.
         */
        public boolean isdisplayOther() {
            return isdisplayOther;
        }

        public void setIsdisplayOther(boolean isdisplayOther) {
            this.isdisplayOther = isdisplayOther;
        }

        /**
         * Starts true for rows made by the no-arg constructor; the parcel constructor overwrites
         * it.
         */
        private boolean isdisplayOther=true;

        public IBean() {
        }

        /**
         * Read order must match writeToParcel exactly; swapping two int reads would give wrong
         * values without any error, since both are ints.
         */
        protected IBean(Parcel in) {
            categoryName = in.readString();
            cid = in.readInt();
            count = in.readInt();
            count_percent = in.readDouble();
            plan_id = in.readInt();
            // Any nonzero byte becomes true, matching the 1 or 0 written in writeToParcel.
            isdisplayOther = in.readByte() != 0;
        }

        /**
         * Android uses this static field to rebuild rows; newArray returns an array of nulls of
         * the requested size.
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

        public String getCategoryName() {
            return categoryName;
        }

        public int getCid() {
            return cid;
        }

        public int getCount() {
            return count;
        }

        public double getCount_percent() {
            return count_percent;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCount_percent(double count_percent) {
            this.count_percent = count_percent;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryName);
            dest.writeInt(cid);
            dest.writeInt(count);
            dest.writeDouble(count_percent);
            dest.writeInt(plan_id);
            // The boolean goes out as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (isdisplayOther ? 1 : 0));
        }
    }
}
