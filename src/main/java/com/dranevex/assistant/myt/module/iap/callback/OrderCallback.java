/*
 * Delivers order data or a failure message. initPageParam also asks the implementer for a map of
 * paging parameters.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;

import java.util.Map;

public interface OrderCallback {
    interface Callback {
        void queryOrderDataSeccess(IapOrderInfo iapOrderInfo);

        void requestFail(String msg);

        Map<String, String> initPageParam();
    }
}
