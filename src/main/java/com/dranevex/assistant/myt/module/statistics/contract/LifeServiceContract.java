/*
 * Contract for life-service data. The view gives an Rx context and a parameter map and receives
 * either a LifeServiceInfo or an error message. The requester runs the call with these and reports
 * through LifeServiceCallback's onSuccess or onFailure.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;

import java.util.Map;

public interface LifeServiceContract {

    interface LifeServiceView extends RxContextOwner {

        void queryDataSeccess(LifeServiceInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface LifeServiceRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, LifeServiceCallback callback);
    }

    interface LifeServiceCallback {

        void onSuccess(LifeServiceInfo info);

        void onFailure(String msg);
    }
}
