/*
 * Backs a warehouse detail screen: it loads the warehouse, keeps the view's cart count current,
 * adds goods to the cart, dials the supplier and opens the goods, classify and cart screens.
 * loadWarehouseDetail and addToCart both lead to refreshCartNum, so the view receives a fresh
 * count after loading and after each add. Two parameter maps are created once and reused. Requests
 * run on an io thread and report on the main thread.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.IapCartActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.WarehouseDetailCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

/**
 * @Description 提货仓详情
 */

public class IapWarehouseDetailPresenter extends BasePresenter<WarehouseDetailCallback.Callback> {
    private WarehouseDetailCallback.Callback view;
    private RxAppCompatActivity activity;
    private Map<String, String> addCartParams;
    private Map<String, String> cartParams;

    public IapWarehouseDetailPresenter(WarehouseDetailCallback.Callback mView, RxAppCompatActivity mActivity) {
        this.view = mView;
        this.activity = mActivity;
        addCartParams = CommonParams.newParams();
        cartParams = CommonParams.newParams();
    }

    /**
     * 打开商品详情
     */
    public void openGoodsDetail(Activity mActivity, int goodsId) {
        Intent intent = new Intent(mActivity, IapGoodsDetailActivity.class);
        // The goods id goes as an int extra, and the screen is started for a result with request
        // code 6.
        intent.putExtra("id", goodsId);
        mActivity.startActivityForResult(intent, 6);
    }

    /**
     * 呼叫供应商
     */
    public void callSupplier(final Activity mActivity, final IapWareHouseDetailInfo data) {
        // data.getI() must be non-null, since its phone is read for the prompt and again inside
        // the callback when dialling.
        com.hss01248.dialog.d.a("", "\n联系供应商：" + data.getI().getPhone(), new com.hss01248.dialog.c.b() {
            @Override
            public void b() {
                RxPermissions permission = new RxPermissions(mActivity);
                // On grant, an ACTION_DIAL intent for the phone is started from mActivity;
                // otherwise a short toast is shown.
                permission.requestEach(Manifest.permission.CALL_PHONE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permissionResult) {

                                if (permissionResult.granted) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getI().getPhone()));
                                    //给intent添加一个flag说明
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mActivity.startActivity(intent);
                                } else {
                                    Toast.makeText(mActivity, "没有相关权限，将影响你的打电话权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }

            @Override
            public void a() {

            }

            @Override
            public void c() {

            }
        }).a(mActivity).a("取消", "拨打").a();
    }

    /**
     * 添加至购物车
     *
     * @param dataBean 商品信息
     */
    public void addToCart(IapWareHouseDetailInfo.IBean.DataBean dataBean) {
        // Each call overwrites goods_id and quantity, and the quantity sent is
        // CartPresenter.getMinQuantity for these goods.
        addCartParams.put("goods_id", String.valueOf(dataBean.getGoods_id()));
        addCartParams.put("quantity", String.valueOf(CartPresenter.getMinQuantity(dataBean)));


        addCartParams.put("force", "1");

        CommonParams.getApi().addCartGoods(CommonParams.sign(addCartParams), addCartParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            // This branch refreshes the count without checking the r code of baseInfo.
            @Override
            public void onSuccess(BaseInfo baseInfo) {
                //刷新购物车
                refreshCartNum();
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    /**
     * 加载仓库信息
     */
    public void loadWarehouseDetail() {
        // Requests the count first, then the warehouse; the two calls run independently, so either
        // callback may reach the view first.
        refreshCartNum();
        // The view's page parameters are signed and sent, and a parsed IapWareHouseDetailInfo goes
        // straight to initWarehouseSeccess with no code check.
        CommonParams.getApi().getWarehouseDetail(CommonParams.sign(view.initPageparam()), view.initPageparam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<IapWareHouseDetailInfo>() {
            @Override
            public void onSuccess(IapWareHouseDetailInfo iapWareHouseDetailInfo) {
                view.initWarehouseSeccess(iapWareHouseDetailInfo);
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });

    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartNum() {
        // The count is released only when the activity is destroyed.
        CommonParams.getApi().getCartGoodsNum(CommonParams.sign(cartParams), cartParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Only r 1000 updates the count with the i field; other codes are ignored,
                        // so the view keeps its last count.
                        BaseInfo baseInfo = GsonUtils.fromJson(s, BaseInfo.class);
                        if (baseInfo.getR() == 1000) {
                            view.getCartGoodsNumSeccess(baseInfo.getI());

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors end the stream without informing the view.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * 商品分类
     */
    public void openClassify() {
        Intent intent = new Intent(activity, ClassifyActivity.class);
        activity.startActivityForResult(intent, 6);
    }

    /**
     * 进入购物车
     */
    public void openCart() {
        // Unlike openClassify, which uses request code 6, the cart is opened through
        // BaseActivity.startAnActivity with no result request.
        Intent intent = new Intent(activity, IapCartActivity.class);
        BaseActivity.startAnActivity(intent);

    }
}
