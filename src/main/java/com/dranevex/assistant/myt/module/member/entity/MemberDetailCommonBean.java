/*
 * Public-field holder for a paged member detail response: r plus an IBean carrying page counters
 * and a list of DataBean payment records, with the two page links typed as Object.
 */
package com.dranevex.assistant.myt.module.member.entity;

import java.util.List;

public class MemberDetailCommonBean {

    public IBean i;
    public int r;

    public class IBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public Object next_page_url;
        public Object prev_page_url;
        public int from;
        public int to;
        public List<DataBean> data;

        public class DataBean {

            public int id;
            public long oid;
            public String vipRemainPay;
            public int rechargeTime;
            public String price;
            public String payWay;
            public String spentTime;
            public String casher;
        }
    }
}
