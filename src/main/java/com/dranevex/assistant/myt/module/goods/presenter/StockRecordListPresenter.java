/*
 * Queries stock change records for an activity and shows a loading dialog while each request runs.
 * loadStockRecord picks the endpoint from the view's query type, signs and sends the view's
 * parameters, and parses the raw JSON reply on the main thread. A result code of 1000 becomes a
 * StockRecordInfo for requestSeccess. Any other code, or a reply that is not valid JSON, goes to
 * requestFail, and both observer callbacks dismiss the dialog.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordContract;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 变更记录查询的业务逻辑实现
 */

public class StockRecordListPresenter extends BasePresenter<StockRecordContract.StockRecordView> {

    private StockRecordContract.StockRecordView view;
    private RxAppCompatActivity activity;
    private Dialog loadingDialog;

    public StockRecordListPresenter(StockRecordContract.StockRecordView view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        // The dialog is built once per presenter, so repeated loads re-show the same instance.
        loadingDialog = com.hss01248.dialog.d.a("加载中...").a(this.activity).a();
    }

    public void loadStockRecord() {
        loadingDialog.show();
        String url = "";
        // Query type 8 uses bill/getValuableInventoryList, and every other value, including 0,
        // uses bill/get.
        if (view.getQuestType() != 8) {
            url = "bill/get";
        } else {
            url = "bill/getValuableInventoryList";
        }
        // getInitParam is called twice, once for the signature and once for the sent parameters.
        // delay holds each successful emission back 500 ms on the computation scheduler, while
        // this overload passes errors on without waiting.
        CommonParams.api()
                .request(url, CommonParams.sign(view.getInitParam()), view.getInitParam())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt yields 0 when r is missing or not numeric, so such a reply
                            // falls into the failure branch.
                            if (jsonObject.optInt("r") == 1000) {
                                StockRecordInfo info = GsonUtils.fromJson(json, StockRecordInfo.class);
                                view.requestSeccess(info);
                            } else {
                                // 签名错误时提示网络异常
                                String tip = jsonObject.optString("i").contains("签名错误") ? "网络异常，请重试！" : jsonObject.optString("i");
                                view.requestFail(tip);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is logged and reported to the view
                            // through requestFail.
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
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
