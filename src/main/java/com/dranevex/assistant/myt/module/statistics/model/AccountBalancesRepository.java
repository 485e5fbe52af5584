/*
 * Fetches account balance data for a parameter map from the caller and returns the parsed
 * AccountBalancesInfo, or an error message, through AccountBalanceCallback. The request runs on
 * the IO scheduler and results arrive on the main thread. The subscription is tied to the
 * activity's lifecycle, so the callback stops being called once that lifecycle ends it.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract.AccountBalanceCallback;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract.AccountBalanceRequester;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountBalancesRepository implements AccountBalanceRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final AccountBalanceCallback callback) {
        // The signature is computed from the same map that is sent, so every entry must be in
        // place before request is called.
        CommonParams.getApi().accountBalance(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<AccountBalancesInfo>(){
                    @Override
                    public void onSuccess(AccountBalancesInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
