/*
 * Drives a goods detail screen: it fetches one item's details and hands them to the view callback,
 * lets the user pick a purchase quantity, posts that quantity to the cart, and opens the cart and
 * warehouse screens. The quantity shown in the meet_buy TextView is the shared state. The dialog
 * writes it on confirm, changeQuantity steps it, and addToCart reads it. Quantity rules come from
 * the item's bean: values move in steps of getRates(), and a min or max buy number of 0 means that
 * bound is not applied. Network calls run on the io scheduler, deliver on the main thread and are
 * bound to the activity lifecycle.
 */
package com.dranevex.assistant.myt.module.iap.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.iap.IapCartActivity;
import com.dranevex.assistant.myt.module.iap.IapWarehouseDetailActivity;
import com.dranevex.assistant.myt.module.iap.callback.GoodsDetailCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapGoodsDetailInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IapGoodsDetailPresenter extends BasePresenter<GoodsDetailCallback.Callback> {

    private RxAppCompatActivity activity;

    private GoodsDetailCallback.Callback view;
    /**
     * Built once in the constructor and reused, so each openWarehouse call only overwrites the
     * warehouse_id extra on the same Intent.
     */
    private Intent warehouseIntent;
    /**
     * Both maps live as long as the presenter and are reused by every request, so a key put once
     * stays until it is overwritten.
     */
    private Map<String, String> params, cartParams;

    public IapGoodsDetailPresenter(RxAppCompatActivity activity, GoodsDetailCallback.Callback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.newParams();
        cartParams = CommonParams.newParams();
        warehouseIntent = new Intent(activity, IapWarehouseDetailActivity.class);
    }

    /*获取商品详情*/
    public void loadGoodsDetail(final int id) {
        // Overwrites the goods_id left by any earlier call, because params is reused.
        params.put("goods_id", String.valueOf(id));
        CommonParams.getApi().getGoodsDetail(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<IapGoodsDetailInfo>() {
                    @Override
                    public void onSuccess(IapGoodsDetailInfo data) {
                        // The whole detail model goes to the view on success, and the failure text
                        // goes to requestFail.
                        view.initGoodsDetailSeccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });
    }

    /*显示数量弹框*/
    public void showQuantityDialog(final IapGoodsDetailInfo.IBean data, final TextView meet_buy) {
        final Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.dialog_cart_sub_plus, null);
        ImageView editor_sub = view.findViewById(R.id.editor_sub);
        ImageView editor_plus = view.findViewById(R.id.editor_plus);
        final EditText editor_number = view.findViewById(R.id.editor_number);
        Button btn_1 = view.findViewById(R.id.btn_1);
        Button btn_2 = view.findViewById(R.id.btn_2);

        // The dialog starts from the quantity currently shown. The TextWatcher is added
        // afterwards, so this first value is not checked.
        editor_number.setText(meet_buy.getText().toString());
        editor_number.setSelection(editor_number.length());

        /*编辑框数量增*/
        editor_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box becomes the default quantity; otherwise the value rises by one
                // rates step, capped by a non-zero max. Setting the text also fires the watcher
                // below.
                editor_number.setText(increaseBuyNum(editor_number.getText().toString(), data) + "");
            }
        });

        /*编辑框数量实时显示*/
        editor_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and never corrects, except for 0. The checks run in order min, max,
                // multiple, zero, so 0 reaches the reset only when min is 0 (0 % rates is 0).
                // getRates() must be non-zero because it is a divisor, and text that is not an int
                // makes parseInt throw.
                if (!s.toString().isEmpty()) {
                    int buyNum = Integer.parseInt(s.toString());
                    if (data.getMinBuyNum() > buyNum && data.getMinBuyNum() != 0) {
                        ToastUtils.showShort(activity, "最小购买数为" + data.getMinBuyNum());
                    } else if (data.getMaxBuyNum() < buyNum && data.getMaxBuyNum() != 0) {
                        ToastUtils.showShort(activity, "最大购买数为" + data.getMaxBuyNum());
                    } else if (buyNum % data.getRates() != 0) {
                        ToastUtils.showShort(activity, "购买数应该为" + data.getRates() + "的倍数");
                    } else if (buyNum == 0) {
                        // Calling setText inside afterTextChanged runs this watcher again with the
                        // default value, which then passes the checks.
                        editor_number.setText(getDefaultBuyNum(data) + "");
                    }
                }
            }
        });

        // Decreasing goes through decreaseBuyNum, which keeps the value when the step would drop
        // below min or to 0 or less.
        editor_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor_number.setText(decreaseBuyNum(editor_number.getText().toString(), data) + "");
            }
        });

        // Cancel closes the dialog and leaves meet_buy as it was.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(activity);
                dialog.dismiss();
            }
        });

        // meet_buy changes only when the typed value passes all three checks. Any failure keeps
        // the dialog open.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor_number.getText().toString().isEmpty()) {
                    ToastUtils.showShort(activity, "数量不能为空");
                } else {
                    int buyNum = Integer.parseInt(editor_number.getText().toString());
                    if (data.getMinBuyNum() > buyNum && data.getMinBuyNum() != 0) {
                        ToastUtils.showShort(activity, "最小购买数为" + data.getMinBuyNum());
                    } else if (data.getMaxBuyNum() < buyNum && data.getMaxBuyNum() != 0) {
                        ToastUtils.showShort(activity, "最大购买数为" + data.getMaxBuyNum());
                    } else if (buyNum % data.getRates() != 0) {
                        // Rounds up to the next multiple of rates, for example rates 6 with 14
                        // typed gives (14/6+1)*6 = 18, and 4 typed gives 6. The user must press
                        // confirm again to accept the corrected value.
                        int tmp = 0;

                        if (buyNum < data.getRates()) { //填写的数量小于rate
                            tmp = data.getRates();
                        } else if (buyNum > data.getRates()) { //填写的数量大于rate
                            tmp = (buyNum / data.getRates() + 1) * data.getRates();
                        }

                        editor_number.setText(tmp + "");
                        ToastUtils.showShort(activity, "购买数应该为" + data.getRates() + "的倍数");
                    } else {
                        meet_buy.setText(buyNum + "");
                        dialog.dismiss();
                        KeyboardUtils.hideSoftInput(activity);
                    }
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /*加入购物车*/
    public void addToCart(IapGoodsDetailInfo data, TextView meet_buy) {
        // Does nothing, with no message, when the details have not loaded or the quantity is
        // empty.
        if (data != null && !meet_buy.getText().toString().isEmpty()) {
            cartParams.put("goods_id", String.valueOf(data.getI().getId()));
            cartParams.put("quantity", meet_buy.getText().toString());
            // Sends the same force flag that IapShopPresenter.addCart sends.
            cartParams.put("force", "1");
            CommonParams.getApi().addCartGoods(CommonParams.sign(cartParams), cartParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<BaseInfo>() {
                        @Override
                        public void onSuccess(BaseInfo data) {
                            // On success the response's i text is also shown through requestFail,
                            // the same callback used for errors.
                            view.requestFail(data.getI());
                        }

                        @Override
                        public void onFailure(String msg) {
                            view.requestFail(msg);
                        }
                    });
        }
    }

    /*修改购买数量*/
    public void changeQuantity(IapGoodsDetailInfo data, TextView meet_buy, boolean isPlus) {
        // Moves the quantity by one rates step and rejects results above stock, above a non-zero
        // maximum, below a non-zero minimum, or below 1. meet_buy must hold an integer. For
        // example, 12 with rates 6 and plus gives 18, which is refused if stock is 15.
        if (data == null) {
            return;
        }
        int step;

        int num = Integer.parseInt(meet_buy.getText().toString());
        IapGoodsDetailInfo.IBean tmp = data.getI();

        if (isPlus) { //+
            step = num + tmp.getRates();
        } else { //-
            step = num - tmp.getRates();
        }

        // Stock is checked first, so when a step exceeds both stock and max, only the stock
        // message appears.
        if (tmp.getStock() < step) {
            ToastUtils.showShort(activity, DeviceUtils.getString2(R.string.iap_consignee_up_stock));
        } else if (tmp.getMaxBuyNum() != 0 && tmp.getMaxBuyNum() < step) { //大于最大购买数
            ToastUtils.showShort(activity, DeviceUtils.getString2(R.string.iap_consignee_beyond_stock));
        } else if ((tmp.getMinBuyNum() > step && tmp.getMinBuyNum() != 0) || step < 1) { //小于最小购买数
            ToastUtils.showShort(activity, DeviceUtils.getString2(R.string.iap_consignee_less_stock));
        } else if (step > 0) {
            meet_buy.setText(String.valueOf(step));
        }
    }

    /*按最小购买数得出默认购买数量*/
    public int getDefaultBuyNum(IapGoodsDetailInfo.IBean data) {
        // Returns the smallest multiple of rates that is at least min, and rates when min is 0 or
        // not above rates. For example min 10 and rates 4 give 10 % 4 = 2, so 10 + 4 - 2 = 12; min
        // 8 gives 8; min 3 and rates 5 give 5.
        int buyNum = 0;
        if (data.getMinBuyNum() == 0) {
            buyNum = data.getRates();
        } else if (data.getMinBuyNum() > data.getRates()) {
            int tmp = data.getMinBuyNum() % data.getRates();
            buyNum = tmp == 0 ? data.getMinBuyNum() : data.getMinBuyNum() + data.getRates() - tmp;
        } else {
            buyNum = data.getRates();
        }
        return buyNum;
    }

    /*获取初始购买数量*/
    public int getInitialBuyNum(IapGoodsDetailInfo.IBean data) {
        // Uses the same branches as getDefaultBuyNum, so both return equal values for equal input;
        // a change to one needs the same change in the other.
        int buyNum = 0;
        if (data.getMinBuyNum() == 0) {
            buyNum = data.getRates();
        } else if (data.getMinBuyNum() > data.getRates()) {
            int tmp = data.getMinBuyNum() % data.getRates();
            buyNum = tmp == 0 ? data.getMinBuyNum() : data.getMinBuyNum() + data.getRates() - tmp;
        } else {
            buyNum = data.getRates();
        }
        return buyNum;
    }

    /*增加购买数*/
    public int increaseBuyNum(String meet_buy, IapGoodsDetailInfo.IBean data) {
        // Adds one rates step unless the result passes a non-zero max. In that case the value is
        // kept, for example 18 with rates 6 and max 20 stays 18. Unlike changeQuantity, stock is
        // not checked.
        int buyNum = 0;

        if (meet_buy.isEmpty()) {
            buyNum = getDefaultBuyNum(data);
        } else {
            int tmp = Integer.parseInt(meet_buy) + data.getRates();
            if (tmp > data.getMaxBuyNum() && data.getMaxBuyNum() != 0) { //已经大于最大购买数
                buyNum = Integer.parseInt(meet_buy);
            } else {
                buyNum = tmp;
            }
        }

        return buyNum;
    }

    /*减少购买数*/
    public int decreaseBuyNum(String meet_buy, IapGoodsDetailInfo.IBean data) {
        // Subtracts one rates step, but keeps the value if the result falls below min or to 0 or
        // less. For example 12 with rates 6 and min 8 gives 6 < 8, so 12 is kept. An empty box
        // becomes the default quantity.
        int buyNum = 0;
        if (meet_buy.isEmpty()) {
            buyNum = getDefaultBuyNum(data);
        } else {
            int tmp = Integer.parseInt(meet_buy) - data.getRates();
            if (tmp < data.getMinBuyNum() || tmp <= 0) {  //已经小于最小购买数或者数量小于等于0
                buyNum = Integer.parseInt(meet_buy);
            } else {
                buyNum = tmp;
            }
        }
        return buyNum;
    }

    /*打开购物车*/
    public void openCart() {
        // Each call builds a new Intent for the cart screen.
        BaseActivity.startAnActivity(new Intent(activity, IapCartActivity.class));
    }

    /*打开仓库信息*/
    public void openWarehouse(int wareHouse) {
        // The id is sent as a String extra, in the same form IapHomePresenter.openWarehouseDetail
        // uses.
        warehouseIntent.putExtra("warehouse_id", wareHouse + "");
        BaseActivity.startAnActivity(warehouseIntent);
    }

}
