/*
 * Backs a stocktaking bill screen. It loads the bill's counted goods and the goods not yet
 * counted, approves or rejects the bill after a dialog, and edits a loss report or adds goods to
 * one. Helper methods turn the rows checked in the list adapters into comma-separated id and type
 * strings, and they pair consecutive stock records into old and new stock. Network calls run on
 * the io scheduler, return on the main thread and are bound to the activity lifecycle. Raw-string
 * responses are checked for r == 1000 before Gson mapping, and every failure reaches the view
 * through requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordStockTakingAdapter;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordStockTakingNoInventoryAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordStocktakingContract;
import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordStocktakingInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class StockTakingPresenter extends BasePresenter<StockRecordStocktakingContract.StockRecordStocktakingCallback> {

    private RxAppCompatActivity activity;
    private StockRecordStocktakingContract.StockRecordStocktakingCallback view;
    /**
     * Used only by checkBill, which overwrites is_fail and bill_id on each call.
     * loadNoInventoryGoods declares its own local map with the same name, so it never touches this
     * one.
     */
    private Map<String, String> params;

    public StockTakingPresenter(RxAppCompatActivity activity, StockRecordStocktakingContract.StockRecordStocktakingCallback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.getBaseParams();
    }

    /**
     * 已盘商品id
     */
    public String getCheckedRecordIds(StockRecordStockTakingAdapter adapter) {
        List<StockRecordStocktakingInfo.IBean.DataBean> data = adapter.getData();
        Map<Integer, Integer> allCheckData = adapter.getALLCheckData();
        String goodsIds = "";
        // allCheckData is keyed by row position, so only keys from 0 to size-1 take effect.
        // Example: goods ids 7, 8, 9 with positions 0 and 2 checked build "7,9,", and the
        // substring drops the last comma to return "7,9".
        for (int i = 0; i < data.size(); i++) {
            if (allCheckData.containsKey(i)) {
                goodsIds += data.get(i).getGoods_id() + ",";
            }

        }
        // At least one row must be checked. With none, goodsIds stays empty and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        return goodsIds.substring(0, goodsIds.length() - 1);
    }


    /**
     * 未盘商品id
     */
    public String getCheckedNoInventoryIds(StockRecordStockTakingNoInventoryAdapter adapter) {
        List<StockNoInventoryGoodsInfo.IBean.DataBean> data = adapter.getData();
        Map<Integer, Integer> allCheckData = adapter.getALLCheckData();
        String goodsIds = "";
        for (int i = 0; i < data.size(); i++) {
            if (allCheckData.containsKey(i)) {
                // Takes getId from each row, not getGoods_id as the counted list does. The same
                // rule holds at the return: at least one row must be checked.
                goodsIds += data.get(i).getId() + ",";

            }

        }
        return goodsIds.substring(0, goodsIds.length() - 1);
    }


    /**
     * 构建商品类型
     */
    public String buildGoodsTypes(List<StockRecordStocktakingInfo.IBean.DataBean> data, Map<Integer, Integer> allCheckData) {
        String goodsTypes = "";
        for (int i = 0; i < data.size(); i++) {

            if (allCheckData.containsKey(i)) {
                int good_type = data.get(i).getGoods_type();
                // goods_type 1 maps to 1000 and any other value maps to 1. Rows are walked in
                // ascending position, as in getCheckedRecordIds, so for the same adapter the ids
                // and types line up entry by entry. Example: checked rows with types 1 and 3 give
                // "1000,1".
                if (good_type == 1) {
                    goodsTypes += "1000,";
                } else {
                    goodsTypes += "1,";
                }
            }
        }


        // An empty selection throws here too, from substring(0, -1).
        return goodsTypes.substring(0, goodsTypes.length() - 1);
    }

    /**
     * 构建未盘商品类型
     */
    public String buildNoInventoryTypes(List<StockNoInventoryGoodsInfo.IBean.DataBean> data, Map<Integer, Integer> allCheckData) {
        String goodsTypes = "";
        for (int i = 0; i < data.size(); i++) {

            if (allCheckData.containsKey(i)) {
                int good_type = data.get(i).getGoods_type();
                // Same mapping as buildGoodsTypes, applied to the not-yet-counted rows; it lines
                // up by position with getCheckedNoInventoryIds.
                if (good_type == 1) {
                    goodsTypes += "1000,";
                } else {
                    goodsTypes += "1,";
                }
            }
        }


        return goodsTypes.substring(0, goodsTypes.length() - 1);
    }

    /**
     * 合并old库存,newStock库存
     */
    public List<StockRecordStocktakingInfo.IBean.DataBean> pairStockRecords(int billId, StockRecordStocktakingInfo info) {
        List<StockRecordStocktakingInfo.IBean.DataBean> list = new ArrayList<>();
        // A null data list gives an empty result instead of an exception.
        if (info.getI().getData() != null) {
            // Records come in pairs. The row at the even position is kept, and it takes the stock
            // of the odd-position row that follows it as its new stock. Example: stocks 10, 8, 5,
            // 5 give two rows, one with stock 10 and newStock 8 and one with stock 5 and newStock
            // 5. With an odd count, the last row has no partner and is left out.
            for (int i = 0; i < info.getI().getData().size(); i++) {
                //奇数位记录的库存作为前一条记录的新库存
                if (i % 2 == 1) {
                    StockRecordStocktakingInfo.IBean.DataBean dataBean = info.getI().getData().get(i - 1);
                    dataBean.setNewStock(info.getI().getData().get(i).getStock());
                    dataBean.setStock(info.getI().getData().get(i - 1).getStock());//老的盘存
                    list.add(dataBean);
                }
            }
        }
        return list;
    }

    /**
     * 以结果码55关闭当前页面
     */
    public void finishWithResult(int requestCode) {

        // setResult(int) returns code 55 to the calling activity with no Intent data. It has to
        // run before finish for the result to be delivered.
        activity.setResult(55);
        activity.finish();

    }

    /**
     * 未盘商品
     */
    public void loadNoInventoryGoods(int billId, int page) {
        Map<String, String> params = CommonParams.getBaseParams();
        // return_ten is fixed at 0 and c at 20, while bill_id and page change per call. For
        // example, billId 12 and page 2 send bill_id=12 and page=2 on top of the base keys.
        params.put("return_ten", "0");
        params.put("bill_id", String.valueOf(billId));
        params.put("page", String.valueOf(page));
        params.put("c", "20");
        CommonParams.getApiService().getNoCheckGoods(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Invalid JSON is printed and reported to the view as a failure.
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt gives 0 when r is missing, so such a body is reported through
                            // requestFail along with its i text.
                            if (jsonObject.optInt("r") == 1000) {
                                StockNoInventoryGoodsInfo noInventoryGoodsInfo = GsonUtils.fromJson(s, StockNoInventoryGoodsInfo.class);
                                view.noInventorSeccess(noInventoryGoodsInfo);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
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


    /**
     * 审核
     */
    public void checkBill(boolean checkPass, int billId) {
        // These keys go into the shared params field, so each call replaces the previous decision
        // and bill before the map is signed.
        params.put("is_fail", checkPass ? "0" : "1");    //审核结果:1:驳回;0:通过
        params.put("bill_id", String.valueOf(billId));  //单据id
        CommonParams.getApiService().auditBill(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("r") == 1000) {
                                // checkPass is passed back with the server message, so the view
                                // knows which decision succeeded.
                                view.checkBillSeccess(jsonObject.optString("i"), checkPass);
                            } else {
                                view.requestFail(jsonObject.optString("i"));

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

    /**
     * 初始化首页数据
     */
    public void loadStocktakingPage() {
        // initPageParam is read twice: once for the signature and once for the sent map. The two
        // calls need to give the same values.
        CommonParams.getApiService().getBillGoods(CommonParams.sign(view.initPageParam()), view.initPageParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("r") == 1000) {
                                StockRecordStocktakingInfo info = GsonUtils.fromJson(s, StockRecordStocktakingInfo.class);
                                view.initPageDataSeccess(info);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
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

    /**
     * 盘点审核对话框
     */
    public void showAuditDialog(int billId) {

        // In the dialog callback, b() rejects the bill by calling checkBill with false, c()
        // approves it with true, and a() sends nothing.
        d.a("温馨提示", "是否通过审核？",
                new b() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void b() {
                        checkBill(false, billId);
                    }

                    @Override
                    public void c() {
                        checkBill(true, billId);
                    }
                }).a(activity).a("取消", "不通过", "通过").a(false).a();

    }

    /**
     * 修改/生成报损单
     */
    public void modifyReport() {
        // modifyParam is read twice, for sign and for the sent map. This request and addReport
        // both end in modifyAndAddReportSeccess, so the view gets the same callback for either
        // one.
        CommonParams.getApiService().updateRecord(CommonParams.sign(view.modifyParam()), view.modifyParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {

                        if (baseInfo.getR() == 1000) {

                            view.modifyAndAddReportSeccess(baseInfo.getI());

                        } else {
                            view.requestFail(baseInfo.getI());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                        view.requestFail(errorMsg);
                    }
                });

    }

    /**
     * 添加至报损单
     */
    public void addReport() {
        // addReportParam is read twice, like modifyParam above. Success passes the server's i text
        // to the view, and any other code sends that same text to requestFail.
        CommonParams.getApiService().addReport(CommonParams.sign(view.addReportParam()), view.addReportParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {

                        if (baseInfo.getR() == 1000) {

                            view.modifyAndAddReportSeccess(baseInfo.getI());

                        } else {
                            view.requestFail(baseInfo.getI());
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                        view.requestFail(errorMsg);

                    }
                });


    }

    /**
     * 添加至报损单询问对话框
     */
    public void confirmAddReport() {
        // Only the callback's b() sends a request, by calling addReport; a() and c() are empty.
        d.a("温馨提示", "确定要加入报损单吗", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                addReport();

            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a(false).a();
    }
}
