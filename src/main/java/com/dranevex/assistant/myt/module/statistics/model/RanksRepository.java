package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract.RanksCallback;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract.RanksRequester;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

public class RanksRepository implements RanksRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final RanksCallback callback) {
        CommonParams.getApi().ranks(CommonParams.sign(params),params)
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a(activity.bindToLifecycle())
                .a(new BaseObserver<RanksInfo>(){
                    @Override
                    public void onSuccess(RanksInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
