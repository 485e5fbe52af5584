/*
 * Holds a statistics result made of three sub-totals (WmTotalBean, LsTotalBean, CashTotalBean),
 * each with a money total and a profit total, plus some plainly stored values. Turnover and total
 * profit sum the three sub-totals into strings, and the six percentage getters parse those strings
 * back to divide one part by the whole. All three sub-beans must therefore be set first, or these
 * getters throw NullPointerException.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

import com.dranevex.assistant.myt.utils.DateTimeUtils;

public class StatisticsInfo {

    private CashTotalBean cashTotal;
    private String goods_price_total;
    private String i;
    private LsTotalBean lsTotal;
    private double netProfit;
    private int r;
    private double withinTotal;
    private WmTotalBean wmTotal;
    private String avgProfit;

    public String getAvgProfit() {
        return avgProfit;
    }

    /**
     * Cash money total over the parsed turnover, times 100, then passed to
     * DateTimeUtils.roundFloat; the other five shares skip that step. Example: WM 100, Ls 50 and
     * cash 50 give turnover "200.0", and 50/200*100 = 25.
     */
    public Float getBusinessCashPercent() {
       return DateTimeUtils.roundFloat((float) ((getCashTotal().getTotal_money()/Float.valueOf(getTurnover()))*100));
    }

    public Float getBusinessLifePercent() {
        return (float) ((getLsTotal().getTotal_money()/Float.valueOf(getTurnover()))*100);
    }

    /**
     * The cast binds to the WM money total alone, so this share is computed in float rather than
     * in double like the other two.
     */
    public Float getBusinessWMPercent() {
        return (float) getWmTotal().getTotal_money()/Float.valueOf(getTurnover())*100f;
    }

    public CashTotalBean getCashTotal() {
        return cashTotal;
    }

    public String getGoods_price_total() {
        return goods_price_total;
    }

    public String getI() {
        return i;
    }

    public LsTotalBean getLsTotal() {
        return lsTotal;
    }

    public double getNetProfit() {
        return netProfit;
    }

    /**
     * Profit shares divide by the parsed getTotalProfit(). If the three profits sum to 0, the
     * result is NaN or an infinity, not an exception.
     */
    public Float getProfitCashPercent() {
        return (float) ((getCashTotal().getTotal_profit()/Float.valueOf(getTotalProfit())*100f));
    }

    public Float getProfitLifePercent() {
        return (float) ((getLsTotal().getTotal_profit()/Float.valueOf(getTotalProfit())*100f));
    }

    public Float getProfitWMPercent() {
        return (float) ((getWmTotal().getTotal_profit()/Float.valueOf(getTotalProfit())*100f));
    }

    public int getR() {
        return r;
    }

    /**
     * String.valueOf on the double sum keeps a decimal, e.g. 10 + 5 + 0 gives "15.0", which
     * Float.valueOf then parses back.
     */
    public String getTotalProfit() {
        return String.valueOf(getWmTotal().getTotal_profit()+getLsTotal().getTotal_profit()+getCashTotal().getTotal_profit());
    }

    public String getTurnover() {
        return String.valueOf(getWmTotal().getTotal_money()+getLsTotal().getTotal_money()+getCashTotal().getTotal_money());
    }

    /**
     * Returns the stored double boxed as a Double; setWithinTotal widens an int into it.
     */
    public Object getWithinTotal() {
        return withinTotal;
    }

    public WmTotalBean getWmTotal() {
        return wmTotal;
    }


    public void setAvgProfit(String avgProfit) {
        this.avgProfit = avgProfit;
    }

    public void setCashTotal(CashTotalBean cashTotal) {
        this.cashTotal = cashTotal;
    }

    public void setGoods_price_total(String goods_price_total) {
        this.goods_price_total = goods_price_total;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setLsTotal(LsTotalBean lsTotal) {
        this.lsTotal = lsTotal;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }


    public void setWithinTotal(int total) {
        this.withinTotal = total;
    }

    public void setWmTotal(WmTotalBean wmTotal) {
        this.wmTotal = wmTotal;
    }

    /**
     * Money and profit start at 0 and have only getters, so a default bean adds nothing to the
     * sums.
     */
    public static class CashTotalBean {

        private double total_money = 0;
        private double total_profit = 0;

        public double getTotal_money() {
            return total_money;
        }

        public double getTotal_profit() {
            return total_profit;
        }

    }

    public static class LsTotalBean {


        private double total_money = 0;
        private double total_profit = 0;


        public double getTotal_money() {
            return total_money;
        }

        public double getTotal_profit() {
            return total_profit;
        }

    }

    public static class WmTotalBean {

        private double total_money = 0;
        private double total_profit = 0;

        public double getTotal_money() {
            return total_money;
        }

        public double getTotal_profit() {
            return total_profit;
        }

    }
}
