package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract.AccountBalanceCallback;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract.AccountBalanceRequester;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

public class AccountBalancesRepository implements AccountBalanceRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final AccountBalanceCallback callback) {
        CommonParams.getApi().accountBalance(CommonParams.sign(params),params)
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a(activity.bindToLifecycle())
                .a(new BaseObserver<AccountBalancesInfo>(){
                    @Override
                    public void onSuccess(AccountBalancesInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
