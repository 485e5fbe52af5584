/*
 * Data holders for a home screen: IapHomeInfo keeps an int r and an IBean with a list of BigAdBean
 * banner ads and a list of InfoBean sections, each section holding DataBean goods. bannerStrUrl is
 * the only method that does more than get or set: it prefixes each ad's logo with ImageUrls.adUrl
 * to build banner image URLs. InfoBean implements the MultiItemEntity interface of the adapter
 * library, returning typeItem rather than type as its item type.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranevex.assistant.myt.common.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class IapHomeInfo {


    /**
     * Null until setI; getI returns it as stored.
     */
    private IBean i;
    /**
     * Defaults to 0 and is not read anywhere in this class.
     */
    private int r;
    public static final int AIP_GOODS= 1;//商品type
    public static final int AIP_WAREHOURSE=2;//仓库type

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
         * Must be set before bannerStrUrl is called, since that method reads its size without a
         * null check.
         */
        private List<BigAdBean> big_ad;
        private List<InfoBean> info;

        // Full image URLs of the banner ads
        public List<String> bannerStrUrl() {
            // A new list is built on every call. A null big_ad throws NullPointerException, and an
            // empty list gives an empty result. For two ads with logos a.png and b.png the result
            // is ImageUrls.adUrl + "a.png" then ImageUrls.adUrl + "b.png", in list order.
            List<String> bannerUrls = new ArrayList<>();
            if (big_ad.size() > 0) {
                for (int i = 0; i < big_ad.size(); i++) {
                    // A null logo is joined as the text null by string concatenation; the ad's
                    // index field plays no part in the order.
                    bannerUrls.add(ImageUrls.adUrl + big_ad.get(i).getLogo());
                }
            }
            return bannerUrls;
        }

        public List<BigAdBean> getBig_ad() {
            return big_ad;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setBig_ad(List<BigAdBean> big_ad) {
            this.big_ad = big_ad;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class BigAdBean {

            private int id;
            /**
             * index and way are only stored; bannerStrUrl ignores both and keeps the order of
             * big_ad.
             */
            private int index;
            private String jump_id;
            private String logo;
            private String name;
            private int way;

            public int getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getJump_id() {
                return jump_id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getWay() {
                return way;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setJump_id(String jump_id) {
                this.jump_id = jump_id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWay(int way) {
                this.way = way;
            }
        }

        /**
         * One home section with an image, a type, and its goods in data; the adapter library calls
         * getItemType on it to pick a view type.
         */
        public static class InfoBean implements MultiItemEntity {

            private String image;
            private int type;
            /**
             * Starts at 1, the same value as AIP_GOODS, so every section reports that item type
             * until setTypeItem changes it.
             */
            private int typeItem = 1;
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public String getImage() {
                return image;
            }

            @Override
            public int getItemType() {
                // Returns typeItem, not type: setType alone never changes the view type the
                // adapter sees, so a caller that wants the server type to drive it must copy it
                // with setTypeItem.
                return typeItem;
            }

            public int getType() {
                return type;
            }

            public int getTypeItem() {
                return typeItem;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeItem(int typeItem) {
                this.typeItem = typeItem;
            }

            /**
             * One goods entry inside a section, with its ids, logo, prices as text, buy limits,
             * stock and wid; all members are plain accessors.
             */
            public static class DataBean {

                private String directory;
                private int goods_id;
                private String goods_logo;
                private String goods_name;
                private int maxBuyNum;
                private int minBuyNum;
                private String original_price;
                private String purPrice;
                /**
                 * No check keeps stock, minBuyNum and maxBuyNum consistent; each setter stores any
                 * int it gets.
                 */
                private int stock;
                private String unit;
                private int wid;

                public String getDirectory() {
                    return directory;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_logo() {
                    return goods_logo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getMaxBuyNum() {
                    return maxBuyNum;
                }

                public int getMinBuyNum() {
                    return minBuyNum;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getPurPrice() {
                    return purPrice;
                }

                public int getStock() {
                    return stock;
                }

                public String getUnit() {
                    return unit;
                }

                public int getWid() {
                    return wid;
                }

                public void setDirectory(String directory) {
                    this.directory = directory;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_logo(String goods_logo) {
                    this.goods_logo = goods_logo;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setMaxBuyNum(int maxBuyNum) {
                    this.maxBuyNum = maxBuyNum;
                }

                public void setMinBuyNum(int minBuyNum) {
                    this.minBuyNum = minBuyNum;
                }

                public void setOriginal_price(String original_price) {
                    this.original_price = original_price;
                }

                public void setPurPrice(String purPrice) {
                    this.purPrice = purPrice;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setWid(int wid) {
                    this.wid = wid;
                }
            }
        }
    }
}
