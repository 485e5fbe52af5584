/*
 * Callback for the goods list screen. It supplies three parameter maps, for loading, deleting and
 * adding, and receives the loaded GoodsManagementInfo, success messages for check, remark and
 * delete-or-add, or a failure.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.Map;

/**
 * MVP contract for Goods Init
 */
public interface GoodsInitContract {

    interface GoodsInitCallback {
        void initDataSeccess(GoodsManagementInfo data);

        void checkSeccess(String msg);

        void remarkSeccess(String msg, String msgBack);

        void deleteAndAddSeccess(String msg);

        void requestFail(String msg);

        Map<String, String> initParam();

        Map<String, String> deleteParam();

        Map<String, String> addGoodsParam();
    }
}
