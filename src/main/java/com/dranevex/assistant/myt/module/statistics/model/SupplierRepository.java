/*
 * Handles supplier-related network calls through one SupplierCallback. request loads the supplier
 * list with extended common parameters, requestWithParams sends goods edits through editGoods, and
 * keepRequest uploads multipart parts to the storeGoods/updateLogo path. Each call signs its
 * string parameters, runs on IO, reports on the main thread and stops with the activity lifecycle.
 * Only the supplier list reaches onSuccess; the upload and the edit report through onFailure and
 * onKeepFailure.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.statistics.contract.SupplierContract.SupplierCallback;
import com.dranevex.assistant.myt.module.statistics.contract.SupplierContract.SupplierRequester;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupplierRepository implements SupplierRequester {

    @Override
    public void keepRequest(RxAppCompatActivity activity,int type,Map<String, RequestBody> params, final SupplierCallback callback) {
        // The signature covers this string map of base parameters plus the type value. The
        // RequestBody parts are passed separately and are not part of the signing input.
        final Map<String,String> signParams = CommonParams.baseParams();
        signParams.put("",String.valueOf(type));
        // The endpoint path is given as a string argument here, not fixed by a dedicated API
        // method.
        CommonParams.getApi().uploadFiles("storeGoods/updateLogo",CommonParams.sign(signParams),params )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>(){
                    @Override
                    public void onSuccess(BaseInfo info) {
                        callback.onKeepFailure(info.getI());
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onKeepFailure(msg);
                    }
                });
    }

    @Override
    public void request(RxAppCompatActivity activity, final SupplierCallback callback) {

        // The supplier list uses extended rather than base parameters, and no caller values are
        // added.
        Map<String, String> params = CommonParams.extendedParams();

        CommonParams.getApi().querySuppliers(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<SupplierInfo>(){
                    @Override
                    public void onSuccess(SupplierInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onKeepFailure(msg);
                    }
                });
    }

    @Override
    public void requestWithParams(RxAppCompatActivity activity, final Map<String, String> params , final SupplierCallback callback) {

        // Edits are sent with the caller's map, signed unchanged, and the result code decides
        // which callback method receives the server message.
        CommonParams.getApi().editGoods(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>(){
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if(info.getR() == 1000) {
                            callback.onFailure(info.getI());
                        }else{
                            callback.onKeepFailure(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onKeepFailure(msg);
                    }
                });
    }
}
