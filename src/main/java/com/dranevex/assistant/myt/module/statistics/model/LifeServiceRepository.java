package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract.LifeServiceCallback;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract.LifeServiceRequester;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

public class LifeServiceRepository implements LifeServiceRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final LifeServiceCallback callback) {

        CommonParams.getApi().lifeService(CommonParams.sign(params),params)
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a(activity.bindToLifecycle())
                .a(new BaseObserver<LifeServiceInfo>(){
                    @Override
                    public void onSuccess(LifeServiceInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
