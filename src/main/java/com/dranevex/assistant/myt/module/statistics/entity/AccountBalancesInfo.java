/*
 * Holds an account's balance, its income and spending totals, a set of paging numbers and a list
 * of DataBean entries. Every member is a plain private field with a getter and a setter, so
 * nothing is computed, checked or converted here. Whatever fills the object decides every value.
 * Money figures are kept as text, and the int paging fields are independent: the class never
 * relates one to another.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import java.util.List;

public class AccountBalancesInfo {

    /**
     * The balance and both totals stay as String, so no rounding or parsing happens here. A caller
     * that needs arithmetic must parse them itself and handle null or non-numeric text.
     */
    private String balance;
    private String incomeTotal;
    private String spendingTotal;
    /**
     * The paging counters default to 0 until set. Nothing here checks that from is at most to, or
     * that current_page is at most last_page.
     */
    private int current_page;
    private int from;
    private int last_page;
    private int per_page;
    private int r;
    private int to;
    private int total;
    /**
     * Stays null until setData is called. The list reference is stored and returned as given, not
     * copied, so changes a caller makes through it are seen by every other holder.
     */
    private List<DataBean> data;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getSpendingTotal() {
        return spendingTotal;
    }

    public void setSpendingTotal(String spendingTotal) {
        this.spendingTotal = spendingTotal;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in data. The amount and after values are text, while pay_type, category and source
     * are int codes kept beside their own name strings. Nothing here keeps a code and its name in
     * step, so a setter call can leave them disagreeing.
     */
    public static class DataBean {

        private String oid;
        private String after;
        private String use_table;
        private String amount;
        private int pay_type;
        private String pay_type_name;
        /**
         * Held as an int, so it is limited to the 32-bit signed range and reads as 0 if it was
         * never set.
         */
        private int trade_time;
        private int category;
        private int source;
        private String pay_way;
        private String categoryName;
        private String sourceName;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public String getUse_table() {
            return use_table;
        }

        public void setUse_table(String use_table) {
            this.use_table = use_table;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(int trade_time) {
            this.trade_time = trade_time;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }
}
