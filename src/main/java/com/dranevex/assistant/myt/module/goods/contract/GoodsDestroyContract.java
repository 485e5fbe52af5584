/*
 * View contract for a GoodsDestroyInfo query: getParam provides the request parameters, and the
 * outcome arrives as parsed data or as a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.GoodsDestroyInfo;

import java.util.Map;

/**
 * MVP contract for Goods Destroy
 */
public interface GoodsDestroyContract {

    interface GoodsDestroyView extends RxContextOwner {
        void queryDataSeccess(GoodsDestroyInfo data);

        void requestFail(String msg);

        Map<String, String> getParam();
    }
}
