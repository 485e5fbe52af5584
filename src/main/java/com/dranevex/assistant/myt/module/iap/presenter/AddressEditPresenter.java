/*
 * Drives the consignee address list: it fetches the list, marks one address as default, and
 * deletes one after a confirmation prompt, reporting results to the callback view. Each request is
 * signed, runs on the io scheduler, delivers on the main thread and is bound to the activity
 * lifecycle through RxLifecycle. A server code r of 1000 means success. After a successful default
 * change or delete, loadAddressList fetches the list again, so the view is refreshed through
 * initAddressDataSeccess. setDefaultAddress and deleteAddress share one params map, while
 * loadAddressList builds its own.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.callback.AddressCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressEditPresenter extends BasePresenter<AddressCallback.Callback> {
    private AddressCallback.Callback view;
    /**
     * Created once and reused by setDefaultAddress and deleteAddress; each put overwrites
     * consigneeId, so only the latest value is signed and sent.
     */
    private Map<String, String> params;
    private RxAppCompatActivity activity;

    public AddressEditPresenter(RxAppCompatActivity activity, AddressCallback.Callback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.createParams();
    }

    public void setDefaultAddress(int position) {
        // The int argument is sent unchanged as the consigneeId value, so callers pass the value
        // the server expects there.
        params.put("consigneeId", String.valueOf(position));
        CommonParams.getApi().setDefaultConsignee(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                if (iBean.getR() == 1000) {
                    loadAddressList();
                } else {
                    // Any code other than 1000 passes the server's message text straight to the
                    // view.
                    view.requestFail(iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    public void loadAddressList() {
        // A fresh map, so the consigneeId left in the shared field is not sent with the list
        // request.
        Map<String, String> params = CommonParams.createParams();
        CommonParams.getApi().getConsigneeList(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<IapAddressManage>() {
            @Override
            public void onSuccess(IapAddressManage iBean) {
                view.initAddressDataSeccess(iBean);
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    public void deleteAddress(int position) {
        params.put("consigneeId", String.valueOf(position));
        CommonParams.getApi().deleteConsignee(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                if (iBean.getR() == 1000) {
                    loadAddressList();
                } else {
                    // A server message containing the signature-error text is replaced with a
                    // generic retry message; any other message is shown as returned.
                    view.requestFail(iBean.getI().contains("签名错误") ? "网络异常，请重试！" : iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    public void confirmDelete(final int position) {
        // Of the three callback methods, only b() acts, calling deleteAddress with the captured
        // position; a() and c() are empty, so the delete request is sent only through b().
        d.a("温馨提示", "确定要删除收货人信息吗？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                deleteAddress(position);
            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a(false).a();
    }

}
