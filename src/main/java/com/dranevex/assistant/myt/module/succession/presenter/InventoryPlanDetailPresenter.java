/*
 * Fetches the valuable-inventory plan detail and hands the parsed result, or an error message, to
 * the view. The request runs on the IO scheduler and its result is delivered on the Android main
 * thread. The subscription is tied to the activity lifecycle. A reply counts as success only when
 * its "r" field equals 1000; the whole body is then mapped by Gson to InventoryPlanDetailInfo. Any
 * other code, an unparseable body or a transport error goes to requestFail.
 */
package com.dranevex.assistant.myt.module.succession.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.module.succession.contract.InitDataContract;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InventoryPlanDetailPresenter extends BasePresenter<InitDataContract.View2> {
    private RxAppCompatActivity activity;
    private InitDataContract.View2 view;

    /**
     * Takes the view first and the activity second, the opposite order to
     * SuccessionHomePresenter's constructor.
     */
    public InventoryPlanDetailPresenter(InitDataContract.View2 view , RxAppCompatActivity activity){
        this.view = view;
        this.activity = activity;
    }

    public void loadDetail(){
        // The signature is computed over the same getInitData() parameters that are sent.
        // bindToLifecycle disposes the subscription when the activity ends, so no callback reaches
        // a finished screen.
        CommonParams.getApiService().getValuableInventoryDetail(CommonParams.getSign(view.getInitData()), view.getInitData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt yields 0 when "r" is absent, so a reply without a result code
                            // takes the failure branch.
                            if (object.optInt("r") == 1000){

                                InventoryPlanDetailInfo info = GsonUtils.fromJson(response, InventoryPlanDetailInfo.class);

                                view.initDataSuccess(info);
                            }else{
                                // optString yields an empty string when "i" is absent, so the view
                                // may receive an empty message.
                                view.requestFail(object.optString("i"));
                            }
                        } catch (JSONException e) {
                            // An unparseable body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        // Transport-level errors already carry a message string from BaseObserver
                        // and are forwarded unchanged.
                        view.requestFail(err);
                    }
                });
    }
}
