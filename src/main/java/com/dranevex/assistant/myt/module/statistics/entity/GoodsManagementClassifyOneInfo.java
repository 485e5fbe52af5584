/*
 * Holds a list of IBean entries plus the int r. Each IBean carries an int cid, a name, a logo, an
 * int is_recommend and a boolean isClick. Every member is a plain private field with a getter and
 * a setter, so nothing is derived or checked here.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import java.util.List;

public class GoodsManagementClassifyOneInfo {

    private int r;

    public List<IBean> getI() {
        return i;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    /**
     * Declared after its accessors. It stays null until setI is called, and getI returns the
     * stored list without copying it.
     */
    private List<IBean> i;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public static class IBean {

        private int cid;
        private String categoryName;
        private String logo;
        /**
         * An int, not a boolean, so it holds any value a caller sets; nothing here limits it to 0
         * or 1.
         */
        private int is_recommend;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        /**
         * Starts false for each new IBean and changes only through setClick.
         */
        private boolean isClick;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }
    }
}
