/*
 * Queries put-storage records for a time range and page directly through the shared API service,
 * without a separate repository. A base parameter map and a Dialog are created once in the
 * constructor and reused by every load. Each load shows the dialog, writes the range and page into
 * the map, and signs and sends it on an IO thread. The view is notified on the main thread, after
 * which the dialog is dismissed.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import android.app.Dialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.PutStorageContract;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class PutStoragePresenter extends BasePresenter<PutStorageContract.PutStorageCallback> {

    private PutStorageContract.PutStorageCallback view;
    private RxAppCompatActivity activity;
    /**
     * The same map instance serves every load; each call overwrites startTime, endTime and page
     * while any other base keys stay as returned by getBaseParams.
     */
    private final Map<String, String> params;
    private Dialog dialog;

    public PutStoragePresenter(RxAppCompatActivity activity, PutStorageContract.PutStorageCallback callback) {
        this.view = callback;
        this.activity = activity;
        params = CommonParams.getBaseParams();
        // The Dialog is built once here and shown and dismissed again on each load.
        dialog = com.hss01248.dialog.d.a("").a(this.activity).a();
    }

    public void loadPutStorage(String startTime, String endTime, int page) {
        dialog.show();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // page is sent as text; for example page 2 becomes "2".
        params.put("page", String.valueOf(page));

        // The signature is computed after the three keys are written, so it covers the values sent
        // in this call.
        CommonParams.getApiService().queryPutStorage(CommonParams.getSign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<PutStorageInfo>() {
                    @Override
                    public void onSuccess(PutStorageInfo putStorageInfo) {
                        // The view is updated before the dialog is dismissed, on both the success
                        // and failure paths.
                        view.queryDataSeccess(putStorageInfo);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String error) {
                        view.requestFail(error);
                        dialog.dismiss();
                    }
                });
    }

}
