/*
 * Callback that receives the goods home query result as GoodsHomeInfo, or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.GoodsHomeInfo;

/**
 * MVP contract for Goods Home
 */
public interface GoodsHomeContract {

    interface GoodsHomeCallback {
        void queryDataSeccess(GoodsHomeInfo data);

        void requestFail(String msg);
    }
}
