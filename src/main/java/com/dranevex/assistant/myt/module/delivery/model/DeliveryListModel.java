/*
 * Fetches a page of delivery orders using query params built by the caller. The parsed
 * DeliveryBean or the failure message goes to a callback on the main thread, and the request is
 * bound to the activity's lifecycle.
 */
package com.dranevex.assistant.myt.module.delivery.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.contract.DeliveryListContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 配送单数据加载处理
 */

public class DeliveryListModel implements DeliveryListContract.DeliveryListPresenter {

    /**
     * Unlike the detail request, the params map is signed whole, and the same map is sent. Nothing
     * is added here, so any base or paging keys must come from the caller.
     */
    @Override
    public void requestDeliveries(RxAppCompatActivity activity, Map<String, String> params, final DeliveryListContract.DeliveryListCallback callback) {
        CommonParams.getApiService().getDeliveryList(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<DeliveryBean>() {
                    @Override
                    public void onSuccess(DeliveryBean t) {
                        // Delivers the whole DeliveryBean; handling its page counters is left to
                        // the callback.
                        callback.onDataLoaded(t);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onDataError(msg);
                    }
                });
    }
}
