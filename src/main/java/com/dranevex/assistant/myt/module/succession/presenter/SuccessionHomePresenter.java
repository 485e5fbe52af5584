/*
 * Loads the stock-check home data, restricted to valuable goods, and passes the parsed
 * SuccessionHomeInfo or an error message to the view. The request is built from the shared base
 * parameters plus an is_valuable flag and is signed. It runs on the IO scheduler, and its result
 * is delivered on the main thread while the activity is alive. The result code 1000 means success,
 * and any other code or a parse error is reported through requestFail.
 */
package com.dranevex.assistant.myt.module.succession.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.succession.contract.HomeContract;
import com.dranevex.assistant.myt.module.succession.entity.SuccessionHomeInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuccessionHomePresenter extends BasePresenter<HomeContract.View2> {
    private RxAppCompatActivity activity;
    private HomeContract.View2 view;
    /**
     * Takes the activity first and the view second, the reverse of InventoryPlanDetailPresenter.
     */
    public SuccessionHomePresenter(RxAppCompatActivity activity, HomeContract.View2 view){
        this.activity = activity;
        this.view = view;
    }

    public void loadHomeData(){
        Map<String,String> params = CommonParams.getBaseParams();
        // The flag is put into the map before getSign runs, so the signature covers it. Adding
        // parameters after signing would send values the signature does not include.
        params.put("is_valuable","1");
        CommonParams.getApiService().getCheckStockInfo(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt returns 0 for a missing "r", which is treated like any other
                            // non-1000 code.
                            if (object.optInt("r") == 1000){
                                SuccessionHomeInfo list = GsonUtils.fromJson(response, SuccessionHomeInfo.class);

                                // Gson parses the full response again, so SuccessionHomeInfo must
                                // mirror the whole reply, not only a data field.
                                view.requestData(list);
                            }else{
                                view.requestFail(object.optString("i"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is logged and reported to the view as a
                            // failure.
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        view.requestFail(err);
                    }
                });
    }
}
