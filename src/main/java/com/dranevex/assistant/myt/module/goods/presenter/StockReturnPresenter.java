/*
 * Drives a stock-in record editing screen: it loads the record's goods, then deletes, modifies or
 * submits the record. Each method reads a parameter map from the view and passes it to
 * CommonParams.sign and to the matching api call. Each call runs on the io scheduler and delivers
 * on the main thread, bound to the activity lifecycle. Results with code 1000 go to the view's
 * success methods, where delete and modify share deleteAndModifySeccess, while other codes and
 * transport failures go to requestFail. The four calls are independent, so the view decides their
 * order.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordReturnContract;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordReturnInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 入库记录修改的业务逻辑实现
 */

public class StockReturnPresenter extends BasePresenter<StockRecordReturnContract.StockRecordReturnCallback> {

    /**
     * Supplies the parameter map for each call and receives every result.
     */
    private StockRecordReturnContract.StockRecordReturnCallback view;
    private RxAppCompatActivity activity;

    public StockReturnPresenter(StockRecordReturnContract.StockRecordReturnCallback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    //请求初始化页面
    public void loadInitPage() {
        // initPageParam is called twice, once as the signature input and once as the sent
        // parameters.
        CommonParams.api()
                .getBillGoods(CommonParams.sign(view.initPageParam()), view.initPageParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // The raw reply is checked with org.json before Gson mapping, so a
                            // non-1000 code never builds a StockRecordReturnInfo. A missing r
                            // reads as 0 and goes to requestFail.
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("r") == 1000) {
                                StockRecordReturnInfo info = GsonUtils.fromJson(json, StockRecordReturnInfo.class);
                                view.initPageSeccess(info);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, and the view gets no
                            // success or failure callback for it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    //删除单据
    public void deleteRecord() {
        // deleteParam is read twice, once for the signature and once for the request. The reply
        // arrives already typed as BaseInfo, so no manual JSON check is needed.
        CommonParams.api()
                .deleteRecord(CommonParams.sign(view.deleteParam()), view.deleteParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            // Delete success uses the callback shared with modifyRecord, so the
                            // view cannot tell the two apart from the callback alone.
                            view.deleteAndModifySeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    //修改单据
    public void modifyRecord() {
        // modifyParam is read twice, once for the signature and once for the request, through the
        // same updateRecord call used by StockWarehousePresenter.
        CommonParams.api()
                .updateRecord(CommonParams.sign(view.modifyParam()), view.modifyParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.deleteAndModifySeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    //提交单据
    public void submitRecord() {
        // Submit reports success through its own callback, submitSeccess, which is separate from
        // the one used by delete and modify.
        CommonParams.api()
                .submitRecord(CommonParams.sign(view.submitParam()), view.submitParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.submitSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

}
