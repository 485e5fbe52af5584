/*
 * Contract for ranking data. The view supplies an Rx context and the query parameters and receives
 * either a RanksInfo or an error text. The requester runs the call with these and answers through
 * RanksCallback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;

import java.util.Map;

public interface RanksContract {

    interface RanksView extends RxContextOwner {

        void queryDataSeccess(RanksInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface RanksRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, RanksCallback callback);
    }

    interface RanksCallback {

        void onSuccess(RanksInfo info);

        void onFailure(String msg);
    }
}
