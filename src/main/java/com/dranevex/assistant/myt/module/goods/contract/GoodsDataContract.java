/*
 * Callback that supplies both the request URL and its parameters, and receives the raw response
 * text or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import java.util.Map;

/**
 * MVP contract for Goods Data
 */
public interface GoodsDataContract {

    interface GoodsDataCallback {
        void getDataSeccess(String msg);

        void requestFail(String msg);

        Map<String,String> QuestParam();

        String getUrl();
    }
}
