/*
 * Backs a goods list screen. It pages through the list with search and sort options, adds items to
 * the cart, loads a banner, and keeps a cart count badge current. Each request type owns a
 * parameter map that lives as long as the presenter, so keys from earlier calls remain unless they
 * are overwritten or removed. loadGoodsList chains two requests: the cart count first, which
 * updates the view, then the list itself. Some responses arrive typed through BaseObserver. Others
 * arrive as raw strings, where a result code r of 1000 counts as success and otherwise the i text
 * goes to requestFail.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.iap.IapCartActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.GoodsListCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapBannerActivityInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class IapShopPresenter extends BasePresenter<GoodsListCallback.Callback> {

    private RxAppCompatActivity activity;
    /**
     * Each map is reused by one kind of request, so a key put once persists across calls.
     */
    private Map<String, String> params, addCartParams, bannerParams, cartCountParams;

    private GoodsListCallback.Callback view;

    public IapShopPresenter(GoodsListCallback.Callback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        params = CommonParams.newParams();
        addCartParams = CommonParams.newParams();
        bannerParams = CommonParams.newParams();
        cartCountParams = CommonParams.newParams();
    }

    /*打开商品详情*/
    public void openGoodsDetail(final int id) {
        Intent intent = new Intent(activity, IapGoodsDetailActivity.class);
        intent.putExtra("id", id);
        // Request code 6 returns the detail screen's result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 6);
    }

    /*加入购物车*/
    public void addCart(final int id, final int num) {
        addCartParams.put("goods_id", String.valueOf(id));
        addCartParams.put("quantity", String.valueOf(num));
        // The force flag is sent as "1" on every add.
        addCartParams.put("force", "1");
        CommonParams.getApi().addCartGoods(CommonParams.sign(addCartParams), addCartParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo data) {
                        // Success carries no data to the view; only the event is reported.
                        view.addCartDSeccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    /*获取商品列表*/
    public void loadGoodsList(SerializableMap sortMap, int pageNum, String searchStr, final int iapType) {
        /*请求*/
        params.put("c", "20");
        // type is only ever put and never removed, so a non-zero type from an earlier call stays
        // in params when a later call passes 0.
        if (iapType != 0) {
            params.put("type", String.valueOf(iapType));
        }
        params.put("page", String.valueOf(pageNum));
        // goods_name is removed when the search is empty so that an earlier search term does not
        // carry over. searchStr must be non-null.
        if (!searchStr.isEmpty()) {
            params.put("goods_name", searchStr);
        } else {
            params.remove("goods_name");
        }

        if (sortMap != null) {
            // Sort entries are merged into the existing map, so keys from an earlier sort stay if
            // the new map lacks them.
            params.putAll(sortMap.getMap());
        }

        final String path;

        // iapType 0 selects the warehouse goods path, and any other value selects the general
        // goods list path.
        if (iapType == 0) {
            path = "purchase/get_WareHouseGoodslist";
        } else {
            path = "purchase/get_goods_list";
        }

        /*先获取购物车商品数量，再请求商品列表*/
        final Map<String, String> requestParams = new LinkedHashMap<>(params);
        // If the count request fails, the error skips the flatMap, so the list request is never
        // made and onFailure receives the error.
        CommonParams.getApi().getCartGoodsNum(CommonParams.sign(cartCountParams), cartCountParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Runs on the main thread; the badge is updated only when the count
                        // response's r is 1000.
                        BaseInfo baseInfo = GsonUtils.fromJson(s, BaseInfo.class);
                        if (baseInfo.getR() == 1000) {
                            view.getCartGoodsNumSeccess(baseInfo.getI());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<String>>() {
                    @Override
                    public Observable<String> apply(String s) {
                        // Runs on the io thread after the count arrives. The count response is not
                        // used, and the signature is taken from the params as they stood when this
                        // list was requested.
                        return CommonParams.getApi().request(path, CommonParams.sign(requestParams), requestParams);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The body is parsed twice, once for the result code and once into the
                        // typed model. A JSONException is logged and goes to requestFail.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // r 1000 is success; otherwise the server's i text is shown as the
                            // failure.
                            if (jsonObject.optInt("r") == 1000) {
                                IapWareHouseDetailInfo wareHouseDetailInfo = GsonUtils.fromJson(data, IapWareHouseDetailInfo.class);
                                view.initGoodsListSeccess(wareHouseDetailInfo);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    /*获取banner*/
    public void getBannerActivity(String id) {
        // aid overwrites the banner id from any earlier call.
        bannerParams.put("aid", id);
        CommonParams.getApi().getBannerActivity(CommonParams.sign(bannerParams), bannerParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Uses the same r/i handling as loadGoodsList, with the body parsed
                            // into a banner model.
                            if (jsonObject.optInt("r") == 1000) {
                                IapBannerActivityInfo bannerActivityInfo = GsonUtils.fromJson(data, IapBannerActivityInfo.class);
                                view.getBannerSeccess(bannerActivityInfo);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    /*获取购物车商品数量*/
    public void loadCartCount() {
        // Stays subscribed until the activity's DESTROY event rather than the default lifecycle
        // binding. Errors are only printed, and the view is not told.
        CommonParams.getApi().getCartGoodsNum(CommonParams.sign(cartCountParams), cartCountParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        BaseInfo baseInfo = GsonUtils.fromJson(s, BaseInfo.class);
                        // The badge changes only on r 1000; other codes are ignored.
                        if (baseInfo.getR() == 1000) {
                            view.getCartGoodsNumSeccess(baseInfo.getI());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /*打开购物车*/
    public void openCart() {
        // Each call builds a new Intent for the cart screen.
        BaseActivity.startAnActivity(new Intent(activity, IapCartActivity.class));
    }

}
