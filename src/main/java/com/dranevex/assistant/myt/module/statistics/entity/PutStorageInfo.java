/*
 * Holds one page of records with their goods lines and copies the whole tree between Android
 * components through a Parcel. The outer object keeps paging counters and a list of DataBean
 * records. Each record owns an optional StaffBean and a list of Goods1Bean lines. Objects are
 * built with the no-argument constructor and filled through setters, or rebuilt from a Parcel by
 * each class's CREATOR and protected Parcel constructor. Every Parcel constructor reads back
 * exactly the sequence and types its writeToParcel writes, so the two must always be edited
 * together.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Nothing here checks that from, to, current_page, last_page or total agree with the size of data.
 * A caller gets back whatever was set or unparcelled, including all zeros on a fresh instance.
 */
public class PutStorageInfo implements Parcelable{

    /**
     * The seven int counters are parcelled alphabetically by name (current_page, from, last_page,
     * per_page, rowCount, to, total), not in the order declared here. Only the sequence inside
     * writeToParcel and the Parcel constructor matters.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    private int from;
    private int to;
    private int rowCount;
    /**
     * May be null. writeTypedList writes a length of -1 for a null list, and createTypedArrayList
     * turns that back into null, so readers must null-check instead of assuming an empty list.
     */
    private List<DataBean> data;

    /**
     * Leaves every counter at 0 and data at null until the setters are called.
     */
    public PutStorageInfo() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next
     * writeToParcel.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller are also
     * seen here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One record of the page. Several fields are float while their setters take int, so values set
     * from code are whole numbers widened to float. Values rebuilt from a Parcel go through
     * readFloat and keep any fraction.
     */
    public static class DataBean implements Parcelable{

        private int id;
        private float total_num;
        private float total_weight;
        private float source;
        private float way;
        private int total_number;
        private float delivery_id;
        private float state;
        private float totalPurPrice;
        private String created_at;
        private String sourceName;
        private String wayName;
        /**
         * Optional nested object. It is parcelled with writeParcelable, which records its class
         * name, so a null staff comes back as null.
         */
        private StaffBean staff;
        /**
         * Held separately from staff; nothing in this class keeps it equal to staff.getId().
         */
        private float staff_id;
        /**
         * Goods lines of this record; null survives a Parcel round trip as null, the same way data
         * does in the outer class.
         */
        private List<Goods1Bean> goods1;

        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getTotal_num() {
            return total_num;
        }

        /**
         * The int argument is widened to float, so 7 becomes 7.0f. Ints beyond 2^24 are not all
         * representable: 16777217 is stored as 16777216.0f. The same holds for every int-taking
         * setter of a float field in these classes.
         */
        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public float getTotal_weight() {
            return total_weight;
        }

        public void setTotal_weight(int total_weight) {
            this.total_weight = total_weight;
        }

        public float getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public float getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        /**
         * total_number is an int and goes through writeInt/readInt, unlike the float total_num; no
         * code here relates the two.
         */
        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public float getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(int delivery_id) {
            this.delivery_id = delivery_id;
        }

        public float getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public float getTotalPurPrice() {
            return totalPurPrice;
        }

        /**
         * Only whole values can be set from code here. A fractional totalPurPrice can appear only
         * after the Parcel constructor restores it with readFloat.
         */
        public void setTotalPurPrice(int totalPurPrice) {
            this.totalPurPrice = totalPurPrice;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        /**
         * May be null when no staff was set or none was parcelled.
         */
        public StaffBean getStaff() {
            return staff;
        }

        public void setStaff(StaffBean staff) {
            this.staff = staff;
        }

        public float getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }

        /**
         * Returns the stored list reference, which may be null.
         */
        public List<Goods1Bean> getGoods1() {
            return goods1;
        }

        public void setGoods1(List<Goods1Bean> goods1) {
            this.goods1 = goods1;
        }


        /**
         * Nested record for the staff entry. It writes id, then role, then username, and its
         * Parcel constructor reads in that same sequence, which differs from the declaration order
         * of username and role.
         */
        public static class StaffBean implements Parcelable {
            private int id;
            private String username;
            private String role;

            public StaffBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            /**
             * The framework finds this public static field by name when DataBean calls
             * readParcelable, and uses it to rebuild each StaffBean.
             */
            public static final Creator<StaffBean> CREATOR = new Creator<StaffBean>() {
                @Override
                public StaffBean createFromParcel(Parcel in) {
                    return new StaffBean(in);
                }

                @Override
                public StaffBean[] newArray(int size) {
                    return new StaffBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because none of the fields holds a file descriptor; the other
                // describeContents methods return 0 for the same reason.
                return 0;
            }

            /**
             * Both strings are read with readString. Swapping these two reads would not fail at
             * runtime; it would silently exchange role and username.
             */
            protected StaffBean(Parcel in) {
                id = in.readInt();
                role = in.readString();
                username = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(role);
                dest.writeString(username);
            }
        }

        /**
         * One goods line of a record, with 37 fields of type int, float or String. All four
         * price-named fields are Strings and are parcelled as text unchanged. Most other numeric
         * fields are floats.
         */
        public static class Goods1Bean implements Parcelable{

            private String big_price2;
            private float stock;
            private float id;
            private String barcode;
            private float origin_num;
            private float store_id;
            private float subclass_id;

            private float production_date;
            private String production_place;

            private String big_price1;
            private float in_stock_num;
            private String brand;
            private String purchase_price;
            private String logo;
            private String norm;
            private String big_barcode2;
            private String description;
            private float goods_num;
            private String updated_at;
            private String price;
            private float category_id;
            private float conversion_number1;
            private float shelf_life;
            private float conversion_number2;
            /**
             * third_category_id, takeaway and bill_id are the only int fields in this class. They
             * go through writeInt/readInt, while every other numeric field uses
             * writeFloat/readFloat.
             */
            private int third_category_id;
            private float goods_type;
            private float stock_threshold;
            private String unit;
            private float gid;
            private int takeaway;
            private int bill_id;
            private String created_at;
            private String supplier_name;
            private String name;
            private String directory;
            private String big_barcode1;
            private float arrived_num;

            public Goods1Bean() {
            }

            public float getArrived_num() {
                return arrived_num;
            }

            /**
             * Widens the int to float, as in DataBean; arrived_num is the first value written to
             * and read from the Parcel.
             */
            public void setArrived_num(int arrived_num) {
                this.arrived_num = arrived_num;
            }

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            /**
             * Returns the float id parcelled with writeFloat, so large ids set through setId lose
             * precision above 2^24.
             */
            public float getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public String getBig_price2() {
                return big_price2;
            }

            public float getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public float getOrigin_num() {
                return origin_num;
            }

            public void setOrigin_num(int origin_num) {
                this.origin_num = origin_num;
            }

            public float getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public float getSubclass_id() {
                return subclass_id;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public float getProduction_date() {
                return production_date;
            }

            public void setProduction_date(int production_date) {
                this.production_date = production_date;
            }

            public String getProduction_place() {
                return production_place;
            }

            public void setProduction_place(String production_place) {
                this.production_place = production_place;
            }

            public void setBig_price2(String big_price2) {
                this.big_price2 = big_price2;
            }

            public String getBig_price1() {
                return big_price1;
            }

            public void setBig_price1(String big_price1) {
                this.big_price1 = big_price1;
            }

            public float getIn_stock_num() {
                return in_stock_num;
            }

            public void setIn_stock_num(int in_stock_num) {
                this.in_stock_num = in_stock_num;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNorm() {
                return norm;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public String getBig_barcode2() {
                return big_barcode2;
            }

            public void setBig_barcode2(String big_barcode2) {
                this.big_barcode2 = big_barcode2;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public float getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public float getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public float getConversion_number1() {
                return conversion_number1;
            }

            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public float getShelf_life() {
                return shelf_life;
            }

            public void setShelf_life(int shelf_life) {
                this.shelf_life = shelf_life;
            }

            public float getConversion_number2() {
                return conversion_number2;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public int getThird_category_id() {
                return third_category_id;
            }

            public void setThird_category_id(int third_category_id) {
                this.third_category_id = third_category_id;
            }

            public float getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public float getStock_threshold() {
                return stock_threshold;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public float getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public int getTakeaway() {
                return takeaway;
            }

            public void setTakeaway(int takeaway) {
                this.takeaway = takeaway;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDirectory() {
                return directory;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public String getBig_barcode1() {
                return big_barcode1;
            }

            public void setBig_barcode1(String big_barcode1) {
                this.big_barcode1 = big_barcode1;
            }


            /**
             * DataBean's Parcel constructor hands this CREATOR to createTypedArrayList, which
             * calls createFromParcel once per goods line.
             */
            public static final Creator<Goods1Bean> CREATOR = new Creator<Goods1Bean>() {
                @Override
                public Goods1Bean createFromParcel(Parcel in) {
                    return new Goods1Bean(in);
                }

                @Override
                public Goods1Bean[] newArray(int size) {
                    return new Goods1Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 37 fields alphabetically by name. To add a field, insert its write at its
             * alphabetical place here and its matching read at the same place in the Parcel
             * constructor. Pair writeFloat with readFloat and writeInt with readInt.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(arrived_num);
                dest.writeString(barcode);
                dest.writeString(big_barcode1);
                dest.writeString(big_barcode2);
                dest.writeString(big_price1);
                dest.writeString(big_price2);
                dest.writeInt(bill_id);
                dest.writeString(brand);
                dest.writeFloat(category_id);
                dest.writeFloat(conversion_number1);
                dest.writeFloat(conversion_number2);
                dest.writeString(created_at);
                dest.writeString(description);
                dest.writeString(directory);
                dest.writeFloat(gid);
                dest.writeFloat(goods_num);
                dest.writeFloat(goods_type);
                dest.writeFloat(id);
                dest.writeFloat(in_stock_num);
                dest.writeString(logo);
                dest.writeString(name);
                dest.writeString(norm);
                dest.writeFloat(origin_num);
                dest.writeString(price);
                dest.writeFloat(production_date);
                dest.writeString(production_place);
                dest.writeString(purchase_price);
                dest.writeFloat(shelf_life);
                dest.writeFloat(stock);
                dest.writeFloat(stock_threshold);
                dest.writeFloat(store_id);
                dest.writeFloat(subclass_id);
                dest.writeString(supplier_name);
                dest.writeInt(takeaway);
                dest.writeInt(third_category_id);
                dest.writeString(unit);
                dest.writeString(updated_at);
            }

            /**
             * A Parcel stores no field names, only a sequence of values. A missing or extra read
             * here shifts every later field onto the wrong value, and strings may come back as
             * garbage or null.
             */
            protected Goods1Bean(Parcel in) {
                arrived_num = in.readFloat();
                barcode = in.readString();
                big_barcode1 = in.readString();
                big_barcode2 = in.readString();
                big_price1 = in.readString();
                big_price2 = in.readString();
                bill_id = in.readInt();
                brand = in.readString();
                category_id = in.readFloat();
                conversion_number1 = in.readFloat();
                conversion_number2 = in.readFloat();
                created_at = in.readString();
                description = in.readString();
                directory = in.readString();
                gid = in.readFloat();
                goods_num = in.readFloat();
                goods_type = in.readFloat();
                id = in.readFloat();
                in_stock_num = in.readFloat();
                logo = in.readString();
                name = in.readString();
                norm = in.readString();
                origin_num = in.readFloat();
                price = in.readString();
                production_date = in.readFloat();
                production_place = in.readString();
                purchase_price = in.readString();
                shelf_life = in.readFloat();
                stock = in.readFloat();
                stock_threshold = in.readFloat();
                store_id = in.readFloat();
                subclass_id = in.readFloat();
                supplier_name = in.readString();
                takeaway = in.readInt();
                third_category_id = in.readInt();
                unit = in.readString();
                updated_at = in.readString();
            }

        }
        /**
         * PutStorageInfo's Parcel constructor passes this CREATOR to createTypedArrayList to
         * rebuild each record.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields go out alphabetically, except goods1, which is written last as a typed list. The
         * flags value is passed on to writeParcelable so the nested StaffBean write sees the same
         * flags.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(created_at);
            dest.writeFloat(delivery_id);
            dest.writeInt(id);
            dest.writeFloat(source);
            dest.writeString(sourceName);
            // writeParcelable stores the StaffBean class name before its fields, which is what
            // lets readParcelable find StaffBean.CREATOR later.
            dest.writeParcelable(staff, flags);
            dest.writeFloat(staff_id);
            dest.writeFloat(state);
            dest.writeFloat(totalPurPrice);
            dest.writeFloat(total_num);
            dest.writeInt(total_number);
            dest.writeFloat(total_weight);
            dest.writeFloat(way);
            dest.writeString(wayName);
            // writeTypedList writes only the list length and each element's fields, with no class
            // names. The reading side must therefore name Goods1Bean.CREATOR explicitly.
            dest.writeTypedList(goods1);
        }

        /**
         * Reads in the same sequence writeToParcel writes; goods1 must stay the last read because
         * it was the last write.
         */
        protected DataBean(Parcel in) {
            created_at = in.readString();
            delivery_id = in.readFloat();
            id = in.readInt();
            source = in.readFloat();
            sourceName = in.readString();
            // The StaffBean class loader lets the framework resolve the class name stored by
            // writeParcelable; a null staff comes back as null.
            staff = in.readParcelable(StaffBean.class.getClassLoader());
            staff_id = in.readFloat();
            state = in.readFloat();
            totalPurPrice = in.readFloat();
            total_num = in.readFloat();
            total_number = in.readInt();
            total_weight = in.readFloat();
            way = in.readFloat();
            wayName = in.readString();
            // Uses Goods1Bean.CREATOR for every element, and turns the -1 length written for a
            // null list back into null.
            goods1 = in.createTypedArrayList(Goods1Bean.CREATOR);
        }

    }

    /**
     * Entry point for rebuilding a whole page from a Parcel, for example when this object is read
     * out of an Intent or Bundle.
     */
    public static final Creator<PutStorageInfo> CREATOR = new Creator<PutStorageInfo>() {
        @Override
        public PutStorageInfo createFromParcel(Parcel in) {
            return new PutStorageInfo(in);
        }

        @Override
        public PutStorageInfo[] newArray(int size) {
            return new PutStorageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The counters are written alphabetically and data last. DataBean.writeToParcel then writes
     * each record in turn, and it writes that record's staff and goods lines.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_page);
        dest.writeInt(from);
        dest.writeInt(last_page);
        dest.writeInt(per_page);
        dest.writeInt(rowCount);
        dest.writeInt(to);
        dest.writeInt(total);
        dest.writeTypedList(data);
    }

    /**
     * Mirrors writeToParcel exactly. Reordering any of these int reads would swap counters
     * silently, because every one of them is an int.
     */
    protected PutStorageInfo(Parcel in) {
        current_page = in.readInt();
        from = in.readInt();
        last_page = in.readInt();
        per_page = in.readInt();
        rowCount = in.readInt();
        to = in.readInt();
        total = in.readInt();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }


}
