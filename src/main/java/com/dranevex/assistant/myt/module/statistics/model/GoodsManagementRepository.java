/*
 * Fetches the goods management list for the given params and passes the GoodsManagementInfo, or an
 * error message, to GoodsManagementCallback. The request is signed from the same map, runs off the
 * main thread, and stops reporting once the bound activity's lifecycle disposes it.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract.GoodsManagementCallback;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract.GoodsManagementRequester;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsManagementRepository implements GoodsManagementRequester {
    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final GoodsManagementCallback callback) {
        // subscribe ends the chain, so the request starts as soon as request is called. Calling it
        // twice issues two independent requests, whose callbacks may arrive in either order.
        CommonParams.getApi().getGoodsManagement(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementInfo>(){
                    @Override
                    public void onSuccess(GoodsManagementInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
