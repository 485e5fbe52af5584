/*
 * Contract for the paged goods list. TotalInventoryActivity implements GoodsManagementView,
 * supplying the page, keyword and base parameters through queryParam and receiving a
 * GoodsManagementInfo or an error text. The requester runs the call with a context and that map
 * and reports through GoodsManagementCallback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.Map;

public interface GoodsManagementContract {

    interface GoodsManagementView extends RxContextOwner {

        void queryDataSeccess(GoodsManagementInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface GoodsManagementRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, GoodsManagementCallback callback);

    }

    interface GoodsManagementCallback {

        void onSuccess(GoodsManagementInfo info);

        void onFailure(String msg);
    }
}
