/*
 * Parcelable holder of a current count, a total and a done flag. Instances are built here only
 * from a Parcel, through CREATOR.
 */
package com.dranevex.assistant.myt.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressModel implements Parcelable {
    public static final Parcelable.Creator<ProgressModel> CREATOR = new Parcelable.Creator<ProgressModel>() {
        @Override
        public ProgressModel createFromParcel(Parcel in) {
            return new ProgressModel(in);
        }

        @Override
        public ProgressModel[] newArray(int size) {
            return new ProgressModel[size];
        }
    };
    private long current;
    private long total;
    private boolean done = false;

    /**
     * Reads the fields in the exact order writeToParcel writes them: current, total, then done as
     * one byte, where any nonzero value means true.
     */
    protected ProgressModel(Parcel in) {
        current = in.readLong();
        total = in.readLong();
        done = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(current);
        dest.writeLong(total);
        dest.writeByte((byte) (done ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
