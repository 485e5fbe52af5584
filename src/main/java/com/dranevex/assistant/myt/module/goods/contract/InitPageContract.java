package com.dranevex.assistant.myt.module.goods.contract;

/**
 * MVP contract for Init Page
 */
public interface InitPageContract {

    /**
     * Reports page initialisation as a message, or a failure message.
     */
    interface InitPageCallback {
        void initPageSuccess(String msg);

        void requestFail(String msg);
    }
}
