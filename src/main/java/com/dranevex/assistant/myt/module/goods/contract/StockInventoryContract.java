/*
 * Callback that receives the stock inventory page as StockInventoryInfo, a delete-success message
 * or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockInventoryInfo;

/**
 * MVP contract for Stock Inventory
 */
public interface StockInventoryContract {

    interface StockInventoryCallback {
        void initPageSeccess(StockInventoryInfo data);

        void deleteDataSeccess(String msg);

        void requestFail(String msg);
    }
}
