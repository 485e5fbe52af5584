/*
 * Splits the replenishment list into a view that shows results or errors, a model that loads the
 * list, and ListCallback, through which the model reports back.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextProvider;
import com.dranevex.assistant.myt.module.goods.entity.RelenishListInfo;

/**
 * 类描述：补货--补货列表
 */
public interface RelenishListContract {


    interface RelenishListView extends RxContextProvider {
        //查询列表加载成功
        void queryDataSeccess(RelenishListInfo replenishListInfo);

        //请求失败
        void requestFail(String msg);
    }

    /**
     * 查询列表加载的接口回调
     */
    interface ListCallback {
        //加载成功
        void onListLoaded(RelenishListInfo replenishListInfo);

        //加载失败
        void onListError(String msg);
    }

    /**
     * 列表loader
     */
    interface ListModel {
        /**
         * Unlike the record and search models, this call takes no parameter map.
         */
        void queryList(RxAppCompatActivity activity, ListCallback callback);
    }
}
