/*
 * Models a paged list of stock records. The outer object holds one IBean plus an int, r. The IBean
 * carries page counters and a list of DataBean records, and each record may hold one SupplierBean.
 * DataBean turns its integer state into a display label through two lookup methods that differ
 * only for code 400. DataBean and SupplierBean implement Android Parcelable, and the DataBean
 * parcel embeds the supplier through writeParcelable. In both classes the constructor that reads a
 * Parcel must consume values in exactly the order writeToParcel produced them.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StockRecordInfo {

    /**
     * Payload holding the page data; it is null until setI is called, so a caller chaining
     * getI().getData() must handle a missing payload first.
     */
    private IBean i;
    /**
     * Plain int copied in and out unchanged; no logic in these classes reads or checks its value.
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
     * One page of records plus its counters. Every counter is stored exactly as given: nothing
     * here checks that from ≤ to, that current_page ≤ last_page, or that data.size() matches
     * per_page. IBean does not implement Parcelable, so only single DataBean or SupplierBean
     * objects can travel through a Parcel.
     */
    public static class IBean {

        private int current_page;
        private int from;
        private int last_page;
        /**
         * May be null. Nothing here derives it from current_page and last_page or keeps it
         * consistent with them.
         */
        private String next_page_url;
        private int per_page;
        private int to;
        private int total;
        /**
         * Stored and returned by reference, so a caller that edits the list from getData changes
         * this object's contents; it stays null unless setData is called.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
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

        public int getPer_page() {
            return per_page;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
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

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One stock record. It implements Parcelable so a record can be passed through a Parcel.
         * Only the fields that writeToParcel writes and the Parcel constructor reads survive that
         * trip.
         */
        public static class DataBean implements Parcelable {

            private int id;
            private int type;
            private int way;
            private int source;
            /**
             * Kept as a String, while the same-named field in StockRecordReturnInfo is a double;
             * nothing here parses it, so any numeric use needs a parse that copes with null or
             * non-numeric text.
             */
            private String total_purchase_price;
            private int total_num;
            private int supplier_id;
            private int store_id;
            private int wid;
            private int cid;
            private int plan_id;
            private int audit_time;
            private int is_sync;
            /**
             * Status code read by getStateStr and getReStateStr. Only 100, 200, 300, 400 and 500
             * have labels; any other value, including the default 0, yields an empty string.
             */
            private int state;
            private int staff_id;
            private int is_valuable;
            private String created_at;
            private String updated_at;
            /**
             * Nested supplier, which may be null. It is written last in the parcel through
             * writeParcelable, which can carry a null supplier.
             */
            private SupplierBean supplier;
            private String check_staff;
            private String checked_at;
            private int checked_by;
            private int delivery_id;
            private int goods_count;
            private String supplier_name;
            /**
             * A double rather than an int, so it is written with writeDouble and read with
             * readDouble to keep the parcel aligned.
             */
            private double state_index;
            private String remark;
            private int start_time;
            private int diff_total;
            private int goods_total;
            private int is_difference;

            /**
             * Leaves ints at 0, doubles at 0.0, and strings and supplier at null. With state 0,
             * both label methods return "".
             */
            public DataBean() {

            }


            /**
             * Same lookup as getStateStr except that 400 becomes "重新提交审核" (resubmitted for review)
             * instead of "审核未通过". Example: state 400 fails the 100, 200 and 300 tests and returns
             * that label. A code such as 250 matches no branch and returns "".
             */
            public String getReStateStr() {
                if (state == 100) {
                    return "未确认";
                } else if (state == 200) {
                    return "待审核";
                } else if (state == 300) {
                    return "已完成";
                } else if (state == 400) {
                    return "重新提交审核";
                } else if (state == 500) {
                    return "已取消";
                }
                return "";
            }

            /**
             * Maps 100 to unconfirmed, 200 to pending review, 300 to completed, 400 to "审核未通过"
             * (review not passed) and 500 to cancelled. Every other code returns an empty string,
             * never null, so callers can display the result directly.
             */
            public String getStateStr() {
                if (state == 100) {
                    return "未确认";
                } else if (state == 200) {
                    return "待审核";
                } else if (state == 300) {
                    return "已完成";
                } else if (state == 400) {
                    return "审核未通过";
                } else if (state == 500) {
                    return "已取消";
                }
                return "";
            }

            public int getAudit_time() {
                return audit_time;
            }

            public String getCheck_staff() {
                return check_staff;
            }

            public String getChecked_at() {
                return checked_at;
            }

            public int getChecked_by() {
                return checked_by;
            }

            public int getCid() {
                return cid;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getDelivery_id() {
                return delivery_id;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public int getId() {
                return id;
            }

            public int getIs_sync() {
                return is_sync;
            }

            public int getIs_valuable() {
                return is_valuable;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public int getSource() {
                return source;
            }

            public int getStaff_id() {
                return staff_id;
            }

            public int getState() {
                return state;
            }

            public int getStore_id() {
                return store_id;
            }

            public SupplierBean getSupplier() {
                return supplier;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getTotal_purchase_price() {
                return total_purchase_price;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getType() {
                return type;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public int getWay() {
                return way;
            }

            public int getWid() {
                return wid;
            }

            public void setAudit_time(int audit_time) {
                this.audit_time = audit_time;
            }

            public void setCheck_staff(String check_staff) {
                this.check_staff = check_staff;
            }

            public void setChecked_at(String checked_at) {
                this.checked_at = checked_at;
            }

            public void setChecked_by(int checked_by) {
                this.checked_by = checked_by;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_sync(int is_sync) {
                this.is_sync = is_sync;
            }

            public void setIs_valuable(int is_valuable) {
                this.is_valuable = is_valuable;
            }

            public void setPlan_id(int plan_id) {
                this.plan_id = plan_id;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setStaff_id(int staff_id) {
                this.staff_id = staff_id;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setSupplier(SupplierBean supplier) {
                this.supplier = supplier;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setTotal_purchase_price(String total_purchase_price) {
                this.total_purchase_price = total_purchase_price;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setWay(int way) {
                this.way = way;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public double getState_index() {
                return state_index;
            }

            public void setState_index(double state_index) {
                this.state_index = state_index;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }



            public int getIs_difference() {
                return is_difference;
            }

            public void setIs_difference(int is_difference) {
                this.is_difference = is_difference;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public int getDiff_total() {
                return diff_total;
            }

            public void setDiff_total(int diff_total) {
                this.diff_total = diff_total;
            }

            public int getGoods_total() {
                return goods_total;
            }

            public void setGoods_total(int goods_total) {
                this.goods_total = goods_total;
            }

            /**
             * Supplier details nested in a record. It is Parcelable so that DataBean can embed it
             * with writeParcelable.
             */
            public static class SupplierBean implements Parcelable {

                private int id;
                private int level;
                private int wid;
                private String name;
                private String phone;
                private String address;
                private String mark;
                private String created_at;

                /**
                 * Public no-arg constructor for building a supplier in code; the protected one
                 * below is reserved for rebuilding one from a Parcel.
                 */
                public SupplierBean() {

                }

                public String getAddress() {
                    return address;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getMark() {
                    return mark;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public int getWid() {
                    return wid;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setWid(int wid) {
                    this.wid = wid;
                }

                /**
                 * Returns 0 because the object holds no file descriptors that a Parcel would have
                 * to track.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes strings and ints interleaved in a fixed order. A Parcel stores no field
                 * names, so the Parcel constructor must read the same types in the same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.address);
                    dest.writeString(this.created_at);
                    dest.writeInt(this.id);
                    dest.writeInt(this.level);
                    dest.writeString(this.mark);
                    dest.writeString(this.name);
                    dest.writeString(this.phone);
                    dest.writeInt(this.wid);
                }

                /**
                 * Reads in exactly the order writeToParcel wrote. Swapping two reads of the same
                 * type silently swaps the values. Reading a string where an int was written
                 * misaligns every field after it.
                 */
                protected SupplierBean(Parcel in) {
                    this.address = in.readString();
                    this.created_at = in.readString();
                    this.id = in.readInt();
                    this.level = in.readInt();
                    this.mark = in.readString();
                    this.name = in.readString();
                    this.phone = in.readString();
                    this.wid = in.readInt();
                }

                /**
                 * Parcelable.Creator that Android uses to rebuild suppliers. createFromParcel
                 * delegates to the Parcel constructor, and newArray only allocates an array of
                 * nulls of the requested size.
                 */
                public static final Parcelable.Creator<SupplierBean> CREATOR = new Parcelable.Creator<SupplierBean>() {
                    @Override
                    public SupplierBean createFromParcel(Parcel source) {
                        return new SupplierBean(source);
                    }

                    @Override
                    public SupplierBean[] newArray(int size) {
                        return new SupplierBean[size];
                    }
                };
            }

            /**
             * Returns 0 because neither this record nor its supplier holds file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the primitive and string fields first and the supplier last. A field added to
             * the class must be written here and read at the same position in the Parcel
             * constructor, otherwise it comes back with its default value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.audit_time);
                dest.writeString(this.checked_at);
                dest.writeInt(this.checked_by);
                dest.writeInt(this.cid);
                dest.writeString(this.created_at);
                dest.writeInt(this.delivery_id);
                dest.writeInt(this.goods_count);
                dest.writeInt(this.id);
                dest.writeInt(this.is_difference);
                dest.writeInt(this.is_sync);
                dest.writeInt(this.is_valuable);
                dest.writeInt(this.plan_id);
                dest.writeString(this.remark);
                dest.writeInt(this.source);
                dest.writeInt(this.staff_id);
                dest.writeInt(this.start_time);
                dest.writeInt(this.state);
                dest.writeDouble(this.state_index);
                dest.writeInt(this.store_id);
                dest.writeInt(this.supplier_id);
                dest.writeString(this.supplier_name);
                dest.writeInt(this.total_num);
                dest.writeString(this.total_purchase_price);
                dest.writeInt(this.type);
                dest.writeString(this.updated_at);
                dest.writeInt(this.way);
                dest.writeInt(this.wid);
                // writeParcelable records the supplier's class name before its data, or a null
                // marker, and passes flags on to SupplierBean.writeToParcel.
                dest.writeParcelable(this.supplier, flags);
            }

            /**
             * Mirrors writeToParcel step by step. Example: the seventeenth value written is state,
             * so state must be read seventeenth, immediately before readDouble for state_index.
             */
            protected DataBean(Parcel in) {
                this.audit_time = in.readInt();
                this.checked_at = in.readString();
                this.checked_by = in.readInt();
                this.cid = in.readInt();
                this.created_at = in.readString();
                this.delivery_id = in.readInt();
                this.goods_count = in.readInt();
                this.id = in.readInt();
                this.is_difference = in.readInt();
                this.is_sync = in.readInt();
                this.is_valuable = in.readInt();
                this.plan_id = in.readInt();
                this.remark = in.readString();
                this.source = in.readInt();
                this.staff_id = in.readInt();
                this.start_time = in.readInt();
                this.state = in.readInt();
                this.state_index = in.readDouble();
                this.store_id = in.readInt();
                this.supplier_id = in.readInt();
                this.supplier_name = in.readString();
                this.total_num = in.readInt();
                this.total_purchase_price = in.readString();
                this.type = in.readInt();
                this.updated_at = in.readString();
                this.way = in.readInt();
                this.wid = in.readInt();
                // Uses SupplierBean's class loader to resolve the class named in the parcel. If
                // null was written, the result is null.
                this.supplier = in.readParcelable(SupplierBean.class.getClassLoader());
            }

            /**
             * Creator Android uses to rebuild records from a Parcel. It is also what lets a
             * parcelled supplier inside a record, or a list of records, be reconstructed.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
