/*
 * Carries three int values and three String labels, one pair per position, between Android
 * components through a Parcel. The fields are public and assigned directly after the no-argument
 * constructor.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnClassifyInfo implements Parcelable{
    public int one;
    public int two;
    public int three;
    public String oneNane;
    public String twoNane;
    public String threeNane;

    public ReturnClassifyInfo() {
    }

    /**
     * Reads all three ints first and then all three labels, matching writeToParcel; null labels
     * come back as null.
     */
    protected ReturnClassifyInfo(Parcel in) {
        one = in.readInt();
        two = in.readInt();
        three = in.readInt();
        oneNane = in.readString();
        twoNane = in.readString();
        threeNane = in.readString();
    }

    public static final Creator<ReturnClassifyInfo> CREATOR = new Creator<ReturnClassifyInfo>() {
        @Override
        public ReturnClassifyInfo createFromParcel(Parcel in) {
            return new ReturnClassifyInfo(in);
        }

        @Override
        public ReturnClassifyInfo[] newArray(int size) {
            return new ReturnClassifyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints are written before strings; swapping any two readString calls would silently exchange
     * labels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(one);
        dest.writeInt(two);
        dest.writeInt(three);
        dest.writeString(oneNane);
        dest.writeString(twoNane);
        dest.writeString(threeNane);
    }
}
