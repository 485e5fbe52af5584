/*
 * Holds an int r and a list of IBean records. Each record has string fields (address, created_at,
 * mark, name, phone), int fields (id, level, wid) and an untyped deleted_at. Every member is a
 * plain getter/setter pair with no derivation or validation.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import java.util.List;

public class SupplierInfo {

    private int r;
    /**
     * Stays null until setI is called; nothing in this class creates an empty list.
     */
    private List<IBean> i;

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

        private String address;
        private String created_at;
        /**
         * Typed as Object, so it takes any value including null, and readers must check or cast it
         * themselves.
         */
        private Object deleted_at;
        private int id;
        private int level;
        private String mark;
        private String name;
        private String phone;
        private int wid;

        public String getAddress() {
            return address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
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

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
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
    }
}
