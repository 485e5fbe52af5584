/*
 * Carries eight text fields for one item and moves them between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order, so the two lists must always change together.
 */
package com.dranevex.assistant.myt.module.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BluePrinterIndo implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor, and allocate
     * arrays of this type.
     */
    public static final Parcelable.Creator<BluePrinterIndo> CREATOR = new Parcelable.Creator<BluePrinterIndo>() {
        @Override
        public BluePrinterIndo createFromParcel(Parcel in) {
            return new BluePrinterIndo(in);
        }

        @Override
        public BluePrinterIndo[] newArray(int size) {
            return new BluePrinterIndo[size];
        }
    };
    /**
     * Every field starts as an empty string, so a field that is never set is parcelled as ""
     * rather than null.
     */
    private String name = "";
    private String barcode = "";
    private String jiage = "";
    private String huohao = "";
    private String changdi = "";
    private String daiwei = "";
    private String zhongliang = "";
    private String huowuyuan = "";

    public BluePrinterIndo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines would silently move
     * values between fields.
     */
    protected BluePrinterIndo(Parcel in) {
        name = in.readString();
        barcode = in.readString();
        jiage = in.readString();
        huohao = in.readString();
        changdi = in.readString();
        daiwei = in.readString();
        zhongliang = in.readString();
        huowuyuan = in.readString();
    }

    /**
     * Zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getChangdi() {
        return changdi;
    }

    public String getDaiwei() {
        return daiwei;
    }

    public String getHuohao() {
        return huohao;
    }

    public String getHuowuyuan() {
        return huowuyuan;
    }

    public String getJiage() {
        return jiage;
    }

    public String getName() {
        return name;
    }

    public String getZhongliang() {
        return zhongliang;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setChangdi(String changdi) {
        this.changdi = changdi;
    }

    public void setDaiwei(String daiwei) {
        this.daiwei = daiwei;
    }

    public void setHuohao(String huohao) {
        this.huohao = huohao;
    }

    public void setHuowuyuan(String huowuyuan) {
        this.huowuyuan = huowuyuan;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZhongliang(String zhongliang) {
        this.zhongliang = zhongliang;
    }

    /**
     * The order of these writes defines the parcel layout that the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(barcode);
        dest.writeString(jiage);
        dest.writeString(huohao);
        dest.writeString(changdi);
        dest.writeString(daiwei);
        dest.writeString(zhongliang);
        dest.writeString(huowuyuan);
    }
}
