package com.dranevex.assistant.myt.module.goods.contract;

/**
 * MVP contract for adding goods
 */
public interface GoodsBatchContract {

    /**
     * Batch add returns its result as a string.
     */
    interface AddGoodsBatchCallback {
        void addGoodsSeccess(String result);

        void requestFail(String msg);
    }
}
