/*
 * Callback that receives the page as StockNoInventoryGoodsInfo, one shared success message for
 * delete or clear, or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;

/**
 * MVP contract for Stock No Inventory
 */
public interface StockNoInventoryContract {

    interface StockNoInventoryCallback {
        void initPageSeccess(StockNoInventoryGoodsInfo data);

        void deleteOrClearDataSeccess(String msg);

        void requestFail(String msg);
    }
}
