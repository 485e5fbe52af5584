/*
 * Declares the view side of the goods change log query: getParam supplies the request parameters,
 * and the result arrives as parsed GoodsChangeLogInfo or as a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.GoodsChangeLogInfo;

import java.util.Map;

/**
 * MVP contract for Goods Change Log
 */
public interface GoodsChangeLogContract {

    interface GoodsChangeLogView extends RxContextOwner {
        void queryDataSeccess(GoodsChangeLogInfo data);

        void requestFail(String msg);

        Map<String, String> getParam();
    }
}
