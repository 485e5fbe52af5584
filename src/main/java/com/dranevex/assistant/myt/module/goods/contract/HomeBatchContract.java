/*
 * Callback that receives HomeBatchInfo on success or a failure message; handlingParam is a hook
 * that takes no arguments and returns nothing.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.HomeBatchInfo;

/**
 * MVP contract for Home Batch
 */
public interface HomeBatchContract {

    interface HomeBatchCallback {
        void queryBatchSeccess(HomeBatchInfo data);

        void handlingParam();

        void requestFail(String msg);
    }
}
