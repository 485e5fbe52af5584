/*
 * Submits a cart order for payment and provides the coin checks used before paying. confirmOrder
 * passes a prompt to d.a, and its b() callback calls submitOrder. submitOrder fills one reused
 * params map with the pay way, the consignee id, the comma-joined order ids and the coin flag,
 * then sends the signed request off the main thread. An r of 1000 reports success to the view with
 * the server text; any other outcome goes to requestFail. hasEnoughCoin and killAmount are plain
 * calculations that make no network call.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.callback.ConfirmCartCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartOrderPresenter extends BasePresenter<ConfirmCartCallback.Callback> {
    private final Map<String, String> params;
    private ConfirmCartCallback.Callback view;
    private RxAppCompatActivity activity;

    public CartOrderPresenter(RxAppCompatActivity activity, ConfirmCartCallback.Callback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.createParams();
    }

    /**
     * Joins every order id with commas and strips the trailing comma; for example, ids 12 and 34
     * build "12,34," and return "12,34". The order list must hold at least one entry, because with
     * none substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String loadOrderId(IapCartAddOrderInfo.IBean info) {
        String orderId = "";
        for (int i = 0; i < info.getOrder().size(); i++) {
            orderId = orderId + info.getOrder().get(i).getId() + ",";
        }
        return orderId.substring(0, orderId.length() - 1);
    }

    public void submitOrder(IapCartAddOrderInfo.IBean info) {
        params.put("payWay", info.getPayWay());
        // getConsignee must return a non-null object here, since its id is read directly.
        params.put("consigneeId", String.valueOf(info.getConsignee().getConsigneeId()));
        params.put("id", loadOrderId(info));
        params.put("useCoin", info.getIsUseCoin());
        CommonParams.getApi().confirmCartOrder(CommonParams.getSign(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo iBean) {
                if (iBean.getR() == 1000) {
                    view.confirmCartDataSeccess(iBean.getI());
                } else {
                    view.requestFail(iBean.getI());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.requestFail(msg);
            }
        });
    }

    /**
     * 判断乐币是否足够
     */
    public boolean hasEnoughCoin(double coin, double paymentCoin) {
        // Scales paymentCoin by 100 before comparing it with coin. For example, paymentCoin 5.5
        // becomes 550, so coin 500 returns false and coin 550 returns true, because equality
        // counts as enough.
        double totalPriceCoin = DoubleArithmetic.multiply3(paymentCoin, 100);

        if (totalPriceCoin > coin) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 计算余额
     */
    public String killAmount(double coin, double paymentCoin) {
        // The coin balance comes in hundredths, so it is divided by 100 before subtraction.
        double realCoin = DoubleArithmetic.divide2(coin, 100, 2);
        // Returns paymentCoin minus the scaled coin. For example, coin 500 and paymentCoin 8.3
        // give 8.3 − 5 = 3.3, returned as "3.3". The result is negative when the scaled coin is
        // larger.
        double amount = DoubleArithmetic.subtract2(paymentCoin, realCoin);
        return String.valueOf(amount);
    }

    public void confirmOrder(IapCartAddOrderInfo.IBean info) {
        d.a("", "\n确定支付？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // submitOrder is reached only from b(); a() and c() are empty.
                submitOrder(info);
            }

            @Override
            public void c() {

            }
        }).a(activity).a(false).a("取消", "确定").a();
    }
}
