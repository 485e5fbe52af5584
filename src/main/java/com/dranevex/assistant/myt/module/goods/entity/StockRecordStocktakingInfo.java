/*
 * Plain data model for a set of goods rows. The outer holder keeps an IBean and an int. IBean
 * carries int counters, double amounts, a weight String and a list of DataBean rows, and each
 * DataBean may own a CreatedAtBean timestamp. Every class is a get/set container with no
 * validation, so values are stored exactly as passed in. Only DataBean and CreatedAtBean implement
 * Parcelable, so single rows can be handed between Android components; for both, writeToParcel and
 * the Parcel constructor must walk the fields in the same order, because a Parcel stores values by
 * position rather than by name.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer holder; it does not implement Parcelable, so it and its IBean can't be put into a Parcel
 * as a whole, though the DataBean rows inside can.
 */
public class StockRecordStocktakingInfo {

    /**
     * Stays null until setI is called, so getI can return null on a freshly built holder.
     */
    private IBean i;
    /**
     * Defaults to 0 until setR is called; no range is checked.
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
     * Groups int counters, double amounts, one String and the list of rows. Like its holder it has
     * no Parcelable support, so only the DataBean rows can travel through a Parcel.
     */
    public static class IBean {

        /**
         * Joins every field into one line for logging. Doubles print in Java's default form, so
         * less_price 3 shows as 3.0. total_weigh_num is wrapped in single quotes, so "1.5" shows
         * as total_weigh_num='1.5' and a null shows as 'null'. data is printed through
         * List.toString, which calls toString on each DataBean; DataBean doesn't override it, so
         * each row appears as its class name and hash code. A null list prints data=null.
         */
        @Override
        public String toString() {
            return "IBean{" +
                    "bill_id=" + bill_id +
                    ", current_page=" + current_page +
                    ", last_page=" + last_page +
                    ", less_price=" + less_price +
                    ", less_total=" + less_total +
                    ", more_price=" + more_price +
                    ", more_total=" + more_total +
                    ", per_page=" + per_page +
                    ", total=" + total +
                    ", total_num=" + total_num +
                    ", total_price=" + total_price +
                    ", total_purchase_price=" + total_purchase_price +
                    ", total_weigh_num='" + total_weigh_num + '\'' +
                    ", data=" + data +
                    '}';
        }

        /**
         * This bill_id is separate from the bill_id each DataBean carries; nothing in this file
         * keeps the two in step.
         */
        private int bill_id;
        private int current_page;
        private int last_page;
        /**
         * Kept as a double even though an int setter overload exists; both setters end up storing
         * a double.
         */
        private double less_price;
        private double less_total;
        private double more_price;
        private double more_total;
        private int per_page;
        private int total;
        private int total_num;
        private double total_price;
        private double total_purchase_price;
        /**
         * The only total held as a String, so it is never parsed or rounded here and is passed
         * through exactly as set.
         */
        private String total_weigh_num;
        /**
         * Null until setData is called, and the list is not defaulted to empty, so callers that
         * iterate must check for null first.
         */
        private List<DataBean> data;

        public int getBill_id() {
            return bill_id;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this IBean too.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public double getLess_price() {
            return less_price;
        }

        public double getLess_total() {
            return less_total;
        }

        public double getMore_price() {
            return more_price;
        }

        public double getMore_total() {
            return more_total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_num() {
            return total_num;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_purchase_price() {
            return total_purchase_price;
        }

        public String getTotal_weigh_num() {
            return total_weigh_num;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Stores the caller's list reference as is; later changes to that list are seen through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        /**
         * Overload for int input: the int is widened to double on assignment, so setLess_price(3)
         * stores 3.0. Java picks this version for an int argument and the double version for a
         * double; both leave the same value in less_price.
         */
        public void setLess_price(int less_price) {
            this.less_price = less_price;
        }

        public void setLess_price(double less_price) {
            this.less_price = less_price;
        }

        public void setLess_total(double less_total) {
            this.less_total = less_total;
        }

        /**
         * Same widening overload as for less_price: setMore_price(2) stores 2.0 in more_price.
         */
        public void setMore_price(int more_price) {
            this.more_price = more_price;
        }

        public void setMore_price(double more_price) {
            this.more_price = more_price;
        }

        public void setMore_total(double more_total) {
            this.more_total = more_total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTotal_purchase_price(double total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        public void setTotal_weigh_num(String total_weigh_num) {
            this.total_weigh_num = total_weigh_num;
        }

        /**
         * One goods row. It implements Parcelable, so a single row (with its nested CreatedAtBean)
         * can be written to and rebuilt from a Parcel. The positions used in writeToParcel and in
         * the Parcel constructor are what tie the two sides together, not the order the fields are
         * declared in.
         */
        public static class DataBean implements Parcelable {

            private String barcode;
            private int barcode_custom;
            private String big_barcode1;
            private String big_barcode2;
            private String big_price1;
            private String big_price2;
            private String brand;
            private int category_id;
            private String category_name;
            private int conversion_number1;
            private int conversion_number2;
            /**
             * Nested timestamp object; it is parcelled through writeParcelable, so it may be null
             * and still round-trip.
             */
            private CreatedAtBean created_at;
            private int deadline_date;
            private String description;
            private String directory;
            private int goods_id;
            private int id;
            private String logo;
            private String name;
            private String norm;
            /**
             * Prices in this class are Strings, so no numeric parsing or rounding happens here.
             */
            private String price;
            private String price_copper;
            private String price_diamond;
            private String price_platinum;
            private String price_silver;
            private int production_date;
            private String production_place;
            private String purchase_price;
            private int qs_deadline_date;
            private String qs_price;
            private int qs_quantity;
            private int red_packet;
            private int replenish_rection;
            private int replenish_reserve;
            private int replenish_usually;
            private int shelf_life;
            private int shelf_life_threshold;
            private int standard;
            private int standard_foreign;
            private int state;
            private int stock;
            private int stock_threshold;
            private int subclass_id;
            private String subclass_name;
            private int takeaway;
            private String tax_price;
            private String tax_purchase_price;
            private int third_category_id;
            private String third_category_name;
            private int type;
            private String unit;
            private int goods_type;
            /**
             * Declared near the end but parcelled as the seventh value, right after big_price2;
             * keep that position in step in both writeToParcel and the Parcel constructor.
             */
            private int bill_id;

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public int getNewStock() {
                return newStock;
            }

            public void setNewStock(int newStock) {
                this.newStock = newStock;
            }

            /**
             * Declared after its accessors. In the Parcel it sits between takeaway and tax_price,
             * on both the write and the read side.
             */
            private int newStock;

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getBarcode() {
                return barcode;
            }

            public int getBarcode_custom() {
                return barcode_custom;
            }

            public String getBig_barcode1() {
                return big_barcode1;
            }

            public String getBig_barcode2() {
                return big_barcode2;
            }

            public String getBig_price1() {
                return big_price1;
            }

            public String getBig_price2() {
                return big_price2;
            }

            public String getBrand() {
                return brand;
            }

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public int getConversion_number1() {
                return conversion_number1;
            }

            public int getConversion_number2() {
                return conversion_number2;
            }

            public CreatedAtBean getCreated_at() {
                return created_at;
            }

            public int getDeadline_date() {
                return deadline_date;
            }

            public String getDescription() {
                return description;
            }

            public String getDirectory() {
                return directory;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getNorm() {
                return norm;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_copper() {
                return price_copper;
            }

            public String getPrice_diamond() {
                return price_diamond;
            }

            public String getPrice_platinum() {
                return price_platinum;
            }

            public String getPrice_silver() {
                return price_silver;
            }

            public int getProduction_date() {
                return production_date;
            }

            public String getProduction_place() {
                return production_place;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public int getQs_deadline_date() {
                return qs_deadline_date;
            }

            public String getQs_price() {
                return qs_price;
            }

            public int getQs_quantity() {
                return qs_quantity;
            }

            public int getRed_packet() {
                return red_packet;
            }

            public int getReplenish_rection() {
                return replenish_rection;
            }

            public int getReplenish_reserve() {
                return replenish_reserve;
            }

            public int getReplenish_usually() {
                return replenish_usually;
            }

            public int getShelf_life() {
                return shelf_life;
            }

            public int getShelf_life_threshold() {
                return shelf_life_threshold;
            }

            public int getStandard() {
                return standard;
            }

            public int getStandard_foreign() {
                return standard_foreign;
            }

            public int getState() {
                return state;
            }

            public int getStock() {
                return stock;
            }

            public int getStock_threshold() {
                return stock_threshold;
            }

            public int getSubclass_id() {
                return subclass_id;
            }

            public String getSubclass_name() {
                return subclass_name;
            }

            public int getTakeaway() {
                return takeaway;
            }

            public String getTax_price() {
                return tax_price;
            }

            public String getTax_purchase_price() {
                return tax_purchase_price;
            }

            public int getThird_category_id() {
                return third_category_id;
            }

            public String getThird_category_name() {
                return third_category_name;
            }

            public int getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setBarcode_custom(int barcode_custom) {
                this.barcode_custom = barcode_custom;
            }

            public void setBig_barcode1(String big_barcode1) {
                this.big_barcode1 = big_barcode1;
            }

            public void setBig_barcode2(String big_barcode2) {
                this.big_barcode2 = big_barcode2;
            }

            public void setBig_price1(String big_price1) {
                this.big_price1 = big_price1;
            }

            public void setBig_price2(String big_price2) {
                this.big_price2 = big_price2;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public void setCreated_at(CreatedAtBean created_at) {
                this.created_at = created_at;
            }

            public void setDeadline_date(int deadline_date) {
                this.deadline_date = deadline_date;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrice_copper(String price_copper) {
                this.price_copper = price_copper;
            }

            public void setPrice_diamond(String price_diamond) {
                this.price_diamond = price_diamond;
            }

            public void setPrice_platinum(String price_platinum) {
                this.price_platinum = price_platinum;
            }

            public void setPrice_silver(String price_silver) {
                this.price_silver = price_silver;
            }

            public void setProduction_date(int production_date) {
                this.production_date = production_date;
            }

            public void setProduction_place(String production_place) {
                this.production_place = production_place;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setQs_deadline_date(int qs_deadline_date) {
                this.qs_deadline_date = qs_deadline_date;
            }

            public void setQs_price(String qs_price) {
                this.qs_price = qs_price;
            }

            public void setQs_quantity(int qs_quantity) {
                this.qs_quantity = qs_quantity;
            }

            public void setRed_packet(int red_packet) {
                this.red_packet = red_packet;
            }

            public void setReplenish_rection(int replenish_rection) {
                this.replenish_rection = replenish_rection;
            }

            public void setReplenish_reserve(int replenish_reserve) {
                this.replenish_reserve = replenish_reserve;
            }

            public void setReplenish_usually(int replenish_usually) {
                this.replenish_usually = replenish_usually;
            }

            public void setShelf_life(int shelf_life) {
                this.shelf_life = shelf_life;
            }

            public void setShelf_life_threshold(int shelf_life_threshold) {
                this.shelf_life_threshold = shelf_life_threshold;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public void setStandard_foreign(int standard_foreign) {
                this.standard_foreign = standard_foreign;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public void setSubclass_name(String subclass_name) {
                this.subclass_name = subclass_name;
            }

            public void setTakeaway(int takeaway) {
                this.takeaway = takeaway;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public void setTax_purchase_price(String tax_purchase_price) {
                this.tax_purchase_price = tax_purchase_price;
            }

            public void setThird_category_id(int third_category_id) {
                this.third_category_id = third_category_id;
            }

            public void setThird_category_name(String third_category_name) {
                this.third_category_name = third_category_name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Timestamp holder with a date string, a timezone string and an int timezone type. Its
             * Parcel order is date, timezone, timezone_type, which differs from the declaration
             * order, so a new field has to be added at the same position in writeToParcel and in
             * the Parcel constructor.
             */
            public static class CreatedAtBean implements Parcelable {

                private String date;
                private int timezone_type;
                private String timezone;

                public String getDate() {
                    return date;
                }

                public int getTimezone_type() {
                    return timezone_type;
                }

                public String getTimezone() {
                    return timezone;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setTimezone_type(int timezone_type) {
                    this.timezone_type = timezone_type;
                }

                public void setTimezone(String timezone) {
                    this.timezone = timezone;
                }

                /**
                 * Returns 0 because none of the fields is a file descriptor or other special
                 * object.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes two Strings and then one int. The Parcel constructor reads them back in
                 * the same order; swapping any two lines here without doing the same there would
                 * put the timezone text into date.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.date);
                    dest.writeString(this.timezone);
                    dest.writeInt(this.timezone_type);
                }

                public CreatedAtBean() {
                }

                /**
                 * Used only by CREATOR to rebuild an instance. It reads values in exactly the
                 * order writeToParcel wrote them.
                 */
                protected CreatedAtBean(Parcel in) {
                    this.date = in.readString();
                    this.timezone = in.readString();
                    this.timezone_type = in.readInt();
                }

                /**
                 * Android looks up a public static field named CREATOR to rebuild Parcelable
                 * objects, so this field must keep its name and modifiers.
                 */
                public static final Parcelable.Creator<CreatedAtBean> CREATOR = new Parcelable.Creator<CreatedAtBean>() {
                    @Override
                    public CreatedAtBean createFromParcel(Parcel source) {
                        return new CreatedAtBean(source);
                    }

                    // Allocates an empty typed array of the requested length, used when a Parcel
                    // holds an array of these objects.
                    @Override
                    public CreatedAtBean[] newArray(int size) {
                        return new CreatedAtBean[size];
                    }
                };
            }

            /**
             * Returns 0 because no file descriptors are written; the nested CreatedAtBean reports
             * 0 as well.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 55 values in a fixed order that roughly follows the field names
             * alphabetically rather than the declaration order. The Parcel constructor must read
             * them in the same sequence. For example, bill_id is the seventh value here and the
             * seventh read there; if only one side moved it, every later field would be filled
             * with a neighbour's value or with the wrong type.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.barcode);
                dest.writeInt(this.barcode_custom);
                dest.writeString(this.big_barcode1);
                dest.writeString(this.big_barcode2);
                dest.writeString(this.big_price1);
                dest.writeString(this.big_price2);
                dest.writeInt(this.bill_id);
                dest.writeString(this.brand);
                dest.writeInt(this.category_id);
                dest.writeString(this.category_name);
                dest.writeInt(this.conversion_number1);
                dest.writeInt(this.conversion_number2);
                // writeParcelable records the class name before the object's own fields, which
                // lets the reader find CreatedAtBean.CREATOR. A null created_at is written as a
                // marker and comes back as null.
                dest.writeParcelable(this.created_at, flags);
                dest.writeInt(this.deadline_date);
                dest.writeString(this.description);
                dest.writeString(this.directory);
                dest.writeInt(this.goods_id);
                dest.writeInt(this.goods_type);
                dest.writeInt(this.id);
                // is_qs is declared at the very end of the class but travels here, between id and
                // logo.
                dest.writeInt(this.is_qs);
                dest.writeString(this.logo);
                dest.writeString(this.name);
                dest.writeString(this.norm);
                dest.writeString(this.price);
                dest.writeString(this.price_copper);
                dest.writeString(this.price_diamond);
                dest.writeString(this.price_platinum);
                dest.writeString(this.price_silver);
                dest.writeInt(this.production_date);
                dest.writeString(this.production_place);
                dest.writeString(this.purchase_price);
                dest.writeInt(this.qs_deadline_date);
                dest.writeString(this.qs_price);
                dest.writeInt(this.qs_quantity);
                dest.writeInt(this.red_packet);
                dest.writeInt(this.replenish_rection);
                dest.writeInt(this.replenish_reserve);
                dest.writeInt(this.replenish_usually);
                dest.writeInt(this.shelf_life);
                dest.writeInt(this.shelf_life_threshold);
                dest.writeInt(this.standard);
                dest.writeInt(this.standard_foreign);
                dest.writeInt(this.state);
                dest.writeInt(this.stock);
                dest.writeInt(this.stock_threshold);
                dest.writeInt(this.subclass_id);
                dest.writeString(this.subclass_name);
                dest.writeInt(this.takeaway);
                // newStock goes between takeaway and tax_price; the constructor reads it at the
                // same spot.
                dest.writeInt(this.newStock);
                dest.writeString(this.tax_price);
                dest.writeString(this.tax_purchase_price);
                dest.writeInt(this.third_category_id);
                dest.writeString(this.third_category_name);
                dest.writeInt(this.type);
                dest.writeString(this.unit);
            }

            /**
             * No-argument constructor: every String and created_at start as null and every int as
             * 0 until the setters are used.
             */
            public DataBean() {
            }

            /**
             * Mirror of writeToParcel: each read must match the type and position of the
             * corresponding write, one String or int at a time, or later values shift.
             */
            protected DataBean(Parcel in) {
                this.barcode = in.readString();
                this.barcode_custom = in.readInt();
                this.big_barcode1 = in.readString();
                this.big_barcode2 = in.readString();
                this.big_price1 = in.readString();
                this.big_price2 = in.readString();
                this.bill_id = in.readInt();
                this.brand = in.readString();
                this.category_id = in.readInt();
                this.category_name = in.readString();
                this.conversion_number1 = in.readInt();
                this.conversion_number2 = in.readInt();
                // The CreatedAtBean class loader is passed so the class name stored by
                // writeParcelable can be resolved to the right CREATOR.
                this.created_at = in.readParcelable(CreatedAtBean.class.getClassLoader());
                this.deadline_date = in.readInt();
                this.description = in.readString();
                this.directory = in.readString();
                this.goods_id = in.readInt();
                this.goods_type = in.readInt();
                this.id = in.readInt();
                this.is_qs = in.readInt();
                this.logo = in.readString();
                this.name = in.readString();
                this.norm = in.readString();
                this.price = in.readString();
                this.price_copper = in.readString();
                this.price_diamond = in.readString();
                this.price_platinum = in.readString();
                this.price_silver = in.readString();
                this.production_date = in.readInt();
                this.production_place = in.readString();
                this.purchase_price = in.readString();
                this.qs_deadline_date = in.readInt();
                this.qs_price = in.readString();
                this.qs_quantity = in.readInt();
                this.red_packet = in.readInt();
                this.replenish_rection = in.readInt();
                this.replenish_reserve = in.readInt();
                this.replenish_usually = in.readInt();
                this.shelf_life = in.readInt();
                this.shelf_life_threshold = in.readInt();
                this.standard = in.readInt();
                this.standard_foreign = in.readInt();
                this.state = in.readInt();
                this.stock = in.readInt();
                this.stock_threshold = in.readInt();
                this.subclass_id = in.readInt();
                this.subclass_name = in.readString();
                this.takeaway = in.readInt();
                this.newStock = in.readInt();
                this.tax_price = in.readString();
                this.tax_purchase_price = in.readString();
                this.third_category_id = in.readInt();
                this.third_category_name = in.readString();
                this.type = in.readInt();
                this.unit = in.readString();
            }

            /**
             * The public static CREATOR field that Android uses to turn a Parcel back into a
             * DataBean through the protected constructor.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                // Returns an empty array of the given size for Parcel array reads.
                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public int getIs_qs() {
                return is_qs;
            }

            public void setIs_qs(int is_qs) {
                this.is_qs = is_qs;
            }

            /**
             * Declared after its accessors but written and read between id and logo in the Parcel.
             */
            private int is_qs;
        }
    }
}
