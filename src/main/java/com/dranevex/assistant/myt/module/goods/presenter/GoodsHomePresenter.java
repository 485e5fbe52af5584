/*
 * Fetches the goods home data for a fragment and hands it to the view callback. loadGoodsHome
 * signs the shared base parameters, runs the request on the io scheduler, and delivers the result
 * on the Android main thread. It is bound to the fragment's lifecycle, so the subscription is
 * disposed when the fragment reaches the matching end event.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsHomeContract;
import com.dranevex.assistant.myt.module.goods.entity.GoodsHomeInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品首页的P层实现类
 */

public class GoodsHomePresenter extends BasePresenter<GoodsHomeContract.GoodsHomeCallback> {

    private GoodsHomeContract.GoodsHomeCallback view;
    private RxFragment fragment;

    public GoodsHomePresenter(RxFragment fragment, GoodsHomeContract.GoodsHomeCallback view) {
        this.view = view;
        this.fragment = fragment;
    }

    public void loadGoodsHome() {
        // The same base map serves as both the signature input and the request parameters.
        Map<String, String> params = CommonParams.baseParams();
        CommonParams.api()
                .goodsHome(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.fragment.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsHomeInfo>() {
                    @Override
                    public void onSuccess(GoodsHomeInfo info) {
                        // BaseObserver decides between success and failure, and this presenter
                        // forwards the info or the message unchanged.
                        view.queryDataSeccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

}
