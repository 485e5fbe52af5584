/*
 * Holds one decoded page of goods records as plain mutable objects: the top level keeps an IBean
 * in i and an int in r, IBean keeps page counters and a list of DataBean records, and each
 * DataBean nests two category objects and a list of BatchBean entries. No method computes,
 * validates or copies anything, so each getter returns the field as stored and each setter
 * overwrites it. Readers walk i, then data, then each record's batch list. They must check every
 * object and list for null on the way, since unset references stay null and unset numbers stay 0.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * Root of the tree. A new instance has i set to null and r set to 0, so callers that want the
 * records must null-check getI() before calling getData() on it.
 */
public class HomeThreeListInfo {

    /**
     * Sole route to the paging counters and records. setI replaces the whole IBean in one step and
     * leaves the previous one unchanged.
     */
    private IBean i;
    /**
     * Primitive int, so it is never null; an input that omits it and one that carries an explicit
     * 0 look the same to anyone calling getR().
     */
    private int r;

    /**
     * Returns the stored reference itself, so changes made through the returned IBean show up in
     * this object too.
     */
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
     * Static nested class, so it can be created and passed around without any HomeThreeListInfo.
     * It carries the page counters alongside the list of records on that page.
     */
    public static class IBean {

        /**
         * The six counters below are independent ints. Nothing here checks that from is at most
         * to, that current_page is at most last_page, or that to minus from plus one matches
         * data.size(), so a page reported as from 21 to 40 with per_page 20 may still hold any
         * number of entries.
         */
        private int current_page;
        private int from;
        private int last_page;
        private int per_page;
        private int to;
        private int total;
        /**
         * Stays null until setData is called, which differs from an empty list; code iterating
         * getData() needs a null check first.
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

        public int getPer_page() {
            return per_page;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Hands out the same list instance held here, so adding or removing entries through it
         * changes this page. Likewise, a list passed to setData stays shared with whoever passed
         * it.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Overwrites the counter with no range check, so a zero or negative page number is stored
         * as is.
         */
        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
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
         * One goods record on the page: mostly flat scalar fields, plus two category objects and a
         * list of BatchBean entries, each held by reference and null until set.
         */
        public static class DataBean {

            /**
             * Barcodes are Strings, so leading zeros and non-digit characters survive as given.
             * barcode_custom, by contrast, is an int and holds no text.
             */
            private String barcode;
            private int barcode_custom;
            private String big_barcode1;
            private String big_barcode2;
            /**
             * big_price1 and big_price2, like every price field in this class, are Strings.
             * Arithmetic needs the caller to parse them, and a null or non-numeric value fails at
             * that parse rather than here.
             */
            private String big_price1;
            private String big_price2;
            private String brand;
            /**
             * category_first and category_second use two separate nested types with identical
             * fields, so an object of one type cannot be assigned to the other even though their
             * contents match.
             */
            private CategoryFirstBean category_first;
            private int category_id;
            private CategorySecondBean category_second;
            private int cid;
            /**
             * The 1 and 2 suffixes are shared with big_barcode1/2 and big_price1/2, but no code
             * here links the three sets; keeping them consistent is left to whatever fills the
             * object.
             */
            private int conversion_number1;
            private int conversion_number2;
            /**
             * Timestamps are kept as unparsed Strings, so any date math must parse them first.
             * Comparing the raw strings orders them by characters, not by time.
             */
            private String created_at;
            /**
             * deadline_date, production_date and shelf_life are plain ints with no unit or format
             * enforced here, and none is derived from the others; for example, setting
             * production_date and shelf_life does not change deadline_date.
             */
            private int deadline_date;
            private String description;
            private String directory;
            /**
             * A primitive int, so a record never given an id reads as 0 rather than null.
             */
            private int id;
            private String images;
            /**
             * is_qs is an int rather than a boolean, so any value is stored as given. A check for
             * it must compare against the expected number itself, and 0 is also what an unset
             * field reads as.
             */
            private int is_qs;
            private String logo;
            private String name;
            private String name_en;
            private String norm;
            private String price;
            /**
             * The price fields are independent Strings, and none falls back to price when it is
             * null, so a caller choosing among them must handle each null itself.
             */
            private String price_copper;
            private String price_diamond;
            private String price_platinum;
            private String price_silver;
            private int production_date;
            private String production_place;
            /**
             * This purchase_price is separate from the purchase_price on each BatchBean, and
             * nothing copies one into the other.
             */
            private String purchase_price;
            private int qs_deadline;
            private String qs_price;
            private int qs_quantity;
            private int red_packet;
            /**
             * The three replenish values are independent ints, and no ordering between them is
             * enforced.
             */
            private int replenish_rection;
            private int replenish_reserve;
            private int replenish_usually;
            private int shelf_life;
            private int shelf_life_threshold;
            private int standard;
            private int standard_foreign;
            private int state;
            /**
             * stock is stored as given and is not summed from the batch list; for example, batches
             * holding 5 and 7 leave stock at whatever was set, not 12. stock_threshold is likewise
             * never compared with it here.
             */
            private int stock;
            private int stock_threshold;
            private int store_id;
            private int subclass_id;
            private int supplier_id;
            /**
             * supplier_name sits beside supplier_id without any lookup, so nothing keeps the two
             * in step.
             */
            private String supplier_name;
            private int tag_id;
            private int takeaway;
            private String tax_price;
            private String tax_purchase_price;
            private int third_category_id;
            private int type;
            private String unit;
            private String updated_at;
            /**
             * Stays null until set, which differs from an empty list. As with IBean.data, the list
             * reference is stored and returned without copying.
             */
            private List<BatchBean> batch;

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

            /**
             * Returns null when no category object was set, so read categoryName only after
             * checking.
             */
            public CategoryFirstBean getCategory_first() {
                return category_first;
            }

            public int getCategory_id() {
                return category_id;
            }

            public CategorySecondBean getCategory_second() {
                return category_second;
            }

            public int getCid() {
                return cid;
            }

            public int getConversion_number1() {
                return conversion_number1;
            }

            public int getConversion_number2() {
                return conversion_number2;
            }

            public String getCreated_at() {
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

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public int getIs_qs() {
                return is_qs;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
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

            public int getQs_deadline() {
                return qs_deadline;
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

            public int getStore_id() {
                return store_id;
            }

            public int getSubclass_id() {
                return subclass_id;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public int getTag_id() {
                return tag_id;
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

            public int getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            /**
             * Returns the stored list itself, or null; callers that modify it change this record.
             */
            public List<BatchBean> getBatch() {
                return batch;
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

            public void setCategory_first(CategoryFirstBean category_first) {
                this.category_first = category_first;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setCategory_second(CategorySecondBean category_second) {
                this.category_second = category_second;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public void setCreated_at(String created_at) {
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

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setIs_qs(int is_qs) {
                this.is_qs = is_qs;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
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

            public void setQs_deadline(int qs_deadline) {
                this.qs_deadline = qs_deadline;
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

            /**
             * Accepts any int, including negative values, and leaves the batch entries untouched.
             */
            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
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

            public void setType(int type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setBatch(List<BatchBean> batch) {
                this.batch = batch;
            }

            /**
             * Category holder referenced by category_first. Its fields mix camelCase and
             * snake_case names, and if a name-matching mapper fills it, renaming any field changes
             * which input key lands there.
             */
            public static class CategoryFirstBean {

                private String categoryName;
                private int cid;
                /**
                 * is_recommend is an int, not a boolean, so any number is kept as given and an
                 * unset field reads as 0.
                 */
                private int is_recommend;
                private String logo;

                public String getCategoryName() {
                    return categoryName;
                }

                public int getCid() {
                    return cid;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public String getLogo() {
                    return logo;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }

            /**
             * Same four fields as CategoryFirstBean but a distinct type. A change to one class
             * does not carry over to the other, so edits meant to keep their shapes matching must
             * be made in both.
             */
            public static class CategorySecondBean {

                private String categoryName;
                private int cid;
                private int is_recommend;
                private String logo;

                public String getCategoryName() {
                    return categoryName;
                }

                public int getCid() {
                    return cid;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public String getLogo() {
                    return logo;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }

            /**
             * One entry of a record's batch list. It is static nested, so it can be built without
             * the enclosing DataBean, and it keeps no reference back to it.
             */
            public static class BatchBean {

                /**
                 * batch_time and the two timestamp fields are unparsed Strings while the date-like
                 * fields below are ints, so any comparison mixing them needs explicit conversion.
                 */
                private String batch_time;
                private int bill_id;
                private String created_at;
                private int deadline_date;
                /**
                 * goods_id is stored independently, and nothing checks that it equals the id of
                 * the DataBean whose list holds this batch.
                 */
                private int goods_id;
                private int id;
                private int production_date;
                private String purchase_price;
                private int shelf_life;
                /**
                 * Can be set to any int, including negative values; nothing here clamps it.
                 */
                private int stock;
                /**
                 * The supplier fields repeat the names on DataBean but hold their own values, so a
                 * record's batches may carry suppliers different from the record's own.
                 */
                private int supplier_id;
                private String supplier_name;
                private String updated_at;
                private int wid;

                public String getBatch_time() {
                    return batch_time;
                }

                public int getBill_id() {
                    return bill_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getDeadline_date() {
                    return deadline_date;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public int getId() {
                    return id;
                }

                public int getProduction_date() {
                    return production_date;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public int getShelf_life() {
                    return shelf_life;
                }

                public int getStock() {
                    return stock;
                }

                public int getSupplier_id() {
                    return supplier_id;
                }

                public String getSupplier_name() {
                    return supplier_name;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public int getWid() {
                    return wid;
                }

                public void setBatch_time(String batch_time) {
                    this.batch_time = batch_time;
                }

                public void setBill_id(int bill_id) {
                    this.bill_id = bill_id;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setDeadline_date(int deadline_date) {
                    this.deadline_date = deadline_date;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProduction_date(int production_date) {
                    this.production_date = production_date;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setShelf_life(int shelf_life) {
                    this.shelf_life = shelf_life;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSupplier_id(int supplier_id) {
                    this.supplier_id = supplier_id;
                }

                public void setSupplier_name(String supplier_name) {
                    this.supplier_name = supplier_name;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setWid(int wid) {
                    this.wid = wid;
                }
            }
        }
    }
}
