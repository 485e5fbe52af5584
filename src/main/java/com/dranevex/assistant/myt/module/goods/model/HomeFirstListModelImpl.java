/*
 * Fetches the first-level home list for the given type from getHomeFirstList, signing the common
 * parameters plus the type. The typed response is passed to onFirstListLoaded without a
 * result-code check, and transport failures go to onFirstListFailed; the call is bound to the
 * activity lifecycle and delivered on the main thread.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.HomeFirstListContract;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFirstListModelImpl implements HomeFirstListContract.HomeFirstListModel {

    @Override
    public void requestFirstList(RxAppCompatActivity activity, int type, HomeFirstListContract.HomeFirstListCallback callback) {
        Map<String, String> map = CommonParams.getParams();
        // The int type is sent as its decimal string, so type 2 is sent as "2".
        map.put("type", String.valueOf(type));
        CommonParams
                .getApi()
                .getHomeFirstList(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<HomeFirstListInfo>() {
                    @Override
                    public void onSuccess(HomeFirstListInfo info) {
                        callback.onFirstListLoaded(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFirstListFailed(msg);
                    }
                });
    }
}
