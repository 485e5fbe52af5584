/*
 * Contract for searching rankings, reusing RanksInfo as its result. The view supplies an Rx
 * context and the search parameters and gets matches through searchData or an error through
 * requestFail. The requester reports through RanksSearchCallback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;

import java.util.Map;

public interface RanksSearchContract {

    interface RanksSearchView extends RxContextOwner {

        void searchData(RanksInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface RanksSearchRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, RanksSearchCallback callback);
    }

    interface RanksSearchCallback {

        void onSuccess(RanksInfo info);

        void onFailure(String msg);
    }
}
