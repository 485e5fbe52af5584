/*
 * Describes one set of goods with no stock, as a plain holder object whose nested types can be
 * passed through an Android Parcel. The outer class only carries an int and one IBean; it does not
 * implement Parcelable, so only the IBean and its DataBean rows can go into an Intent or Bundle on
 * their own. IBean holds page counters, totals, a remark and a list of DataBean rows, and writes
 * them field by field. Each DataBean holds one item's codes, names, prices, stock and shelf-life
 * numbers. The parcel code is the only logic here: every write sequence must be read back in
 * exactly the same order by the matching constructor.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 无库存商品数据
 **/
public class StockNoInventoryGoodsInfo {

    /**
     * There is no constructor, so this stays null until setI is called; callers that go straight
     * to getI().getData() must allow for that.
     */
    private IBean i;
    /**
     * Plain int with no range check; it defaults to 0 when never set and is only reachable through
     * getR and setR.
     */
    private int r;

    public IBean getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    /**
     * Stores the given reference as is, so later changes made through that IBean are visible
     * through getI.
     */
    public void setI(IBean i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * Parcelable page of item rows plus its summary numbers; static, so it keeps no link to an
     * outer instance and can be built and parceled alone.
     */
    public static class IBean implements Parcelable {

        /**
         * Android finds this through a public static final field named CREATOR when it rebuilds an
         * IBean from a Parcel, so the field's name and modifiers must stay as they are.
         */
        public static final Creator<IBean> CREATOR = new Creator<IBean>() {
            @Override
            public IBean createFromParcel(Parcel in) {
                return new IBean(in);
            }

            @Override
            public IBean[] newArray(int size) {
                // Returns an array of the requested length filled with nulls; the framework fills
                // it when it reads an array of IBean.
                return new IBean[size];
            }
        };

        /**
         * The declaration order of these fields has no effect on the parcel; only the order of the
         * reads and writes below counts.
         */
        private int bill_id;
        private int current_page;
        private int last_page;
        private int less_price;
        private int less_total;
        private int more_price;
        private int more_total;
        private int per_page;
        /**
         * Strings may be null here; writeString and readString carry a null through the parcel and
         * return it as null.
         */
        private String remark;
        private int total;
        private int total_num;
        /**
         * These two totals are the only doubles in IBean and go through writeDouble and
         * readDouble, so the value read back is exactly the one written.
         */
        private double total_price;
        private double total_purchase_price;
        private String total_weigh_num;
        /**
         * May be null or empty; a null list is written as a length of -1 and comes back null,
         * while an empty list comes back as an empty ArrayList.
         */
        private List<DataBean> data;


        /**
         * Reads values back in the exact sequence writeToParcel wrote them, since a Parcel has no
         * field names. For example, if bill_id is 7 and current_page is 2, and an extra int 5 were
         * written after bill_id without a matching read here, current_page would read 5 and every
         * later field would shift by one slot.
         */
        protected IBean(Parcel in) {
            bill_id = in.readInt();
            current_page = in.readInt();
            last_page = in.readInt();
            less_price = in.readInt();
            less_total = in.readInt();
            more_price = in.readInt();
            more_total = in.readInt();
            per_page = in.readInt();
            remark = in.readString();
            total = in.readInt();
            total_num = in.readInt();
            total_price = in.readDouble();
            total_purchase_price = in.readDouble();
            total_weigh_num = in.readString();
            // Reads the list size, then one presence marker per row, building each present row
            // with DataBean.CREATOR; rows written as null come back null.
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        @Override
        public int describeContents() {
            // Zero means the object holds no file descriptors, which is true here because every
            // field is a number, a string or a list of DataBean.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This order must stay aligned with the constructor above, one write for one read;
            // bill_id is first on both sides.
            parcel.writeInt(bill_id);
            parcel.writeInt(current_page);
            parcel.writeInt(last_page);
            parcel.writeInt(less_price);
            parcel.writeInt(less_total);
            parcel.writeInt(more_price);
            parcel.writeInt(more_total);
            parcel.writeInt(per_page);
            parcel.writeString(remark);
            parcel.writeInt(total);
            parcel.writeInt(total_num);
            parcel.writeDouble(total_price);
            parcel.writeDouble(total_purchase_price);
            parcel.writeString(total_weigh_num);
            // Writes the list size, or -1 for null, then a marker and the full DataBean write for
            // each row, so a large list makes the parcel grow by one DataBean per row.
            parcel.writeTypedList(data);
        }

        /**
         * Gives an empty page with all int and double fields 0 and all strings and the list null,
         * for callers that fill it through setters rather than from a Parcel.
         */
        public IBean() {
        }

        /**
         * The getters and setters below store and return values unchanged and perform no checks,
         * so whatever a caller sets is what writeToParcel later writes.
         */
        public int getBill_id() {
            return bill_id;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public int getMore_price() {
            return more_price;
        }

        public void setMore_price(int more_price) {
            this.more_price = more_price;
        }

        public int getLess_price() {
            return less_price;
        }

        public void setLess_price(int less_price) {
            this.less_price = less_price;
        }

        public int getLess_total() {
            return less_total;
        }

        public void setLess_total(int less_total) {
            this.less_total = less_total;
        }

        /**
         * Nothing here ties current_page to last_page or per_page to the size of data; callers
         * that compare them get only the numbers the source supplied.
         */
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

        public int getMore_total() {
            return more_total;
        }

        public void setMore_total(int more_total) {
            this.more_total = more_total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * total and total_num are separate ints with no shared logic; setting one never updates
         * the other or the length of data.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public double getTotal_purchase_price() {
            return total_purchase_price;
        }

        public void setTotal_purchase_price(double total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        /**
         * Kept as text, not as a number, so any arithmetic on it first needs parsing by the
         * caller, and a null value stays null.
         */
        public String getTotal_weigh_num() {
            return total_weigh_num;
        }

        public void setTotal_weigh_num(String total_weigh_num) {
            this.total_weigh_num = total_weigh_num;
        }

        /**
         * Returns the list held in the field itself, not a copy, so a caller adding or removing
         * rows changes what a later writeToParcel will send.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference; changes the caller makes to that list afterwards also
         * change this object.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item row inside an IBean page, carried across a Parcel through IBean's typed list
         * read and write.
         */
        public static class DataBean implements Parcelable{

            /**
             * Used directly by IBean's createTypedArrayList call, so renaming or removing it would
             * stop IBean from reading its rows back.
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

            /**
             * There are 57 fields below, and the constructor and writeToParcel each handle all 57;
             * a field added here is not parceled until both of them handle it.
             */
            private String barcode;
            private int barcode_custom;
            private String big_barcode1;
            private String big_barcode2;
            /**
             * Unlike the int price fields in IBean, the prices on a row are strings, so they keep
             * whatever text form the source gave and may be null.
             */
            private String big_price1;
            private String big_price2;
            private int bill_id;
            private String brand;
            private int category_id;
            private String category_name;
            private int conversion_number1;
            private int conversion_number2;
            private String created_at;
            /**
             * Date-like values here are ints while created_at and updated_at are strings; they are
             * not converted anywhere, only stored and parceled as they arrive.
             */
            private int deadline_date;
            private String description;
            private String directory;
            private int goods_id;
            private int goods_type;
            private int id;
            private int is_qs;
            private String logo;
            private String name;
            private String norm;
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
            /**
             * stock and stock_threshold are plain ints; no code in this class compares them or
             * changes stock.
             */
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
            private String goods_name;
            private int last_shift_stock;
            private String updated_at;


            /**
             * Reads all 57 values in the same order writeToParcel uses, strings with readString
             * and ints with readInt; reading a string slot as an int, or the other way round,
             * would misread every value after that point.
             */
            protected DataBean(Parcel in) {
                barcode = in.readString();
                barcode_custom = in.readInt();
                big_barcode1 = in.readString();
                big_barcode2 = in.readString();
                big_price1 = in.readString();
                big_price2 = in.readString();
                bill_id = in.readInt();
                brand = in.readString();
                category_id = in.readInt();
                category_name = in.readString();
                conversion_number1 = in.readInt();
                conversion_number2 = in.readInt();
                created_at = in.readString();
                deadline_date = in.readInt();
                description = in.readString();
                directory = in.readString();
                goods_id = in.readInt();
                goods_type = in.readInt();
                id = in.readInt();
                is_qs = in.readInt();
                logo = in.readString();
                name = in.readString();
                norm = in.readString();
                price = in.readString();
                price_copper = in.readString();
                price_diamond = in.readString();
                price_platinum = in.readString();
                price_silver = in.readString();
                production_date = in.readInt();
                production_place = in.readString();
                purchase_price = in.readString();
                qs_deadline_date = in.readInt();
                qs_price = in.readString();
                qs_quantity = in.readInt();
                red_packet = in.readInt();
                replenish_rection = in.readInt();
                replenish_reserve = in.readInt();
                replenish_usually = in.readInt();
                shelf_life = in.readInt();
                shelf_life_threshold = in.readInt();
                standard = in.readInt();
                standard_foreign = in.readInt();
                state = in.readInt();
                stock = in.readInt();
                stock_threshold = in.readInt();
                subclass_id = in.readInt();
                subclass_name = in.readString();
                takeaway = in.readInt();
                tax_price = in.readString();
                tax_purchase_price = in.readString();
                third_category_id = in.readInt();
                third_category_name = in.readString();
                type = in.readInt();
                unit = in.readString();
                goods_name = in.readString();
                last_shift_stock = in.readInt();
                // Last value in the sequence; a new field is safest added after this read and
                // after the matching write at the end of writeToParcel, so that both sides stay in
                // step.
                updated_at = in.readString();
            }

            @Override
            public int describeContents() {
                // Zero because a row holds only ints and strings, and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Begins the sequence that the constructor's first read of barcode expects; the
                // two lists must stay in the same order line for line.
                parcel.writeString(barcode);
                parcel.writeInt(barcode_custom);
                parcel.writeString(big_barcode1);
                parcel.writeString(big_barcode2);
                parcel.writeString(big_price1);
                parcel.writeString(big_price2);
                parcel.writeInt(bill_id);
                parcel.writeString(brand);
                parcel.writeInt(category_id);
                parcel.writeString(category_name);
                parcel.writeInt(conversion_number1);
                parcel.writeInt(conversion_number2);
                parcel.writeString(created_at);
                parcel.writeInt(deadline_date);
                parcel.writeString(description);
                parcel.writeString(directory);
                parcel.writeInt(goods_id);
                parcel.writeInt(goods_type);
                parcel.writeInt(id);
                parcel.writeInt(is_qs);
                parcel.writeString(logo);
                parcel.writeString(name);
                parcel.writeString(norm);
                parcel.writeString(price);
                parcel.writeString(price_copper);
                parcel.writeString(price_diamond);
                parcel.writeString(price_platinum);
                parcel.writeString(price_silver);
                parcel.writeInt(production_date);
                parcel.writeString(production_place);
                parcel.writeString(purchase_price);
                parcel.writeInt(qs_deadline_date);
                parcel.writeString(qs_price);
                parcel.writeInt(qs_quantity);
                parcel.writeInt(red_packet);
                parcel.writeInt(replenish_rection);
                parcel.writeInt(replenish_reserve);
                parcel.writeInt(replenish_usually);
                parcel.writeInt(shelf_life);
                parcel.writeInt(shelf_life_threshold);
                parcel.writeInt(standard);
                parcel.writeInt(standard_foreign);
                parcel.writeInt(state);
                parcel.writeInt(stock);
                parcel.writeInt(stock_threshold);
                parcel.writeInt(subclass_id);
                parcel.writeString(subclass_name);
                parcel.writeInt(takeaway);
                parcel.writeString(tax_price);
                parcel.writeString(tax_purchase_price);
                parcel.writeInt(third_category_id);
                parcel.writeString(third_category_name);
                parcel.writeInt(type);
                parcel.writeString(unit);
                parcel.writeString(goods_name);
                parcel.writeInt(last_shift_stock);
                // Closes the row; IBean's writeTypedList writes the next row, if any, directly
                // after this value.
                parcel.writeString(updated_at);
            }

            /**
             * Leaves every int at 0 and every string null, so a row built this way and parceled
             * reads back with the same zeros and nulls.
             */
            public DataBean() {
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            /**
             * Stored as an int, not a boolean, so callers test it against whatever values the
             * source sends; this class gives no meaning to them.
             */
            public int getBarcode_custom() {
                return barcode_custom;
            }

            public void setBarcode_custom(int barcode_custom) {
                this.barcode_custom = barcode_custom;
            }

            public String getBig_barcode1() {
                return big_barcode1;
            }

            public void setBig_barcode1(String big_barcode1) {
                this.big_barcode1 = big_barcode1;
            }

            public String getBig_barcode2() {
                return big_barcode2;
            }

            public void setBig_barcode2(String big_barcode2) {
                this.big_barcode2 = big_barcode2;
            }

            public String getBig_price1() {
                return big_price1;
            }

            public void setBig_price1(String big_price1) {
                this.big_price1 = big_price1;
            }

            public String getBig_price2() {
                return big_price2;
            }

            public void setBig_price2(String big_price2) {
                this.big_price2 = big_price2;
            }

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public int getConversion_number1() {
                return conversion_number1;
            }

            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public int getConversion_number2() {
                return conversion_number2;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getDeadline_date() {
                return deadline_date;
            }

            public void setDeadline_date(int deadline_date) {
                this.deadline_date = deadline_date;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDirectory() {
                return directory;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Like the other int flags on the row, this is stored and parceled unchanged, with no
             * check on its range.
             */
            public int getIs_qs() {
                return is_qs;
            }

            public void setIs_qs(int is_qs) {
                this.is_qs = is_qs;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNorm() {
                return norm;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            /**
             * Returns the string exactly as stored; parsing to a number, and handling null or
             * empty text, is left to the caller.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_copper() {
                return price_copper;
            }

            public void setPrice_copper(String price_copper) {
                this.price_copper = price_copper;
            }

            public String getPrice_diamond() {
                return price_diamond;
            }

            public void setPrice_diamond(String price_diamond) {
                this.price_diamond = price_diamond;
            }

            public String getPrice_platinum() {
                return price_platinum;
            }

            public void setPrice_platinum(String price_platinum) {
                this.price_platinum = price_platinum;
            }

            public String getPrice_silver() {
                return price_silver;
            }

            public void setPrice_silver(String price_silver) {
                this.price_silver = price_silver;
            }

            public int getProduction_date() {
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

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public int getQs_deadline_date() {
                return qs_deadline_date;
            }

            public void setQs_deadline_date(int qs_deadline_date) {
                this.qs_deadline_date = qs_deadline_date;
            }

            public String getQs_price() {
                return qs_price;
            }

            public void setQs_price(String qs_price) {
                this.qs_price = qs_price;
            }

            public int getQs_quantity() {
                return qs_quantity;
            }

            public void setQs_quantity(int qs_quantity) {
                this.qs_quantity = qs_quantity;
            }

            public int getRed_packet() {
                return red_packet;
            }

            public void setRed_packet(int red_packet) {
                this.red_packet = red_packet;
            }

            public int getReplenish_rection() {
                return replenish_rection;
            }

            public void setReplenish_rection(int replenish_rection) {
                this.replenish_rection = replenish_rection;
            }

            public int getReplenish_reserve() {
                return replenish_reserve;
            }

            public void setReplenish_reserve(int replenish_reserve) {
                this.replenish_reserve = replenish_reserve;
            }

            public int getReplenish_usually() {
                return replenish_usually;
            }

            public void setReplenish_usually(int replenish_usually) {
                this.replenish_usually = replenish_usually;
            }

            public int getShelf_life() {
                return shelf_life;
            }

            public void setShelf_life(int shelf_life) {
                this.shelf_life = shelf_life;
            }

            public int getShelf_life_threshold() {
                return shelf_life_threshold;
            }

            public void setShelf_life_threshold(int shelf_life_threshold) {
                this.shelf_life_threshold = shelf_life_threshold;
            }

            public int getStandard() {
                return standard;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public int getStandard_foreign() {
                return standard_foreign;
            }

            public void setStandard_foreign(int standard_foreign) {
                this.standard_foreign = standard_foreign;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the stored count as is; no code here keeps it at or above zero or links it
             * to last_shift_stock.
             */
            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getStock_threshold() {
                return stock_threshold;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public int getSubclass_id() {
                return subclass_id;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public String getSubclass_name() {
                return subclass_name;
            }

            public void setSubclass_name(String subclass_name) {
                this.subclass_name = subclass_name;
            }

            public int getTakeaway() {
                return takeaway;
            }

            public void setTakeaway(int takeaway) {
                this.takeaway = takeaway;
            }

            public String getTax_price() {
                return tax_price;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public String getTax_purchase_price() {
                return tax_purchase_price;
            }

            public void setTax_purchase_price(String tax_purchase_price) {
                this.tax_purchase_price = tax_purchase_price;
            }

            public int getThird_category_id() {
                return third_category_id;
            }

            public void setThird_category_id(int third_category_id) {
                this.third_category_id = third_category_id;
            }

            public String getThird_category_name() {
                return third_category_name;
            }

            public void setThird_category_name(String third_category_name) {
                this.third_category_name = third_category_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * goods_name and name are separate fields, each read and written on its own; setting
             * one does not set the other.
             */
            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getLast_shift_stock() {
                return last_shift_stock;
            }

            public void setLast_shift_stock(int last_shift_stock) {
                this.last_shift_stock = last_shift_stock;
            }

            /**
             * Returned as the stored string with no parsing or format check, and may be null when
             * the source left it out.
             */
            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
