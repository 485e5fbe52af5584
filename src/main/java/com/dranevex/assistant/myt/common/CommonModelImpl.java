/*
 * Follows the same request path as AltModelImpl, but a successful reply hands the whole raw JSON
 * body to the callback instead of its "i" field, so callers parse it themselves. Work runs on an
 * io thread, results arrive on the main thread, and the stream is bound to the activity's
 * lifecycle.
 */
package com.dranevex.assistant.myt.common;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommonModelImpl implements CommonContract.CommonModel {

    @Override
    public void request(RxAppCompatActivity rxAppCompatActivity, String url, Map<String, String> params, CommonContract.CommonCallback callback) {
        CommonParams.getApiService().request(url, CommonParams.getSign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // A missing "r" reads as 0 and is treated as an error.
                            // {"r":1000,"i":"ok"} passes the entire string, not just "ok".
                            if (json.optInt("r") == 1000) {
                                callback.onSuccess(response);
                            } else {
                                // Server text containing 签名 is swapped for the fixed message also
                                // used when parsing fails.
                                if(json.optString("i").contains("签名")){
                                    callback.onError("网络异常");
                                }else{
                                    callback.onError(json.optString("i"));
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is reported through onError with a generic text.
                            e.printStackTrace();
                            callback.onError("网络异常");
                        }
                    }
                    @Override
                    public void onFailure(String s) {
                        // Transport failures from BaseObserver are forwarded as they are.
                        callback.onError(s);
                    }
                });
    }
}
