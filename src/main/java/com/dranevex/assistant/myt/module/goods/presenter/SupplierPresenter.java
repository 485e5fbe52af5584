/*
 * Loads the supplier list for an activity. loadSuppliers signs a fresh parameter map and calls
 * querySuppliers on an IO thread. On the main thread it passes the parsed SupplierInfo to
 * queryDataSeccess or the error message to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.SupplierContract;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupplierPresenter extends BasePresenter<SupplierContract.SupplierView> {

    private SupplierContract.SupplierView view;
    private RxAppCompatActivity activity;

    public SupplierPresenter(RxAppCompatActivity activity, SupplierContract.SupplierView view) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * 查询供应商
     */
    public void loadSuppliers() {
        // A new map is built on each call, so nothing from an earlier request carries over. The
        // subscription ends with the activity's lifecycle, and no loading dialog is shown here.
        Map<String, String> params = CommonParams.newParams();
        CommonParams.getService().querySuppliers(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SupplierInfo>bindToLifecycle())
                .subscribe(new BaseObserver<SupplierInfo>() {
                    @Override
                    public void onSuccess(SupplierInfo info) {
                        view.queryDataSeccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }
}
