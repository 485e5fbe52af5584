/*
 * Backs the shopping cart screen: it loads the cart, changes quantities, deletes goods, turns the
 * selected goods into an order, and opens the goods detail, warehouse and checkout screens. Each
 * network call keeps its own params map, so keys put for one request never appear in another. Each
 * call is signed, runs on the io scheduler, delivers on the main thread and is bound to the
 * fragment's lifecycle. The static quantity helpers step quantities by a goods' rates, bounded
 * below by its minimum quantity and above by a non-zero maxBuyNum. loadCart shows the loading
 * dialog built in the constructor and dismisses it whether the load succeeds or fails.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.c.c_2;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.IapAccountActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsDetailActivity;
import com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.CartCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapBannerActivityInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapCartInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartPresenter extends BasePresenter<CartCallback.Callback> {


    /**
     * One map per request type; loadCart adds no keys to goodsParams, so the cart list request
     * carries only what createParams supplied.
     */
    Map<String, String> goodsParams;
    Map<String, String> deleteParams;
    Map<String, String> quantityParams;
    Map<String, String> addOrderParams;
    private CartCallback.Callback view;
    private RxFragment fragment;
    /**
     * Built once from the activity passed to the constructor and reused by every loadCart call.
     */
    private Dialog loadingDialog;

    public CartPresenter(Activity activity, RxFragment fragment, CartCallback.Callback view) {
        this.fragment = fragment;
        this.view = view;
        goodsParams = CommonParams.createParams();
        deleteParams = CommonParams.createParams();
        quantityParams = CommonParams.createParams();
        addOrderParams = CommonParams.createParams();//提交订单
        // The Activity argument is used only here; the dialog is built now and shown later by
        // loadCart.
        loadingDialog = d.a("加载中...").a(activity).a();
    }


    /**
     * Minimum order quantity: the smallest multiple of rates that is at least minBuyNum. minBuyNum
     * 0 means the rate is used, e.g. rates 6 gives 6. For example, minBuyNum 12 with rates 4 gives
     * 12, minBuyNum 10 with rates 3 gives 12, and minBuyNum 4 with rates 6 gives 6.
     */
    public static int getMinQuantity(IapBannerActivityInfo.IBean.GoodsBean groupItem) {
        int quantity = 0;
        if (groupItem.getMinBuyNum() == 0) {
            quantity = groupItem.getRates();
        } else {
            if (groupItem.getMinBuyNum() > groupItem.getRates()) {
                // getRates must be non-zero here, since a zero rate with minBuyNum above it makes
                // the % throw ArithmeticException.
                int remainer = groupItem.getMinBuyNum() % groupItem.getRates();
                if (remainer == 0) {
                    quantity = groupItem.getMinBuyNum();
                } else {
                    quantity = groupItem.getMinBuyNum() + groupItem.getRates() - remainer;
                }
            } else {
                quantity = groupItem.getRates();
            }
        }
        return quantity;
    }

    /**
     * Same rule as the overload above, applied to a cart goods row; for example, minBuyNum 10 with
     * rates 4 leaves remainder 2 and gives 10 + 4 − 2 = 12.
     */
    public static int getMinQuantity(IapCartInfo.IBean.GoodsListBean childItem) {
        int quantity = 0;
        if (childItem.getMinBuyNum() == 0) {
            quantity = childItem.getRates();
        } else {
            if (childItem.getMinBuyNum() > childItem.getRates()) {
                int remainer = childItem.getMinBuyNum() % childItem.getRates();
                if (remainer == 0) {
                    quantity = childItem.getMinBuyNum();
                } else {
                    quantity = childItem.getMinBuyNum() + childItem.getRates() - remainer;
                }
            } else {
                quantity = childItem.getRates();
            }
        }
        return quantity;
    }

    /**
     * Same rule again for a warehouse detail row; minBuyNum 7 with rates 7 is not greater than
     * rates, so the result is 7.
     */
    public static int getMinQuantity(IapWareHouseDetailInfo.IBean.DataBean dataBean) {
        int quantity = 0;
        if (dataBean.getMinBuyNum() == 0) {
            quantity = dataBean.getRates();
        } else {
            if (dataBean.getMinBuyNum() > dataBean.getRates()) {
                int remainer = dataBean.getMinBuyNum() % dataBean.getRates();
                if (remainer == 0) {
                    quantity = dataBean.getMinBuyNum();
                } else {
                    quantity = dataBean.getMinBuyNum() + dataBean.getRates() - remainer;
                }
            } else {
                quantity = dataBean.getRates();
            }
        }
        return quantity;
    }

    /**
     * Empty text gives the minimum quantity. Otherwise the quantity steps down by rates and stays
     * unchanged if that would go below the minimum quantity. For example, with rates 3 and
     * minBuyNum 6, "10" gives 7 and "8" stays 8, and with minBuyNum 0, "3" stays 3.
     * Integer.parseInt throws on non-numeric text.
     */
    public static int decreaseQuantity(String quantity, IapCartInfo.IBean.GoodsListBean childItem) {
        //增减规则
        int morenQuantity = 0;
        if (quantity.isEmpty()) {
            morenQuantity = getMinQuantity(childItem);
        } else {
            morenQuantity = Integer.parseInt(quantity) - childItem.getRates();
            if (morenQuantity < getMinQuantity(childItem)) {
                morenQuantity = Integer.parseInt(quantity);
            }
        }
        return morenQuantity;
    }

    /**
     * Empty text gives the minimum quantity. Otherwise the quantity rises by rates, unless that
     * exceeds a non-zero maxBuyNum, in which case the parsed value is returned unchanged. For
     * example, with rates 3 and maxBuyNum 10, "6" gives 9 and "9" stays 9 because 12 exceeds 10;
     * with maxBuyNum 0 there is no cap, so "9" gives 12. Non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static int increaseQuantity(String quantity, IapCartInfo.IBean.GoodsListBean childItem) {
        //增减规则
        int morenQuantity = 0;
        if (quantity.isEmpty()) {
            morenQuantity = getMinQuantity(childItem);
        } else {
            morenQuantity = Integer.parseInt(quantity) + childItem.getRates();
            if (morenQuantity > childItem.getMaxBuyNum() && childItem.getMaxBuyNum() != 0) {
                morenQuantity = Integer.parseInt(quantity);
            }
        }
        return morenQuantity;
    }

    /**
     * 修改购物车商品数量
     */

    public void updateQuantity(int goodsId, int quantity) {
        // quantityParams is reused, so each call overwrites goods_id and quantity with the latest
        // values before signing.
        quantityParams.put("goods_id", String.valueOf(goodsId));
        quantityParams.put("quantity", String.valueOf(quantity));
        CommonParams.getApi().updateCartQuantity(CommonParams.getSign(quantityParams), quantityParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            // The view is not notified on success; only failures reach requestFail.
            @Override
            public void onSuccess(BaseInfo iBean) {
                //不提示
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }


    public void deleteCartGoods(int goodsId, final int groupPosition, final int childPosition) {//删除商品
        deleteParams.put("goods_id", String.valueOf(goodsId));
        CommonParams.getApi().deleteCartGoods(CommonParams.getSign(deleteParams), deleteParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                // The group and child positions are passed back unchanged so the view knows which
                // row the server confirmed as deleted.
                if (iBean.getR() == 1000)
                    view.deleteCartSeccess(iBean.getI(), groupPosition, childPosition);
                else {
                    view.requestFail(iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }


    public void openGoodsDetail(Activity activity, int goodsId) {//打开商品详情页
        Intent intent = new Intent(activity, IapGoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        // Request code 6 is shared by openGoodsDetail, openAccount and openWarehouseDetail, so
        // their results cannot be told apart by request code alone.
        activity.startActivityForResult(intent, 6);
    }

    public void confirmDeleteGoods(Activity activity, final int goodsId, final int groupPosition, final int childPosition) {
        // Only b() acts, sending the delete with the captured goods id and positions; a() and c()
        // are empty.
        d.a("温馨提示", "确定要删除该商品？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                deleteCartGoods(goodsId, groupPosition, childPosition);
            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a(false).a();
    }

    public void openAccount(Activity activity, IapCartAddOrderInfo.IBean info) {
        Intent intent = new Intent(activity, IapAccountActivity.class);
        intent.putExtra("data", info);
        activity.startActivityForResult(intent, 6);
    }

    public void showOptionsDialog(Activity activity, List<String> list) {
        d.a(list, "取消",
                new c_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(CharSequence charSequence, int i) {

                    }
                }
        ).a(activity).a();
    }

    public void submitCartData(String data) {
        addOrderParams.put("data", data);
        CommonParams.getApi().addCartOrder(CommonParams.getSign(addOrderParams), addOrderParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String iBean) {
                try {
                    JSONObject jsonObject = new JSONObject(iBean);
                    // optInt returns 0 when "r" is missing or not numeric, and optString returns
                    // "" for a missing "i", so such replies fall through to requestFail with an
                    // empty message.
                    if (jsonObject.optInt("r") == 1000) {
                        IapCartAddOrderInfo info = GsonUtils.fromJson(iBean, IapCartAddOrderInfo.class);
                        view.addOrderCartSeccess(info);
                    } else if (jsonObject.optString("i").contains("部分商品库存不足")) {
                        view.acountFail();
                    } else {
                        view.requestFail(jsonObject.optString("i"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.requestFail("网络异常，请重试！");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }


    public void loadCart() {//初始化购物车数据
        loadingDialog.show();
        CommonParams.getApi().getCartList(CommonParams.getSign(goodsParams), goodsParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle()).subscribe(new BaseObserver<IapCartInfo>() {
            @Override
            public void onSuccess(IapCartInfo iBean) {
                view.queryCartDataSeccess(iBean);
                // Dismissed after the view callback on both paths, so the dialog stays up while
                // the view handles the result.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
                loadingDialog.dismiss();
            }
        });
    }

    public void openWarehouseDetail(Activity activity, int warehouseId) {
        Intent intent = new Intent(activity, IapWarehouseDetailActivity.class);
        // The warehouse id is put as a String, unlike the int goods id in openGoodsDetail, so the
        // receiving screen must read it with getStringExtra.
        intent.putExtra("warehouse_id", warehouseId + "");
        activity.startActivityForResult(intent, 6);
    }
}
