/*
 * Models a nested user record: an int r and an IBean holding account, bank, location and int flag
 * fields, area, city and province sub-objects, and a list of DeviceBean entries. The
 * @SerializedName annotation shows Gson fills these beans; under its default naming each field
 * reads the JSON key with its own name, and only switchX is mapped to another key. IBean's one
 * behaviour, checkPermission, tests the root string. DeviceBean alone implements Parcelable, so a
 * single device can travel in a Parcel, for example inside an Intent or Bundle, while the outer
 * objects cannot; its writeToParcel and Parcel constructor must walk the same 37 fields in the
 * same order.
 */
package com.dranevex.assistant.myt.module.enter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户用户信息
 */
public class UserInfo {

    /**
     * Null until set or filled in; nothing here creates a default IBean, so callers must check
     * getI() before using it.
     */
    private IBean i;
    /**
     * A primitive int, so it reads 0 both when never set and when given 0.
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
     * Static nested, so it can be instantiated without an enclosing UserInfo; its table beans and
     * DeviceBean are nested the same way.
     */
    public static class IBean {

        private String address;
        /**
         * area, city and province are int ids kept beside the matching *_table objects, which hold
         * their own String ids; nothing here checks that area equals area_table's id or that the
         * two are set together, so either may be present without the other.
         */
        private int area;
        private AreaTableBean area_table;
        /**
         * Amounts such as balance and frozen are Strings; callers must parse them and handle null
         * or malformed text, since no conversion happens here.
         */
        private String balance;
        /**
         * Bank fields are plain Strings with no formatting applied; getBankNum returns exactly
         * what was set.
         */
        private String bank;
        private String bankAddress;
        private String bankNum;
        private String bankUser;
        private int cid;
        private int city;
        private CityTableBean city_table;
        private int coin;
        private String company;
        /**
         * deviceTotal is stored on its own; nothing keeps it equal to device.size(), so the two
         * can disagree after either is set.
         */
        private int deviceTotal;
        private int exp;
        private int fid;
        private String frozen;
        /**
         * Six independent int flags with no meaning defined in this class; each defaults to 0 when
         * absent from the input or never set.
         */
        private int isShow;
        private int isShow2;
        private int isShow3;
        private int isShow4;
        private int isShow5;
        private int isShow6;
        /**
         * Held as an int, so it tops out at 2147483647; when Gson reads a larger JSON number into
         * this field it raises a JsonSyntaxException instead of truncating, while
         * DeviceBean.registTime uses a long.
         */
        private int lastlogin;
        private String phone;
        private int province;
        private ProvinceTableBean province_table;
        private int rebate;
        /**
         * Typed as Object, so Gson stores whatever JSON shape arrives: text becomes a String, a
         * number a Double by default, an object a map and an array a list, and null stays null.
         * Callers must check the runtime type before casting. DeviceBean.remark, by contrast, is a
         * String.
         */
        private Object remark;
        /**
         * Text searched by checkPermission; it must be non-null before that call, and setRoot
         * changes the outcome of every later check.
         */
        private String root;
        private String username;
        private int vip_red_packet;
        /**
         * Null when never set; the list is held by reference, so getDevice and setDevice share it
         * with the caller rather than copying it.
         */
        private List<DeviceBean> device;

        /**
         * Turns role into its decimal text with role + "" and asks whether that text occurs
         * anywhere in root. The test is a plain substring match with no separators: for root
         * "1,12", roles 1, 2 and 12 all return true and role 3 returns false; role -1 looks for
         * "-1". If root is null, calling contains on it throws NullPointerException, so an IBean
         * whose root was never set cannot be checked.
         */
        public boolean checkPermission(int role) {
            return root.contains(role + "");
        }

        public String getAddress() {
            return address;
        }

        public int getArea() {
            return area;
        }

        public AreaTableBean getArea_table() {
            return area_table;
        }

        public String getBalance() {
            return balance;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBankUser() {
            return bankUser;
        }

        public int getCid() {
            return cid;
        }

        public int getCity() {
            return city;
        }

        public CityTableBean getCity_table() {
            return city_table;
        }

        public int getCoin() {
            return coin;
        }

        public String getCompany() {
            return company;
        }

        public int getDeviceTotal() {
            return deviceTotal;
        }

        public int getExp() {
            return exp;
        }

        public int getFid() {
            return fid;
        }

        public String getFrozen() {
            return frozen;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getIsShow2() {
            return isShow2;
        }

        public int getIsShow3() {
            return isShow3;
        }

        public int getIsShow4() {
            return isShow4;
        }

        public int getIsShow5() {
            return isShow5;
        }

        public int getIsShow6() {
            return isShow6;
        }

        public int getLastlogin() {
            return lastlogin;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince() {
            return province;
        }

        public ProvinceTableBean getProvince_table() {
            return province_table;
        }

        public int getRebate() {
            return rebate;
        }

        /**
         * Returns the raw Object; a cast without an instanceof check can throw ClassCastException.
         */
        public Object getRemark() {
            return remark;
        }

        public String getRoot() {
            return root;
        }

        public String getUsername() {
            return username;
        }

        public int getVip_red_packet() {
            return vip_red_packet;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * IBean's devices.
         */
        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setArea_table(AreaTableBean area_table) {
            this.area_table = area_table;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public void setBankUser(String bankUser) {
            this.bankUser = bankUser;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCity_table(CityTableBean city_table) {
            this.city_table = city_table;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDeviceTotal(int deviceTotal) {
            this.deviceTotal = deviceTotal;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setIsShow2(int isShow2) {
            this.isShow2 = isShow2;
        }

        public void setIsShow3(int isShow3) {
            this.isShow3 = isShow3;
        }

        public void setIsShow4(int isShow4) {
            this.isShow4 = isShow4;
        }

        public void setIsShow5(int isShow5) {
            this.isShow5 = isShow5;
        }

        public void setIsShow6(int isShow6) {
            this.isShow6 = isShow6;
        }

        public void setLastlogin(int lastlogin) {
            this.lastlogin = lastlogin;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setProvince_table(ProvinceTableBean province_table) {
            this.province_table = province_table;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * No parsing or validation is done; the new text is what later checkPermission calls
         * search.
         */
        public void setRoot(String root) {
            this.root = root;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVip_red_packet(int vip_red_packet) {
            this.vip_red_packet = vip_red_packet;
        }

        /**
         * Keeps the caller's list reference rather than a copy, and does not update deviceTotal.
         */
        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /**
         * Holds an area's name, its text areaid and cityid, and an int id; cityid is just text and
         * is not resolved to a CityTableBean here.
         */
        public static class AreaTableBean {

            private String area;
            private String areaid;
            private String cityid;
            private int id;

            public String getArea() {
                return area;
            }

            public String getAreaid() {
                return areaid;
            }

            public String getCityid() {
                return cityid;
            }

            public int getId() {
                return id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * city and city1 are two separate strings with no rule tying them; provinceid is text and
         * is not linked to a ProvinceTableBean by this code.
         */
        public static class CityTableBean {

            private String city;
            private String city1;
            private String cityid;
            private int id;
            private String provinceid;

            public String getCity() {
                return city;
            }

            public String getCity1() {
                return city1;
            }

            public String getCityid() {
                return cityid;
            }

            public int getId() {
                return id;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCity1(String city1) {
                this.city1 = city1;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProvinceid(String provinceid) {
                this.provinceid = provinceid;
            }
        }

        /**
         * Same shape as CityTableBean: an int id beside text fields province, province1 and
         * provinceid, none validated.
         */
        public static class ProvinceTableBean {

            private int id;
            private String province;
            private String province1;
            private String provinceid;

            public int getId() {
                return id;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince1() {
                return province1;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince1(String province1) {
                this.province1 = province1;
            }

            public void setProvinceid(String provinceid) {
                this.provinceid = provinceid;
            }
        }

        /**
         * One device record, the only type in this file that implements Parcelable. Parcel data
         * carries no field names, so the sequence of writes in writeToParcel and reads in the
         * Parcel constructor is the whole format: all 37 fields appear in both, in an order
         * unrelated to the declaration order below, and a new field must be added at the same spot
         * in both.
         */
        public static class DeviceBean implements Parcelable {

            private String address;
            private String agent;
            private int change_count;
            private String closeTime;
            private String company;
            private String created_at;
            private String deliverCost;
            private String deliverLimit;
            private int deliverRange;
            private int delivery;
            private String deviceId;
            private int fid;
            private int fq_staff_id;
            private int grade;
            private int id;
            private int industry_id;
            private int isTest;
            private int is_franchise;
            private int is_recycle;
            /**
             * An int, unlike registTime, so values above 2147483647 cannot be held.
             */
            private int last_login_time;
            /**
             * Coordinates are text; parse them before any numeric use.
             */
            private String lat;
            /**
             * Kept as text like the money fields; parse before use and handle null.
             */
            private String lingqian_rate;
            private String lng;
            private String logo;
            /**
             * Two separate MAC strings; nothing here derives one from the other or checks their
             * format.
             */
            private String macAddress;
            private int mode;
            private String openTime;
            private String phone;
            private int produceTrigger;
            private String realMacAddress;
            /**
             * registTime is the only long field; it is written with writeLong and read with
             * readLong, and the two calls must stay paired.
             */
            private long registTime;
            private String remark;
            private int stockTrigger;
            /**
             * switch is a Java keyword and cannot name a field, so the value lives in switchX and
             * this annotation tells Gson to read and write it under the JSON key "switch". Without
             * it Gson would look for "switchX" and the field would stay 0.
             */
            @SerializedName("switch")
            private int switchX;
            private int unStock;
            private String zhanghao;
            private String zhanghaoAddress;

            /**
             * Declaring the protected Parcel constructor removes Java's implicit no-argument
             * constructor, so this empty one keeps new DeviceBean() available and leaves every
             * field at its default: null for Strings and 0 for numbers.
             */
            public DeviceBean() {

            }

            public String getAddress() {
                return address;
            }

            public String getAgent() {
                return agent;
            }

            public int getChange_count() {
                return change_count;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getCompany() {
                return company;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDeliverCost() {
                return deliverCost;
            }

            public String getDeliverLimit() {
                return deliverLimit;
            }

            public int getDeliverRange() {
                return deliverRange;
            }

            public int getDelivery() {
                return delivery;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public int getFid() {
                return fid;
            }

            public int getFq_staff_id() {
                return fq_staff_id;
            }

            public int getGrade() {
                return grade;
            }

            public int getId() {
                return id;
            }

            public int getIndustry_id() {
                return industry_id;
            }

            public int getIsTest() {
                return isTest;
            }

            public int getIs_franchise() {
                return is_franchise;
            }

            public int getIs_recycle() {
                return is_recycle;
            }

            public int getLast_login_time() {
                return last_login_time;
            }

            public String getLat() {
                return lat;
            }

            public String getLingqian_rate() {
                return lingqian_rate;
            }

            public String getLng() {
                return lng;
            }

            public String getLogo() {
                return logo;
            }

            public String getMacAddress() {
                return macAddress;
            }

            public int getMode() {
                return mode;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getPhone() {
                return phone;
            }

            public int getProduceTrigger() {
                return produceTrigger;
            }

            public String getRealMacAddress() {
                return realMacAddress;
            }

            public long getRegistTime() {
                return registTime;
            }

            public String getRemark() {
                return remark;
            }

            public int getStockTrigger() {
                return stockTrigger;
            }

            public int getSwitchX() {
                return switchX;
            }

            public int getUnStock() {
                return unStock;
            }

            public String getZhanghao() {
                return zhanghao;
            }

            public String getZhanghaoAddress() {
                return zhanghaoAddress;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public void setChange_count(int change_count) {
                this.change_count = change_count;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeliverCost(String deliverCost) {
                this.deliverCost = deliverCost;
            }

            public void setDeliverLimit(String deliverLimit) {
                this.deliverLimit = deliverLimit;
            }

            public void setDeliverRange(int deliverRange) {
                this.deliverRange = deliverRange;
            }

            public void setDelivery(int delivery) {
                this.delivery = delivery;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setFq_staff_id(int fq_staff_id) {
                this.fq_staff_id = fq_staff_id;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndustry_id(int industry_id) {
                this.industry_id = industry_id;
            }

            public void setIsTest(int isTest) {
                this.isTest = isTest;
            }

            public void setIs_franchise(int is_franchise) {
                this.is_franchise = is_franchise;
            }

            public void setIs_recycle(int is_recycle) {
                this.is_recycle = is_recycle;
            }

            public void setLast_login_time(int last_login_time) {
                this.last_login_time = last_login_time;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLingqian_rate(String lingqian_rate) {
                this.lingqian_rate = lingqian_rate;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMacAddress(String macAddress) {
                this.macAddress = macAddress;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProduceTrigger(int produceTrigger) {
                this.produceTrigger = produceTrigger;
            }

            public void setRealMacAddress(String realMacAddress) {
                this.realMacAddress = realMacAddress;
            }

            public void setRegistTime(long registTime) {
                this.registTime = registTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStockTrigger(int stockTrigger) {
                this.stockTrigger = stockTrigger;
            }

            public void setSwitchX(int switchX) {
                this.switchX = switchX;
            }

            public void setUnStock(int unStock) {
                this.unStock = unStock;
            }

            public void setZhanghao(String zhanghao) {
                this.zhanghao = zhanghao;
            }

            public void setZhanghaoAddress(String zhanghaoAddress) {
                this.zhanghaoAddress = zhanghaoAddress;
            }

            /**
             * Returns 0 because the flattened data holds only ints, a long and Strings, with no
             * file descriptors that would need the CONTENTS_FILE_DESCRIPTOR bit.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field positionally; flags is not consulted. If the constructor reads
             * two same-kind values in swapped order, such as delivery and deliverRange, their
             * values are exchanged silently, and reading a String where an int was written shifts
             * every later read. Null Strings are accepted, since Parcel.writeString records null
             * and readString gives it back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.deviceId);
                // The only 8-byte value in the stream; matched by in.readLong() in the constructor
                // at the same position.
                dest.writeLong(this.registTime);
                dest.writeString(this.macAddress);
                dest.writeString(this.realMacAddress);
                dest.writeString(this.company);
                dest.writeString(this.address);
                dest.writeString(this.phone);
                dest.writeString(this.openTime);
                dest.writeString(this.closeTime);
                dest.writeInt(this.delivery);
                dest.writeInt(this.deliverRange);
                dest.writeString(this.deliverLimit);
                dest.writeString(this.deliverCost);
                dest.writeString(this.logo);
                dest.writeString(this.lng);
                dest.writeString(this.lat);
                dest.writeInt(this.grade);
                dest.writeInt(this.switchX);
                dest.writeInt(this.industry_id);
                dest.writeInt(this.stockTrigger);
                dest.writeInt(this.produceTrigger);
                dest.writeInt(this.isTest);
                dest.writeString(this.remark);
                dest.writeInt(this.unStock);
                dest.writeString(this.agent);
                dest.writeInt(this.fq_staff_id);
                dest.writeInt(this.mode);
                dest.writeInt(this.is_franchise);
                dest.writeString(this.lingqian_rate);
                dest.writeInt(this.fid);
                dest.writeInt(this.last_login_time);
                dest.writeInt(this.is_recycle);
                dest.writeInt(this.change_count);
                dest.writeString(this.created_at);
                dest.writeString(this.zhanghao);
                // Last value written; anything appended after it needs a matching read after
                // zhanghaoAddress in the constructor.
                dest.writeString(this.zhanghaoAddress);
            }

            /**
             * Rebuilds a DeviceBean by reading values in exactly the sequence writeToParcel wrote
             * them; it is protected, so code outside this package and subclasses obtains instances
             * through CREATOR instead.
             */
            protected DeviceBean(Parcel in) {
                this.id = in.readInt();
                this.deviceId = in.readString();
                this.registTime = in.readLong();
                this.macAddress = in.readString();
                this.realMacAddress = in.readString();
                this.company = in.readString();
                this.address = in.readString();
                this.phone = in.readString();
                this.openTime = in.readString();
                this.closeTime = in.readString();
                this.delivery = in.readInt();
                this.deliverRange = in.readInt();
                this.deliverLimit = in.readString();
                this.deliverCost = in.readString();
                this.logo = in.readString();
                this.lng = in.readString();
                this.lat = in.readString();
                this.grade = in.readInt();
                this.switchX = in.readInt();
                this.industry_id = in.readInt();
                this.stockTrigger = in.readInt();
                this.produceTrigger = in.readInt();
                this.isTest = in.readInt();
                this.remark = in.readString();
                this.unStock = in.readInt();
                this.agent = in.readString();
                this.fq_staff_id = in.readInt();
                this.mode = in.readInt();
                this.is_franchise = in.readInt();
                this.lingqian_rate = in.readString();
                this.fid = in.readInt();
                this.last_login_time = in.readInt();
                this.is_recycle = in.readInt();
                this.change_count = in.readInt();
                this.created_at = in.readString();
                this.zhanghao = in.readString();
                // Last read, paired with the final writeString in writeToParcel.
                this.zhanghaoAddress = in.readString();
            }

            /**
             * Android looks this field up by the exact name CREATOR when unparcelling a
             * DeviceBean, so it must stay public, static and final; renaming or removing it makes
             * reading a DeviceBean from a Parcel fail at run time.
             */
            public static final Parcelable.Creator<DeviceBean> CREATOR = new Parcelable.Creator<DeviceBean>() {
                @Override
                public DeviceBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which consumes this object's values
                    // from source.
                    return new DeviceBean(source);
                }

                @Override
                public DeviceBean[] newArray(int size) {
                    // Returns an array of the requested size filled with nulls; Parcel uses it
                    // when reading arrays of DeviceBean.
                    return new DeviceBean[size];
                }
            };
        }
    }
}
