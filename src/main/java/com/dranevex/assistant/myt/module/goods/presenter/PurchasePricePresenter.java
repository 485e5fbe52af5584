/*
 * Lets a user type a purchase price for one goods item, looks up matching batches as the text
 * changes, and returns the final price to the calling activity. watchPurchasePrice attaches a text
 * listener that normalises the input and calls queryBatch. queryBatch fills the shared parameter
 * map and posts it to queryBatchPrice, and a reply with r equal to 1000 becomes a HomeBatchInfo
 * for the view. submitPrice applies the same normalisation, then sets the result and finishes the
 * activity.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.HomeBatchContract;
import com.dranevex.assistant.myt.module.goods.entity.HomeBatchInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PurchasePricePresenter extends BasePresenter<HomeBatchContract.HomeBatchCallback> {

    private RxAppCompatActivity activity;
    private HomeBatchContract.HomeBatchCallback view;
    /**
     * Created once and shared by every queryBatch call. The three keys set there are overwritten
     * each time, so the map carries the latest goods id, page and price.
     */
    private Map<String, String> params;

    public PurchasePricePresenter(RxAppCompatActivity activity, HomeBatchContract.HomeBatchCallback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.newBaseParams();
    }

    /**
     * 查询批次
     */
    public void queryBatch(int goodsID, int purchaseType, String purchasePrice) {
        params.put("goods_id", String.valueOf(goodsID));
        // The purchaseType argument is stored under the key page, and watchPurchasePrice always
        // passes 1.
        params.put("page", String.valueOf(purchaseType));
        params.put("purchase_price", purchasePrice);

        CommonParams.getService().queryBatchPrice(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The body is read twice: once for r, then by Gson into HomeBatchInfo
                            // only when r is 1000. A body that is not JSON is printed and goes to
                            // requestFail.
                            if (object.optInt("r") == 1000) {
                                HomeBatchInfo homeBatchInfo = GsonUtils.fromJson(s, HomeBatchInfo.class);
                                view.queryBatchSeccess(homeBatchInfo);

                            } else {
                                view.requestFail(object.optString("i"));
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

    /**
     * 进价输入监听
     */
    public void watchPurchasePrice(final int goodsID, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // handlingParam runs on every edit, before any lookup, including edits that send
                // no query.
                view.handlingParam();
                // A trailing or leading dot is padded, so "12." is sent as "12.0" and ".5" as
                // "0.5". A lone "." has length 1, fails both tests and is stopped by the last one,
                // so no query goes out. An empty field still queries, with "" as the price.
                if (s.length() > 1 && s.toString().endsWith(".")) {
                    queryBatch(goodsID, 1, s.toString() + "0");
                } else if (s.length() > 1 && s.toString().startsWith(".")) {
                    queryBatch(goodsID, 1, "0" + s.toString());
                } else if (!s.toString().equals(".")) {
                    queryBatch(goodsID, 1, s.toString());

                }
            }
        });

    }

    /**
     * 返回进价
     */
    public void submitPrice(EditText editText) {
        // Uses the same padding as the listener, applied after the lone-dot and empty checks: "3."
        // is returned as "3.0", ".25" as "0.25", and "7" unchanged.
        String trim = editText.getText().toString();
        if (trim.equals(".")) {
            ToastUtils.showShort(activity, "输入有误!");
        } else if (trim.isEmpty()) {
            ToastUtils.showShort(activity, "请输入数据!");
        } else {
            if (trim.length() > 1 && trim.endsWith(".")) {
                trim += "0";
            } else if (trim.length() > 1 && trim.startsWith(".")) {
                trim = "0" + trim;
            }

            Intent intent = new Intent();
            intent.putExtra("purchase", trim);
            // The caller reads the price from the purchase extra under result code 555, and
            // finish() closes this screen right after.
            activity.setResult(555, intent);
            activity.finish();
        }
    }
}
