/*
 * Asks the server for the latest app version and reports the outcome to the callback. The request
 * carries the base parameters plus the package name, a device tag, md5 and sha1 values from
 * DigestUtils and an app type. The raw JSON reply is read twice: first with JSONObject for the
 * code, then with Gson into UpdateInfo when the code is 1.
 */
package com.dranevex.assistant.myt.module.enter.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.enter.contract.UpdateContract;
import com.dranevex.assistant.myt.module.enter.entity.UpdateInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.digest.DigestUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePresenter extends BasePresenter<UpdateContract.UpdateCallback> {
    private UpdateContract.UpdateCallback view;
    private RxAppCompatActivity activity;
    //最新版本接口
    private static final String LAST_VERSION_API = "http://api.shop.example/version/get_last";

    public UpdatePresenter(RxAppCompatActivity activity, UpdateContract.UpdateCallback view) {
        this.view = view;
        this.activity = activity;
    }

    public void checkUpdate() {
        Map<String,String>basePramas=CommonParams.baseParams();
        // DigestUtils gets the application context before the md5 and sha1 values are read from it
        // below.
        DigestUtils.setContext(DeviceUtils.getAppContext().getApplicationContext());
        basePramas.put("packet", DeviceUtils.getPackageName2());
        basePramas.put("device", "assistant");
        basePramas.put("md5", DigestUtils.getMd5());
        basePramas.put("sha1", DigestUtils.getSha1());
        basePramas.put("app_type","7");
        CommonParams.api()
                .getLastVersion(CommonParams.url(LAST_VERSION_API),basePramas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                       try {
                           JSONObject jsonObject=new JSONObject(info);
                           // Here an r of 1 means success, unlike the 1000 used by the login and
                           // device requests; a missing r reads as 0 and falls to the failure
                           // branch.
                           int code = jsonObject.optInt("r");
                           if (code==1){
                               UpdateInfo updateInfo = GsonUtils.fromJson(info, UpdateInfo.class);
                               view.requestSeccess(updateInfo);
                           } else{//服务器端的接口请求失败时，'i'为错误内容
                               view.requestFail(jsonObject.optString("i"));
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // A reply that is not valid JSON reports the parser's message as the
                           // failure.
                           view.requestFail(e.getMessage());
                       }
                    }



                    @Override
                    public void onFailure(String resultInfo) {
                        // Request-level failures pass BaseObserver's message through unchanged.
                        view.requestFail(resultInfo);
                    }
                });
    }
}
