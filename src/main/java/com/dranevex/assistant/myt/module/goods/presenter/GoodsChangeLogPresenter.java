/*
 * Loads the goods change log for an activity: queryChangeLog shows a loading dialog and sends the
 * view's signed parameters to queryGoodsChangeLog on an IO thread. On the main thread it hands the
 * parsed GoodsChangeLogInfo or the error message to the view, and it dismisses the dialog on
 * either path.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsChangeLogContract;
import com.dranevex.assistant.myt.module.goods.entity.GoodsChangeLogInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsChangeLogPresenter extends BasePresenter<GoodsChangeLogContract.GoodsChangeLogView> {

    private GoodsChangeLogContract.GoodsChangeLogView view;
    private RxAppCompatActivity activity;
    /**
     * Built once in the constructor against the activity. Every query shows and dismisses this
     * same dialog.
     */
    private Dialog loadingDialog;



    public GoodsChangeLogPresenter(RxAppCompatActivity activity, GoodsChangeLogContract.GoodsChangeLogView view) {
        this.view = view;
        this.activity = activity;
        loadingDialog = d.a("加载中...").a(this.activity).a();
    }


    public void queryChangeLog(){
        loadingDialog.show();
        // The signature comes from one getParam() call and the request body from another, so
        // getParam must return the same entries both times. bindToLifecycle ends the subscription
        // with the activity's lifecycle, so no callback reaches a destroyed screen.
        CommonParams.getService().queryGoodsChangeLog(CommonParams.sign(view.getParam()), view.getParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<GoodsChangeLogInfo>bindToLifecycle())
                .subscribe(new BaseObserver<GoodsChangeLogInfo>() {
                    @Override
                    public void onSuccess(GoodsChangeLogInfo obj) {
                        view.queryDataSeccess(obj);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                        loadingDialog.dismiss();
                    }
                });
    }
}
