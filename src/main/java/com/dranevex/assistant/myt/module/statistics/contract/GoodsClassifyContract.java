/*
 * Contract for goods classification, which comes in two result types,
 * GoodsManagementClassifyOneInfo and GoodsManagementClassifyTwoInfo. The requester has one call
 * without parameters and one with a parameter map. Both report through the same callback, which
 * has a success method for each result type plus onFailure, matching the view's two success
 * methods and requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;

import java.util.Map;

public interface GoodsClassifyContract {

    interface GoodsClassifyView extends RxContextOwner {

        void queryDataSeccess(GoodsManagementClassifyOneInfo result);

        void queryDataTwoSeccess(GoodsManagementClassifyTwoInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface GoodsClassifyRequester {

        void request(RxAppCompatActivity context, GoodsClassifyCallback callback);

        void requestWithParams(RxAppCompatActivity context, Map<String, String> map, GoodsClassifyCallback callback);

    }

    interface GoodsClassifyCallback {

        void onSuccess(GoodsManagementClassifyOneInfo info);

        void onTwoSuccess(GoodsManagementClassifyTwoInfo info);

        void onFailure(String msg);
    }

}
