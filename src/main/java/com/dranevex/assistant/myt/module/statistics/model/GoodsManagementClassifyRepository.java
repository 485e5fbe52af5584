/*
 * Loads two levels of goods classification through one callback. request fetches goodsClassifyOne
 * with only the base parameters, and requestWithParams fetches goodsClassifyTwo with parameters
 * from the caller. Results go to onSuccess and onTwoSuccess respectively, and errors from either
 * share onFailure. Both run on IO, deliver on the main thread and end with the activity's
 * lifecycle. Nothing here makes one call wait for the other.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsClassifyContract.GoodsClassifyCallback;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsClassifyContract.GoodsClassifyRequester;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsManagementClassifyRepository implements GoodsClassifyRequester {
    @Override
    public void request(RxAppCompatActivity activity, final GoodsClassifyCallback callback) {

        // Only the common base parameters are signed and sent, so this call carries no caller
        // filter.
        final Map<String, String> params = CommonParams.baseParams();

        CommonParams.getApi().goodsClassifyOne(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementClassifyOneInfo>(){
                    @Override
                    public void onSuccess(GoodsManagementClassifyOneInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestWithParams(RxAppCompatActivity activity, final Map<String, String> params, final GoodsClassifyCallback callback) {
        // The caller builds this map; it is signed and sent unchanged.
        CommonParams.getApi().goodsClassifyTwo(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementClassifyTwoInfo>(){
                    @Override
                    public void onSuccess(GoodsManagementClassifyTwoInfo info) {
                        // Routed to onTwoSuccess rather than onSuccess, so the callback can tell
                        // the two responses apart.
                        callback.onTwoSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
