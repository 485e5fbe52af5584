/*
 * Handles the stock bill screen: it builds the edit, remark, confirm and audit dialogs, turns the
 * user's choices into signed requests and reports results to the GoodsInitCallback view. Dialog
 * handlers fill one of four parameter maps held in fields and then call the matching request
 * method, which reads that map, so each request sends whatever its dialog last stored. Every
 * request runs on the IO scheduler, returns on the main thread and is bound to the activity
 * lifecycle. It treats r equal to 1000 as success; anything else is a failure whose i text goes to
 * requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.activity.stock.GoodsDetailActivity;
import com.dranevex.assistant.myt.module.goods.adapter.StockWarehouseAdapter;
import com.dranevex.assistant.myt.module.goods.contract.GoodsInitContract;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StockBillPresenter extends BasePresenter<GoodsInitContract.GoodsInitCallback> {

    private GoodsInitContract.GoodsInitCallback view;
    /**
     * The activity serves as the dialog context, the broadcast sender, the detail-screen launcher
     * and the lifecycle source for every request.
     */
    private RxAppCompatActivity activity;
    /**
     * The remark, audit and check maps are created once and reused, so keys from an earlier call
     * stay until overwritten. addGoodsParams is instead replaced on each edit confirmation.
     */
    private Map<String, String> remarkParams;
    private Map<String, String> auditParams;
    private Map<String, String> addGoodsParams;
    private Map<String, String> checkParams;
    /**
     * One Intent is reused by openDetail, so each call overwrites the same extras before starting
     * the detail screen.
     */
    private Intent detailIntent;

    public StockBillPresenter(RxAppCompatActivity activity, GoodsInitContract.GoodsInitCallback view) {
        this.activity = activity;
        this.view = view;
        auditParams = CommonParams.newParams();
        remarkParams = CommonParams.newParams();
        addGoodsParams = CommonParams.newParams();
        checkParams = CommonParams.newParams();
        detailIntent = new Intent(activity, GoodsDetailActivity.class);
    }

    //编辑弹窗
    public void showEditDialog(final GoodsManagementInfo.IBean.DataBean data, final int bill_id) {
        // Builds a plain Dialog around dialog_stack_warehouse. et1 holds the arrived quantity, et2
        // the price and et3 the purchase price, each prefilled from data.
        final Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.dialog_stack_warehouse, null);

        final EditText et1 = (EditText) view.findViewById(R.id.et_1);
        final EditText et2 = (EditText) view.findViewById(R.id.et_2);
        final EditText et3 = (EditText) view.findViewById(R.id.et_3);
        Button btn1 = (Button) view.findViewById(R.id.btn_1);
        Button btn2 = (Button) view.findViewById(R.id.btn_2);

        et2.setText(data.getPrice() + "");
        et3.setText(data.getPurchase_price() + "");

        // For goods_type 1 the stored quantity is divided by 1000 before display, so 2500 is
        // formatted from 2.5; other types show the raw number.
        if (data.getGoods_type() == 1) {
            String s = data.getArrived_num() + "";
            et1.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(s) / 1000));
        } else {
            et1.setText(data.getArrived_num() + "");
        }

        // Only goods_type 1 gets a decimal keyboard, matching the fractional display above; other
        // types keep the layout's input type.
        if (data.getGoods_type() == 1) {
            et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(et1, activity);
                dialog.dismiss();
            }
        });
        et1.setSelection(et1.getText().length());
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new map on each confirmation drops keys left from any earlier edit. Every
                // field starts from the row's current values, so an empty box leaves that value as
                // it was.
                addGoodsParams = CommonParams.newParams();
                addGoodsParams.put("id", String.valueOf(data.getId()));
                addGoodsParams.put("bill_id", String.valueOf(data.getBill_id()));
                addGoodsParams.put("barcode", data.getBarcode());
                addGoodsParams.put("name", data.getName());
                addGoodsParams.put("goods_type", String.valueOf(data.getGoods_type()));
                addGoodsParams.put("purchase_price", String.valueOf(data.getPurchase_price()));
                addGoodsParams.put("price", String.valueOf(data.getPrice()));
                addGoodsParams.put("type", "1");
                addGoodsParams.put("arrived_num", String.valueOf(data.getArrived_num()));
                // For goods_type 1 the entry is multiplied by 1000 and rounded, so 2.5 becomes
                // 2500. Text that does not parse shows a toast and returns without sending, and
                // the dialog stays open. Other types send the text as typed.
                if (!et1.getText().toString().isEmpty()) {
                    if (data.getGoods_type() == 1) {
                        // weighted goods: entered in kilograms, sent in grams
                        try {
                            addGoodsParams.put("arrived_num", String.valueOf((int) Math.round(Double.valueOf(et1.getText().toString()) * 1000)));
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(activity, "请输入信息");
                            return;
                        }
                    } else {
                        addGoodsParams.put("arrived_num", et1.getText().toString());
                    }
                }
                if (!et2.getText().toString().isEmpty()) {
                    addGoodsParams.put("price", et2.getText().toString());
                }
                if (!et3.getText().toString().isEmpty()) {
                    addGoodsParams.put("purchase_price", et3.getText().toString());
                }
                // The method's bill_id argument replaces the row's own bill_id put above, so the
                // request targets the bill passed in by the caller.
                addGoodsParams.put("bill_id", String.valueOf(bill_id));
                // submitAddGoods reads addGoodsParams, so the map must be complete before this
                // call; the dialog closes at once without waiting for the response.
                submitAddGoods();
                dialog.dismiss();
                KeyboardUtils.closeKeyboard(activity);
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    //加入补货单/删除商品弹窗
    public void showDeleteOrAddDialog(final StockRecordInfo.IBean.DataBean bean) {
        // Both the prompt text and which request callback b makes depend on state: 200 leads to
        // deleteBill, and any other state leads to addGoods.
        com.hss01248.dialog.d.a("温馨提示", bean.getState() != 200 ? "确定要加入补货单吗" : "确定要删除选中的商品吗", new com.hss01248.dialog.c.b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (bean.getState() != 200) {
                    addGoods();
                } else {
                    deleteBill();
                }
            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a(false).a();
    }

    //确认弹窗
    public void showAuditDialog(final int billId, final String remark) {
        // bill_id and remark are stored before the dialog shows, and is_fail is added only when a
        // result is picked, so the map is complete by the time submitAudit runs.
        auditParams.put("bill_id", String.valueOf(billId));
        auditParams.put("remark", remark);
        com.hss01248.dialog.d.a("温馨提示", "是否通过审核？", new com.hss01248.dialog.c.b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // Callback b sends is_fail 1 and c sends is_fail 0; both paths then call
                // submitAudit with the same bill and remark.
                auditParams.put("is_fail", "1");
                submitAudit();
            }

            @Override
            public void c() {
                auditParams.put("is_fail", "0");
                submitAudit();
            }
        }).a(activity).a("取消", "不通过", "通过").a(false).a();
    }

    //重新生成审核单据弹窗
    public void showRegenerateDialog(final int billId) {
        com.hss01248.dialog.d.a("温馨提示", "确定要重新生成审核单据吗", new com.hss01248.dialog.c.b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // Calls checkBill with the bill id captured when the dialog was opened.
                checkBill(billId);
            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a(false).a();
    }

    //备注弹窗
    public void showRemarkDialog(final StockRecordInfo.IBean.DataBean bean) {
        final Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.dialog_tostock_remark, null);

        final EditText et1 = (EditText) view.findViewById(R.id.et_1);
        Button btn1 = (Button) view.findViewById(R.id.btn_1);
        Button btn2 = (Button) view.findViewById(R.id.btn_2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(et1, activity);
                dialog.dismiss();
            }
        });

        // The box is prefilled with the row's current remark, and the cursor is placed after it.
        et1.setText(bean.getRemark());
        et1.setSelection(et1.getText().length());

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark is refused with a toast, and the dialog stays open. Otherwise
                // the row's id becomes bill_id in the reused remarkParams.
                if (et1.getText().toString().isEmpty()) {
                    ToastUtils.showShort(activity, "请输入信息");
                    return;
                }
                remarkParams.put("bill_id", String.valueOf(bean.getId()));
                remarkParams.put("remark", et1.getText().toString());
                // The text is also passed on directly, so the success callback can hand it to the
                // view without reading the map back.
                updateRemark(et1.getText().toString());
                dialog.dismiss();
                KeyboardUtils.closeKeyboard(activity);
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    //开启详情页
    public void openDetail(GoodsManagementInfo.IBean.DataBean bean, int state) {
        // input is true only when state is 200; the detail screen's result comes back to the
        // activity under request code 666.
        detailIntent.putExtra("tag", 222);
        detailIntent.putExtra("data", bean);
        detailIntent.putExtra("input", state == 200);

        activity.startActivityForResult(detailIntent, 666);
    }

    //审核接口
    public void submitAudit() {
        // Sends whatever auditParams holds, so it should follow showAuditDialog, which sets
        // bill_id, remark and is_fail. Success goes to checkSeccess.
        CommonParams.api().auditBill(CommonParams.sign(auditParams), auditParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // A body that is not JSON is logged and goes to requestFail.
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        view.checkSeccess(object.optString("i"));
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

    //生成审核单据
    public void checkBill(int billId) {
        // checkParams is reused, so only bill_id is replaced on each call. Success shares
        // checkSeccess with submitAudit.
        checkParams.put("bill_id", String.valueOf(billId));
        CommonParams.api().regenerateCheckBill(CommonParams.sign(checkParams), checkParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        view.checkSeccess(object.optString("i"));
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


    //删除选中商品
    public void deleteBill() {
        // The delete parameters come from the view and are fetched once for signing and once as
        // the body. Success is reported through deleteAndAddSeccess, which is shared with addGoods
        // and submitAddGoods.
        CommonParams.api().deleteBillGoods(CommonParams.sign(view.deleteParam()), view.deleteParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        view.deleteAndAddSeccess(object.optString("i"));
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

    //加入补货单
    public void addGoods() {
        // Uses the same response handling as deleteBill, with its parameters taken from
        // view.addGoodsParam.
        CommonParams.api()
                .addToReplenish(CommonParams.sign(view.addGoodsParam()), view.addGoodsParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        view.deleteAndAddSeccess(object.optString("i"));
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

    //编辑商品
    public void submitAddGoods() {
        // This endpoint yields a BaseInfo rather than a raw string, so r and i are read through
        // its getters.
        CommonParams.api().updateRecord(CommonParams.sign(addGoodsParams), addGoodsParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo s) {
                if (s.getR() == 1000) {
                    view.deleteAndAddSeccess(s.getI());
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

    //更新备注信息
    public void updateRemark(final String remark) {
        // Depends on showRemarkDialog having filled remarkParams with bill_id and remark.
        CommonParams.api().updateBillRemark(CommonParams.sign(remarkParams), remarkParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        // The broadcast goes out before the view is told, so receivers registered
                        // for com_record_common learn of the change along with this screen.
                        sendRecordBroadcast();
                        view.remarkSeccess(object.optString("i"), remark);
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

    //获取初始数据
    public void loadData() {
        // Only this load turns the body into GoodsManagementInfo with Gson, after the r check. A
        // body that is not JSON ends in requestFail with the parser's message.
        CommonParams.api().getBillGoods(CommonParams.sign(view.initParam()), view.initParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("r") == 1000) {
                        GoodsManagementInfo info = GsonUtils.fromJson(s, GoodsManagementInfo.class);
                        view.initDataSeccess(info);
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

    //拼接选中的barcode
    public String joinCheckedBarcodes(StockWarehouseAdapter adapter) {
        // Walks the adapter's rows in list order and keeps each row whose position is a key in the
        // check map, so the output follows list order: checked positions 0 and 2 give the barcodes
        // of those two rows joined by a comma. The trailing comma is cut off at the end, which
        // needs at least one checked row, since with none substring(0, -1) throws.
        String postString = "";
        List<GoodsManagementInfo.IBean.DataBean> beans = adapter.getData();
        Map<Integer, Integer> maps = adapter.getALLCheckData();
        for (int i = 0; i < beans.size(); i++) {
            if (maps.containsKey(i)) {
                GoodsManagementInfo.IBean.DataBean goods = beans.get(i);
                postString += goods.getBarcode() + ",";
            }
        }
        return postString.substring(0, postString.length() - 1);
    }

    //拼接选中的id
    public String joinCheckedIds(StockWarehouseAdapter adapter) {
        // Same walk as joinCheckedBarcodes, but joining ids. Rows with ids 5, 7 and 9, with
        // positions 0 and 2 checked, yield "5,9". It also needs at least one checked row.
        String postString = "";
        List<GoodsManagementInfo.IBean.DataBean> beans = adapter.getData();
        Map<Integer, Integer> maps = adapter.getALLCheckData();
        for (int i = 0; i < beans.size(); i++) {
            if (maps.containsKey(i)) {
                GoodsManagementInfo.IBean.DataBean goods = beans.get(i);
                postString += goods.getId() + ",";
            }
        }
        return postString.substring(0, postString.length() - 1);
    }

    //发送广播
    public void sendRecordBroadcast() {
        // An implicit broadcast carrying only the com_record_common action and no extras; it
        // reaches receivers registered for that action.
        Intent bdintent = new Intent();
        bdintent.setAction("com_record_common");
        activity.sendBroadcast(bdintent);
    }


}
