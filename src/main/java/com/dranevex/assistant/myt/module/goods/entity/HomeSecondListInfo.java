/*
 * Holds a list of rows that each store a category name, an int count and an int subclass_id,
 * inside an outer object with an int r. Nothing is computed or checked; getters return fields and
 * setters overwrite them.
 */
package com.dranevex.assistant.myt.module.goods.entity;

import java.util.List;

public class HomeSecondListInfo {

    /**
     * Null rather than empty when never set.
     */
    private java.util.List<IBean> i;
    private int r;

    public List<IBean> getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    public void setI(List<IBean> i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    public static class IBean {

        private String categoryName;
        private int    count;
        private int    subclass_id;

        public String getCategoryName() {
            return categoryName;
        }

        public int getCount() {
            return count;
        }

        public int getSubclass_id() {
            return subclass_id;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSubclass_id(int subclass_id) {
            this.subclass_id = subclass_id;
        }
    }
}
