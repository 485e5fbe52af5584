/*
 * Runs a keyword goods search for replenishment against storeReplenish/getKeywordGoods and reports
 * the outcome to a RelenishSearchContract callback. searchRelenish signs and sends the caller's
 * search map on the io scheduler, observes on the main thread and ties the subscription to the
 * activity lifecycle. A response whose "r" is 1000 is mapped by Gson into RelenishSearchInfo for
 * onSearchLoaded. Other codes, JSON parse errors and transport failures all end in onSearchError
 * with a message string.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.RelenishSearchContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishSearchInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishSearchModelImpl implements RelenishSearchContract.SearchModel {
    @Override
    public void searchRelenish(RxAppCompatActivity rxAppCompatActivity, Map<String, String> searchMap, RelenishSearchContract.SearchCallback callback) {
        // The caller owns searchMap and must fill it before calling, since it is both signed and
        // sent as the request parameters.
        CommonParams.api().request("storeReplenish/getKeywordGoods", CommonParams.sign(searchMap), searchMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // A missing or non-numeric "r" reads as 0 and is treated as an error;
                            // only 1000 leads to the Gson mapping below.
                            int r = object.optInt("r");
                            if (r == 1000) {
                                RelenishSearchInfo info = GsonUtils.fromJson(s, RelenishSearchInfo.class);
                                callback.onSearchLoaded(info);
                            } else {
                                // The server's "i" field carries the error text here; optString
                                // yields an empty string if it is absent.
                                String i = object.optString("i");
                                callback.onSearchError(i);
                            }
                        } catch (JSONException e) {
                            // A non-JSON body is reported to the caller as a search error.
                            e.printStackTrace();
                            callback.onSearchError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        callback.onSearchError(s);
                    }
                });
    }
}
