/*
 * Loads the stock home data and then the pending-item red dot in a single chain. The first
 * response is handled in doOnNext on the main thread. The chain then switches to io and flatMaps
 * into queryUnDoneRedDot with the same params. The second response is handled on the main thread
 * under the fragment's lifecycle. The red dot request follows every first response, whatever its r
 * value and whether or not it parsed.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockContract;
import com.dranevex.assistant.myt.module.goods.entity.StockHomeRelenishInfo;
import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述： 库存首页数据与未处理小红点网络请求
 */

public class StockHomePresenter extends BasePresenter<StockContract.StockHomeView> {
    private RxFragment fragment;
    /**
     * Built once from CommonParams.homeParams(), then signed and sent by both requests.
     */
    private final Map<String, String> params;
    private StockContract.StockHomeView view;

    public StockHomePresenter(RxFragment fragment, StockContract.StockHomeView view) {
        this.fragment = fragment;
        this.view = view;
        this.params = CommonParams.homeParams();
    }

    //请求数据,完成后再查询未处理小红点
    public void queryCheckStock() {

        CommonParams.api()
                .getCheckStockInfo(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("r");
                            if (code == 1000) {
                                StockHomeRelenishInfo relenishInfo = GsonUtils.fromJson(s, StockHomeRelenishInfo.class);

                                view.queryDataSeccess(relenishInfo);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }).observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) {
                        // The observeOn(io) above makes this second request start off the main
                        // thread, and the shared map is signed again for it.
                        return CommonParams.api().queryUnDoneRedDot(CommonParams.sign(params), params);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            int code = jsonObject.optInt("r");
                            // Only an r of 1000 reaches the view. Other codes and bodies that
                            // cannot be parsed are ignored without any message.
                            if (code == 1000) {
                                unDoneRedDotInfo unDoneRedDotInfo = GsonUtils.fromJson(s, unDoneRedDotInfo.class);
                                view.unDoneRedDot(unDoneRedDotInfo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // 小红点查询失败时不提示
                    }
                });
    }


}
