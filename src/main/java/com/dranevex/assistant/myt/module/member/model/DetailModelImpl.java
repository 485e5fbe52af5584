/*
 * Sends the member detail query to the URL the caller gives, along with the parameter map and its
 * signature. It passes the parsed MemberDetailCommonBean, or the failure text, on to the callback.
 */
package com.dranevex.assistant.myt.module.member.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.member.contract.DetailContract;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailModelImpl implements DetailContract.DetailModel {

    @Override
    public void requestDetail(RxAppCompatActivity activity, String url, Map<String, String> params, final DetailContract.DetailCallback callback) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // callbacks may touch views. bindToLifecycle ends the subscription with the activity's
        // lifecycle, and after that neither callback runs.
        CommonParams.getApi().queryMemberDetail(url, CommonParams.sign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<MemberDetailCommonBean>() {
            @Override
            public void onSuccess(MemberDetailCommonBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFail(msg);
            }
        });
    }

}
