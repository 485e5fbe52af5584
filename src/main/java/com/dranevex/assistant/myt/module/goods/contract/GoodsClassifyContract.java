/*
 * Callback for goods category screens: getParam supplies the request fields, and results arrive as
 * a category list, a save-success message or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;

import java.util.Map;

/**
 * MVP contract for Goods Classify
 */
public interface GoodsClassifyContract {

    interface GoodsClassifyCallback {
        void getCateSeccess(GoodsManagementClassifyOneInfo data);

        void keepDataSeccess(String msg);

        void requestFail(String msg);

        Map<String, String> getParam();
    }
}
