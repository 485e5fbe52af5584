/*
 * Loads and edits a warehouse stock-in list for an activity. loadWarehouse fetches
 * StockWarehouseInfo with the view's init parameters and passes it straight to requestSeccess,
 * leaving success checks to BaseObserver. modifyWarehouse sends the view's modify parameters to
 * the same updateRecord call that StockReturnPresenter uses, and it checks the result code itself.
 * Both run on the io scheduler, deliver on the main thread and stop with the activity lifecycle.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockWarehouseContract;
import com.dranevex.assistant.myt.module.goods.entity.StockWarehouseInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 出入库管理的业务逻辑实现类
 */

public class StockWarehousePresenter extends BasePresenter<StockWarehouseContract.StockWarehouseView> {

    private StockWarehouseContract.StockWarehouseView view;
    private RxAppCompatActivity activity;

    public StockWarehousePresenter(RxAppCompatActivity activity, StockWarehouseContract.StockWarehouseView view) {
        this.view = view;
        this.activity = activity;
    }

    //获取入库页面的数据
    public void loadWarehouse() {
        // No result-code check is made here, so any info that BaseObserver accepts reaches
        // requestSeccess.
        CommonParams.api()
                .warehouseInfo(CommonParams.sign(view.getInitParam()), view.getInitParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<StockWarehouseInfo>() {
                    @Override
                    public void onSuccess(StockWarehouseInfo json) {
                        view.requestSeccess(json);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    //修改入库清单
    public void modifyWarehouse() {
        // getModifyParam is read twice, once for the signature and once for the sent parameters.
        CommonParams.api()
                .updateRecord(CommonParams.sign(view.getModifyParam()), view.getModifyParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Code 1000 passes message i to modifyDataSeccess, and any other code
                        // passes it to requestFail.
                        if (info.getR() == 1000) {
                            view.modifyDataSeccess(info.getI());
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
