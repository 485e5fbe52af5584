/*
 * Splits replenishment search into a view that supplies parameters and shows matches or errors, a
 * model whose searchRelenish takes an activity and those parameters, and SearchCallback for the
 * outcome.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextProvider;
import com.dranevex.assistant.myt.module.goods.entity.RelenishSearchInfo;

import java.util.Map;

/**
 * 类描述：补货的搜索
 */
public interface RelenishSearchContract {


    interface RelenishSearchView extends RxContextProvider {
        //查询搜索加载成功
        void queryDataSeccess(RelenishSearchInfo replenishSearchInfo);

        //请求失败
        void requestFail(String msg);

        //请求参数
        Map<String, String> getParam();
    }

    /**
     * 查询搜索加载的接口回调
     */
    interface SearchCallback {
        //加载成功
        void onSearchLoaded(RelenishSearchInfo replenishSearchInfo);

        //加载失败
        void onSearchError(String msg);
    }

    /**
     * 搜索loader
     */
    interface SearchModel {
        /**
         * Results and errors come back through the callback rather than as a return value, so this
         * method returns nothing.
         */
        void searchRelenish(RxAppCompatActivity activity, Map<String, String> params, SearchCallback callback);
    }


}
