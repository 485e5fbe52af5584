/*
 * Passes five goods queries to a GoodsQueryRepository that the presenter creates itself. Each
 * query hands over the view's Rx context and a parameter taken from the view at call time. Every
 * call gets its own anonymous HomeSecondListCallback in which only the event that call expects
 * reaches the view, plus onVerifyError, which always goes to requestFail. All other callback
 * methods are empty, so those events are dropped. The presenter does no threading or lifecycle
 * binding itself; it only routes callbacks.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.HomeSecondListContract;
import com.dranevex.assistant.myt.module.goods.entity.HomeSecondListInfo;
import com.dranevex.assistant.myt.module.goods.model.GoodsQueryRepository;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

/**
 * Not a BasePresenter subclass: it holds the view and model directly and keeps no activity
 * reference.
 */
public class GoodsQueryPresenter {


    private HomeSecondListContract.HomeSecondListView view;
    private HomeSecondListContract.HomeSecondListModel model;


    public GoodsQueryPresenter(HomeSecondListContract.HomeSecondListView view) {
        this.view = view;
        // The model is fixed here and cannot be replaced from outside, so every query below goes
        // to GoodsQueryRepository.
        model = new GoodsQueryRepository();
    }

    public void queryTwoList() {


        // Only onSecondListLoaded and onVerifyError reach the view. onError is empty, so an error
        // reported through it leaves the view with no callback at all.
        model.requestTwoList(view.getRxContext(), view.getFirstListParam(), new HomeSecondListContract.HomeSecondListCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSecondListLoaded(HomeSecondListInfo info) {
                view.queryTwoListSeccess(info);

            }

            @Override
            public void onThreeListLoaded(GoodsManagementInfo info) {

            }

            @Override
            public void onScanLoaded(GoodsManagementInfo.IBean.DataBean iBean) {

            }

            @Override
            public void onBillError(String msg) {

            }

            @Override
            public void onVerifyError(String msg) {
                view.requestFail(msg);
            }
        });


    }

    public void queryThreeList() {
        // Sends getThreeListParam through requestVerify. The result comes back as
        // onThreeListLoaded and goes to queryThreeListSeccess; apart from onVerifyError, the other
        // events are ignored.
        model.requestVerify(view.getRxContext(), view.getThreeListParam(), new HomeSecondListContract.HomeSecondListCallback() {
            @Override
            public void onSecondListLoaded(HomeSecondListInfo homeSecondListInfo) {

            }

            @Override
            public void onThreeListLoaded(GoodsManagementInfo info) {
                view.queryThreeListSeccess(info);
            }

            @Override
            public void onScanLoaded(GoodsManagementInfo.IBean.DataBean iBean) {

            }

            @Override
            public void onBillError(String msg) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onVerifyError(String msg) {
                view.requestFail(msg);
            }
        });

    }

    public void queryScanResult() {
        // Looks up one barcode from the view. The match comes back as a single
        // GoodsManagementInfo.IBean.DataBean through onScanLoaded and is handed to
        // queryScanListSeccess.
        model.requestBarcode(view.getRxContext(), view.getBarcode(), new HomeSecondListContract.HomeSecondListCallback() {
            @Override
            public void onSecondListLoaded(HomeSecondListInfo homeSecondListInfo) {

            }

            @Override
            public void onThreeListLoaded(GoodsManagementInfo homeThreeListInfo) {

            }

            @Override
            public void onScanLoaded(GoodsManagementInfo.IBean.DataBean data) {
                view.queryScanListSeccess(data);
            }

            @Override
            public void onBillError(String msg) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onVerifyError(String msg) {
                view.requestFail(msg);
            }
        });

    }

    public void submitBill() {
        // Both the URL and the parameters come from the view. In this call, the message delivered
        // through onError is treated as the success result and passed to billSeccess.
        model.requestBarcodeWithParams(view.getRxContext(), view.getBillUrl(), view.addBillParam(), new HomeSecondListContract.HomeSecondListCallback() {
            @Override
            public void onSecondListLoaded(HomeSecondListInfo homeSecondListInfo) {

            }

            @Override
            public void onThreeListLoaded(GoodsManagementInfo homeThreeListInfo) {

            }

            @Override
            public void onScanLoaded(GoodsManagementInfo.IBean.DataBean data) {

            }

            @Override
            public void onBillError(String msg) {

            }

            @Override
            public void onError(String msg) {
                view.billSeccess(msg);
            }

            @Override
            public void onVerifyError(String msg) {
                view.requestFail(msg);
            }
        });

    }

    /**
     * 检查是不是管理员
     */
    public void verifyAdmin() {

        // Sends the verify parameters through requestBill. The message delivered through
        // onBillError is passed to VerifyAdminSeccess, so for this method that callback is the
        // success path.
        model.requestBill(view.getRxContext(), view.getVerifyParam(), new HomeSecondListContract.HomeSecondListCallback() {
            @Override
            public void onSecondListLoaded(HomeSecondListInfo homeSecondListInfo) {

            }

            @Override
            public void onThreeListLoaded(GoodsManagementInfo homeThreeListInfo) {

            }

            @Override
            public void onScanLoaded(GoodsManagementInfo.IBean.DataBean data) {

            }

            @Override
            public void onBillError(String msg) {
                view.VerifyAdminSeccess(msg);
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onVerifyError(String msg) {
                view.requestFail(msg);

            }
        });


    }
}
