/*
 * Delivers one goods' detail data on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapGoodsDetailInfo;

/**
 * 接口承接返回参数
 */
public interface GoodsDetailCallback {
    interface Callback {
        void initGoodsDetailSeccess(IapGoodsDetailInfo info);

        void requestFail(String msg);
    }
}
