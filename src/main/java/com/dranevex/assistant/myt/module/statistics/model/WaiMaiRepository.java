/*
 * Loads delivery orders as WaiMaiInfo, the type whose DataBean rows WaiMaiAdapter binds, using the
 * caller's parameters. The result, or the failure message, goes to WaiMaiCallback on the main
 * thread.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.WaiMaiContract.WaiMaiCallback;
import com.dranevex.assistant.myt.module.statistics.contract.WaiMaiContract.WaiMaiRequester;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaiMaiRepository implements WaiMaiRequester {
    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final WaiMaiCallback callback) {
        // subscribeOn puts the HTTP call on an IO thread. bindToLifecycle disposes the
        // subscription at the activity's matching lifecycle event, so a response arriving after
        // that never reaches the callback.
        CommonParams.getApi().waiMai(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<WaiMaiInfo>(){
                    @Override
                    public void onSuccess(WaiMaiInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
