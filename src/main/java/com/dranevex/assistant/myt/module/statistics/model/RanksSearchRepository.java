/*
 * Sends a signed ranks-search request through the shared API service and turns the raw string
 * reply into a RanksInfo or an error message for the callback. The parameter map is both signed
 * and sent, the network call runs on an IO thread, and results arrive on the Android main thread.
 * The stream is tied to the activity through bindToLifecycle. The reply's "r" status field decides
 * between parsing with Gson and reporting the "i" message as a failure.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.RanksSearchContract;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

public class RanksSearchRepository implements RanksSearchContract.RanksSearchRequester {

    @Override
    public void request(RxAppCompatActivity activity, Map<String, String> params,
            final RanksSearchContract.RanksSearchCallback callback) {

        // The signature is computed from the same map that is sent, so every parameter must
        // already be in the map when request is called.
        CommonParams.getApiService().searchRanks(CommonParams.getSign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        JSONObject jsonObject;
                        try {
                            // The body is parsed twice: once as a JSONObject to read the status,
                            // then again with Gson into RanksInfo only on the success branch.
                            jsonObject = new JSONObject(o);
                            // 1000 marks a successful response
                            switch (jsonObject.optInt("r")){
                                case 1000:
                                    RanksInfo ranksInfo = GsonUtils.fromJson(o, RanksInfo.class);
                                    callback.onSuccess(ranksInfo);
                                    break;
                                default:
                                    // A server message containing this fixed marker text is
                                    // replaced by a fixed message; any other message reaches the
                                    // callback unchanged.
                                    if (jsonObject.optString("i").contains("签名")) {
                                        callback.onFailure("网络异常");
                                    } else
                                        callback.onFailure(jsonObject.optString("i"));
                                    break;
                            }
                        } catch (JSONException e) {
                            // When the body is not valid JSON, the stack trace is printed and
                            // neither callback method is called.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failures detected by BaseObserver itself are passed to the callback
                        // unchanged.
                        callback.onFailure(error);
                    }
                });
    }
}
