/*
 * Queries the list of destroyed goods for an activity. queryDestroyList shows a loading dialog and
 * sends the view's signed parameters to queryDestroyGoods. On the main thread it dismisses the
 * dialog before reading the reply as text. When r equals 1000, Gson maps the body into
 * GoodsDestroyInfo for the view; any other value sends the i field to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsDestroyContract;
import com.dranevex.assistant.myt.module.goods.entity.GoodsDestroyInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsDestroyPresenter extends BasePresenter<GoodsDestroyContract.GoodsDestroyView> {

    private GoodsDestroyContract.GoodsDestroyView view;
    private RxAppCompatActivity activity;
    private Dialog loadingDialog;


    public GoodsDestroyPresenter(RxAppCompatActivity activity, GoodsDestroyContract.GoodsDestroyView view) {
        this.view = view;
        this.activity = activity;
        // There is one dialog per presenter, shown at the start of each query and dismissed in
        // both the success and the failure callback.
        loadingDialog = d.a("加载中...").a(this.activity).a();
    }


    public void queryDestroyList() {
        loadingDialog.show();
        CommonParams.getService().queryDestroyGoods(CommonParams.sign(view.getParam()), view.getParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Dismissing first means the dialog is gone whatever the parsing below
                        // does.
                        loadingDialog.dismiss();
                        try {
                            // The body is parsed twice: once here only to read r, and once by
                            // Gson. It must therefore be valid JSON for both.
                            JSONObject str = new JSONObject(s);
                            if (str.optInt("r") == 1000) {
                                GoodsDestroyInfo info = GsonUtils.fromJson(s, GoodsDestroyInfo.class);
                                view.queryDataSeccess(info);
                            } else {
                                view.requestFail(str.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadingDialog.dismiss();
                        view.requestFail(msg);
                    }
                });
    }
}
