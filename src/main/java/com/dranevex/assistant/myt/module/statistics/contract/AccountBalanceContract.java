/*
 * Defines the roles for fetching account balances. A screen supplies the query parameters and
 * receives an AccountBalancesInfo or an error message. A requester runs the request for an
 * RxAppCompatActivity with those parameters and reports the outcome through the callback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;

import java.util.Map;

public interface AccountBalanceContract {

    interface AccountBalanceView extends RxContextOwner {

        void requestData(AccountBalancesInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface AccountBalanceRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, AccountBalanceCallback callback);
    }

    interface AccountBalanceCallback {

        void onSuccess(AccountBalancesInfo info);

        void onFailure(String msg);
    }
}
