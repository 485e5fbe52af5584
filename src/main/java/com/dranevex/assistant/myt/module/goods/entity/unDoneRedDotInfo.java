/*
 * Carries counts of unfinished work items and turns them into badge flags. The outer wrapper holds
 * an IBean payload and an int, and IBean keeps eight checked and unchecked counters for stock-in,
 * inventory, breakage and refund, plus take-out, mobi_order and replenish counters.
 * judgeRedDotStock and judgeRedDotReplenish each fold one group of these counters into a single
 * boolean that is true when any counter in the group is above zero. take_out_reject_count and
 * mobi_order belong to neither group, so callers must read them through their own getters.
 */
package com.dranevex.assistant.myt.module.goods.entity;

/**
 * 类描述：未完成事项数量info
 */
public class unDoneRedDotInfo {


    /**
     * Payload; null until setI runs, so the judge methods can only be reached through getI once a
     * payload has been set.
     */
    private IBean i;
    /**
     * Plain int stored beside the payload; 0 unless set.
     */
    private int r;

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

    public static class IBean {
        /**
         * stock_in_uncheck : 0
         * stock_in_checked : 0
         * inventory_uncheck : 0
         * inventory_checked : 0
         * breakage_uncheck : 0
         * breakage_checked : 0
         * refund_uncheck : 0
         * refund_checked : 0
         */

        private int stock_in_uncheck;
        /**
         * Every counter is an int that defaults to 0, so a counter that was never filled counts as
         * no pending item in both red dot checks.
         */
        private int stock_in_checked;
        private int inventory_uncheck;
        private int inventory_checked;
        private int breakage_uncheck;
        private int breakage_checked;
        private int refund_uncheck;
        private int refund_checked;
        private int take_out_reject_count; //外卖取消
        private int mobi_order;      //补货翻牌
        private int replenish_cart;  //补货
        private int replenish_undone;//补货

        /**
         * Read on its own; neither judge method looks at this counter.
         */
        public int getTake_out_reject_count() {
            return take_out_reject_count;
        }

        public void setTake_out_reject_count(int take_out_reject_count) {
            this.take_out_reject_count = take_out_reject_count;
        }

        public int getStock_in_uncheck() {
            return stock_in_uncheck;
        }

        public int getStock_in_checked() {
            return stock_in_checked;
        }

        public int getInventory_uncheck() {
            return inventory_uncheck;
        }

        public int getInventory_checked() {
            return inventory_checked;
        }

        public int getBreakage_uncheck() {
            return breakage_uncheck;
        }

        public int getBreakage_checked() {
            return breakage_checked;
        }

        public int getRefund_uncheck() {
            return refund_uncheck;
        }

        public int getRefund_checked() {
            return refund_checked;
        }

        public void setStock_in_uncheck(int stock_in_uncheck) {
            this.stock_in_uncheck = stock_in_uncheck;
        }

        public void setStock_in_checked(int stock_in_checked) {
            this.stock_in_checked = stock_in_checked;
        }

        public void setInventory_uncheck(int inventory_uncheck) {
            this.inventory_uncheck = inventory_uncheck;
        }

        public void setInventory_checked(int inventory_checked) {
            this.inventory_checked = inventory_checked;
        }

        public void setBreakage_uncheck(int breakage_uncheck) {
            this.breakage_uncheck = breakage_uncheck;
        }

        public void setBreakage_checked(int breakage_checked) {
            this.breakage_checked = breakage_checked;
        }

        public void setRefund_uncheck(int refund_uncheck) {
            this.refund_uncheck = refund_uncheck;
        }

        public void setRefund_checked(int refund_checked) {
            this.refund_checked = refund_checked;
        }

        /**
         * 判断出入库+盘点+报损+退货的红点
         * @return 红点
         */
        public boolean judgeRedDotStock() {
            // One counter above zero is enough to light the dot: stock_in_uncheck 0 with
            // refund_checked 2 gives true, and all eight at 0 gives false. Negative values count
            // as no items, because only greater than zero is tested, and checked counters weigh
            // the same as unchecked ones.
            return stock_in_uncheck > 0 || stock_in_checked > 0 || inventory_uncheck > 0 ||
                    inventory_checked > 0 || breakage_uncheck > 0
                    || breakage_checked > 0 || refund_uncheck > 0 || refund_checked > 0;
        }

        /**
         * Like take_out_reject_count, this counter is read only through its getter and is not part
         * of either dot check.
         */
        public int getMobi_order() {
            return mobi_order;
        }

        public void setMobi_order(int mobi_order) {
            this.mobi_order = mobi_order;
        }

        public int getReplenish_cart() {
            return replenish_cart;
        }

        public void setReplenish_cart(int replenish_cart) {
            this.replenish_cart = replenish_cart;
        }

        public int getReplenish_undone() {
            return replenish_undone;
        }

        public void setReplenish_undone(int replenish_undone) {
            this.replenish_undone = replenish_undone;
        }

        /**
         * Replenish dot: reads only replenish_cart and replenish_undone.
         */
        public boolean judgeRedDotReplenish() {
            // replenish_cart 0 with replenish_undone 3 gives true; both at 0, or both negative,
            // gives false.
            return replenish_cart > 0 || replenish_undone > 0;
        }
    }
}
