/*
 * Holds a warehouse list result: an int r and a list of warehouse entries. Each entry has an int
 * warehouse_id and is_own plus a name and a logo string. The classes only store values through
 * getters and setters. The list is kept as the caller passed it, and unset fields stay null or 0.
 */
package com.dranevex.assistant.myt.module.iap.entity;

import java.util.List;

public class IapWarehouselistListInfo {

    private List<IBean> i;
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

        private int warehouse_id;
        private String warehouse_name;
        private String warehouse_logo;
        /**
         * A plain int with no mapping to a label, unlike the state field of the order entries.
         */
        private int is_own;

        public int getIs_own() {
            return is_own;
        }

        public int getWarehouse_id() {
            return warehouse_id;
        }

        public String getWarehouse_logo() {
            return warehouse_logo;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public void setWarehouse_id(int warehouse_id) {
            this.warehouse_id = warehouse_id;
        }

        public void setWarehouse_logo(String warehouse_logo) {
            this.warehouse_logo = warehouse_logo;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }
    }
}
