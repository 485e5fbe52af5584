/*
 * Delivers the warehouse list on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapWarehouselistListInfo;

public interface WarehouseListCallback {
    interface Callback {
        void initWarehouseSeccess(IapWarehouselistListInfo work);

        void requestFail(String msg);
    }
}
