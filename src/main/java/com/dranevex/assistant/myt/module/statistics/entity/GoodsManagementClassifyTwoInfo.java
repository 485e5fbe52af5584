/*
 * Holds a two-level category tree: a list of top-level entries, each with its own list of subclass
 * entries, beside an int field. Top-level entries can be passed across Android component or
 * process boundaries as Parcelables and carry their subclass lists as Serializable items. The
 * outer holder has no such support. Each top-level entry also keeps a selection flag that lives
 * only in memory.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsManagementClassifyTwoInfo {

    private int r;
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

    /**
     * Parcelable so it can travel in a Bundle or Intent; the Parcel constructor below and
     * writeToParcel must handle the fields in the same order.
     */
    public static class IBean implements Parcelable{

        private String logo;
        private int cid;
        private String categoryName;
        private int is_recommend;

        private List<SubclassBean> subclass;
        private boolean isCheck;

        /**
         * No-argument constructor leaves every field at its default, so subclass stays null until
         * it is set.
         */
        public IBean() {

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: categoryName, cid,
         * is_recommend, logo, then the list. Changing one side without the other misaligns every
         * later read. The list is created fresh before readList fills it, and isCheck keeps its
         * default false in the restored copy.
         */
        protected IBean(Parcel in) {
            categoryName = in.readString();
            cid = in.readInt();
            is_recommend = in.readInt();
            logo = in.readString();
            subclass = new ArrayList<>();
            in.readList(subclass, SubclassBean.class.getClassLoader());
        }

        /**
         * Used by the Parcel framework to rebuild single entries and arrays of entries.
         */
        public static final Creator<IBean> CREATOR = new Creator<IBean>() {
            @Override
            public IBean createFromParcel(Parcel in) {
                return new IBean(in);
            }

            @Override
            public IBean[] newArray(int size) {
                return new IBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLogo() {
            return logo;
        }

        public int getCid() {
            return cid;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        /**
         * Serializable rather than Parcelable, so writeList in the enclosing class stores each
         * item through Java serialization.
         */
        public static class SubclassBean implements Serializable {
            private String logo;
            private String categoryName;
            private int is_recommend;
            private int cid;

            public String getLogo() {
                return logo;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public int getCid() {
                return cid;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }
        }

        // isCheck is UI state only and is not parcelled
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryName);
            dest.writeInt(cid);
            dest.writeInt(is_recommend);
            dest.writeString(logo);
            // Parcel.writeList records a null list as a length marker with no items, so a null
            // subclass comes back from the reading constructor as an empty list.
            dest.writeList(subclass);
        }
    }
}
