/*
 * Models one decoded page of records in nested mutable objects: the top level keeps an IBean in i
 * and an int in r, and IBean keeps paging counters, a next_page_url String and a list of DataBean
 * records. Each DataBean pairs a goods object of type GoodsManagementInfo.IBean.DataBean with a
 * StoreBean, plus ids, a status and a reason. No method validates, copies or derives anything;
 * getters return stored values and setters overwrite them. Readers go from i to data to each
 * record's goods and store, checking each reference for null. The one Gson annotation ties the
 * field switchX to the key switch.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import com.google.gson.annotations.SerializedName;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.List;

/**
 * Root of the tree. A new instance has i as null and r as 0, so getI() must be null-checked before
 * reading the page.
 */
public class HzHomeTakeAwayAuditInfo {

    /**
     * Replacing it with setI swaps the counters, next_page_url and records together.
     */
    private IBean i;
    /**
     * Primitive, so never null; a missing value and an explicit 0 read the same.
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
     * Static nested page holder with integer counters, a next_page_url String and the record list.
     * It can exist without the outer object.
     */
    public static class IBean {

        private int current_page;
        private int from;
        private int last_page;
        /**
         * The only String among the paging fields, so it may be null where the int counters
         * default to 0. Nothing here builds or follows it, and nothing checks it against
         * current_page and last_page.
         */
        private String next_page_url;
        private int per_page;
        private int to;
        private int total;
        /**
         * Null until setData runs. The same list instance is stored and handed out, so edits
         * through getData() change this page.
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

        public int getPer_page() {
            return per_page;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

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
         * One record on the page, linking a goods object and a store object with ids, a status, a
         * reason and timestamps.
         */
        public static class DataBean {

            private String created_at;
            private int fid;
            /**
             * Public, unlike every other field, so callers can read or replace it directly as well
             * as through getGoods and setGoods. Its type is GoodsManagementInfo.IBean.DataBean, so
             * any change to that class changes what this field can hold.
             */
            public GoodsManagementInfo.IBean.DataBean goods;
            /**
             * goods_id is kept apart from goods. Nothing checks that it matches any id inside the
             * goods object, and goods may be null while goods_id is set.
             */
            private int goods_id;
            private int id;
            /**
             * is_add is an int, not a boolean, so any number is stored as given and an unset field
             * reads as 0.
             */
            private int is_add;
            /**
             * reason and status are independent: setting one never changes the other, and nothing
             * requires a reason for any status value.
             */
            private String reason;
            private int status;
            /**
             * store may be null while store_id is nonzero, or the reverse; the two are never
             * compared here.
             */
            private StoreBean store;
            private int store_id;
            private String updated_at;

            public String getCreated_at() {
                return created_at;
            }

            public int getFid() {
                return fid;
            }

            public GoodsManagementInfo.IBean.DataBean getGoods() {
                return goods;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_add() {
                return is_add;
            }

            public String getReason() {
                return reason;
            }

            public int getStatus() {
                return status;
            }

            public StoreBean getStore() {
                return store;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setGoods(GoodsManagementInfo.IBean.DataBean goods) {
                this.goods = goods;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_add(int is_add) {
                this.is_add = is_add;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Store details nested inside each record. Each DataBean holds its own StoreBean
             * reference, so two records naming the same store can still carry separate objects
             * with different contents.
             */
            public static class StoreBean {

                private String address;
                private String agent;
                /**
                 * change_count accepts any int, including negative values, and nothing here
                 * increments it.
                 */
                private int change_count;
                private String closeTime;
                private String company;
                private String created_at;
                /**
                 * deliverCost and deliverLimit are Strings while deliverRange is an int, so
                 * comparisons between them need the Strings parsed first; a null or non-numeric
                 * value fails there.
                 */
                private String deliverCost;
                private String deliverLimit;
                private int deliverRange;
                private int delivery;
                private String deviceId;
                private int fid;
                private int fq_staff_id;
                private int grade;
                private String header;
                private int id;
                private int industry_id;
                /**
                 * isTest, is_franchise and is_recycle are ints, not booleans, so any number is
                 * stored and unset fields read as 0.
                 */
                private int isTest;
                private int is_franchise;
                private int is_recycle;
                /**
                 * last_login_time is an int while registTime is a long. Gson rejects a JSON number
                 * above 2,147,483,647 for this field with an exception, whereas registTime accepts
                 * values up to 9,223,372,036,854,775,807.
                 */
                private int last_login_time;
                /**
                 * lat and lng are Strings, so any distance math must parse them. Nothing here
                 * checks their range or that both are present.
                 */
                private String lat;
                private String lingqian_rate;
                private String lng;
                private String logo;
                private String macAddress;
                private int mode;
                private String openTime;
                private String phone;
                /**
                 * produceTrigger, stockTrigger and unStock are independent ints; nothing here
                 * relates them to each other or to any goods stock.
                 */
                private int produceTrigger;
                private long registTime;
                private String remark;
                private int stockTrigger;
                private int store_type;
                /**
                 * switch is a reserved word in Java, so the field is named switchX. This
                 * annotation makes Gson read and write it under the key switch; without it, the
                 * key switch would no longer reach this field.
                 */
                @SerializedName("switch")
                private int switchX;
                private int unStock;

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

                public String getHeader() {
                    return header;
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

                public long getRegistTime() {
                    return registTime;
                }

                public String getRemark() {
                    return remark;
                }

                public int getStockTrigger() {
                    return stockTrigger;
                }

                public int getStore_type() {
                    return store_type;
                }

                /**
                 * Java callers reach this value as switchX, not switch; only the serialized form
                 * uses the key switch.
                 */
                public int getSwitchX() {
                    return switchX;
                }

                public int getUnStock() {
                    return unStock;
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

                public void setHeader(String header) {
                    this.header = header;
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

                public void setRegistTime(long registTime) {
                    this.registTime = registTime;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setStockTrigger(int stockTrigger) {
                    this.stockTrigger = stockTrigger;
                }

                public void setStore_type(int store_type) {
                    this.store_type = store_type;
                }

                /**
                 * Gson fills fields directly by reflection, so this setter serves callers and does
                 * not run during parsing.
                 */
                public void setSwitchX(int switchX) {
                    this.switchX = switchX;
                }

                public void setUnStock(int unStock) {
                    this.unStock = unStock;
                }
            }
        }
    }
}
