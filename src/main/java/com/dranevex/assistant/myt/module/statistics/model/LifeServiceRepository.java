/*
 * Queries life service data with the caller's parameters and forwards the LifeServiceInfo, or the
 * failure message, to LifeServiceCallback on the main thread.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract.LifeServiceCallback;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract.LifeServiceRequester;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LifeServiceRepository implements LifeServiceRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final LifeServiceCallback callback) {

        // The same params map is both signed and sent, so the signature matches what goes out.
        // bindToLifecycle ends the stream at the activity's matching lifecycle event, and after
        // that neither onSuccess nor onFailure is called.
        CommonParams.getApi().lifeService(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<LifeServiceInfo>(){
                    @Override
                    public void onSuccess(LifeServiceInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
