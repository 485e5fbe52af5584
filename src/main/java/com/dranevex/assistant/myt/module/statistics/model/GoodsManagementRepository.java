package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract.GoodsManagementCallback;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract.GoodsManagementRequester;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

public class GoodsManagementRepository implements GoodsManagementRequester {
    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final GoodsManagementCallback callback) {
        CommonParams.getApi().goodsManagement(CommonParams.sign(params),params)
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a(activity.bindToLifecycle())
                .a(new BaseObserver<GoodsManagementInfo>(){
                    @Override
                    public void onSuccess(GoodsManagementInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailure(msg);
                    }
                });

    }
}
