/*
 * Loads and filters the warehouse list for an activity and opens a chosen warehouse's detail
 * screen. searchWarehouse updates one reused query map, signs it, fetches on an io thread and
 * reports on the main thread, bound to the activity's lifecycle. A body whose r field is 1000 is
 * parsed into IapWarehouselistListInfo for the view. Other codes, unparseable JSON and failures go
 * to requestFail.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.content.Intent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.WarehouseListCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapWarehouselistListInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 掌上订货仓库列表
 */

public class IapWarehouseListPresenter extends BasePresenter<WarehouseListCallback.Callback> {
    private RxAppCompatActivity activity;
    private WarehouseListCallback.Callback view;
    private Map<String, String> queryParams;

    public IapWarehouseListPresenter(WarehouseListCallback.Callback mView, RxAppCompatActivity mActivity) {
        this.view = mView;
        this.activity = mActivity;
        queryParams = CommonParams.newParams();
    }

    /**
     * 打开仓库详情
     */
    public void openWarehouseDetail(int warehouseId) {
        Intent intent = new Intent(activity, IapWarehouseDetailActivity.class);
        intent.putExtra("warehouse_id", warehouseId + "");
        // Started with no result request; the id goes as a String extra.
        BaseActivity.startAnActivity(intent);
    }

    /**
     * 搜索仓库
     */
    public void searchWarehouse(String keyWord) {
        //参数
        if (keyWord.isEmpty()) {
            // An empty keyword removes the key, so a keyword from an earlier search is not resent;
            // keyWord must not be null. Searching "a" and then "" sends keyword=a, then no
            // keyword.
            queryParams.remove("keyword");
        } else {
            queryParams.put("keyword", keyWord);
        }
        // c is set to 20 on every search.
        queryParams.put("c", "20");

        CommonParams.getApi().getWarehouseList(CommonParams.sign(queryParams), queryParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // optInt returns 0 when r is missing, so such a body takes the failure path
                    // with the i text.
                    int r = object.optInt("r");
                    if (r == 1000) {
                        IapWarehouselistListInfo iapWarehouselistListInfo = GsonUtils.fromJson(s, IapWarehouselistListInfo.class);
                        view.initWarehouseSeccess(iapWarehouselistListInfo);
                    } else {
                        view.requestFail(object.optString("i"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and reported to the view as a failure.
                    e.printStackTrace();
                    view.requestFail(e.getMessage());
                }


            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });

    }
}
