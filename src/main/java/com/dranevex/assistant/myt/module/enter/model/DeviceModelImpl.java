/*
 * Talks to the server about the store's device settings: it loads them, submits edited fields and
 * uploads files. Each method builds a signed parameter set, runs the request on an IO thread and
 * delivers the reply on the main thread. Each request is bound to the activity lifecycle, so the
 * subscription ends with the activity, and every outcome goes through the shared callback
 * interface. Submit and upload treat a reply code of 1000 as success and pass the reply's i text
 * either way; a transport failure goes to onFail.
 */
package com.dranevex.assistant.myt.module.enter.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.enter.contract.DeviceContract;
import com.dranevex.assistant.myt.module.enter.entity.SettingInfo;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class DeviceModelImpl implements DeviceContract.DeviceModel {
    @Override
    public void loadSettings(RxAppCompatActivity context, final DeviceContract.DeviceCallback callback) {
        // The store id saved at login is parsed as an integer, so a missing or non-numeric stored
        // id throws NumberFormatException here before any request is sent.
        CommonParams.api()
                .getSettings(CommonParams.sign(CommonParams.baseParams()),Integer.parseInt(LoginPrefs.getLoginStoreId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<SettingInfo>bindToLifecycle())
                .subscribe(new BaseObserver<SettingInfo>() {
                    @Override
                    public void onSuccess(SettingInfo info) {
                        callback.onSettingsLoaded(info);
                    }

                    @Override
                    public void onFailure(String settingInfo) {
                        callback.onFail(settingInfo);

                    }
                });
    }

    @Override
    public void submitDevice(RxAppCompatActivity context, UserInfo.IBean.DeviceBean bean, final DeviceContract.DeviceCallback callback) {
        // Starts from the base parameters and adds every submitted field; the map must be complete
        // before the signing below, since the signature is computed from it.
        Map<String, String> params = CommonParams.baseParams();
        params.put("company",bean.getCompany());
        params.put("address",bean.getAddress());
        params.put("phone",bean.getPhone());
        params.put("openTime",bean.getOpenTime());
        params.put("closeTime",bean.getCloseTime());
        // Fields appended with an empty string are sent in their string form, so a range of 3
        // becomes "3".
        params.put("deliverRange",bean.getDeliverRange()+"");
        params.put("deliverLimit",bean.getDeliverLimit());
        params.put("deliverCost",bean.getDeliverCost());
        params.put("delivery",bean.getDelivery()+"");
        params.put("industry_id",bean.getIndustry_id()+"");
        params.put("lat",bean.getLat());
        params.put("lng",bean.getLng());
        // The same map is passed both to sign and as the request fields, so the signature covers
        // exactly what is sent.
        CommonParams.api()
                .updateDevice(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                       // Reply code 1000 means accepted; any other code reports the server's i
                       // text as a failure, so the caller receives the message in both cases.
                       if (baseInfo.getR()== 1000){
                           callback.onSubmitted(baseInfo.getI());
                       }else {
                           callback.onFail(baseInfo.getI());
                       }
                    }

                    @Override
                    public void onFailure(String string) {
                        callback.onFail(string);
                    }
                });
    }

    @Override
    public void uploadFiles(RxAppCompatActivity context, String url, Map<String, RequestBody> params, final DeviceContract.DeviceCallback callback) {
        // Only the base parameters are signed here; the file parts in params are sent alongside
        // them to the caller-supplied url.
        CommonParams.api()
                .uploadFiles(url,CommonParams.sign(CommonParams.baseParams()),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // Same 1000 success rule as submitDevice, but success goes to
                        // onFileUploaded.
                        if (baseInfo.getR()== 1000){
                            callback.onFileUploaded(baseInfo.getI());
                        }else {
                            callback.onFail(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String string) {
                        callback.onFail(string);
                    }
                });
    }
}
