/*
 * Fetches the member list by posting the signed query map to queryMembers on the io scheduler. It
 * passes the MemberBean or the failure text to the callback on the main thread.
 */
package com.dranevex.assistant.myt.module.member.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.member.contract.MemberContract;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QueryModelImpl implements MemberContract.MemberModel {


    @Override
    public void requestMembers(RxAppCompatActivity activity, Map<String, String> param, final MemberContract.MemberCallback callback) {
        CommonParams.getApi().queryMembers(CommonParams.sign(param), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    public void onSuccess(MemberBean data) {
                        // The bean is passed on whole. Unlike KeepModelImpl, no result code is
                        // checked here, so the view gets whatever the server returned.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg);
                    }
                });
    }

}
