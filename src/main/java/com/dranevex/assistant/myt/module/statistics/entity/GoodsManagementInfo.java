/*
 * Holds one page of goods records and carries single goods entries between Android components.
 * GoodsManagementInfo wraps a paging bean IBean, which stores page counters and a list of DataBean
 * rows. DataBean, its three category beans and its BatchBean list all implement Parcelable, so a
 * row can be written to a Parcel and rebuilt from one. GoodsManagementInfo and IBean do not
 * implement Parcelable, so a whole page cannot go through a Parcel; only DataBean rows and their
 * nested beans can. Each Parcelable type keeps one rule: its Parcel constructor must read fields
 * in exactly the order, and with exactly the types, that its writeToParcel writes them.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain holder with no logic: every member is a getter or setter, so the page object and the int
 * beside it are only as complete as whoever fills them. Because this class does not implement
 * Parcelable, handing it to another component through a Parcel needs its DataBean rows taken out
 * first.
 */
public class GoodsManagementInfo {

    private IBean i;

    private int r;

    /**
     * Returns the stored IBean reference itself, or null if setI was never called, so callers that
     * read the page must check for null first.
     */
    public IBean getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    /**
     * Stores the reference as given; later changes made through the caller's IBean show up here as
     * well, because no copy is taken.
     */
    public void setI(IBean i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    /**
     * page实体bean
     */
    public static class IBean {

        /**
         * The paging counters are stored exactly as delivered, and nothing in this class computes
         * or cross-checks them. A current_page greater than last_page, or from/to values that do
         * not fit total, are kept as they are, so any code that turns them into "is there another
         * page" must do its own checks.
         */
        private int current_page;
        private int from;
        private int last_page;
        private String next_page_url;
        /**
         * Typed as String while the other counters are int, so code that compares it with from, to
         * or total must parse it first and handle text that is not a number.
         */
        private String per_page;
        /**
         * Typed as Object, so any code reading it must check its runtime type before treating it
         * as a String; it may also be null.
         */
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * Null until setData is called, so an IBean that was never filled gives a null list, not
         * an empty one.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public String getPer_page() {
            return per_page;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the returned list
         * changes this bean's page in place.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * data实体bean
         */
        public static class DataBean implements Parcelable {

            /**
             * Parcelable requires this static CREATOR field. Parcel methods such as
             * createTypedArrayList and readParcelable use it to rebuild DataBean objects by
             * calling the protected Parcel constructor.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Allocates an array for Parcel array reads; for example, newArray(3) returns
                    // a DataBean[3] whose three slots are all null until filled.
                    return new DataBean[size];
                }
            };

            /**
             * The row's own id, written first to the Parcel and read back first; it sits apart
             * from goods_id, which is written second.
             */
            private int id;

            /**
             * 商品id (a bill row's goods; its own id is id)
             */
            private int goods_id;

            /**
             * 商户id
             */
            private int store_id;

            /**
             * Plain int counter, written and read in the sixth... fifth parcel slot right after
             * store_id; nothing in this class updates it from other fields.
             */
            private int sale_total;

            /**
             * Starting stock as stored; this class never reconciles it with stock, del_stock or
             * arrived_num, so any sum across them is left to callers.
             */
            private int begin_stock;

            /**
             * 商品售卖方式
             */
            private int type;

            /**
             * Declared after type but written to the Parcel third, between goods_id and store_id.
             * The Parcel order follows the constructor and writeToParcel, not the order of
             * declarations, so moving a declaration changes nothing but moving a read or write
             * does.
             */
            private int cid;

            /**
             * The String fields start as "" so a bean built with the no-arg constructor returns
             * empty text, not null. The Parcel constructor overwrites each of them with whatever
             * readString gives back, which is null if null was written, so a rebuilt bean can hold
             * null where a new one holds "".
             */
            private String name = "";

            /**
             * 菜单英文名
             */
            private String name_en = "";

            /**
             * 菜品档口Id
             */
            private String directory = "";

            private String logo = "";

            private String images = "";

            /**
             * 进价
             */
            private String purchase_price = "";

            /**
             * 零售价
             */
            private String price = "";

            /**
             * 会员价
             */
            private String price_copper = "";

            /**
             * 白银
             */
            private String price_silver = "";

            /**
             * 铂金
             */
            private String price_platinum = "";

            /**
             * 钻石
             */
            private String price_diamond = "";

            /**
             * 含税进价
             */
            private String tax_purchase_price = "";

            /**
             * 含税零售价
             */
            private String tax_price = "";

            /**
             * 菜品简称
             */
            private String subName = "";

            /**
             * 品牌
             */
            private String brand = "";

            /**
             * 产地
             */
            private String production_place = "";

            /**
             * 规格
             */
            private String norm = "";

            /**
             * 单位
             */
            private String unit = "";

            /**
             * 企业标准
             */
            private String qs_price = "";

            /**
             * 供应商
             */
            private String supplier_name = "";

            /**
             * 总进货量
             */
            private int arrived_num;

            /**
             * goods_type and _goods_type are two separate ints, each with its own getter and
             * setter, and they are written to the Parcel next to each other; changing one never
             * changes the other.
             */
            private int goods_type;

            /**
             * Read through get_goods_type and written through set_goods_type, which keep the
             * leading underscore of the field name.
             */
            private int _goods_type;

            /**
             * Plain int count as stored, parcelled right after _goods_type and before directory.
             */
            private int goods_num;

            /**
             * 商品条码
             */
            private String barcode;

            /**
             * 是否自定义条码
             */
            private int barcode_custom;

            /**
             * 图片地址
             */
            private String new_logo = "";

            /**
             * 菜品状态
             */
            private int state;

            /**
             * 门店虚拟库存
             */
            private int stock;

            /**
             * Parcelled between arrived_num and name; like the other stock counters it is only
             * stored, never derived.
             */
            private int del_stock;

            /**
             * 门店库存预警
             */
            private int stock_threshold;

            /**
             * 日均消耗
             */
            private int replenish_usually;

            /**
             * 补货方式
             */
            private int replenish_rection;

            /**
             * 补货量
             */
            private int replenish_reserve;

            /**
             * 是否质检
             */
            private int is_qs;

            /**
             * Plain int written to the Parcel between qs_price and qs_deadline, so those three
             * must stay in that order in both the constructor and writeToParcel.
             */
            private int qs_quantity;

            /**
             * 质检保质期
             */
            private int qs_deadline;

            /**
             * Parcelled right after qs_deadline; BatchBean entries in batch carry their own
             * bill_id, and nothing here keeps the two in step.
             */
            private int bill_id;

            /**
             * 商品红包比例
             */
            private int red_packet;

            /**
             * 一级分类Id
             */
            private int category_id;

            /**
             * 二级分类Id
             */
            private int subclass_id;

            /**
             * 三级分类Id
             */
            private int third_category_id;

            /**
             * 标签id
             */
            private int tag_id;

            /**
             * 生产日期
             */
            private long production_date;

            /**
             * 商品保质期
             */
            private int shelf_life;

            /**
             * 保质期预警
             */
            private int shelf_life_threshold;


            /**
             * 过期时间
             */
            private int deadline_date;

            /**
             * 记录供应商id
             */
            private int supplier_id;

            /**
             * 箱小包大箱规,箱小包小箱规
             */
            private int conversion_number1;
            /**
             * Second value of the pair that starts with conversion_number1. Both are written back
             * to back after supplier_id, first then second, and that order must be kept on both
             * sides of the Parcel.
             */
            private int conversion_number2;

            /**
             * 箱小包大条形吗
             * 箱小包小条形吗
             */
            private String big_barcode1 = "";
            /**
             * Second barcode of the pair, parcelled straight after big_barcode1 and before
             * categoryName.
             */
            private String big_barcode2 = "";
            /**
             * 分类名称
             */
            private String categoryName = "";
            /**
             * 箱小包大零售价
             * 箱小包小零售价
             */
            private String big_price1 = "";
            /**
             * Second price of the pair, kept as text like the other prices; it is parcelled after
             * big_price1 and before category_name.
             */
            private String big_price2 = "";
            /**
             * 分类名称
             */
            private String category_name = "";

            /**
             * 是否支持外卖
             */
            private int takeaway;

            /**
             * 中国规格
             */
            private int standard;

            /**
             * 外国规格
             */
            private int standard_foreign;

            /**
             * Timestamps are kept as raw strings; this class neither parses nor checks them, so
             * their format depends entirely on the data put in.
             */
            private String created_at = "";

            /**
             * Like created_at, a raw string. It is the last String written before the three
             * category beans and the batch list.
             */
            private String updated_at = "";

            /**
             * May be null. writeParcelable writes a null marker for a null bean, and
             * readParcelable then returns null, so a missing category survives a round trip as
             * null.
             */
            private CategoryFirstBean category_first;

            /**
             * Same null handling as category_first. It is parcelled second of the three category
             * beans.
             */
            private CategorySecondBean category_second;

            /**
             * Same null handling as category_first. It is parcelled third, just before the batch
             * list.
             */
            private CategoryThirdBean category_third;

            /**
             * 是否选中
             */
            private boolean isBox;

            /**
             * Null unless set or read from a Parcel. A null list is written by writeTypedList as a
             * negative count, and createTypedArrayList turns that back into null, not into an
             * empty list.
             */
            private List<BatchBean> batch;

            /**
             * Leaves every field at its declared default: "" for the initialized Strings, null for
             * barcode, the category beans and batch, zero for numbers and false for isBox.
             */
            public DataBean() {
            }

            /**
             * Reads fields in the exact order writeToParcel writes them. If one int read is moved,
             * two values swap without an error. A mismatch in width, such as reading the 8-byte
             * long as a 4-byte int, shifts every later read, so all following fields come back
             * wrong. isBox is never read, so a bean rebuilt here always starts with isBox false.
             */
            protected DataBean(Parcel in) {
                id = in.readInt();
                goods_id = in.readInt();
                cid = in.readInt();
                store_id = in.readInt();
                sale_total = in.readInt();
                begin_stock = in.readInt();
                barcode = in.readString();
                barcode_custom = in.readInt();
                arrived_num = in.readInt();
                del_stock = in.readInt();
                name = in.readString();
                name_en = in.readString();
                state = in.readInt();
                type = in.readInt();
                goods_type = in.readInt();
                _goods_type = in.readInt();
                goods_num = in.readInt();
                directory = in.readString();
                logo = in.readString();
                images = in.readString();
                purchase_price = in.readString();
                price = in.readString();
                price_copper = in.readString();
                price_silver = in.readString();
                price_platinum = in.readString();
                price_diamond = in.readString();
                tax_purchase_price = in.readString();
                tax_price = in.readString();
                new_logo = in.readString();
                subName = in.readString();
                stock = in.readInt();
                stock_threshold = in.readInt();
                replenish_usually = in.readInt();
                replenish_rection = in.readInt();
                replenish_reserve = in.readInt();
                brand = in.readString();
                production_place = in.readString();
                norm = in.readString();
                unit = in.readString();
                is_qs = in.readInt();
                qs_price = in.readString();
                qs_quantity = in.readInt();
                qs_deadline = in.readInt();
                bill_id = in.readInt();
                red_packet = in.readInt();
                category_id = in.readInt();
                subclass_id = in.readInt();
                third_category_id = in.readInt();
                tag_id = in.readInt();
                // readLong matches the writeLong in writeToParcel. This is the only 8-byte value
                // in the row, while BatchBean keeps its production_date as an int.
                production_date = in.readLong();
                shelf_life = in.readInt();
                shelf_life_threshold = in.readInt();
                deadline_date = in.readInt();
                supplier_name = in.readString();
                // description is read between supplier_name and supplier_id even though it is
                // declared after the setters. Its place here, and the matching place in
                // writeToParcel, is what fixes its Parcel slot.
                description = in.readString();
                supplier_id = in.readInt();
                conversion_number1 = in.readInt();
                conversion_number2 = in.readInt();
                big_barcode1 = in.readString();
                big_barcode2 = in.readString();
                categoryName = in.readString();
                big_price1 = in.readString();
                big_price2 = in.readString();
                category_name = in.readString();
                takeaway = in.readInt();
                standard = in.readInt();
                standard_foreign = in.readInt();
                created_at = in.readString();
                updated_at = in.readString();
                // The class loader of each category bean is passed so that readParcelable can find
                // that bean's CREATOR from the class name written by writeParcelable.
                category_first = in.readParcelable(CategoryFirstBean.class.getClassLoader());
                category_second = in.readParcelable(CategorySecondBean.class.getClassLoader());
                category_third = in.readParcelable(CategoryThirdBean.class.getClassLoader());
                // Reads the element count and then calls BatchBean.CREATOR once per element; for
                // example, a count of 2 gives a two-entry ArrayList and a negative count gives
                // null.
                batch = in.createTypedArrayList(BatchBean.CREATOR);
            }

            /**
             * Writes every field except isBox, in the same order the Parcel constructor reads
             * them. A new field must be added to both methods at the same position with the same
             * read and write type, or every field after it will be read wrong.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(goods_id);
                dest.writeInt(cid);
                dest.writeInt(store_id);
                dest.writeInt(sale_total);
                dest.writeInt(begin_stock);
                dest.writeString(barcode);
                dest.writeInt(barcode_custom);
                dest.writeInt(arrived_num);
                dest.writeInt(del_stock);
                dest.writeString(name);
                dest.writeString(name_en);
                dest.writeInt(state);
                dest.writeInt(type);
                dest.writeInt(goods_type);
                dest.writeInt(_goods_type);
                dest.writeInt(goods_num);
                dest.writeString(directory);
                dest.writeString(logo);
                dest.writeString(images);
                dest.writeString(purchase_price);
                dest.writeString(price);
                dest.writeString(price_copper);
                dest.writeString(price_silver);
                dest.writeString(price_platinum);
                dest.writeString(price_diamond);
                dest.writeString(tax_purchase_price);
                dest.writeString(tax_price);
                dest.writeString(new_logo);
                dest.writeString(subName);
                dest.writeInt(stock);
                dest.writeInt(stock_threshold);
                dest.writeInt(replenish_usually);
                dest.writeInt(replenish_rection);
                dest.writeInt(replenish_reserve);
                dest.writeString(brand);
                dest.writeString(production_place);
                dest.writeString(norm);
                dest.writeString(unit);
                dest.writeInt(is_qs);
                dest.writeString(qs_price);
                dest.writeInt(qs_quantity);
                dest.writeInt(qs_deadline);
                dest.writeInt(bill_id);
                dest.writeInt(red_packet);
                dest.writeInt(category_id);
                dest.writeInt(subclass_id);
                dest.writeInt(third_category_id);
                dest.writeInt(tag_id);
                dest.writeLong(production_date);
                dest.writeInt(shelf_life);
                dest.writeInt(shelf_life_threshold);
                dest.writeInt(deadline_date);
                dest.writeString(supplier_name);
                // description is written here, between supplier_name and supplier_id, to match the
                // read in the Parcel constructor.
                dest.writeString(description);
                dest.writeInt(supplier_id);
                dest.writeInt(conversion_number1);
                dest.writeInt(conversion_number2);
                dest.writeString(big_barcode1);
                dest.writeString(big_barcode2);
                dest.writeString(categoryName);
                dest.writeString(big_price1);
                dest.writeString(big_price2);
                dest.writeString(category_name);
                dest.writeInt(takeaway);
                dest.writeInt(standard);
                dest.writeInt(standard_foreign);
                dest.writeString(created_at);
                dest.writeString(updated_at);
                // Passes the same flags on to each nested bean. Each category bean's own
                // writeToParcel ignores flags and writes its four fields.
                dest.writeParcelable(category_first, flags);
                dest.writeParcelable(category_second, flags);
                dest.writeParcelable(category_third, flags);
                // Writes the list size and then each BatchBean through its own writeToParcel. The
                // receiving side reads it back with createTypedArrayList using BatchBean.CREATOR.
                dest.writeTypedList(batch);
            }

            /**
             * Returns 0 because no field holds a file descriptor; the same holds for each nested
             * Parcelable.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getType() {
                return type;
            }

            public int getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getLogo() {
                return logo;
            }

            public String getImages() {
                return images;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_copper() {
                return price_copper;
            }

            public String getPrice_silver() {
                return price_silver;
            }

            public String getPrice_platinum() {
                return price_platinum;
            }

            public String getPrice_diamond() {
                return price_diamond;
            }

            public int getIs_qs() {
                return is_qs;
            }

            public int getBill_id() {
                return bill_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrice_copper(String price_copper) {
                this.price_copper = price_copper;
            }

            public void setPrice_silver(String price_silver) {
                this.price_silver = price_silver;
            }

            public void setPrice_platinum(String price_platinum) {
                this.price_platinum = price_platinum;
            }

            public void setPrice_diamond(String price_diamond) {
                this.price_diamond = price_diamond;
            }

            public void setQs_deadline(int qs_deadline) {
                this.qs_deadline = qs_deadline;
            }

            public void setIs_qs(int is_qs) {
                this.is_qs = is_qs;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Selection flag kept only in memory. It is not part of the Parcel data, so it is lost
             * when the bean is rebuilt from a Parcel.
             */
            public boolean isBox() {
                return isBox;
            }

            /**
             * Sets only this instance's flag; copies made through a Parcel do not carry it.
             */
            public void setBox(boolean box) {
                isBox = box;
            }

            public int getArrived_num() {
                return arrived_num;
            }

            public void setArrived_num(int arrived_num) {
                this.arrived_num = arrived_num;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public int getBarcode_custom() {
                return barcode_custom;
            }

            public void setBarcode_custom(int barcode_custom) {
                this.barcode_custom = barcode_custom;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            /**
             * Returns the stored list, or null, so callers that loop over batches must check for
             * null. Changes made through the returned list change this bean.
             */
            public List<BatchBean> getBatch() {
                return batch;
            }

            public void setBatch(List<BatchBean> batch) {
                this.batch = batch;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getQs_deadline() {
                return qs_deadline;
            }

            /**
             * Returns _goods_type, not goods_type; the two getters read different fields.
             */
            public int get_goods_type() {
                return _goods_type;
            }

            public void set_goods_type(int _goods_type) {
                this._goods_type = _goods_type;
            }

            public String getDirectory() {
                return directory;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public String getNew_logo() {
                return new_logo;
            }

            public void setNew_logo(String new_logo) {
                this.new_logo = new_logo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getDel_stock() {
                return del_stock;
            }

            public void setDel_stock(int del_stock) {
                this.del_stock = del_stock;
            }

            public int getStock_threshold() {
                return stock_threshold;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public int getReplenish_usually() {
                return replenish_usually;
            }

            public void setReplenish_usually(int replenish_usually) {
                this.replenish_usually = replenish_usually;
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

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public int getTakeaway() {
                return takeaway;
            }

            public void setTakeaway(int takeaway) {
                this.takeaway = takeaway;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getTax_purchase_price() {
                return tax_purchase_price;
            }

            public String getTax_price() {
                return tax_price;
            }

            /**
             * Returns "" for a bean built with the no-arg constructor. After a Parcel round trip
             * it returns whatever was written, which may be null.
             */
            public String getDescription() {
                return description;
            }

            public void setTax_purchase_price(String tax_purchase_price) {
                this.tax_purchase_price = tax_purchase_price;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getProduction_place() {
                return production_place;
            }

            public String getNorm() {
                return norm;
            }

            public String getUnit() {
                return unit;
            }

            public String getQs_price() {
                return qs_price;
            }

            public int getQs_quantity() {
                return qs_quantity;
            }

            public void setQs_price(String qs_price) {
                this.qs_price = qs_price;
            }

            public void setQs_quantity(int qs_quantity) {
                this.qs_quantity = qs_quantity;
            }

            public void setProduction_place(String production_place) {
                this.production_place = production_place;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getRed_packet() {
                return red_packet;
            }

            public void setRed_packet(int red_packet) {
                this.red_packet = red_packet;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getSubclass_id() {
                return subclass_id;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getThird_category_id() {
                return third_category_id;
            }

            public void setThird_category_id(int third_category_id) {
                this.third_category_id = third_category_id;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            /**
             * Returned as long because the field is parcelled with writeLong/readLong.
             * BatchBean.getProduction_date returns an int, so putting one value into the other can
             * need a narrowing cast.
             */
            public long getProduction_date() {
                return production_date;
            }

            public void setProduction_date(long production_date) {
                this.production_date = production_date;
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

            public int getDeadline_date() {
                return deadline_date;
            }

            public void setDeadline_date(int deadline_date) {
                this.deadline_date = deadline_date;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public int getBegin_stock() {
                return begin_stock;
            }

            public void setBegin_stock(int begin_stock) {
                this.begin_stock = begin_stock;
            }

            public int getSale_total() {
                return sale_total;
            }

            public void setSale_total(int sale_total) {
                this.sale_total = sale_total;
            }

            public int getConversion_number1() {
                return conversion_number1;
            }

            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public String getBig_barcode1() {
                return big_barcode1;
            }

            public String getBig_barcode2() {
                return big_barcode2;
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

            public String getBig_price1() {
                return big_price1;
            }

            public String getBig_price2() {
                return big_price2;
            }

            public int getConversion_number2() {
                return conversion_number2;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public void setStandard_foreign(int standard_foreign) {
                this.standard_foreign = standard_foreign;
            }

            public int getStandard() {
                return standard;
            }

            public int getStandard_foreign() {
                return standard_foreign;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public CategoryFirstBean getCategory_first() {
                return category_first;
            }

            public void setCategory_first(CategoryFirstBean category_first) {
                this.category_first = category_first;
            }

            public CategorySecondBean getCategory_second() {
                return category_second;
            }

            public void setCategory_second(CategorySecondBean category_second) {
                this.category_second = category_second;
            }

            public CategoryThirdBean getCategory_third() {
                return category_third;
            }

            public void setCategory_third(CategoryThirdBean category_third) {
                this.category_third = category_third;
            }

            /**
             * Declared below the methods, but its initializer still runs before any constructor
             * body, like every instance initializer. The Parcel constructor then overwrites the ""
             * with the value read between supplier_name and supplier_id.
             */
            private String description = "";

            /**
             * Parcelable category entry with four fields. It is written as int, String, String,
             * int in declaration order, and the same layout is used by CategorySecondBean and
             * CategoryThirdBean.
             */
            public static class CategoryFirstBean implements Parcelable {

                /**
                 * Used by readParcelable in DataBean's Parcel constructor, through the class
                 * loader passed there, to rebuild this bean.
                 */
                public static final Creator<CategoryFirstBean> CREATOR = new Creator<CategoryFirstBean>() {
                    @Override
                    public CategoryFirstBean createFromParcel(Parcel in) {
                        return new CategoryFirstBean(in);
                    }

                    @Override
                    public CategoryFirstBean[] newArray(int size) {
                        return new CategoryFirstBean[size];
                    }
                };

                /**
                 * Strings here have no "" default, unlike DataBean's, so a bean built with the
                 * no-arg constructor returns null for categoryName and logo.
                 */
                private int cid;
                private String categoryName;
                private String logo;
                private int is_recommend;

                public CategoryFirstBean() {
                }

                /**
                 * Reads in the same order writeToParcel writes, cid then categoryName, logo and
                 * is_recommend. Swapping the two Strings on one side only would silently swap the
                 * name and the logo.
                 */
                protected CategoryFirstBean(Parcel in) {
                    cid = in.readInt();
                    categoryName = in.readString();
                    logo = in.readString();
                    is_recommend = in.readInt();
                }

                /**
                 * Ignores flags; the four values are written in declaration order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(cid);
                    dest.writeString(categoryName);
                    dest.writeString(logo);
                    dest.writeInt(is_recommend);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public int getCid() {
                    return cid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getLogo() {
                    return logo;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }
            }

            /**
             * Same four-field layout and Parcel order as CategoryFirstBean. It is a separate
             * class, so DataBean's category_second can only hold this type.
             */
            public static class CategorySecondBean implements Parcelable {

                /**
                 * Found by readParcelable through CategorySecondBean's class loader when
                 * DataBean's second category slot is read.
                 */
                public static final Creator<CategorySecondBean> CREATOR = new Creator<CategorySecondBean>() {
                    @Override
                    public CategorySecondBean createFromParcel(Parcel in) {
                        return new CategorySecondBean(in);
                    }

                    @Override
                    public CategorySecondBean[] newArray(int size) {
                        return new CategorySecondBean[size];
                    }
                };

                /**
                 * No "" defaults here, so a bean built with the no-arg constructor returns null
                 * for both Strings.
                 */
                private int cid;
                private String categoryName;
                private String logo;
                private int is_recommend;

                public CategorySecondBean() {
                }

                /**
                 * Reads cid, categoryName, logo and is_recommend in the order writeToParcel writes
                 * them.
                 */
                protected CategorySecondBean(Parcel in) {
                    cid = in.readInt();
                    categoryName = in.readString();
                    logo = in.readString();
                    is_recommend = in.readInt();
                }

                /**
                 * Writes the four fields in declaration order; flags are not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(cid);
                    dest.writeString(categoryName);
                    dest.writeString(logo);
                    dest.writeInt(is_recommend);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public int getCid() {
                    return cid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getLogo() {
                    return logo;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }
            }

            /**
             * Same four-field layout and Parcel order as the other two category beans, used for
             * DataBean's third category slot.
             */
            public static class CategoryThirdBean implements Parcelable {

                /**
                 * Found by readParcelable through CategoryThirdBean's class loader when DataBean's
                 * third category slot is read.
                 */
                public static final Creator<CategoryThirdBean> CREATOR = new Creator<CategoryThirdBean>() {
                    @Override
                    public CategoryThirdBean createFromParcel(Parcel in) {
                        return new CategoryThirdBean(in);
                    }

                    @Override
                    public CategoryThirdBean[] newArray(int size) {
                        return new CategoryThirdBean[size];
                    }
                };

                /**
                 * No "" defaults here, so categoryName and logo are null until set or read from a
                 * Parcel.
                 */
                private int cid;
                private String categoryName;
                private String logo;
                private int is_recommend;

                public CategoryThirdBean() {
                }

                /**
                 * Reads the four fields in the same order writeToParcel writes them.
                 */
                protected CategoryThirdBean(Parcel in) {
                    cid = in.readInt();
                    categoryName = in.readString();
                    logo = in.readString();
                    is_recommend = in.readInt();
                }

                /**
                 * Writes in declaration order; flags are not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(cid);
                    dest.writeString(categoryName);
                    dest.writeString(logo);
                    dest.writeInt(is_recommend);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public int getCid() {
                    return cid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getLogo() {
                    return logo;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }
            }

            /**
             * One batch entry in a DataBean's batch list. All 14 fields are parcelled in
             * declaration order, and a DataBean writes and reads the whole list with
             * writeTypedList and createTypedArrayList.
             */
            public static class BatchBean implements Parcelable {

                /**
                 * Passed straight to createTypedArrayList in DataBean's Parcel constructor, which
                 * calls createFromParcel once for each list entry.
                 */
                public static final Creator<BatchBean> CREATOR = new Creator<BatchBean>() {
                    @Override
                    public BatchBean createFromParcel(Parcel in) {
                        return new BatchBean(in);
                    }

                    @Override
                    public BatchBean[] newArray(int size) {
                        return new BatchBean[size];
                    }
                };

                /**
                 * Unlike DataBean, none of these String fields has a default, so the no-arg
                 * constructor leaves batch_time, supplier_name, purchase_price and the timestamps
                 * null.
                 */
                private int id;
                private int goods_id;
                private String batch_time;
                private int wid;
                private int supplier_id;
                private String supplier_name;
                private int bill_id;
                private int stock;
                private String purchase_price;
                /**
                 * An int here while DataBean's production_date is a long. Both Parcel methods use
                 * writeInt/readInt for it, and changing its type means changing both calls.
                 */
                private int production_date;
                private int shelf_life;
                private int deadline_date;
                private String created_at;
                private String updated_at;

                public BatchBean() {

                }

                /**
                 * Reads the 14 fields in declaration order, matching writeToParcel. A String read
                 * where an int was written would throw off every later field of this entry and of
                 * any entries after it in the same list.
                 */
                protected BatchBean(Parcel in) {
                    id = in.readInt();
                    goods_id = in.readInt();
                    batch_time = in.readString();
                    wid = in.readInt();
                    supplier_id = in.readInt();
                    supplier_name = in.readString();
                    bill_id = in.readInt();
                    stock = in.readInt();
                    purchase_price = in.readString();
                    production_date = in.readInt();
                    shelf_life = in.readInt();
                    deadline_date = in.readInt();
                    created_at = in.readString();
                    updated_at = in.readString();
                }

                /**
                 * Writes the 14 fields in declaration order; flags are not used. This order is the
                 * one the Parcel constructor must follow.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeInt(goods_id);
                    dest.writeString(batch_time);
                    dest.writeInt(wid);
                    dest.writeInt(supplier_id);
                    dest.writeString(supplier_name);
                    dest.writeInt(bill_id);
                    dest.writeInt(stock);
                    dest.writeString(purchase_price);
                    dest.writeInt(production_date);
                    dest.writeInt(shelf_life);
                    dest.writeInt(deadline_date);
                    dest.writeString(created_at);
                    dest.writeString(updated_at);
                }

                /**
                 * Returns 0 because no field holds a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getBatch_time() {
                    return batch_time;
                }

                public int getWid() {
                    return wid;
                }

                public int getSupplier_id() {
                    return supplier_id;
                }

                public String getSupplier_name() {
                    return supplier_name;
                }

                public int getBill_id() {
                    return bill_id;
                }

                public int getStock() {
                    return stock;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public int getProduction_date() {
                    return production_date;
                }

                public int getShelf_life() {
                    return shelf_life;
                }

                public int getDeadline_date() {
                    return deadline_date;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                /**
                 * Setters store values as given with no checks, so negative stock, zero shelf life
                 * or null strings are all accepted and parcelled as they are.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setBatch_time(String batch_time) {
                    this.batch_time = batch_time;
                }

                public void setWid(int wid) {
                    this.wid = wid;
                }

                public void setSupplier_id(int supplier_id) {
                    this.supplier_id = supplier_id;
                }

                public void setSupplier_name(String supplier_name) {
                    this.supplier_name = supplier_name;
                }

                public void setBill_id(int bill_id) {
                    this.bill_id = bill_id;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setProduction_date(int production_date) {
                    this.production_date = production_date;
                }

                public void setShelf_life(int shelf_life) {
                    this.shelf_life = shelf_life;
                }

                public void setDeadline_date(int deadline_date) {
                    this.deadline_date = deadline_date;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }
            }
        }
    }
}
