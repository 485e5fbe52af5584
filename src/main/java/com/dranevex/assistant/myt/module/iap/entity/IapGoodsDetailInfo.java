/*
 * Data holders for one goods item's details: IapGoodsDetailInfo keeps an int r and a single IBean,
 * and that IBean carries the goods' ids, names, prices, buy limits, dates and a nested
 * WarehouseDataBean. All members are plain getters and setters with no validation or conversion,
 * so values come back exactly as stored. Strings start as null except description, which starts
 * empty, and ints start at 0 until set.
 */
package com.dranevex.assistant.myt.module.iap.entity;

public class IapGoodsDetailInfo {

    /**
     * A single IBean rather than a list; stays null until setI, so callers must check it before
     * reading any detail field.
     */
    private IBean i;
    /**
     * Defaults to 0; no code here reads or tests it.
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
     * One goods record; unlike the cart item it also carries category, dates, a recommend value
     * and its warehouse details.
     */
    public static class IBean {

        private String barCode;
        private String brand;
        private int category;
        private String categoryName;
        /**
         * Starts as an empty string, so getDescription returns a non-null value unless
         * setDescription(null) is called; every other String field here starts as null.
         */
        private String description = "";
        private String detailLogoUrl;
        private String directory;
        /**
         * These int ids default to 0, so an id that was never set cannot be told apart from an id
         * of 0 by reading the getter.
         */
        private int fid;
        private int id;
        private int is_own;
        private String logoUrl;
        /**
         * No check keeps minBuyNum below maxBuyNum or compares either with stock; both setters
         * take any int.
         */
        private int maxBuyNum;
        private int minBuyNum;
        private String name;
        private String norm;
        /**
         * Prices are kept as text and never converted here.
         */
        private String original_price;
        /**
         * The two dates are Strings and valid_period is an int; none is computed from the others,
         * so setting production_date and valid_period leaves overdue_date unchanged.
         */
        private String overdue_date;
        private String proPlace;
        private String production_date;
        private String purPrice;
        private int rates;
        private String rePrice;
        private int recommend;
        private int stock;
        private String unit;
        private int valid_period;
        /**
         * Null until setWarehouse_data is called, so a chain such as getWarehouse_data().getName()
         * throws NullPointerException when it is missing.
         */
        private WarehouseDataBean warehouse_data;
        private int wid;

        public String getBarCode() {
            return barCode;
        }

        public String getBrand() {
            return brand;
        }

        public int getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Returns the stored text, an empty string by default.
         */
        public String getDescription() {
            return description;
        }

        public String getDetailLogoUrl() {
            return detailLogoUrl;
        }

        public String getDirectory() {
            return directory;
        }

        public int getFid() {
            return fid;
        }

        public int getId() {
            return id;
        }

        public int getIs_own() {
            return is_own;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getMaxBuyNum() {
            return maxBuyNum;
        }

        public int getMinBuyNum() {
            return minBuyNum;
        }

        public String getName() {
            return name;
        }

        public String getNorm() {
            return norm;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getOverdue_date() {
            return overdue_date;
        }

        public String getProPlace() {
            return proPlace;
        }

        public String getProduction_date() {
            return production_date;
        }

        public String getPurPrice() {
            return purPrice;
        }

        public int getRates() {
            return rates;
        }

        public String getRePrice() {
            return rePrice;
        }

        public int getRecommend() {
            return recommend;
        }

        public int getStock() {
            return stock;
        }

        public String getUnit() {
            return unit;
        }

        public int getValid_period() {
            return valid_period;
        }

        public WarehouseDataBean getWarehouse_data() {
            return warehouse_data;
        }

        public int getWid() {
            return wid;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailLogoUrl(String detailLogoUrl) {
            this.detailLogoUrl = detailLogoUrl;
        }

        public void setDirectory(String directory) {
            this.directory = directory;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMaxBuyNum(int maxBuyNum) {
            this.maxBuyNum = maxBuyNum;
        }

        public void setMinBuyNum(int minBuyNum) {
            this.minBuyNum = minBuyNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNorm(String norm) {
            this.norm = norm;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setOverdue_date(String overdue_date) {
            this.overdue_date = overdue_date;
        }

        public void setProPlace(String proPlace) {
            this.proPlace = proPlace;
        }

        public void setProduction_date(String production_date) {
            this.production_date = production_date;
        }

        public void setPurPrice(String purPrice) {
            this.purPrice = purPrice;
        }

        public void setRates(int rates) {
            this.rates = rates;
        }

        public void setRePrice(String rePrice) {
            this.rePrice = rePrice;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValid_period(int valid_period) {
            this.valid_period = valid_period;
        }

        public void setWarehouse_data(WarehouseDataBean warehouse_data) {
            this.warehouse_data = warehouse_data;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        /**
         * Warehouse values shown with the goods; all five are Strings, including the delivery and
         * freight amounts, and all start as null.
         */
        public static class WarehouseDataBean {

            private String delivery_price;
            private String freight;
            private String freight_limit;
            private String logo;
            private String name;

            public String getDelivery_price() {
                return delivery_price;
            }

            public String getFreight() {
                return freight;
            }

            public String getFreight_limit() {
                return freight_limit;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setDelivery_price(String delivery_price) {
                this.delivery_price = delivery_price;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setFreight_limit(String freight_limit) {
                this.freight_limit = freight_limit;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
