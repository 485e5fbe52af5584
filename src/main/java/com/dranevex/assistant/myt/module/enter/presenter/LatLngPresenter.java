/*
 * Drives the location picker: it reverse-geocodes a coordinate through a map web service, returns
 * a chosen location to the activity's caller and opens the address search screen. The geocode
 * request is bound to the activity's lifecycle, and its result is delivered to the callback on the
 * main thread.
 */
package com.dranevex.assistant.myt.module.enter.presenter;

import android.app.Activity;
import android.content.Intent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.enter.SearAddressActivity;
import com.dranevex.assistant.myt.module.enter.contract.LatLngContract;
import com.dranevex.assistant.myt.module.enter.entity.AddressLatLngInfo;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LatLngPresenter extends BasePresenter<LatLngContract.LatLngCallback> {
    private LatLngContract.LatLngCallback view;
    private RxAppCompatActivity activity;

    public LatLngPresenter(LatLngContract.LatLngCallback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * The coordinate is sent as "lat,lng" built by float concatenation, so 30.5 and 114.25 give
     * "30.5,114.25"; failures are dropped without telling the view.
     */
    public void geocode(float lat, float lng) {
        CommonParams.api()
                .geocode(CommonParams.url("http://apis.map.qq.com/ws/geocoder/v1/"),lat+","+lng,"YOUR_MAP_API_KEY",1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<AddressLatLngInfo>bindToLifecycle())
                .subscribe(new BaseObserver<AddressLatLngInfo>() {
                    @Override
                    public void onSuccess(AddressLatLngInfo addressLatLngInfo) {
                        view.requestSeccess(addressLatLngInfo);
                    }

                    @Override
                    public void onFailure(String addressLatLngInfo) {
                    }
                });
    }

    /**
     * Puts the item under the locationInfo extra, sets RESULT_OK and finishes the activity, so the
     * screen that started it receives the location.
     */
    public void returnResult(LocationInfo item) {
        Intent intent=new Intent();
        intent.putExtra("locationInfo",item);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    public void openSearch() {
        Intent intent=new Intent(activity, SearAddressActivity.class);
        // Request code 6 identifies the search screen's result when it comes back to this
        // activity.
        activity.startActivityForResult(intent,6);
    }
}
