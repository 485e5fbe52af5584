/*
 * Handles order actions from an activity: cancelling an order, re-adding an order's goods to the
 * cart, dialling the supplier, and opening the warehouse or checkout screens. Cancel and re-buy go
 * through showConfirmDialog first, whose callback picks cancelOrder or buyAgain by tag, and a
 * successful re-buy then shows the repurchase notice. Each request signs a parameter map kept in a
 * field, runs on an io thread and reports on the main thread, bound to the activity's lifecycle.
 * Codes other than 1000, and all failures, go to the view's requestFail. checkout copies the order
 * into the cart-order bean that IapAccountActivity receives.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.IapAccountActivity;
import com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.CancelCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

/**
 * @Description 掌上订货订单列表
 */

public class IapOrderPresenter extends BasePresenter<CancelCallback.Callback> {
    private RxAppCompatActivity activity;
    private CancelCallback.Callback view;
    /**
     * Both maps are created once in the constructor and mutated on each call, so keys such as id
     * or goods_id from the previous request are overwritten rather than accumulated.
     */
    private Map<String, String> cancelParams;
    private Map<String, String> addParams;

    public IapOrderPresenter(RxAppCompatActivity mActivity, CancelCallback.Callback mView) {
        this.activity = mActivity;
        this.view = mView;
        cancelParams = CommonParams.newParams();
        addParams = CommonParams.newParams();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(int id) {
        // The new id replaces the one from any earlier cancel before the map is signed.
        cancelParams.put("id", String.valueOf(id));
        CommonParams.getApi().cancelOrder(CommonParams.sign(cancelParams), cancelParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo baseInfo) {
                // Code 1000 passes the server's i text to CancelDataSeccess; any other code sends
                // the same field to requestFail.
                if (baseInfo.getR() == 1000) {
                    view.CancelDataSeccess(baseInfo.getI());
                } else {
                    view.requestFail(baseInfo.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });

    }

    /**
     * 确认二次弹框
     */
    public void showConfirmDialog(final int tag, final int orderId, final IapOrderInfo.IBean bean) {
        // Tag 1 selects the cancel prompt and cancelOrder; any other tag selects the re-buy prompt
        // and buyAgain, so orderId is only used for tag 1 and bean only otherwise.
        com.hss01248.dialog.d.a("", (tag == 1) ? "\n确定取消该订单？" : "\n确定购买此单据内商品？", new com.hss01248.dialog.c.b() {
            @Override
            public void b() {
                if (tag == 1) {
                    cancelOrder(orderId);
                } else {
                    buyAgain(bean);
                }
            }

            @Override
            public void a() {

            }

            @Override
            public void c() {
            }


        }).a(activity).a(false).a("取消", "确定").a();


    }

    /**
     * 再次购买
     */
    public void buyAgain(IapOrderInfo.IBean bean) {
        // Builds comma-separated goods ids and quantities in matching order; for ids 12 and 34
        // with quantities 2 and 5, the loop yields "12,34," and "2,5,".
        String numParams = "";
        String params = "";
        for (int i = 0; i < bean.getGoodsItem().size(); i++) {
            int id = bean.getGoodsItem().get(i).getId();
            int num = bean.getGoodsItem().get(i).getGoods_num();
            params += id + ",";
            numParams += num + ",";
        }

        // Dropping the last character removes the trailing comma, giving "12,34" and "2,5"; the
        // goods list must therefore hold at least one item, or substring receives -1.
        String idList = params.substring(0, params.length() - 1);
        String nuList = numParams.substring(0, numParams.length() - 1);
        addParams.put("goods_id", idList);
        addParams.put("quantity", nuList);
        addParams.put("force", "1");

        CommonParams.getApi().addCartGoods(CommonParams.sign(addParams), addParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo baseInfo) {
                // Only code 1000 shows the repurchase notice; other codes pass i to requestFail.
                if (baseInfo.getR() == 1000) {
                    showRepurchaseNotice();
                } else {
                    view.requestFail(baseInfo.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });

    }

    /**
     * 呼叫供应商
     */
    public void callSupplier(final String phone) {
        // The phone number is shown in the prompt text; the permission request and dialling happen
        // only from the callback's b method.
        com.hss01248.dialog.d.a("", "\n联系供应商：" + phone, new com.hss01248.dialog.c.b() {
            @Override
            public void b() {
                RxPermissions permission = new RxPermissions(activity);
                // requestEach emits a Permission result for CALL_PHONE; when granted, an
                // ACTION_DIAL intent with a tel: URI is started, and otherwise a short toast is
                // shown.
                permission.requestEach(Manifest.permission.CALL_PHONE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permissionResult) {

                                if (permissionResult.granted) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    //给intent添加一个falg说明
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else {
                                    Toast.makeText(activity, "没有相关权限，将影响你的打电话权限", Toast.LENGTH_SHORT).show();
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
        }).a(activity).a(false).a("取消", "拨打").a();
    }

    /**
     * 重新购买提示弹框
     */
    public void showRepurchaseNotice() {
        // All three callbacks are empty, so closing this prompt triggers no further action.
        com.hss01248.dialog.d.a("", "\n该单据商品已被重新添加至购物车，请去购物车进行购买操作", new com.hss01248.dialog.c.b() {
            @Override
            public void b() {

            }

            @Override
            public void a() {

            }

            @Override
            public void c() {

            }
        }).a(activity).a(false).a("确定", "").a();
    }

    /**
     * 跳转仓库详情
     */
    public void openWarehouseDetail(int id) {
        Intent intent = new Intent(activity, IapWarehouseDetailActivity.class);
        // The warehouse id is sent as a String extra rather than an int, and the screen is started
        // for a result with request code 6.
        intent.putExtra("warehouse_id", id + "");
        activity.startActivityForResult(intent, 6);
    }

    /**
     * 跳转结算
     */
    public void checkout(IapOrderInfo.IBean data) {
        // Maps the order's receiver, freight, coin and balance fields onto the cart-order bean
        // that the checkout screen reads.
        IapCartAddOrderInfo.IBean bean = new IapCartAddOrderInfo.IBean();

        IapCartAddOrderInfo.IBean.ConsigneeBean consigne = new IapCartAddOrderInfo.IBean.ConsigneeBean();
        consigne.setConsigneeName(data.getReceiverName());
        consigne.setFullAddress(data.getReceiverAddress());
        consigne.setMobile(data.getReceiverPhone());
        consigne.setConsigneeId(data.getConsigneeId());
        bean.setConsignee(consigne);
        bean.setFreight_total(data.getCarriage());
        bean.setCoin(data.getCoin());
        bean.setBalance(data.getBalance());
        //商品列表数据
        List<IapCartAddOrderInfo.IBean.OrderBean.GoodsItemBean> goods = new ArrayList<>();
        // Each order goods item becomes a cart-order goods item with the same id and prices, and
        // goods_num is converted with String.valueOf for its setter.
        for (int i = 0; i < data.getGoodsItem().size(); i++) {
            IapOrderInfo.IBean.GoodsItemBean item = data.getGoodsItem().get(i);
            IapCartAddOrderInfo.IBean.OrderBean.GoodsItemBean beanItem = new IapCartAddOrderInfo.IBean.OrderBean.GoodsItemBean();
            beanItem.setId(item.getId());
            beanItem.setPurPrice(item.getPurPrice());
            beanItem.setGoods_num(String.valueOf(item.getGoods_num()));
            beanItem.setGoodsPrice(item.getGoodsPrice());
            goods.add(beanItem);
        }
        //订单数据
        List<IapCartAddOrderInfo.IBean.OrderBean> orderList = new ArrayList<>();
        // The order is wrapped in a single-element list, so the checkout bean always carries
        // exactly one order.
        IapCartAddOrderInfo.IBean.OrderBean order = new IapCartAddOrderInfo.IBean.OrderBean();
        order.setId(String.valueOf(data.getOid()));
        order.setOrderId(data.getOrderId());
        order.setName(data.getWarehouse_name());
        // Total and price get the same value: DoubleArithmetic.subtract2 of the order price and
        // the carriage, with an empty carriage treated as 0. For price 105.5 and carriage "5",
        // both receive subtract2(105.5, 5.0). A non-empty carriage must parse as a double.
        order.setTotal(String.valueOf(DoubleArithmetic.subtract2(data.getPrice(),
                data.getCarriage().isEmpty() ? 0 : Double.parseDouble(data.getCarriage()))));
        order.setPrice(String.valueOf(DoubleArithmetic.subtract2(data.getPrice(),
                !data.getCarriage().isEmpty() ? Double.parseDouble(data.getCarriage()) : 0.00)));
        order.setNum(String.valueOf(data.getOriginalQty()));
        order.setGoodsItem(goods);
        orderList.add(order);
        bean.setOrder(orderList);
        Intent intent = new Intent(activity, IapAccountActivity.class);
        intent.putExtra("data", bean);
        // Started for a result with request code 6, the same code that openWarehouseDetail uses.
        activity.startActivityForResult(intent, 6);

    }
}
