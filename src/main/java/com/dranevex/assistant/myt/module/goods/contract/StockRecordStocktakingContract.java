/*
 * Callback for a stocktaking record. It supplies page, modify and report parameters, and receives
 * page data, one shared success message for modify or add-report, a bill check result, the goods
 * that have no inventory, or a failure.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordStocktakingInfo;

import java.util.Map;

/**
 * MVP contract for Stock Record Stocktaking
 */
public interface StockRecordStocktakingContract {

    interface StockRecordStocktakingCallback {
        Map<String, String> initPageParam();

        void initPageDataSeccess(StockRecordStocktakingInfo data);

        Map<String, String> modifyParam();

        void modifyAndAddReportSeccess(String msg);

        /**
         * Carries a boolean alongside the message.
         */
        void checkBillSeccess(String msg,boolean flag);

        Map<String, String> addReportParam();

        void noInventorSeccess(StockNoInventoryGoodsInfo data);

        void requestFail(String msg);
    }
}
