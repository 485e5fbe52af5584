/*
 * Loads one page of stock-check plans from bill/getCheckStockPlan and delivers it to a
 * StockInventoryPlanContract callback. requestPlan builds its own parameter map from
 * CommonParams.newBaseParams, adds the page number, then signs and sends it on the io scheduler
 * with main-thread delivery bound to the activity lifecycle. A response with "r" equal to 1000 is
 * mapped by Gson into StockInventoryPlaningInfo for onPlanLoaded. Other codes, parse errors and
 * transport failures go to onPlanFailed.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockInventoryPlanContract;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class StockInventoryPlanModelImpl implements StockInventoryPlanContract.StockInventoryPlanModel {
    @Override
    public void requestPlan(RxAppCompatActivity rxAppCompatActivity, int pos, StockInventoryPlanContract.StockInventoryPlanCallback callback) {

        // A fresh map is built on every call, so page values from earlier requests never carry
        // over.
        Map<String, String> params = CommonParams.newBaseParams();
        // pos is sent unchanged as the "page" value, for example pos 2 becomes "2"; whether pages
        // start at 0 or 1 is up to the caller and the server.
        params.put("page", String.valueOf(pos));

        CommonParams.api().request("bill/getCheckStockPlan", CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // optInt gives 0 for a missing "r", which falls into the failure
                            // branch just like any non-1000 code.
                            int r = object.optInt("r");
                            if (r == 1000) {
                                StockInventoryPlaningInfo info = GsonUtils.fromJson(s, StockInventoryPlaningInfo.class);
                                callback.onPlanLoaded(info);
                            }else {
                                String i = object.optString("i");
                                callback.onPlanFailed(i);
                            }
                        } catch (JSONException e) {
                            // A body that fails JSON parsing is reported through onPlanFailed.
                            e.printStackTrace();
                            callback.onPlanFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        callback.onPlanFailed(s);
                    }
                });
    }
}
