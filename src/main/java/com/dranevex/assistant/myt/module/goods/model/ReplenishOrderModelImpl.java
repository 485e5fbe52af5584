/*
 * Fetches replenishment order records from the storeReplenish/getOrder endpoint and hands them to
 * a RelenishRecordContract callback. queryRecords signs the caller's parameter map and sends it on
 * the io scheduler. It delivers the response on the Android main thread, bound to the given
 * activity's lifecycle through RxLifecycle. The string body is read for its result code first, and
 * only a success code is mapped by Gson into RelenishRecordInfo; every other outcome goes to
 * onRecordError.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.RelenishRecordContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishOrderModelImpl implements RelenishRecordContract.RecordModel {
    @Override
    public void queryRecords(RxAppCompatActivity rxAppCompatActivity, Map<String, String> params, RelenishRecordContract.RecordCallback callback) {
        // The signature comes from CommonParams.sign over the same map that is then sent as the
        // request parameters, so the map must be complete before this call.
        CommonParams.api().request("storeReplenish/getOrder", CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The body is parsed here only to read "r" and "i"; the full entity is
                            // mapped separately by Gson in the success branch.
                            JSONObject object = new JSONObject(s);
                            // optInt returns 0 when "r" is missing or not numeric, so such a body
                            // takes the error branch; only 1000 counts as success. A missing "i"
                            // becomes an empty message for onRecordError.
                            int r = object.optInt("r");
                            if (r == 1000) {
                                RelenishRecordInfo info = GsonUtils.fromJson(s, RelenishRecordInfo.class);
                                callback.onRecordLoaded(info);
                            } else {
                                String i = object.optString("i");
                                callback.onRecordError(i);
                            }
                        } catch (JSONException e) {
                            // If the body is not a JSON object, a stack trace is printed and
                            // the error callback runs.
                            e.printStackTrace();
                            callback.onRecordError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        callback.onRecordError(s);
                    }
                });
    }
}
