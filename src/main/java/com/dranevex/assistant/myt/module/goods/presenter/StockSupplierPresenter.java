/*
 * Runs the supplier screen's four requests: listing suppliers, deleting one, saving replenishment
 * settings and setting a supplier. Each method takes its parameter map from the view and signs it
 * with CommonParams.sign. It calls the api on the io scheduler, delivers on the main thread and is
 * bound to the activity lifecycle. The list call receives StockSupplierInfo directly. The other
 * three receive BaseInfo and branch on r: 1000 goes to the view's success callback with the i
 * text, while any other value and transport failures go to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockSupplierContract;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述： 供应商请求
 */
public class StockSupplierPresenter extends BasePresenter<StockSupplierContract.StockSupplierView> {

    private StockSupplierContract.StockSupplierView view;
    /**
     * Used only for bindToLifecycle, so a reply that arrives after the bound lifecycle event is
     * not delivered.
     */
    private RxAppCompatActivity activity;

    public StockSupplierPresenter(RxAppCompatActivity activity, StockSupplierContract.StockSupplierView view) {
        this.view = view;
        this.activity = activity;

    }

    //请求数据
    public void querySupplier() {
        // view.getParam() is read twice: the signature covers the first result and the request
        // carries the second.
        CommonParams.api().querySupplierList(CommonParams.sign(view.getParam()), view.getParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<StockSupplierInfo>bindToLifecycle())
                .subscribe(new BaseObserver<StockSupplierInfo>() {
                    @Override
                    public void onSuccess(StockSupplierInfo stockSupplierInfo) {
                        // There is no r check here; whatever StockSupplierInfo decodes to is
                        // passed to initPageSeccess.
                        view.initPageSeccess(stockSupplierInfo);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }


    //删除
    public void deleteSupplier() {
        // Reads getDeleteParam() twice in the same way, once for sign and once for the request.
        CommonParams.api().deleteSupplier(CommonParams.sign(view.getDeleteParam()), view.getDeleteParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.deleteSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }

    //补货设置
    public void settingReplenish() {
        // Uses getReplenishSettingParam(). Success goes to settingSupplierSeccess, the same
        // callback settingSupplier uses, so that callback fires for both requests.
        CommonParams.api().setReplenish(CommonParams.sign(view.getReplenishSettingParam()), view.getReplenishSettingParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.settingSupplierSeccess(info.getI());

                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }

    //设置供应商
    public void settingSupplier() {
        // Uses getSettingParam() and handles the reply exactly as settingReplenish does.
        CommonParams.api().setSupplier(CommonParams.sign(view.getSettingParam()), view.getSettingParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.settingSupplierSeccess(info.getI());

                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }

}
