/*
 * Drives a screen listing goods that were not counted in a stock-check bill, where goods can be
 * deleted from the bill or have their stock cleared. Each network action fills its own reusable
 * parameter map, signs it, and sends it on the io scheduler with results delivered on the main
 * thread under the activity lifecycle. confirmDeleteOrClear shows a prompt and, from its b()
 * callback, runs either deleteGoods or clearStock. Both of those report through
 * deleteOrClearDataSeccess, while loadGoodsPage reports through initPageSeccess; every failure
 * reaches requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockNoInventoryContract;
import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class NoInventoryGoodsPresenter extends BasePresenter<StockNoInventoryContract.StockNoInventoryCallback> {
    /**
     * The view is held here directly and receives every success and failure callback of this
     * presenter.
     */
    private StockNoInventoryContract.StockNoInventoryCallback view;
    private RxAppCompatActivity activity;
    /**
     * Each map is created once in the constructor and reused, so keys written by one call stay in
     * the map for the next; each call overwrites the keys it uses.
     */
    private Map<String, String> billParams;
    private Map<String, String> deleteParams;
    private Map<String, String> clearParams;

    public NoInventoryGoodsPresenter(RxAppCompatActivity activity, StockNoInventoryContract.StockNoInventoryCallback view) {
        this.activity = activity;
        this.view = view;
        billParams = CommonParams.newParams();
        clearParams = CommonParams.newParams();
        deleteParams = CommonParams.newParams();
    }

    /**
     * Requests one page of uncounted goods for the bill; position is sent as "page".
     */
    public void loadGoodsPage(int bill_id, int position) {
        billParams.put("bill_id", String.valueOf(bill_id));
        billParams.put("page", String.valueOf(position));
        // "c" is fixed at "20" and "return_ten" at "0" for every page request.
        billParams.put("c", "20");
        billParams.put("return_ten", "0");
        // The same getNoCheckGoods call is used by StockRecordPresenter, but here the body is
        // mapped to StockNoInventoryGoodsInfo instead of being passed on as a string.
        CommonParams.api().getNoCheckGoods(CommonParams.sign(billParams), billParams)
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
                                StockNoInventoryGoodsInfo info = GsonUtils.fromJson(s, StockNoInventoryGoodsInfo.class);
                                view.initPageSeccess(info);
                            } else {
                                view.requestFail(object.optString("i"));
                            }
                        } catch (JSONException e) {
                            // A non-JSON body is reported to the view as a failure.
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        view.requestFail(s);
                    }
                });
    }

    /**
     * Sends the bill id and the goods id string to deleteNoCheckGoods; id is passed as given,
     * without conversion.
     */
    public void deleteGoods(int bill_id, String id) {
        deleteParams.put("bill_id", String.valueOf(bill_id));
        deleteParams.put("id", id);
        CommonParams.api().deleteNoCheckGoods(CommonParams.sign(deleteParams), deleteParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())

                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // A code of 1000 reports success with the server text; any other code
                        // shows that text through requestFail.
                        if (baseInfo.getR() == 1000) {
                            view.deleteOrClearDataSeccess(baseInfo.getI());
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
     * The prompt text depends on isDelete, and the same flag later picks the request. The
     * parameters are final so that the anonymous callback can read them.
     */
    public void confirmDeleteOrClear(final int bill_id, final String id, final boolean isDelete) {

        d.a("", "\n" +
                "是否要" + (isDelete ? "删除所选商品？" : "清空所选库存？"), new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // Only b() triggers a request; a() and c() are left empty, so those callbacks send
                // nothing.
                if (isDelete) {
                    deleteGoods(bill_id, id);
                } else {
                    clearStock(bill_id, id);
                }
            }

            @Override
            public void c() {

            }
        }).a(activity).a("取消", "确定").a();
    }

    /**
     * Clears stock by calling batchUpdateStoreGoods with a JSON payload in the "i" parameter,
     * rather than using a separate clear endpoint.
     */
    public void clearStock(int bill_id, String id) {
        JSONObject object;
        try {
            clearParams.put("bill_id", String.valueOf(bill_id));
            clearParams.put("id", id);
            object = new JSONObject();
            // The payload is built as {"stock":"0"}, with the zero as a string; object.toString()
            // gives exactly that text for "i".
            object.put("stock", "0");
            clearParams.put("i", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the view receives the same deleteOrClearDataSeccess callback as a delete, so
        // the screen handles both actions the same way.
        CommonParams.api().batchUpdateStoreGoods(CommonParams.sign(clearParams), clearParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        if (baseInfo.getR() == 1000) {
                            view.deleteOrClearDataSeccess(baseInfo.getI());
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

}
