/*
 * Sends one request through the shared API service and turns the JSON reply into exactly one
 * callback. A reply whose "r" is 1000 yields its "i" text, and any other reply or an unparsable
 * body yields an error message. The request runs on an io thread, results arrive on the main
 * thread, and the stream is tied to the given activity's lifecycle.
 */
package com.dranevex.assistant.myt.common;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AltModelImpl implements AltContract.AltModel{

    @Override
    public void request(RxAppCompatActivity rxAppCompatActivity, String url, Map<String, String> params, final AltContract.AltCallback callback) {
        // The same params map is passed to CommonParams.getSign and is also sent as is.
        CommonParams.getApiService().request(url, CommonParams.getSign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optInt gives 0 for a missing "r", so that reply takes the error
                            // path. Only the "i" text is passed on: {"r":1000,"i":"ok"} yields
                            // "ok".
                            if (json.optInt("r") == 1000) {
                                callback.onSuccess(json.optString("i"));
                            } else {
                                // A server text mentioning 签名 is replaced by the same fixed
                                // message used for unparsable bodies.
                                if(json.optString("i").contains("签名")){
                                    callback.onError("网络异常");
                                }else{
                                    callback.onError(json.optString("i"));
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is reported as a generic network error.
                            e.printStackTrace();
                            callback.onError("网络异常");
                        }
                    }
                    @Override
                    public void onFailure(String s) {
                        // BaseObserver's failure text is forwarded unchanged.
                        callback.onError(s);
                    }
                });
    }
}
