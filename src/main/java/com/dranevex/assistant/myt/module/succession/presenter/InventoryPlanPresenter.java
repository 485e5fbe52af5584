/*
 * Loads and deletes plan detail for an InitDeleteView, sending the view's parameter maps with a
 * computed sign through the shared API service. Each request runs on the IO scheduler, delivers on
 * the main thread, and is bound to the activity's lifecycle so the subscription is disposed at the
 * matching end event. Only the load request shows and dismisses the loading dialog.
 */
package com.dranevex.assistant.myt.module.succession.presenter;

import android.app.Dialog;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.module.succession.contract.InventoryPlanContract;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InventoryPlanPresenter extends BasePresenter<InventoryPlanContract.InitDeleteView> {

    private InventoryPlanContract.InitDeleteView view;

    private RxAppCompatActivity activity;
    private Dialog loadingDialog;


    public InventoryPlanPresenter(InventoryPlanContract.InitDeleteView view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        // The dialog is built once here and shown again on each requestInitData call.
        loadingDialog = d.a("加载中...").a(activity).a();
    }

    public void requestInitData() {

        loadingDialog.show();

        // getInitData is called twice, once for the sign and once as the body, so it must return
        // the same values on both calls or the sign covers different data from what is sent.
        CommonParams.getApiService()
                .getValuableInventoryDetail(CommonParams.buildSign(view.getInitData()), view.getInitData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject mJSONObject = new JSONObject(data);

                            // An r of 1000 parses the full body into InventoryPlanDetailInfo. Any
                            // other value, including a missing r that optInt reads as 0, passes
                            // the i string to requestFail.
                            if (mJSONObject.optInt("r") == 1000) {
                                InventoryPlanDetailInfo inventoryPlanDetailInfo = GsonUtils.fromJson(data,
                                        InventoryPlanDetailInfo.class);
                                view.initDataSuccess(inventoryPlanDetailInfo);
                            }else{
                                view.requestFail(mJSONObject.optString("i"));
                            }
                            // Dismissed in each branch, including the JSON error and onFailure
                            // paths.
                            loadingDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                        loadingDialog.dismiss();
                    }


                });

    }

    /**
     * The body maps straight to BaseInfo: r 1000 passes its i message to deleteDataSuccess and
     * other codes pass it to requestFail. No dialog is shown.
     */
    public void requestDeleteData(){
        CommonParams.getApiService()
                .deleteInventoryPlanDetail(CommonParams.buildSign(view.getDeleteData()), view.getDeleteData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo data) {
                        if (data.getR() == 1000){
                            view.deleteDataSuccess(data.getI());
                        }else{
                            view.requestFail(data.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }



}
