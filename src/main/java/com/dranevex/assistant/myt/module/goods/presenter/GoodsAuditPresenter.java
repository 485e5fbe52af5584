/*
 * Runs the audit screen's network calls: it loads one page of audited goods, and it syncs or
 * resubmits selected goods after a confirmation dialog. Each request signs its parameter map with
 * CommonParams.sign, runs on the io scheduler, delivers on the main thread and is bound to the
 * activity lifecycle. The view gets a success call only when the response code r is 1000; every
 * other outcome goes to requestFail. The three parameter maps are fields that last as long as the
 * presenter, so keys put by one call are still there for the next.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.HzTakeAwayAuditContract;
import com.dranevex.assistant.myt.module.goods.entity.HzHomeTakeAwayAuditInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAuditPresenter extends BasePresenter<HzTakeAwayAuditContract.HzTakeAwayAuditCallback> {
    private RxAppCompatActivity activity;
    private HzTakeAwayAuditContract.HzTakeAwayAuditCallback view;
    /**
     * Paging map for queryAuditPage; status and page are overwritten on every call, and the base
     * keys stay as they were built.
     */
    private Map<String, String> params;
    /**
     * Holds the barcodes key for sync. confirmSync writes it just before calling sync, and the map
     * keeps that last value after the request.
     */
    private Map<String, String> barcodesParams;
    /**
     * Holds goods_ids for resubmit, written by confirmResubmit. If resubmit is called directly, it
     * sends whatever was put last, or no goods_ids key if nothing was put yet.
     */
    private Map<String, String> goodsIdsParams;

    public GoodsAuditPresenter(RxAppCompatActivity activity, HzTakeAwayAuditContract.HzTakeAwayAuditCallback view) {
        this.activity = activity;
        this.view = view;
        params = CommonParams.getBaseParams();
        barcodesParams = CommonParams.getBaseParams();
        goodsIdsParams = CommonParams.getBaseParams();
    }

    /**
     * The response is read as a raw string so the r code can be checked before Gson mapping.
     * optInt gives 0 when r is missing, and that goes to requestFail. A body that is not valid
     * JSON prints the stack trace and goes to requestFail.
     */
    public void queryAuditPage(int status, int page) {
        // Both keys are put before the map is handed to sign, so the signed map and the sent map
        // hold the same values. For example, status 2 and page 3 send status=2 and page=3 along
        // with the base keys.
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        CommonParams.getApiService().queryTakeAwayAudit(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optInt("r") == 1000) {
                                HzHomeTakeAwayAuditInfo auditInfo = GsonUtils.fromJson(s, HzHomeTakeAwayAuditInfo.class);
                                view.initPageSeccess(auditInfo);
                            } else {
                                view.requestFail(json.optString("i"));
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
     * 确认同步所选商品
     */
    public void confirmSync(String barcodes) {

        // In the dialog callback, only b() sends anything: it stores the barcodes and starts sync.
        // a() and c() are empty, so those paths send no request.
        d.a("", "\n确定所选商品要同步到标准库吗？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                barcodesParams.put("barcodes", barcodes);
                sync();
            }

            @Override
            public void c() {
            }
        }).a(activity).a("取消", "确定").a();
    }

    /**
     * 重新提交
     */
    public void resubmit() {
        // Sends goodsIdsParams as last filled by confirmResubmit. Success passes the server's i
        // text to synchronizingOrAgainSeccess, the same view method that sync uses.
        CommonParams.getApiService().resubmitAudit(CommonParams.sign(goodsIdsParams), goodsIdsParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        // A code other than 1000 sends the same i text to requestFail instead, so
                        // i is shown in both cases.
                        if (baseInfo.getR() == 1000) {
                            view.synchronizingOrAgainSeccess(baseInfo.getI());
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

    public void confirmResubmit(String goodsIds) {
        // Same pattern as confirmSync, applied to goods_ids: b() stores them in goodsIdsParams and
        // calls resubmit, and a() and c() do nothing.
        d.a("", "\n确定所选商品要重新提交审核吗？", new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                goodsIdsParams.put("goods_ids", goodsIds);
                resubmit();
            }

            @Override
            public void c() {
            }
        }).a(activity).a("取消", "确定").a();
    }

    /**
     * Sends barcodesParams as confirmSync last filled it. Both outcomes go to the same view
     * methods as resubmit, so the view cannot tell the two requests apart by callback.
     */
    public void sync() {
        CommonParams.getApiService().syncGoods(CommonParams.sign(barcodesParams), barcodesParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo baseInfo) {
                        if (baseInfo.getR() == 1000) {
                            view.synchronizingOrAgainSeccess(baseInfo.getI());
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
}
