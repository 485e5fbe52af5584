/*
 * Serves a home fragment by loading the home data, filtering its sections and opening the related
 * screens. loadHomeData fetches the data with freshly built, signed params and hands the model to
 * the view. The request is bound to the fragment's lifecycle rather than an activity's.
 * filterSections trims the loaded sections for display. The open methods start the warehouse,
 * activity-list and goods detail screens with ids passed as Intent extras.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.app.Activity;
import android.content.Intent;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.iap.IapActivityListActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsDetailActivity;
import com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity;
import com.dranevex.assistant.myt.module.iap.IapWarehouseListActivity;
import com.dranevex.assistant.myt.module.iap.callback.HomeCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IapHomePresenter extends BasePresenter<HomeCallback.Callback> {

    private RxFragment fragment;
    private HomeCallback.Callback view;

    public IapHomePresenter(RxFragment fragment, HomeCallback.Callback view) {
        this.fragment = fragment;
        this.view = view;
    }

    /*获取有数据的分区，第二个分区始终保留*/
    public List<IapHomeInfo.IBean.InfoBean> filterSections(IapHomeInfo iapHomeInfo) {
        // Keeps every section whose data list is non-empty, and always keeps index 1. For example
        // data sizes [0, 0, 3] keep indexes 1 and 2. Each getData() must be non-null, and the
        // source order is preserved.
        List<IapHomeInfo.IBean.InfoBean> result = new ArrayList<>();
        List<IapHomeInfo.IBean.InfoBean> source = iapHomeInfo.getI().getInfo();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getData().size() > 0 || i == 1) {
                result.add(source.get(i));
            }
        }
        return result;
    }

    /*仓库列表*/
    public void openWarehouseList(Activity activity) {
        BaseActivity.startAnActivity(new Intent(activity, IapWarehouseListActivity.class));
    }

    /*打开仓库详情*/
    public void openWarehouseDetail(Activity activity, String warehouse_id) {
        // The warehouse id is passed through unchanged as a String extra.
        Intent intent = new Intent(activity, IapWarehouseDetailActivity.class);
        intent.putExtra("warehouse_id", warehouse_id);
        BaseActivity.startAnActivity(intent);
    }

    /*打开活动列表*/
    public void openActivityList(Activity activity, String activity_name, String activity_id) {
        // The name and id are both passed as String extras under the keys activity_name and
        // activity_id.
        Intent intent = new Intent(activity, IapActivityListActivity.class);
        intent.putExtra("activity_name", activity_name);
        intent.putExtra("activity_id", activity_id);
        BaseActivity.startAnActivity(intent);
    }

    /*获取主页数据*/
    public void loadHomeData() {
        // Builds a new map on each call, so no keys carry over from earlier requests.
        Map<String, String> params = CommonParams.newParams();
        CommonParams.getApi().getHomeData(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<IapHomeInfo>() {
                    @Override
                    public void onSuccess(IapHomeInfo data) {
                        view.queryHomeDataSeccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    /*打开商品详情*/
    public void openGoodsDetail(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, IapGoodsDetailActivity.class);
        // The String id is parsed to an int because the detail screen receives id as an int,
        // matching IapShopPresenter.openGoodsDetail. An id that is not numeric makes parseInt
        // throw.
        intent.putExtra("id", Integer.parseInt(goods_id));
        BaseActivity.startAnActivity(intent);
    }
}
