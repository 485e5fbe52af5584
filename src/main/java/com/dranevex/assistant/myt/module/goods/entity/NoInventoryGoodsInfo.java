/*
 * Holds the answer to whether a stock-count bill still has unchecked items: an int r beside an
 * IBean that carries the bill id, plan name, start time, checked and unchecked counts, and a page
 * of unchecked items. The page sits in UncheckGoodsBean with its paging numbers and a list of
 * DataBean rows. All types are plain mutable holders with no logic, so nothing here checks that
 * the counts, the paging numbers and the list length agree.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

/**
 * <p>description:查询指定盘点单是否有未盘点的商品
 */
public class NoInventoryGoodsInfo {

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
         * uncheck_num and checked_num are separate ints, and neither is derived from the other or
         * from the page data. A zero count and a non-empty list can therefore both arrive, and
         * callers decide which to trust.
         */
        private int uncheck_num;
        private int bill_id;
        private int checked_num;
        private String plan_name;
        /**
         * start_time is kept as raw text and never parsed here, so any formatting or comparison
         * has to parse it first.
         */
        private String start_time;
        /**
         * Null when it is not set, so reading its data without a check can throw.
         */
        private UncheckGoodsBean uncheck_goods;

        public int getUncheck_num() {
            return uncheck_num;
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

        public UncheckGoodsBean getUncheck_goods() {
            return uncheck_goods;
        }

        public void setUncheck_num(int uncheck_num) {
            this.uncheck_num = uncheck_num;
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

        public void setUncheck_goods(UncheckGoodsBean uncheck_goods) {
            this.uncheck_goods = uncheck_goods;
        }

        /**
         * Paging wrapper for the unchecked items. total, per_page, current_page, last_page, from
         * and to are stored exactly as set with no computation linking them, and data holds the
         * item rows.
         */
        public static class UncheckGoodsBean {
            private int total;
            private int per_page;
            private int current_page;
            private int last_page;
            private int from;
            private int to;
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public int getFrom() {
                return from;
            }

            public int getTo() {
                return to;
            }

            /**
             * Returns the stored list itself, which may be null or empty.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public void setTo(int to) {
                this.to = to;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One unchecked item: id, barcode and name, a base price plus four tier prices, stock
             * and purchase price. All prices are Strings, so sorting or adding them needs parsing,
             * and an unset price is null rather than zero.
             */
            public static class DataBean {
                private int id;
                private String barcode;
                private String name;
                private String price;
                private String price_silver;
                private String price_copper;
                private String price_platinum;
                private String price_diamond;
                /**
                 * stock is the only numeric quantity on the row. It defaults to 0 when absent,
                 * which cannot be told apart from a real zero.
                 */
                private int stock;
                private String purchase_price;
                /**
                 * goods_type is an int code whose values are not interpreted in this class.
                 */
                private int goods_type;

                public int getId() {
                    return id;
                }

                public String getBarcode() {
                    return barcode;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_silver() {
                    return price_silver;
                }

                public String getPrice_copper() {
                    return price_copper;
                }

                public String getPrice_platinum() {
                    return price_platinum;
                }

                public String getPrice_diamond() {
                    return price_diamond;
                }

                public int getStock() {
                    return stock;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public int getGoods_type() {
                    return goods_type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_silver(String price_silver) {
                    this.price_silver = price_silver;
                }

                public void setPrice_copper(String price_copper) {
                    this.price_copper = price_copper;
                }

                public void setPrice_platinum(String price_platinum) {
                    this.price_platinum = price_platinum;
                }

                public void setPrice_diamond(String price_diamond) {
                    this.price_diamond = price_diamond;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }
            }
        }
    }
}
