/*
 * Callbacks that GoodsManagementActivity implements: admin verification success with a user id,
 * delete-all success, or failure.
 */
package com.dranevex.assistant.myt.module.goods.contract;

/**
 * MVP contract for Goods Management
 */
public interface GoodsManagementContract {

    interface GoodsManagementCallback {
        void verifyAdminSeccess(String msg, String userId);

        void deleteAllGoodSeccess(String msg);

        void requestFail(String msg);
    }
}
