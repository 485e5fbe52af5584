/*
 * Fetches ranking data as RanksInfo, the type whose DataBean rows RanksAdater displays. The signed
 * request runs on IO, and RanksCallback receives either the result or the failure message on the
 * main thread.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract.RanksCallback;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract.RanksRequester;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RanksRepository implements RanksRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final RanksCallback callback) {
        // No result code is inspected here: any response that reaches onSuccess is forwarded to
        // the callback unchanged.
        CommonParams.getApi().ranks(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<RanksInfo>(){
                    @Override
                    public void onSuccess(RanksInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
