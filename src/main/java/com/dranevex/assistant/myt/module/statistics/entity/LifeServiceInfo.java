/*
 * Models one page of a listed response: paging counters, two summary amounts kept as text, and a
 * list of records. Each record nests a staff summary and a category, and the category nests its
 * parent category. Reading a parent name therefore goes through getData, then a record's
 * getCategory, then getParent_category. Every type here is a plain getter/setter holder with no
 * logic. Any nested object or list stays null until set, so callers must check each level before
 * walking down.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import java.util.List;

/**
 * Page metadata sits beside the data with nothing linking total, per_page and last_page. For
 * example, total 45 with per_page 20 gives last_page 3 only if the source set it that way.
 */
public class LifeServiceInfo {

    private int r;
    /**
     * Paging counters are stored as given; nothing here checks that from is at most to or that
     * current_page lies within last_page.
     */
    private int current_page;
    private int from;
    private int last_page;
    /**
     * Kept as a plain String and left null unless set, so callers must check it before building
     * any request from it.
     */
    private String next_page_url;
    private int per_page;
    private int to;
    private int total;
    /**
     * Summary amounts are Strings, not numbers, so any sum or comparison needs parsing first, and
     * the decimal places are whatever was stored.
     */
    private String total_price;
    private String store_profit;
    /**
     * Records of this page; null until set, so an unset field and an empty list look different to
     * callers.
     */
    private List<DataBean> data;

    public int getR() {
        return r;
    }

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

    public String getTotal_price() {
        return total_price;
    }

    public String getStore_profit() {
        return store_profit;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setR(int r) {
        this.r = r;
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

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setStore_profit(String store_profit) {
        this.store_profit = store_profit;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the page; its nested staff and category objects are separate from the plain
     * staff_id and category_id fields, and nothing here keeps the two in step.
     */
    public static class DataBean {

        private int id;
        /**
         * Kept as text; no date parsing happens in this model.
         */
        private String created_at;
        /**
         * state is a raw int and stateName a separate text; neither is derived from the other
         * here.
         */
        private int state;
        private int staff_id;
        private int category_id;
        /**
         * phone and account are opaque strings with no format check.
         */
        private String phone;
        private String account;
        /**
         * Money values are text, like the page totals above.
         */
        private String deduct_price;
        private String store_profit;
        private String logo;
        private String stateName;
        /**
         * Nested objects are null unless set.
         */
        private StaffBean staff;
        private CategoryBean category;

        public int getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getState() {
            return state;
        }

        public int getStaff_id() {
            return staff_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccount() {
            return account;
        }

        public String getDeduct_price() {
            return deduct_price;
        }

        public String getStore_profit() {
            return store_profit;
        }

        public String getLogo() {
            return logo;
        }

        public String getStateName() {
            return stateName;
        }

        public StaffBean getStaff() {
            return staff;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setDeduct_price(String deduct_price) {
            this.deduct_price = deduct_price;
        }

        public void setStore_profit(String store_profit) {
            this.store_profit = store_profit;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStaff(StaffBean staff) {
            this.staff = staff;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        /**
         * Minimal staff summary holding only an id and a username.
         */
        public static class StaffBean {

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Category of a record: parent_id is a raw int while parent_category holds the nested
         * parent object, and nothing ties their ids together.
         */
        public static class CategoryBean {

            private int id;
            private int parent_id;
            private String name;
            private String tp_action;
            private String display_url;
            /**
             * display_app is an int while display_url is text; no conversion happens between them
             * here.
             */
            private int display_app;
            private String created_at;
            private ParentCategoryBean parent_category;

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getName() {
                return name;
            }

            public String getTp_action() {
                return tp_action;
            }

            public String getDisplay_url() {
                return display_url;
            }

            public int getDisplay_app() {
                return display_app;
            }

            public String getCreated_at() {
                return created_at;
            }

            public ParentCategoryBean getParent_category() {
                return parent_category;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTp_action(String tp_action) {
                this.tp_action = tp_action;
            }

            public void setDisplay_url(String display_url) {
                this.display_url = display_url;
            }

            public void setDisplay_app(int display_app) {
                this.display_app = display_app;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setParent_category(ParentCategoryBean parent_category) {
                this.parent_category = parent_category;
            }

            /**
             * Parent level of a category; it has its own parent_id but no further nested object,
             * so this model stops at two category levels.
             */
            public static class ParentCategoryBean {

                private int id;
                private int parent_id;
                private String name;
                private String display_img;

                public int getId() {
                    return id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getName() {
                    return name;
                }

                public String getDisplay_img() {
                    return display_img;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDisplay_img(String display_img) {
                    this.display_img = display_img;
                }
            }
        }
    }
}
