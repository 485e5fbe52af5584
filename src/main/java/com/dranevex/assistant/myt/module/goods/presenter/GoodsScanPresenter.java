/*
 * Serves the stock scan screen: scanBarcode looks up a barcode and hands the decoded
 * StockScanInventoryInfo to the view. saveGoodsNum posts the counted quantity for one goods item
 * on a bill, and finishWithResult closes the activity with a result. Both requests reuse parameter
 * maps created once in the constructor and sign them with CommonParams.sign. They run on the io
 * scheduler, deliver on the main thread and are bound to the activity lifecycle. Replies with an r
 * other than 1000, and transport failures, all end in view.requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.content.Intent;
import android.widget.EditText;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockScanContract;
import com.dranevex.assistant.myt.module.goods.entity.StockScanInventoryInfo;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述： 商品扫码--请求
 */

public class GoodsScanPresenter extends BasePresenter<StockScanContract.StockScanView> {

    private RxAppCompatActivity activity;
    private StockScanContract.StockScanView view;
    /**
     * Reused by every scanBarcode call, where keys are overwritten but never removed. Once any
     * call passes true, is_valuable stays 1 for all later scans.
     */
    private final Map<String, String> scanParams;
    /**
     * Reused by every saveGoodsNum call, which overwrites all four of its keys each time.
     */
    private final Map<String, String> goodsParams;

    public GoodsScanPresenter(RxAppCompatActivity activity, StockScanContract.StockScanView view) {
        this.activity = activity;
        this.view = view;
        this.scanParams = CommonParams.newParams();
        this.goodsParams = CommonParams.newParams();

    }

    //扫描完成保存数量
    public void saveGoodsNum(int billId, final StockScanInventoryInfo info, String newValue) {
        // When goods_type is 1, the text is parsed as a double and passed with 1000.0 to
        // DoubleArithmetic.multiply3, and the result is cast to int, which drops any fraction.
        // Other types must be integer text. Text that cannot be parsed throws
        // NumberFormatException before any request is made; for example, "2.5" for a goods_type
        // other than 1.
        if (info.getI().getGoods_type() == 1) {
            goodsParams.put("goods_num", String.valueOf((int) DoubleArithmetic.multiply3(Double.parseDouble(newValue), 1000.0)));
        } else {
            goodsParams.put("goods_num", "" + Integer.valueOf(newValue));
        }
        goodsParams.put("goods_id", String.valueOf(info.getI().getGoods_id()));
        goodsParams.put("edit", "0");
        goodsParams.put("bill_id", String.valueOf(billId));
        // The signature is computed over the same map object that is then sent.
        CommonParams.api().editCheckGoods(CommonParams.sign(goodsParams), goodsParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.<BaseInfo>bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (info.getR() == 1000) {
                            view.keepGoodsSuccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }

    //获取焦点
    public void focusEditText(EditText editText) {
        // Both focusable flags are set before requestFocus, because a view that is not focusable
        // does not take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }

    //扫码获取数据
    public void scanBarcode(boolean isValuable, final String barcode) {

        if (isValuable) {
            scanParams.put("is_valuable", "1");
        }
        scanParams.put("barcode", barcode);
        CommonParams.api().queryBarcode(CommonParams.sign(scanParams), scanParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed once to read r, then again by Gson into the full
                        // entity. A body that is not JSON is printed and goes to requestFail.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("r");
                            if (code == 1000) {
                                StockScanInventoryInfo scanInfo = GsonUtils.fromJson(s, StockScanInventoryInfo.class);
                                // The barcode argument is handed back along with the decoded
                                // result.
                                view.scanSuccess(barcode, scanInfo);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike queryGoods, this passes the parse error's own message rather
                            // than a fixed text.
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.requestFail(errorMessage);
                    }
                });
    }

    //结束进去的activity,返回上一个activity,
    public void finishWithResult() {
        Intent intent = new Intent();

        // Result code 55 goes with an empty Intent that carries no extras. finish() follows
        // immediately, so the result goes to the activity that started this one.
        activity.setResult(55, intent);
        activity.finish();
    }

}
