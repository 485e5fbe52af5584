/*
 * Two calls share one KeepQueryCallback. requestWithParams sends the caller's parameters to
 * keepQueryWithParams and reports success only when the returned BaseInfo has code 1000. request
 * sends just the base parameters to keepQuery and hands the raw response string to onKeepSuccess.
 * Both run the network on IO, report on the main thread, are bound to the activity lifecycle, and
 * send failures to onFailure.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.statistics.contract.KeepQueryContract.KeepQueryCallback;
import com.dranevex.assistant.myt.module.statistics.contract.KeepQueryContract.KeepQueryRequester;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoreOperationRepository implements KeepQueryRequester {

    @Override
    public void requestWithParams(RxAppCompatActivity activity, final Map<String, String> params, final KeepQueryCallback callback) {
        CommonParams.getApi().keepQueryWithParams(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // Code 1000 marks success. Any other code becomes onFailure with the
                        // server message from getI.
                        if(baseInfo.getR() == 1000){
                            // No response content is passed on; only the fact of success reaches
                            // the callback.
                            callback.onQuerySuccess("");
                        }else{
                            callback.onFailure(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void request(RxAppCompatActivity activity, final KeepQueryCallback callback) {

        // Only base parameters are signed and sent, so the caller cannot add any.
        final Map<String, String> params = CommonParams.baseParams();
        CommonParams.getApi().keepQuery(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        // The response arrives as a String and is passed on without parsing.
                        callback.onKeepSuccess(str);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
