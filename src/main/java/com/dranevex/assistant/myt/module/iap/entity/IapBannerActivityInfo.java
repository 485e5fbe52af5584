/*
 * Holds one activity record and its goods as mutable fields, filled through setters on
 * default-constructed objects. The outer class pairs a single IBean with an int. IBean adds the
 * activity's own fields plus a list of GoodsBean, and each GoodsBean describes one product. None
 * of these types is Parcelable or Serializable, and no method computes or validates anything.
 * Every getter returns exactly what was last stored, with ints defaulting to 0 and references to
 * null.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import java.util.List;

public class IapBannerActivityInfo {

    /**
     * A single IBean, unlike IapAddressManage, where the field of the same name holds a list.
     */
    private IBean i;
    /**
     * Kept as int here, while the field of the same name in IapAddressManage and
     * IapCartAddOrderInfo is a String; code handling several of these wrappers must not assume one
     * type.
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
     * Activity record; province, city and area are plain int codes with no lookup or validation
     * here.
     */
    public static class IBean {

        private int aid;
        private int sid;
        private int fid;
        private String actName;
        private String actLogo;
        private String actContent;
        private int province;
        private int city;
        private int area;
        private String adduser;
        /**
         * addtime, startTime and endTime are ints, not dates, and no method compares them. Any
         * check of whether the activity is running falls to the caller, using the same units the
         * values were stored in.
         */
        private int addtime;
        private int startTime;
        private int endTime;
        /**
         * Copied as-is; nothing in this class filters records by it.
         */
        private int is_del;
        /**
         * created_at and updated_at are raw strings, separate from the int times above, and are
         * never parsed here.
         */
        private String created_at;
        private String updated_at;
        private int category_id;
        /**
         * Null until assigned; getGoods returns this same list, so callers that add or remove
         * items change the record itself.
         */
        private List<GoodsBean> goods;

        public int getAid() {
            return aid;
        }

        public int getSid() {
            return sid;
        }

        public int getFid() {
            return fid;
        }

        public String getActName() {
            return actName;
        }

        public String getActLogo() {
            return actLogo;
        }

        public String getActContent() {
            return actContent;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getArea() {
            return area;
        }

        public String getAdduser() {
            return adduser;
        }

        public int getAddtime() {
            return addtime;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getCategory_id() {
            return category_id;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public void setActLogo(String actLogo) {
            this.actLogo = actLogo;
        }

        public void setActContent(String actContent) {
            this.actContent = actContent;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setAdduser(String adduser) {
            this.adduser = adduser;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One product inside the activity. purPrice, rePrice and original_price are Strings, so
         * any sum or comparison needs the caller to parse them; no format is checked here.
         */
        public static class GoodsBean {

            private int wid;
            /**
             * A field named fid also exists on the enclosing IBean; no code here links the two, so
             * setting one leaves the other unchanged.
             */
            private int fid;
            private int recommend;
            private String goods_name;
            private String categoryName;
            private int category;
            private String purPrice;
            private String rePrice;
            private String unit;
            private int rates;
            /**
             * minBuyNum and maxBuyNum are stored independently. Nothing ensures that min does not
             * exceed max or that either is positive, so quantity limits must be enforced where
             * they are used.
             */
            private int minBuyNum;
            private int maxBuyNum;
            private String directory;
            private String description;
            private String barCode;
            /**
             * production_date, overdue_date and valid_period are stored separately; valid_period
             * is not derived from the two dates here, and the dates stay unparsed strings.
             */
            private String production_date;
            private String overdue_date;
            private int valid_period;
            private String detailLogoUrl;
            private String goods_logo;
            private String original_price;
            private String brand;
            private String proPlace;
            private String norm;
            /**
             * A plain int snapshot; no setter decrements it or bounds it at zero.
             */
            private int stock;
            private int goods_id;

            public int getWid() {
                return wid;
            }

            public int getFid() {
                return fid;
            }

            public int getRecommend() {
                return recommend;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCategory() {
                return category;
            }

            public String getPurPrice() {
                return purPrice;
            }

            public String getRePrice() {
                return rePrice;
            }

            public String getUnit() {
                return unit;
            }

            public int getRates() {
                return rates;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public String getDirectory() {
                return directory;
            }

            public String getDescription() {
                return description;
            }

            public String getBarCode() {
                return barCode;
            }

            public String getProduction_date() {
                return production_date;
            }

            public String getOverdue_date() {
                return overdue_date;
            }

            public int getValid_period() {
                return valid_period;
            }

            public String getDetailLogoUrl() {
                return detailLogoUrl;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getBrand() {
                return brand;
            }

            public String getProPlace() {
                return proPlace;
            }

            public String getNorm() {
                return norm;
            }

            public int getStock() {
                return stock;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setPurPrice(String purPrice) {
                this.purPrice = purPrice;
            }

            public void setRePrice(String rePrice) {
                this.rePrice = rePrice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setRates(int rates) {
                this.rates = rates;
            }

            public void setMinBuyNum(int minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public void setMaxBuyNum(int maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setProduction_date(String production_date) {
                this.production_date = production_date;
            }

            public void setOverdue_date(String overdue_date) {
                this.overdue_date = overdue_date;
            }

            public void setValid_period(int valid_period) {
                this.valid_period = valid_period;
            }

            public void setDetailLogoUrl(String detailLogoUrl) {
                this.detailLogoUrl = detailLogoUrl;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setProPlace(String proPlace) {
                this.proPlace = proPlace;
            }

            public void setNorm(String norm) {
                this.norm = norm;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * goods_id is separate from wid and fid. Its accessors sit at the end of the class but
             * behave like the others.
             */
            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }
        }
    }
}
