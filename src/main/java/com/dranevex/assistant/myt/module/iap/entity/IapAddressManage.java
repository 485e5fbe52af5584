/*
 * Holds a list of address records together with a String value, and lets each record be flattened
 * into an Android Parcel and rebuilt from one. Values come in through the setters or the
 * no-argument constructors. The nested IBean then carries them across component boundaries through
 * writeToParcel and its CREATOR. A Parcel is read by position with no field names, so the Parcel
 * constructor and writeToParcel must visit IBean's twenty fields in exactly the same sequence.
 * Only IBean is parcelable; the outer wrapper is not, so its list and string must be unpacked
 * before parcelling.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IapAddressManage {

    /**
     * List of IBean records; it is null until assigned, and getI returns this same reference
     * rather than a copy, so changes made through the returned list show up here.
     */
    private List<IBean> i;

    private String r;

    public List<IBean> getI() {
        return i;
    }

    public String getR() {
        return r;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    public void setR(String r) {
        this.r = r;
    }

    /**
     * Single address record that implements Parcelable, so it can be put into a Bundle or Intent
     * and rebuilt on the receiving side.
     */
    public static class IBean implements Parcelable {

        /**
         * Android finds this field by the name CREATOR when unparcelling. createFromParcel hands
         * off to the Parcel constructor, and newArray only allocates an empty array of the
         * requested size.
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

        private String addressAlias;
        private int cityId;
        /**
         * Starts as an empty string only for objects built with the no-argument constructor; the
         * Parcel constructor overwrites it with whatever was written, which is null if null was
         * parcelled.
         */
        private String consigneeAddress = "";
        private String consigneeName;
        private int countyId;
        private String created_at;
        private String deviceId;
        private String email;
        /**
         * Same default rule as consigneeAddress: empty only until something assigns it.
         */
        private String fullAddress = "";
        private int id;
        /**
         * is_default, is_del and last_use are plain ints parcelled with writeInt; no setter limits
         * them to particular values.
         */
        private int is_default;
        private int is_del;
        private int last_use;
        /**
         * Coordinates are kept as Strings, so any numeric use needs parsing by the caller; nothing
         * here checks their format.
         */
        private String latitude;
        private String longitude;
        private String mobile;
        private String phone;
        private int provinceId;
        private int townId;
        private String updated_at;

        public IBean() {
        }

        /**
         * Each read takes the next value in the Parcel, so this sequence must mirror writeToParcel
         * one for one. For example, moving writeInt(cityId) ahead of writeString(addressAlias)
         * would make this constructor read cityId's slot as the alias and shift every field after
         * it.
         */
        protected IBean(Parcel in) {
            addressAlias = in.readString();
            cityId = in.readInt();
            consigneeAddress = in.readString();
            consigneeName = in.readString();
            countyId = in.readInt();
            created_at = in.readString();
            deviceId = in.readString();
            email = in.readString();
            fullAddress = in.readString();
            id = in.readInt();
            is_default = in.readInt();
            is_del = in.readInt();
            last_use = in.readInt();
            latitude = in.readString();
            longitude = in.readString();
            mobile = in.readString();
            phone = in.readString();
            provinceId = in.readInt();
            townId = in.readInt();
            updated_at = in.readString();
        }

        public String getAddressAlias() {
            return addressAlias;
        }

        public int getCityId() {
            return cityId;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public int getCountyId() {
            return countyId;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmail() {
            return email;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public int getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getLast_use() {
            return last_use;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getTownId() {
            return townId;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAddressAlias(String addressAlias) {
            this.addressAlias = addressAlias;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setLast_use(int last_use) {
            this.last_use = last_use;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setTownId(int townId) {
            this.townId = townId;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns 0 because no field is a file descriptor, so no special-contents flag is needed.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the Parcel constructor reads them; a new field must go at the
         * same position in both methods. The flags argument is unused because every field is a
         * primitive or a String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressAlias);
            dest.writeInt(cityId);
            dest.writeString(consigneeAddress);
            dest.writeString(consigneeName);
            dest.writeInt(countyId);
            dest.writeString(created_at);
            dest.writeString(deviceId);
            dest.writeString(email);
            dest.writeString(fullAddress);
            dest.writeInt(id);
            dest.writeInt(is_default);
            dest.writeInt(is_del);
            dest.writeInt(last_use);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(mobile);
            dest.writeString(phone);
            dest.writeInt(provinceId);
            dest.writeInt(townId);
            dest.writeString(updated_at);
        }
    }
}
