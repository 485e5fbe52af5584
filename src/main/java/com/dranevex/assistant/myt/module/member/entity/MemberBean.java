/*
 * Moves a paged member list through Android Parcels in three nested layers. MemberBean wraps an
 * int r and one IBean; IBean holds page counters, two page-link strings and a list of DataBean;
 * each DataBean holds one member's fields. Writing recurses downward: writeToParcel writes r, then
 * hands IBean to writeParcelable, and IBean writes its list with writeTypedList. Reading runs the
 * same path back through each CREATOR. Each layer's Parcel constructor must read exactly the types
 * and order its writeToParcel writes, or every later value is read from the wrong bytes.
 */
package com.dranevex.assistant.myt.module.member.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberBean implements Parcelable {

    /**
     * Can be null, either before setI is called or after unparcelling an instance that was written
     * with a null IBean.
     */
    private IBean i;
    private int r;

    /**
     * Reads r first and i second, mirroring writeToParcel; swapping either side alone makes
     * readInt consume the start of the IBean record.
     */
    protected MemberBean(Parcel in) {
        r = in.readInt();
        // readParcelable needs a class loader that can find IBean and its CREATOR from the class
        // name written by writeParcelable.
        i = in.readParcelable(IBean.class.getClassLoader());
    }

    public MemberBean() {
    }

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
     * Parcelable requires a public static field named CREATOR; unparcelling looks it up by that
     * name to rebuild instances.
     */
    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no layer holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(r);
        // writeParcelable records IBean's class name and then calls IBean.writeToParcel with the
        // same flags; a null i is written as a null marker and read back as null.
        dest.writeParcelable(i, flags);
    }

    /**
     * Paging envelope: eight scalar and string fields followed by the DataBean list, all parcelled
     * in declaration order.
     */
    public static class IBean implements Parcelable {

        private int total;
        private int per_page;
        private int current_page;
        private int last_page;
        private String next_page_url;
        private String prev_page_url;
        private int from;
        private int to;
        private List<DataBean> data;

        /**
         * Reads five ints, two strings, two ints and then the list, matching writeToParcel line
         * for line.
         */
        protected IBean(Parcel in) {
            total = in.readInt();
            per_page = in.readInt();
            current_page = in.readInt();
            last_page = in.readInt();
            next_page_url = in.readString();
            prev_page_url = in.readString();
            from = in.readInt();
            to = in.readInt();
            // Pairs with writeTypedList: each element is rebuilt through DataBean.CREATOR, and a
            // null list written on the other side comes back as null rather than empty.
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public IBean() {
        }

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

        public String getNext_page_url() {
            return next_page_url;
        }

        public String getPrev_page_url() {
            return prev_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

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

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPrev_page_url(String prev_page_url) {
            this.prev_page_url = prev_page_url;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
            dest.writeInt(per_page);
            dest.writeInt(current_page);
            dest.writeInt(last_page);
            dest.writeString(next_page_url);
            dest.writeString(prev_page_url);
            dest.writeInt(from);
            dest.writeInt(to);
            // Writes the list last, so any new scalar field must be added before this call on both
            // the write and the read side.
            dest.writeTypedList(data);
        }

        /**
         * One member record with fifteen fields mixing int, long and String; phone and createTime
         * are longs and go through writeLong/readLong.
         */
        public static class DataBean implements Parcelable {

            private int id;
            private long phone;
            private int state;
            private String remain;
            private String spent;
            private int score;
            private long createTime;
            private String birthday;
            private String email;
            private String logo;
            private String name;
            private int qq;
            private String address;
            private String remark;
            private int level;

            /**
             * The order here is int, long, int, String, String, int, long, five Strings, int, two
             * Strings, int; changing one field's type on only one side shifts every field after
             * it.
             */
            protected DataBean(Parcel in) {
                id = in.readInt();
                phone = in.readLong();
                state = in.readInt();
                remain = in.readString();
                spent = in.readString();
                score = in.readInt();
                createTime = in.readLong();
                birthday = in.readString();
                email = in.readString();
                logo = in.readString();
                name = in.readString();
                qq = in.readInt();
                address = in.readString();
                remark = in.readString();
                level = in.readInt();
            }

            public DataBean() {
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public long getPhone() {
                return phone;
            }

            public int getState() {
                return state;
            }

            public String getRemain() {
                return remain;
            }

            public String getSpent() {
                return spent;
            }

            public int getScore() {
                return score;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getEmail() {
                return email;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getQq() {
                return qq;
            }

            public String getAddress() {
                return address;
            }

            public String getRemark() {
                return remark;
            }

            public int getLevel() {
                return level;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhone(long phone) {
                this.phone = phone;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setRemain(String remain) {
                this.remain = remain;
            }

            public void setSpent(String spent) {
                this.spent = spent;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQq(int qq) {
                this.qq = qq;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in step with the Parcel constructor above; any field added here needs a
             * matching read at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeLong(phone);
                dest.writeInt(state);
                dest.writeString(remain);
                dest.writeString(spent);
                dest.writeInt(score);
                dest.writeLong(createTime);
                dest.writeString(birthday);
                dest.writeString(email);
                dest.writeString(logo);
                dest.writeString(name);
                dest.writeInt(qq);
                dest.writeString(address);
                dest.writeString(remark);
                dest.writeInt(level);
            }
        }
    }
}
