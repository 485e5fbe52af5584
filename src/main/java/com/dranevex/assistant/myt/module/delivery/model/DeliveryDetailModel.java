/*
 * Fetches one delivery detail by id and hands the result to a callback on the main thread. The
 * request runs on the io scheduler and is tied to the given activity's lifecycle. BaseObserver's
 * success or failure goes straight to the callback.
 */
package com.dranevex.assistant.myt.module.delivery.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.contract.DeliveryDetailContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 配送详情数据处理
 */

public class DeliveryDetailModel implements DeliveryDetailContract.DeliveryDetailPresenter {

    /**
     * Implements the contract's DeliveryDetailPresenter interface. Each call starts a new request,
     * and earlier requests are not cancelled here.
     */
    @Override
    public void requestDetail(RxAppCompatActivity activity, int id, final DeliveryDetailContract.DeliveryDetailCallback callback) {
        // The body params start from the shared base set and then get the id as a decimal string;
        // for example, 42 becomes "42".
        Map<String, String> params = CommonParams.getBaseParams();
        params.put("id", String.valueOf(id));
        // only the id is signed, not the base params
        CommonParams.getApiService().getDeliveryDetail(CommonParams.sign(CommonParams.buildParams("id", String.valueOf(id))), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<DeliveryDetailBean>() {
                    @Override
                    public void onSuccess(DeliveryDetailBean bean) {
                        callback.onDetailLoaded(bean);
                    }

                    @Override
                    public void onFailure(String code) {
                        // The failure value is passed on untouched as the error text.
                        callback.onDetailError(code);
                    }
                });
    }

}
