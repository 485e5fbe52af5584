/*
 * Runs the goods management screen's requests: loading page data, clearing all goods, recovering
 * goods, and clearing with the recovery parameters. The presenter keeps no parameter maps of its
 * own. queryData, recoverData and recoverAndClear ask the view for their parameters at call time,
 * and clearData builds fresh base parameters on each call. Every request runs on the io scheduler,
 * returns on the main thread and is bound to the activity lifecycle, and it ends in a view success
 * method or in requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.GoodsRecoverContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsManagePresenter extends BasePresenter<GoodsRecoverContract.GoodsRecoverCallback> {

    private GoodsRecoverContract.GoodsRecoverCallback view;
    private RxAppCompatActivity activity;

    public GoodsManagePresenter(RxAppCompatActivity activity, GoodsRecoverContract.GoodsRecoverCallback view) {
        this.view = view;
        this.activity = activity;
    }


    public void queryData() {
        // initPageParam is called twice: once for sign and once for the map that is sent. Both
        // calls need to give the same values, because the signed map and the sent map come from
        // separate calls.
        CommonParams.getApiService().queryGoodsManagement(CommonParams.sign(view.initPageParam()), view.initPageParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementInfo>(){
                    @Override
                    public void onSuccess(GoodsManagementInfo goodsManagementInfo) {
                        // There is no r check here: every response that reaches onSuccess goes to
                        // queryDataSeccess unchanged. The other three requests in this presenter
                        // do test for code 1000.
                        view.queryDataSeccess(goodsManagementInfo);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.requestFail(errorMsg);
                    }
                });
    }

    public void clearData() {
        // A new base map is built on each call, so no keys from earlier requests go out with the
        // clear request.
        Map<String, String> params = CommonParams.getBaseParams();
        CommonParams.getApiService().emptyGoods(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo emptyInfo) {
                        if(emptyInfo.getR()==1000){
                            view.emptyingSeccess(emptyInfo.getI());
                        }else{
                            view.requestFail(emptyInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.requestFail(errorMsg);
                    }
                });
    }

    /**
     * 恢复数据
     */
    public void recoverData() {
        CommonParams.getApiService().recoverGoods(CommonParams.sign(view.recoverParam()), view.recoverParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>(){
                    @Override
                    public void onSuccess(BaseInfo emptyInfo) {
                        if(emptyInfo.getR()==1000){
                            // On success the view gets a fixed local message instead of the
                            // server's i text. It arrives through the same emptyingSeccess that
                            // the two clear requests use.
                            view.emptyingSeccess("恢复成功");
                        }else{
                            view.requestFail(emptyInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.requestFail(errorMsg);
                    }
                });

    }

    /**
     * 用 recoverParam 的参数清空
     */
    public void recoverAndClear() {
        // Calls the same emptyGoods endpoint as clearData, but sends recoverParam's map instead of
        // the bare base parameters. As in queryData, the view method is called twice, once for
        // sign and once for the sent map.
        CommonParams.getApiService().emptyGoods(CommonParams.sign(view.recoverParam()), view.recoverParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>(){
                    @Override
                    public void onSuccess(BaseInfo emptyInfo) {
                        if(emptyInfo.getR()==1000){
                            view.emptyingSeccess(emptyInfo.getI());
                        }else{
                            view.requestFail(emptyInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.requestFail(errorMsg);
                    }
                });
    }
}
