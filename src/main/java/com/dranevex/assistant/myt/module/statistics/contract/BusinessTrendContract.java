/*
 * Connects a business-trend screen to its data source. The view provides an Rx context and a
 * parameter map. A requester takes both along with a callback, and that callback's success and
 * failure methods match the view's requestData and requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;

import java.util.Map;

public interface BusinessTrendContract {

    interface BusinessTrendView extends RxContextOwner {

        void requestData(BusinessTrendInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface BusinessTrendRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, BusinessTrendCallback callback);
    }

    interface BusinessTrendCallback {

        void onSuccess(BusinessTrendInfo result);

        void onFailure(String msg);
    }
}
