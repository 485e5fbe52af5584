/*
 * Contract for two operations, a query and a keep, whose results are plain String messages rather
 * than entity objects. The requester offers one call with a parameter map and one without. Its
 * callback separates onQuerySuccess from onKeepSuccess, matching the view's queryDataSeccess and
 * keepDataSeccess.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;

import java.util.Map;

public interface KeepQueryContract {

    interface KeepQueryView extends RxContextOwner {

        void queryDataSeccess(String msg);

        void keepDataSeccess(String msg);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface KeepQueryRequester {

        void request(RxAppCompatActivity context, KeepQueryCallback callback);

        void requestWithParams(RxAppCompatActivity context, Map<String, String> map, KeepQueryCallback callback);
    }

    interface KeepQueryCallback {

        void onQuerySuccess(String msg);

        void onKeepSuccess(String msg);

        void onFailure(String msg);

    }
}
