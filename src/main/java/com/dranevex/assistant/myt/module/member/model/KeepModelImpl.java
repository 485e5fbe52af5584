/*
 * Posts the signed parameter map to the keepMember endpoint and turns the BaseInfo reply into
 * exactly one callback call.
 */
package com.dranevex.assistant.myt.module.member.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.member.contract.KeepContract;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KeepModelImpl implements KeepContract.KeepModel {

    @Override
    public void requestKeep(RxAppCompatActivity activity, Map<String, String> param, final KeepContract.KeepCallback callback) {
        // The request runs on io and callbacks run on the main thread. The subscription is dropped
        // once the activity's bound lifecycle ends.
        CommonParams.getApi().keepMember(CommonParams.sign(param), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {

                    @Override
                    public void onSuccess(BaseInfo info) {
                        // 1000 is the only success code. Any other code still carries a message in
                        // getI, and that message becomes the error text, so the view sees the
                        // server's own wording in both cases.
                        if (info.getR() == 1000) {
                            callback.onSuccess(info.getI());
                        } else {
                            callback.onFail(info.getI());
                        }
                    }

                    // Failures that BaseObserver reports itself arrive here, apart from replies
                    // that carry a non-1000 code.
                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg);
                    }
                });
    }

}
