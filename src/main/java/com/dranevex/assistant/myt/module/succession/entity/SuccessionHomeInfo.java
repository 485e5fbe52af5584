/*
 * Holds a response made of an int r and an IBean payload; the payload carries counts, a name, a
 * start time and a list of goods entries. IBean and its nested UncheckGoodsBean implement
 * Parcelable, so a payload from getI() can be put into an Intent or Bundle, while the outer holder
 * cannot. Each Parcelable writes its fields in a fixed order and reads them back in that same
 * order through its Parcel constructor, which its CREATOR calls.
 */
package com.dranevex.assistant.myt.module.succession.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SuccessionHomeInfo {

    /**
     * Stays null until setI is called, so callers of getI must handle null.
     */
    private IBean i;
    /**
     * Defaults to 0 when never set; nothing in this class checks its value.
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
     * Every field defaults to 0 or null until a setter or the Parcel constructor fills it.
     */
    public static class IBean implements Parcelable {

        private int bill_id;
        private int checked_num;
        private String plan_name;
        private String start_time;
        private int uncheck_num;
        private List<UncheckGoodsBean> uncheck_goods;

        public IBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: bill_id, checked_num, plan_name,
         * start_time, uncheck_num, then the goods list. Adding or moving a field on one side only
         * shifts every later read, so ints and strings come back wrong.
         */
        protected IBean(Parcel in) {
            bill_id = in.readInt();
            checked_num = in.readInt();
            plan_name = in.readString();
            start_time = in.readString();
            uncheck_num = in.readInt();
            // Rebuilds each element with the goods CREATOR; a list that was null when written
            // comes back as null, not as an empty list.
            uncheck_goods = in.createTypedArrayList(UncheckGoodsBean.CREATOR);
        }

        public int getBill_id() {
            return bill_id;
        }

        public int getChecked_num() {
            return checked_num;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getUncheck_num() {
            return uncheck_num;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public void setChecked_num(int checked_num) {
            this.checked_num = checked_num;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }


        public void setUncheck_num(int uncheck_num) {
            this.uncheck_num = uncheck_num;
        }

        public List<UncheckGoodsBean> getUncheck_goods() {
            return uncheck_goods;
        }

        public void setUncheck_goods(List<UncheckGoodsBean> uncheck_goods) {
            this.uncheck_goods = uncheck_goods;
        }

        /**
         * No file descriptors are written, so the contents flag is 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bill_id);
            dest.writeInt(this.checked_num);
            dest.writeString(this.plan_name);
            dest.writeString(this.start_time);
            dest.writeInt(this.uncheck_num);
            // Each element goes through its own writeToParcel; a null list is recorded as a length
            // of -1.
            dest.writeTypedList(this.uncheck_goods);
        }

        /**
         * Lets Parcel readers rebuild an IBean; newArray only allocates, so every slot starts
         * null.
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

        /**
         * One goods entry inside the payload list. Prices are kept as strings exactly as set, so
         * no parsing or rounding happens here.
         */
        public static class UncheckGoodsBean implements Parcelable {

            private String barcode;
            private int goods_type;
            private int id;
            private String name;
            private String price;
            private String price_copper;
            private String price_diamond;
            private String price_platinum;
            private String price_silver;
            private String purchase_price;
            private int stock;



            public UncheckGoodsBean() {

            }

            /**
             * Read order must mirror writeToParcel: barcode, goods_type, id, name, the six price
             * strings, then stock. If a new int were written after stock but read before it, stock
             * would receive the new value.
             */
            protected UncheckGoodsBean(Parcel in) {
                this.barcode = in.readString();
                this.goods_type = in.readInt();
                this.id = in.readInt();
                this.name = in.readString();
                this.price = in.readString();
                this.price_copper = in.readString();
                this.price_diamond = in.readString();
                this.price_platinum = in.readString();
                this.price_silver = in.readString();
                this.purchase_price = in.readString();
                this.stock = in.readInt();
            }

            public String getBarcode() {
                return barcode;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getPurchase_price() {
                return purchase_price;
            }

            public int getStock() {
                return stock;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eleven values in fixed order; a null string is written as null and read back as
                // null.
                dest.writeString(this.barcode);
                dest.writeInt(this.goods_type);
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeString(this.price);
                dest.writeString(this.price_copper);
                dest.writeString(this.price_diamond);
                dest.writeString(this.price_platinum);
                dest.writeString(this.price_silver);
                dest.writeString(this.purchase_price);
                dest.writeInt(this.stock);
            }

            /**
             * Used by IBean's createTypedArrayList to rebuild each list element.
             */
            public static final Creator<UncheckGoodsBean> CREATOR = new Creator<UncheckGoodsBean>() {
                @Override
                public UncheckGoodsBean createFromParcel(Parcel in) {
                    return new UncheckGoodsBean(in);
                }

                @Override
                public UncheckGoodsBean[] newArray(int size) {
                    return new UncheckGoodsBean[size];
                }
            };
        }
    }
}
