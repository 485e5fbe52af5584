/*
 * Drives the replenishment record detail screen: one method loads the order's goods and four
 * others send modify, add, create and submit requests. Each request signs its parameter map with
 * CommonParams.sign, runs on the IO scheduler, delivers on the Android main thread and is bound to
 * the activity's lifecycle. A response with r equal to 1000 goes to one of the view's success
 * methods; any other r, or a transport failure, goes to requestFail with the message.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.RelenishDetailContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordDetailInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplenishRecordDetailPresenter extends BasePresenter<RelenishDetailContract.ReplenishDetailView> {

    private RelenishDetailContract.ReplenishDetailView view;
    /**
     * The activity supplies bindToLifecycle, so every subscription here ends with the activity's
     * lifecycle instead of calling back into a finished screen.
     */
    private RxAppCompatActivity activity;

    public ReplenishRecordDetailPresenter(RxAppCompatActivity activity, RelenishDetailContract.ReplenishDetailView view) {
        this.view = view;
        this.activity = activity;
    }

    public void loadOrderGoods() {
        // The view's parameter map is requested twice, once to sign and once as the body, so
        // getInitPageParam should give the same contents on both calls for the signature to
        // describe the values sent.
        CommonParams.api().request("storeReplenish/getOrderGoods", CommonParams.sign(view.getInitPageParam()), view.getInitPageParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The body is parsed as a JSONObject only to read r; on success the same
                    // string is parsed again with Gson into RelenishRecordDetailInfo. A body that
                    // is not JSON lands in the catch, and the parser's message goes to
                    // requestFail.
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        RelenishRecordDetailInfo info = GsonUtils.fromJson(s, RelenishRecordDetailInfo.class);
                        view.initPageSeccess(info);
                    } else {
                        view.requestFail(object.optString("i"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.requestFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.requestFail(errorMsg);
            }
        });
    }

    public void saveModifyData() {
        // Unlike loadOrderGoods, this endpoint yields a BaseInfo directly, so r and i are read
        // through getters with no manual JSON parsing.
        CommonParams.api().modifyReplenishGoods(CommonParams.sign(view.modifyDataParam()), view.modifyDataParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo s) {
                if (s.getR() == 1000) {
                    view.commonReturnSeccess(s.getI());
                } else {
                    view.requestFail(s.getI());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.requestFail(errorMsg);
            }
        });
    }

    public void addReplenishData() {
        // Same shape as saveModifyData; only the endpoint and the view's parameter source differ,
        // and success also ends in commonReturnSeccess.
        CommonParams.api().addReplenishGoods(CommonParams.sign(view.addReplenishDataParam()), view.addReplenishDataParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo s) {
                if (s.getR() == 1000) {
                    view.commonReturnSeccess(s.getI());
                } else {
                    view.requestFail(s.getI());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.requestFail(errorMsg);
            }
        });
    }

    public void createReplenishData() {
        // Creation shares commonReturnSeccess with modify and add, so the view cannot tell from
        // the callback which of the three succeeded.
        CommonParams.api().createReplenish(CommonParams.sign(view.createReplenishDataParam()), view.createReplenishDataParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo s) {
                if (s.getR() == 1000) {
                    view.commonReturnSeccess(s.getI());
                } else {
                    view.requestFail(s.getI());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.requestFail(errorMsg);
            }
        });
    }

    public void submitOrder() {
        // Builds a fresh map on each call with only oid, the result of submitParam converted by
        // String.valueOf, so 42 becomes "42". Success goes to submitSeccess rather than
        // commonReturnSeccess.
        Map<String, String> params = CommonParams.newParams();
        params.put("oid", String.valueOf(view.submitParam()));
        CommonParams.api().submitReplenish(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo s) {
                if (s.getR() == 1000) {
                    view.submitSeccess(s.getI());
                } else {
                    view.requestFail(s.getI());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.requestFail(errorMsg);
            }
        });
    }

}
