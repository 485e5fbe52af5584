/*
 * Drives an order list screen hosted in a fragment: it loads pages of orders, maps status codes to
 * labels and opens the detail activity for a chosen order. The constructor builds one loading
 * dialog and one detail Intent, and later calls reuse both. loadOrders shows the dialog and
 * fetches on an io thread. It delivers the result on the main thread, bound to the fragment's
 * lifecycle, and dismisses the dialog on both success and failure before calling the view.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.iap.IapOrderDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.OrderCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 掌上订货订单列表
 */

public class IapOrderDetailPresenter extends BasePresenter<OrderCallback.Callback> {
    private RxFragment fragment;
    private OrderCallback.Callback view;
    /**
     * Created once in the constructor and reused by every openDetail call, so each call overwrites
     * the previous "data" extra on the same Intent.
     */
    private final Intent detailIntent;
    private Dialog loadingDialog;

    public IapOrderDetailPresenter(RxFragment mFragment, OrderCallback.Callback mView, Activity mActivity) {
        this.fragment = mFragment;
        this.view = mView;
        // Built once against the host activity; loadOrders shows it and both observer paths
        // dismiss it.
        loadingDialog = com.hss01248.dialog.d.a("加载中...").a(mActivity).a();
        detailIntent = new Intent(mActivity, IapOrderDetailActivity.class);
    }

    /**
     * 跳转订单详情
     */
    public void openDetail(IapOrderInfo.IBean data) {
        detailIntent.putExtra("data", data);
        BaseActivity.startAnActivity(detailIntent);

    }

    /**
     * 获取订单状态数文案
     */
    public String getStatusText(int status) {
        // Any status other than 10, 9, 0, 2 or 3 falls through to 已取消; for example 2 gives 已发货,
        // while 7 gives 已取消.
        return status == 10 ? "全部订单" : status == 9 ? "待付款" : status == 0 ? "待发货" : status == 2 ? "已发货"
                : status == 3 ? "已完成" : "已取消";
    }

    /**
     * 加载订单
     */
    public void loadOrders() {
        loadingDialog.show();
        // The view's page parameters are signed by CommonParams.sign and sent with that signature;
        // the result is observed on the main thread and bound to the fragment's lifecycle.
        CommonParams.getApi().getOrderList(CommonParams.sign(view.initPageParam()), view.initPageParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(s);
                    // A value of 1000 in the r field is the success path, where the whole body is
                    // parsed again with Gson into IapOrderInfo; any other value passes the i
                    // field's text to requestFail.
                    int r = object.optInt("r");
                    if (r == 1000) {
                        IapOrderInfo iapOrderInfo = GsonUtils.fromJson(s, IapOrderInfo.class);
                        view.queryOrderDataSeccess(iapOrderInfo);

                    } else {
                        view.requestFail(object.optString("i"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is logged; the dialog is already
                    // dismissed, and the view is told the request failed.
                    e.printStackTrace();
                    view.requestFail(e.getMessage());
                }


            }

            @Override
            public void onFailure(String msg) {
                // Network or observer-level failures also dismiss the dialog, so it is closed on
                // this path as well as on success.
                loadingDialog.dismiss();
                view.requestFail(msg);
            }
        });

    }

}
