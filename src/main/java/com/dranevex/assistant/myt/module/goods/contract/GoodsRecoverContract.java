/*
 * Callback for the recover screen: it supplies page and recover parameters, and receives the
 * queried GoodsManagementInfo, an emptying-success message or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.Map;

/**
 * MVP contract for Goods Recover
 */
public interface GoodsRecoverContract {

    interface GoodsRecoverCallback {
        Map<String, String> initPageParam();

        void queryDataSeccess(GoodsManagementInfo data);

        Map<String, String> recoverParam();

        void emptyingSeccess(String msg);

        void requestFail(String msg);
    }
}
