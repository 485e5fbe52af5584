/*
 * Requests cash note records with the caller's params and relays the CashNoteInfo, or the failure
 * text, to CashNoteCallback on the main thread. Each call to request is one signed network round
 * trip, with no caching or retry here.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.CashNoteContract.CashNoteCallback;
import com.dranevex.assistant.myt.module.statistics.contract.CashNoteContract.CashNoteRequester;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashNoteRepository implements CashNoteRequester {
    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final CashNoteCallback callback) {
        // The signature and the body come from the same map. bindToLifecycle is composed just
        // before subscribe, so lifecycle disposal also stops delivery to the callback.
        CommonParams.getApi().cashNote(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<CashNoteInfo>(){
                    @Override
                    public void onSuccess(CashNoteInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
