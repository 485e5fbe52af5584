/*
 * Asks the generic request endpoint, with path "storeReplenish/getStoreGoods", for the goods to
 * choose replenish conditions from, signing and sending the caller's map as given. The raw body is
 * checked for r == 1000 before being parsed into ReplenishConditionAddInfo and passed to
 * onConditionLoaded. Every other outcome, including transport failure, reaches onConditionFailed
 * with a message.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.ReplenishConditionAddContract;
import com.dranevex.assistant.myt.module.goods.entity.ReplenishConditionAddInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishConditionAddModelImpl implements ReplenishConditionAddContract.ReplenishConditionAddModel {
    @Override
    public void requestConditionAdd(RxAppCompatActivity activity, Map<String, String> map, ReplenishConditionAddContract.ReplenishConditionAddCallback callback) {
        CommonParams
                .getApi()
                .request("storeReplenish/getStoreGoods", CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject result = new JSONObject(info);
                            // optInt without a default gives 0 when r is missing, so such a body
                            // counts as a failure.
                            if (result.optInt("r") == 1000) {
                                // The whole body, not only the i field, is parsed by Gson into the
                                // info object.
                                ReplenishConditionAddInfo data = GsonUtils.fromJson(info, ReplenishConditionAddInfo.class);
                                callback.onConditionLoaded(data);
                            } else {
                                // The i field holds the server's failure text in this response
                                // shape.
                                callback.onConditionFailed(result.optString("i"));
                            }
                        } catch (JSONException e) {
                            // On malformed JSON onConditionFailed runs, so the caller is told
                            // of the failure.
                            e.printStackTrace();
                            callback.onConditionFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onConditionFailed(msg);
                    }
                });
    }
}
