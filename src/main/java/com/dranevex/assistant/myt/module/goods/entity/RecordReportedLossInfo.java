/*
 * Holds one page of a loss-report bill's detail: an int r beside an IBean that carries the paging
 * numbers, the bill id, the bill totals and a list of DataBean item rows. Each DataBean is a full
 * item record plus a qty and a reason. Every type is a plain mutable holder with getters, setters
 * and no logic, so totals, paging numbers and rows are kept exactly as given. Nothing here sums
 * the rows or checks that these values agree.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * <p>description:查看报损单详情
 */
public class RecordReportedLossInfo {

    /**
     * Null until setI is called; every read of the bill detail goes through it, so check it first.
     */
    private IBean i;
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

    public static class IBean {
        /**
         * current_page, from, last_page, per_page, to and total are stored independently, and
         * nothing here derives last_page or the from/to range from the others.
         */
        private int current_page;
        private int from;
        private int last_page;
        private int per_page;
        private int to;
        private int total;
        private int bill_id;
        /**
         * total_price and total_purchase_price are doubles, while total_num and total_weigh_num
         * are Strings. The quantity totals must be parsed before any arithmetic and are null when
         * unset.
         */
        private double total_price;
        private String total_num;
        private String total_weigh_num;
        private double total_purchase_price;
        /**
         * May be null or empty; getData hands back this same list, not a copy.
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

        public int getBill_id() {
            return bill_id;
        }

        public double getTotal_price() {
            return total_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_weigh_num() {
            return total_weigh_num;
        }

        public double getTotal_purchase_price() {
            return total_purchase_price;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stored as given, with no bounds check against last_page.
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

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public void setTotal_weigh_num(String total_weigh_num) {
            this.total_weigh_num = total_weigh_num;
        }

        public void setTotal_purchase_price(double total_purchase_price) {
            this.total_purchase_price = total_purchase_price;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * An item row holding catalog ids and names, pricing, replenishment and shelf-life
         * settings, two packaging variants, status, plus qty and reason. Money fields here are
         * Strings, unlike the IBean totals, so summing rows to compare against total_price
         * requires parsing each one.
         */
        public static class DataBean {
            /**
             * id and goods_id are separate ints that this class does not link, so code that looks
             * up an item has to choose which one it means.
             */
            private int id;
            /**
             * category_id, third_category_id and subclass_id pair with category_name,
             * third_category_name and subclass_name. The ids and names are set separately, and
             * nothing keeps them matched.
             */
            private int category_id;
            private int third_category_id;
            private int subclass_id;
            private String name;
            private String logo;
            /**
             * price, purchase_price, tax_price, tax_purchase_price, qs_price, big_price1 and
             * big_price2 are all text, and an unset one is null, not zero.
             */
            private String price;
            private String purchase_price;
            private String barcode;
            /**
             * barcode_custom is an int kept beside the barcode text. Like red_packet, takeaway and
             * the other int codes in this row, it carries no interpretation here and reads as 0
             * when unset.
             */
            private int barcode_custom;
            private String unit;
            private String norm;
            /**
             * The three replenish_ ints are independent settings with no checks between them.
             */
            private int replenish_reserve;
            private int replenish_usually;
            private int replenish_rection;
            /**
             * stock and stock_threshold are plain ints that the class never compares, so any
             * low-stock test belongs to the caller.
             */
            private int stock;
            private int stock_threshold;
            /**
             * shelf_life, shelf_life_threshold, production_date and deadline_date are ints, while
             * created_at is a String. Dates on this row therefore arrive in two forms and need
             * different handling.
             */
            private int shelf_life;
            private int shelf_life_threshold;
            private int production_date;
            private int deadline_date;
            private int red_packet;
            private int standard;
            private int standard_foreign;
            private String directory;
            /**
             * The qs_ fields and is_qs form their own group: a deadline int, a price string, a
             * quantity int and a flag int. All of them are independent of the main price and stock
             * fields.
             */
            private int qs_deadline_date;
            private String qs_price;
            private int qs_quantity;
            private int is_qs;
            private String category_name;
            private String third_category_name;
            private String subclass_name;
            private String production_place;
            /**
             * Two parallel packaging variants follow, each made of a price string, a barcode
             * string and a conversion int. Variant 1 and variant 2 share no fields, so code
             * handling one variant reads the three members that carry its suffix.
             */
            private String big_price1;
            private String big_barcode1;
            /**
             * conversion_number1 and conversion_number2 default to 0 when absent, so any code that
             * divides by them must first guard against zero.
             */
            private int conversion_number1;
            private String big_price2;
            private String big_barcode2;
            private int conversion_number2;
            /**
             * description, brand and production_place are free text and are null when unset.
             */
            private String description;
            private int takeaway;
            private String brand;
            /**
             * state is an int code whose values are not interpreted here, and it defaults to 0.
             */
            private int state;
            private String created_at;
            private int goods_id;
            private String tax_price;
            private String tax_purchase_price;
            /**
             * qty is an int while the bill-level total_num is text, so comparing a sum of qty with
             * total_num needs parsing first.
             */
            private int qty;
            /**
             * Free text that may be null.
             */
            private String reason;
            /**
             * goods_type is an int code that appears under the same name in the other item beans
             * of this package, and this class attaches no meaning to its values.
             */
            private int goods_type;

            public int getId() {
                return id;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getThird_category_id() {
                return third_category_id;
            }

            public int getSubclass_id() {
                return subclass_id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPrice() {
                return price;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getBarcode() {
                return barcode;
            }

            public int getBarcode_custom() {
                return barcode_custom;
            }

            public String getUnit() {
                return unit;
            }

            public String getNorm() {
                return norm;
            }

            public int getReplenish_reserve() {
                return replenish_reserve;
            }

            public int getReplenish_usually() {
                return replenish_usually;
            }

            public int getReplenish_rection() {
                return replenish_rection;
            }

            /**
             * Returns 0 when no stock was set, because the field is a primitive.
             */
            public int getStock() {
                return stock;
            }

            public int getStock_threshold() {
                return stock_threshold;
            }

            public int getShelf_life() {
                return shelf_life;
            }

            public int getShelf_life_threshold() {
                return shelf_life_threshold;
            }

            public int getProduction_date() {
                return production_date;
            }

            public int getDeadline_date() {
                return deadline_date;
            }

            public int getRed_packet() {
                return red_packet;
            }

            public int getStandard() {
                return standard;
            }

            public int getStandard_foreign() {
                return standard_foreign;
            }

            public String getDirectory() {
                return directory;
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

            public int getIs_qs() {
                return is_qs;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getThird_category_name() {
                return third_category_name;
            }

            public String getSubclass_name() {
                return subclass_name;
            }

            public String getProduction_place() {
                return production_place;
            }

            public String getBig_price1() {
                return big_price1;
            }

            public String getBig_barcode1() {
                return big_barcode1;
            }

            public int getConversion_number1() {
                return conversion_number1;
            }

            public String getBig_price2() {
                return big_price2;
            }

            public String getBig_barcode2() {
                return big_barcode2;
            }

            public int getConversion_number2() {
                return conversion_number2;
            }

            public String getDescription() {
                return description;
            }

            public int getTakeaway() {
                return takeaway;
            }

            public String getBrand() {
                return brand;
            }

            public int getState() {
                return state;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getTax_price() {
                return tax_price;
            }

            public String getTax_purchase_price() {
                return tax_purchase_price;
            }

            /**
             * Returns 0, not null, when no qty was set, because the field is a primitive.
             */
            public int getQty() {
                return qty;
            }

            public String getReason() {
                return reason;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setThird_category_id(int third_category_id) {
                this.third_category_id = third_category_id;
            }

            public void setSubclass_id(int subclass_id) {
                this.subclass_id = subclass_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * Takes the price as text and stores it unparsed, so a malformed value only shows up
             * in whatever reads it later.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setBarcode_custom(int barcode_custom) {
                this.barcode_custom = barcode_custom;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setReplenish_reserve(int replenish_reserve) {
                this.replenish_reserve = replenish_reserve;
            }

            public void setReplenish_usually(int replenish_usually) {
                this.replenish_usually = replenish_usually;
            }

            public void setReplenish_rection(int replenish_rection) {
                this.replenish_rection = replenish_rection;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_threshold(int stock_threshold) {
                this.stock_threshold = stock_threshold;
            }

            public void setShelf_life(int shelf_life) {
                this.shelf_life = shelf_life;
            }

            public void setShelf_life_threshold(int shelf_life_threshold) {
                this.shelf_life_threshold = shelf_life_threshold;
            }

            public void setProduction_date(int production_date) {
                this.production_date = production_date;
            }

            public void setDeadline_date(int deadline_date) {
                this.deadline_date = deadline_date;
            }

            public void setRed_packet(int red_packet) {
                this.red_packet = red_packet;
            }

            public void setStandard(int standard) {
                this.standard = standard;
            }

            public void setStandard_foreign(int standard_foreign) {
                this.standard_foreign = standard_foreign;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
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

            public void setIs_qs(int is_qs) {
                this.is_qs = is_qs;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public void setThird_category_name(String third_category_name) {
                this.third_category_name = third_category_name;
            }

            public void setSubclass_name(String subclass_name) {
                this.subclass_name = subclass_name;
            }

            public void setProduction_place(String production_place) {
                this.production_place = production_place;
            }

            public void setBig_price1(String big_price1) {
                this.big_price1 = big_price1;
            }

            public void setBig_barcode1(String big_barcode1) {
                this.big_barcode1 = big_barcode1;
            }

            /**
             * Accepts zero or negative values without any check.
             */
            public void setConversion_number1(int conversion_number1) {
                this.conversion_number1 = conversion_number1;
            }

            public void setBig_price2(String big_price2) {
                this.big_price2 = big_price2;
            }

            public void setBig_barcode2(String big_barcode2) {
                this.big_barcode2 = big_barcode2;
            }

            public void setConversion_number2(int conversion_number2) {
                this.conversion_number2 = conversion_number2;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setTakeaway(int takeaway) {
                this.takeaway = takeaway;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Stores the timestamp text as given, without parsing or validating its format.
             */
            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public void setTax_purchase_price(String tax_purchase_price) {
                this.tax_purchase_price = tax_purchase_price;
            }

            /**
             * Accepts any int, including zero or negative, with no range check.
             */
            public void setQty(int qty) {
                this.qty = qty;
            }

            /**
             * Stores the reference as given, and passing null clears the reason.
             */
            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }
        }
    }
}
