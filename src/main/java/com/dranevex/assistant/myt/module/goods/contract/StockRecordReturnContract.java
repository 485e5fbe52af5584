/*
 * Callback for stock return records. It supplies separate parameter maps for page load, submit,
 * modify and delete. Modify and delete share one success method, while page load and submit each
 * have their own.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockRecordReturnInfo;

import java.util.Map;

/**
 * MVP contract for Stock Record Return
 */
public interface StockRecordReturnContract {

    interface StockRecordReturnCallback {
        Map<String, String> initPageParam();

        void initPageSeccess(StockRecordReturnInfo data);

        Map<String, String> submitParam();

        void submitSeccess(String msg);

        Map<String, String> modifyParam();

        Map<String, String> deleteParam();

        void deleteAndModifySeccess(String msg);

        void requestFail(String msg);
    }
}
