/*
 * Carries trend data as four parallel lists plus the int r, each with a plain getter and setter.
 * Nothing here checks that the lists have equal length. A caller that pairs entries by index
 * across dateTimeList and the value lists must compare their sizes first.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import java.util.List;

public class BusinessTrendInfo {

    private List<String> cashMoneyTotalList;
    /**
     * The counts are boxed Integer values, so an element can be null, and unboxing a null element
     * throws a NullPointerException.
     */
    private List<Integer> cashNumTotalList;
    private List<String> cashProfitTotalList;
    private List<String> dateTimeList;
    private int r;

    public List<String> getCashMoneyTotalList() {
        return cashMoneyTotalList;
    }

    public void setCashMoneyTotalList(List<String> cashMoneyTotalList) {
        this.cashMoneyTotalList = cashMoneyTotalList;
    }

    public List<Integer> getCashNumTotalList() {
        return cashNumTotalList;
    }

    public void setCashNumTotalList(List<Integer> cashNumTotalList) {
        this.cashNumTotalList = cashNumTotalList;
    }

    public List<String> getCashProfitTotalList() {
        return cashProfitTotalList;
    }

    public void setCashProfitTotalList(List<String> cashProfitTotalList) {
        this.cashProfitTotalList = cashProfitTotalList;
    }

    public List<String> getDateTimeList() {
        return dateTimeList;
    }

    public void setDateTimeList(List<String> dateTimeList) {
        this.dateTimeList = dateTimeList;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

}
