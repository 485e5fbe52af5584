/*
 * Submits a goods-add form to a caller-chosen endpoint and reports success or failure to a
 * GoodsAddContract callback. submitAdd signs the parameter map and posts it through postBaseInfo
 * on the io scheduler, observing on the main thread under the activity lifecycle. The response
 * arrives already mapped to BaseInfo, so no JSON handling happens here.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.GoodsAddContract;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StockBillModelImpl implements GoodsAddContract.AddModel {

    @Override
    public void submitAdd(RxAppCompatActivity rxAppCompatActivity, String url, Map<String, String> params, GoodsAddContract.AddCallback callback) {
        // url is passed straight through, so the same model serves whichever add endpoint the
        // caller names.
        CommonParams.api().postBaseInfo(url, CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // Both branches forward BaseInfo's "i" text: a code of 1000 reaches
                        // onAddSuccess and any other code reaches onAddError.
                        if (baseInfo.getR() == 1000) {
                            callback.onAddSuccess(baseInfo.getI());
                        } else {
                            callback.onAddError(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        callback.onAddError(s);
                    }
                });
    }
}
