/*
 * Loads the replenish list from the generic request endpoint with path "storeReplenish/getGoods",
 * sending only the common base parameters, so the call takes no caller input. A body with r ==
 * 1000 is parsed whole into RelenishListInfo and passed to onListLoaded. Any other code, or a
 * transport failure, reaches onListError with a message.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.RelenishListContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishListInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 加载补货清单
 */
public class ReplenishListModelImpl implements RelenishListContract.ListModel {

    @Override
    public void queryList(RxAppCompatActivity activity, RelenishListContract.ListCallback callback) {
        // Uses getBaseParams rather than getParams; the signature is computed from this map alone.
        Map<String, String> map = CommonParams.getBaseParams();
        CommonParams.getApi().request("storeReplenish/getGoods", CommonParams.sign(map), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String info) {
                try {
                    JSONObject result = new JSONObject(info);
                    // A missing r reads as 0 and so takes the error branch with the i text.
                    if (result.optInt("r") == 1000) {
                        RelenishListInfo data = GsonUtils.fromJson(info, RelenishListInfo.class);
                        callback.onListLoaded(data);
                    } else {
                        callback.onListError(result.optString("i"));
                    }
                } catch (JSONException e) {
                    // On malformed JSON onListError is called.
                    e.printStackTrace();
                    callback.onListError(e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onListError(msg);
            }
        });
    }
}
