/*
 * Loads business trend data. The caller's params are signed and sent through the shared API, and
 * the BusinessTrendInfo result or the failure message goes to BusinessTrendCallback.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.BusinessTrendContract.BusinessTrendCallback;
import com.dranevex.assistant.myt.module.statistics.contract.BusinessTrendContract.BusinessTrendRequester;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessTrendRepository implements BusinessTrendRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final BusinessTrendCallback callback) {
        // Network work runs on Schedulers.io, and observeOn moves the callbacks to the main thread
        // so the callback can update views. bindToLifecycle disposes the stream at the activity's
        // matching lifecycle event; after that, neither callback method fires.
        CommonParams.getApi().businessTrend(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BusinessTrendInfo>(){
                    @Override
                    public void onSuccess(BusinessTrendInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
