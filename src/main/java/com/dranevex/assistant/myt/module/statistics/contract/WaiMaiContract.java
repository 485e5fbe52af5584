/*
 * Contract for WaiMai data. The view supplies an Rx context and the parameters and receives either
 * a WaiMaiInfo or an error message. The requester runs the call and answers through
 * WaiMaiCallback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;

import java.util.Map;

public interface WaiMaiContract {

    interface WaiMaiView extends RxContextOwner {

        void queryDataSeccess(WaiMaiInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface WaiMaiRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, WaiMaiCallback callback);
    }

    interface WaiMaiCallback {

        void onSuccess(WaiMaiInfo info);

        void onFailure(String msg);
    }

}
