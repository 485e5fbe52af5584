/*
 * Implements the goods-query model. Each method sends a signed map to one endpoint, runs on the io
 * scheduler, delivers on the main thread bound to the activity lifecycle, and routes the result to
 * one HomeSecondListCallback method. Transport failures from every method reach onVerifyError.
 * requestBarcode builds its own map from the common parameters, while the other methods sign and
 * send the map the caller passes in as it is.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.HomeSecondListContract;
import com.dranevex.assistant.myt.module.goods.entity.HomeSecondListInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 商品查询页面相关接口
 */
public class GoodsQueryRepository implements HomeSecondListContract.HomeSecondListModel {
    @Override
    public void requestBarcode(RxAppCompatActivity activity, String barcode, HomeSecondListContract.HomeSecondListCallback callback) {
        Map<String, String> map = CommonParams.getParams();
        map.put("barcode", barcode);
        CommonParams
                .getApi()
                .getGoodsByBarcode(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject result = new JSONObject(info);
                            if (result.optInt("r", 0) == 1000) {
                                GoodsManagementInfo.IBean.DataBean data = GsonUtils.fromJson(result.optString("i"), GoodsManagementInfo.IBean.DataBean.class);
                                callback.onScanLoaded(data);
                            } else {
                                callback.onVerifyError(result.optString("i"));
                            }
                        } catch (JSONException e) {
                            // On malformed JSON onVerifyError runs, so the caller is told of
                            // the failure.
                            e.printStackTrace();
                            callback.onVerifyError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onVerifyError(msg);
                    }
                });
    }

    @Override
    public void requestBarcodeWithParams(RxAppCompatActivity activity, String barcode, Map<String, String> map, HomeSecondListContract.HomeSecondListCallback callback) {
        CommonParams
                .getApi()
                .postBaseInfo(barcode, CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            callback.onError(info.getI());
                        } else {
                            callback.onVerifyError(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onVerifyError(msg);
                    }
                });
    }

    @Override
    public void requestTwoList(RxAppCompatActivity activity, Map<String, String> map, HomeSecondListContract.HomeSecondListCallback callback) {
        CommonParams
                .getApi()
                .getHomeSecondList(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<HomeSecondListInfo>() {
                    @Override
                    public void onSuccess(HomeSecondListInfo info) {
                        callback.onSecondListLoaded(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onVerifyError(msg);
                    }
                });
    }

    @Override
    public void requestVerify(RxAppCompatActivity activity, Map<String, String> map, HomeSecondListContract.HomeSecondListCallback callback) {
        CommonParams
                .getApi()
                .getGoodsManagement(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<GoodsManagementInfo>() {
                    @Override
                    public void onSuccess(GoodsManagementInfo info) {
                        callback.onThreeListLoaded(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onVerifyError(msg);
                    }
                });
    }

    @Override
    public void requestBill(RxAppCompatActivity activity, Map<String, String> map, HomeSecondListContract.HomeSecondListCallback callback) {
        CommonParams
                .getApi()
                .verifyAdmin(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            callback.onBillError(info.getI());
                        } else {
                            callback.onVerifyError(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onVerifyError(msg);
                    }
                });
    }
}
