/*
 * Saves goods settings and loads first-level categories for an activity. submitByType picks one of
 * three endpoints from an integer, shows the loading dialog and posts the view's signed parameters
 * through postBaseInfo. An r of 1000 goes to keepDataSeccess, and anything else goes to
 * requestFail. loadCategories requests the category list and passes the parsed
 * GoodsManagementClassifyOneInfo to getCateSeccess. Both requests run on an IO thread, reply on
 * the main thread and dismiss the shared dialog on every outcome.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;

import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.GoodsClassifyContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsSettingPresenter extends BasePresenter<GoodsClassifyContract.GoodsClassifyCallback> {

    private GoodsClassifyContract.GoodsClassifyCallback view;
    private RxAppCompatActivity activity;
    private Dialog loadingDialog;

    public GoodsSettingPresenter(RxAppCompatActivity activity, GoodsClassifyContract.GoodsClassifyCallback view) {
        this.view = view;
        this.activity = activity;
        loadingDialog = d.a("加载中...").a(this.activity).a();
    }


    public void submitByType(int type) {
        // Any type other than 0 or 1 takes the last branch. So type 2, or a negative value such as
        // -1, posts to storeGoods/setCategoryThreshold, and the empty starting value is always
        // replaced.
        String url = "";
        if (type == 0) {
            url = "vip/updatePriceRate";
        } else if (type == 1) {
            url = "storeGoods/batchUpdateByCate";
        } else {
            url = "storeGoods/setCategoryThreshold";
        }

        loadingDialog.show();
        // getParam() is called once for the signature and once for the body, so it must return
        // identical entries both times.
        CommonParams.getService()
                .postBaseInfo(url, CommonParams.sign(view.getParam()), view.getParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.keepDataSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                        // The dialog is dismissed after the view has been told, on both the
                        // success branch and the error-code branch.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * 查询一级分类列表
     */
    public void loadCategories() {
        // Unlike submitByType, this request takes its parameters from CommonParams.newBaseParams
        // and not from the view.
        final Map<String, String> params = CommonParams.newBaseParams();
        CommonParams.getService().goodsClassifyOne(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<GoodsManagementClassifyOneInfo>bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementClassifyOneInfo>() {
                    @Override
                    public void onSuccess(GoodsManagementClassifyOneInfo info) {
                        view.getCateSeccess(info);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                        loadingDialog.dismiss();
                    }
                });
    }


}
