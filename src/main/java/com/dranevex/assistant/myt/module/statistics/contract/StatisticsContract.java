/*
 * Contract for statistics, where a single request can succeed in two ways, both carrying a
 * StatisticsInfo. The callback's onSuccess and onSecondSuccess parallel the view's
 * queryDataOneSeccess and queryDataTwoSeccess. The requester takes an Rx context, the view's
 * parameter map and that callback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;

import java.util.Map;

public interface StatisticsContract {

    interface StatisticsView extends RxContextOwner {

        void queryDataOneSeccess(StatisticsInfo result);

        void queryDataTwoSeccess(StatisticsInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface StatisticsRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, StatisticsCallback callback);
    }

    interface StatisticsCallback {

        void onSuccess(StatisticsInfo info);

        void onSecondSuccess(StatisticsInfo info);

        void onFailure(String msg);
    }
}
