/*
 * Drives the stock-check bill screen: loading the bill, editing counted quantities, deleting
 * goods, submitting the bill and opening the record of uncounted goods. Each network action fills
 * its own reusable parameter map, signs it, and sends it on the io scheduler with results on the
 * main thread under the activity lifecycle. showEditDialog collects a quantity and calls
 * updateGoodsNum. confirmDelete and confirmSubmit run their requests from the b() callback of the
 * prompt they build. A successful submit ends the activity through finishWithResult, and the other
 * results go to the view's callbacks.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.activity.stock.NoInventoryGoodRecordActivity;
import com.dranevex.assistant.myt.module.goods.contract.StockInventoryContract;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryInfo;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class StockInventoryPresenter extends BasePresenter<StockInventoryContract.StockInventoryCallback> {
    StockInventoryContract.StockInventoryCallback view;
    RxAppCompatActivity activity;
    /**
     * The maps are created once and reused, so keys from an earlier call of the same action remain
     * and are overwritten by the next one.
     */
    private Map<String, String> submitParams;
    private Map<String, String> billParams;
    private Map<String, String> editParams;
    private Map<String, String> deleteParams;

    public StockInventoryPresenter(RxAppCompatActivity activity, StockInventoryContract.StockInventoryCallback view) {
        this.view = view;
        this.activity = activity;
        billParams = CommonParams.newParams();
        editParams = CommonParams.newParams();
        deleteParams = CommonParams.newParams();
        submitParams = CommonParams.newParams();
    }

    /**
     * Loads the check bill and maps a 1000-coded body into StockInventoryInfo for initPageSeccess;
     * other codes send the "i" text to requestFail.
     */
    public void loadPage(int bill_id) {
        billParams.put("bill_id", String.valueOf(bill_id));
        CommonParams.api().getCheckBill(CommonParams.sign(billParams), billParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())

                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int r = object.optInt("r");
                            if (r == 1000) {
                                StockInventoryInfo info = GsonUtils.fromJson(s, StockInventoryInfo.class);
                                view.initPageSeccess(info);
                            } else {
                                view.requestFail(object.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        view.requestFail(s);
                    }
                });
    }

    /**
     * goodsNum must be numeric text: goods of type 1 take a decimal value, other types an integer.
     * Note that the value passed as position is the one sent as "bill_id".
     */
    public void updateGoodsNum(int position, StockInventoryInfo.IBean bean, String goodsNum) {
        if (bean.getGoods_type() == 1) {
            // For type 1 the decimal input is combined with 1000.0 by DoubleArithmetic.multiply3,
            // and the (int) cast drops any fraction of the result before it is sent.
            editParams.put("goods_num", String.valueOf((int) (DoubleArithmetic.multiply3(Double.parseDouble(goodsNum), 1000.0))));
        } else {
            // Integer.parseInt rejects decimal text, for example "1.5" throws
            // NumberFormatException, which the dialog's numeric-only input type for non-type-1
            // goods guards against.
            editParams.put("goods_num", "" + Integer.parseInt(goodsNum));
        }
        editParams.put("goods_id", String.valueOf(bean.getGoods_id()));
        // "edit" is always "1" for this request.
        editParams.put("edit", "1");
        editParams.put("bill_id", String.valueOf(position));

        CommonParams.api().editCheckGoods(CommonParams.sign(editParams), editParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        if (baseInfo.getR() == 1000) {
                            // A successful edit reuses deleteDataSeccess to tell the view, so the
                            // view responds to edits and deletes the same way.
                            view.deleteDataSeccess(baseInfo.getI());
                        } else {
                            view.requestFail(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        view.requestFail(s);
                    }
                });
    }

    /**
     * The request is built inside b(), so nothing is sent until that callback runs; a() and c() do
     * nothing.
     */
    public void confirmDelete(final int position, final String id) {
        d.a("温馨提示", "确定要删除选中的商品吗", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // id is sent as "goods_id" and position as "bill_id", filling the map only when
                // the request is about to go out.
                deleteParams.put("goods_id", id);
                deleteParams.put("bill_id", String.valueOf(position));
                CommonParams.api().deleteCheckGoods(CommonParams.sign(deleteParams), deleteParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.bindToLifecycle())
                        .subscribe(new BaseObserver<BaseInfo>() {
                            @Override
                            public void onSuccess(BaseInfo baseInfo) {
                                if (baseInfo.getR() == 1000) {
                                    view.deleteDataSeccess(baseInfo.getI());
                                } else {
                                    view.requestFail(baseInfo.getI());
                                }
                            }

                            @Override
                            public void onFailure(String s) {
                                view.requestFail(s);
                            }
                        });
            }

            @Override
            public void c() {

            }
        }).a(activity).a(false).a("取消", "确定").a();
    }

    /**
     * The dialog starts from editText's current text, and on confirm writes the new value back
     * into editText before sending the update. That way the list row shows the value right away,
     * without waiting for the server.
     */
    public void showEditDialog(final EditText editText, final int position, final StockInventoryInfo.IBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请输入盘点数量");
        builder.setCancelable(false);
        View inflate = View.inflate(activity, R.layout.view_dialog_editext_bt, null);
        Button quxiao = (Button) inflate.findViewById(R.id.quxiao);
        Button queding = (Button) inflate.findViewById(R.id.queding);
        final EditText tishi = (EditText) inflate.findViewById(R.id.et_shuru);

        tishi.setText(editText.getText().toString());
        // Type 1 goods allow a decimal point here, which matches the parseDouble path in
        // updateGoodsNum; other types get digits only.
        if (bean.getGoods_type() == 1) {
            tishi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            tishi.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The cursor is placed at the end of the prefilled text.
        tishi.setSelection(tishi.getText().length());
        builder.setView(inflate);
        // builder.show() returns the dialog so that both buttons can dismiss it.
        final AlertDialog alertDialog = builder.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before the dialog is dismissed, so it does not stay
                // open over the screen.
                KeyboardUtils.hideSoftInput(tishi, activity);
                alertDialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast and the dialog stays open; only non-empty
                // text is sent.
                if (!tishi.getText().toString().isEmpty()) {
                    String s = tishi.getText().toString();
                    editText.setText(s);
                    updateGoodsNum(position, bean, s);

                    KeyboardUtils.hideSoftInput(tishi, activity);
                    alertDialog.dismiss();
                } else {
                    ToastUtils.showShort(activity, "判断数量不能为空");
                }
            }
        });
    }

    /**
     * Used only after a successful submit: it sets result code 55 for the calling activity, shows
     * the server message and closes the screen.
     */
    public void finishWithResult(String msg) {
        activity.setResult(55);
        ToastUtils.showShort(activity, msg);
        activity.finish();
    }

    /**
     * Submits the bill only from the prompt's b() callback, and the prompt is set up with
     * a(false).
     */
    public void confirmSubmit(final int billId) {
        d.a("温馨提示", "确定要提交盘点单？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                submitBill(billId);
            }

            @Override
            public void c() {

            }
        }).a(activity).a(false).a("取消", "确定").a();

    }

    public void submitBill(int billId) {
        submitParams.put("bill_id", String.valueOf(billId));

        CommonParams.api().submitCheckBill(CommonParams.sign(submitParams), submitParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // On success the activity finishes, so the view gets no callback; a failed
                        // submit keeps the screen open and shows the server text.
                        if (baseInfo.getR() == 1000) {
                            finishWithResult(baseInfo.getI());
                        } else {
                            view.requestFail(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        view.requestFail(s);
                    }
                });
    }

    /**
     * Opens NoInventoryGoodRecordActivity with the bill id as an int extra named "bill_id".
     */
    public void openRecord(int billId) {
        Intent intent = new Intent(activity, NoInventoryGoodRecordActivity.class);
        intent.putExtra("bill_id", billId);
        activity.startActivity(intent);
    }

}
