/*
 * Saves a consignee address, either by updating an existing one or by adding a new one, and opens
 * a map-based location picker. Both save methods copy the bean's fields into one shared params
 * map, sign it and send it off the main thread. They report the server text through
 * keepDataSeccess or requestFail on the main thread, bound to the activity lifecycle.
 * openMapPicker first requests coarse location permission and starts the picker only if it is
 * granted, passing the bean's current coordinates when it has them. The picker's result returns to
 * the activity under request code 4.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.Manifest;
import android.content.Intent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.enter.MapAddressManageActivity;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.module.iap.callback.KeepDataCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddressManagePresenter extends BasePresenter<KeepDataCallback.Callback> {
    private KeepDataCallback.Callback view;
    private RxAppCompatActivity activity;
    /**
     * Shared by updateAddress and addAddress; values persist between calls on this presenter, and
     * each put replaces the earlier value for that key.
     */
    private Map<String, String> params;

    public AddressManagePresenter(KeepDataCallback.Callback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        params = CommonParams.createParams();
    }

    public void updateAddress(IapAddressManage.IBean bean) {
        // String concatenation converts whatever the getter returns into the string form the map
        // requires, so a null becomes "null".
        params.put("is_default", "" + bean.getIs_default());
        params.put("consigneeId", "" + bean.getId());
        params.put("consigneeName", bean.getConsigneeName());
        params.put("fullAddress", bean.getFullAddress());
        params.put("mobile", bean.getMobile());
        params.put("latitude", bean.getLatitude());
        params.put("longitude", bean.getLongitude());
        CommonParams.getApi().updateConsignee(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                // An update counts as saved only when r equals 1000; the server text goes to the
                // view in either branch.
                if (iBean.getR() == 1000) {
                    view.keepDataSeccess(iBean.getI());
                } else {
                    view.requestFail(iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    public void addAddress(IapAddressManage.IBean bean) {
        params.put("is_default", "" + bean.getIs_default());
        params.put("consigneeName", bean.getConsigneeName());
        params.put("fullAddress", bean.getFullAddress());
        params.put("mobile", bean.getMobile());
        params.put("latitude", bean.getLatitude());
        params.put("longitude", bean.getLongitude());
        CommonParams.getApi().addConsignee(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                // Here success is r equal to 1, not the 1000 checked by updateAddress; any other
                // code passes the server text to requestFail.
                if (iBean.getR() == 1) {
                    view.keepDataSeccess(iBean.getI());
                } else {
                    view.requestFail(iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    /**
     * 打开地图地址选择器
     */
    public void openMapPicker(final IapAddressManage.IBean bean) {
        //获取定位权限
        RxPermissions rxPermission = new RxPermissions(activity);
        // RxPermissions emits a single Boolean for the request, true only when the permission is
        // granted.
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(activity, MapAddressManageActivity.class);
                            // Prefill needs a non-null, non-empty latitude and a non-empty
                            // longitude. Longitude is not null-checked, so it must be non-null
                            // whenever latitude is set. Without usable coordinates the picker
                            // opens with no "data" extra.
                            if (bean.getLatitude() != null && !bean.getLatitude().isEmpty() && !bean.getLongitude().isEmpty()) {
                                LocationInfo locationInfo = new LocationInfo();
                                locationInfo.setAddressName(bean.getFullAddress());
                                // Double.valueOf throws NumberFormatException if the stored
                                // coordinate text is not numeric.
                                locationInfo.setLatitude(Double.valueOf(bean.getLatitude()));
                                locationInfo.setLongitude(Double.valueOf(bean.getLongitude()));
                                intent.putExtra("data", locationInfo);
                            }
                            // Request code 4 identifies this picker's result in the activity's
                            // onActivityResult.
                            activity.startActivityForResult(intent, 4);
                        } else {
                            // On denial no picker opens; only a short toast asks the user to
                            // enable location.
                            ToastUtils.showShort(activity, "请打开定位功能");
                        }
                    }
                });
    }
}
