/*
 * Contract for the second-level home list. The view supplies a barcode, a bill URL and parameter
 * maps for adding a bill, the third-level list, the list request and admin verification, and it
 * receives each outcome through its own success method. The model has five requests, each taking
 * an RxAppCompatActivity and a HomeSecondListCallback; the two barcode requests differ in
 * signature only by an extra parameter map.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.HomeSecondListInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.Map;

/**
 * MVP contract for Home Second List
 */
public interface HomeSecondListContract {

    interface HomeSecondListView extends RxContextOwner {
        String getBarcode();

        String getBillUrl();

        Map<String, String> addBillParam();

        void billSeccess(String msg);

        Map<String, String> getThreeListParam();

        void queryThreeListSeccess(GoodsManagementInfo data);

        Map<String, String> getFirstListParam();

        void queryTwoListSeccess(HomeSecondListInfo data);

        Map<String, String> getVerifyParam();

        void VerifyAdminSeccess(String msg);

        /**
         * Receives a single DataBean rather than a list wrapper.
         */
        void queryScanListSeccess(GoodsManagementInfo.IBean.DataBean data);

        void requestFail(String msg);
    }

    interface HomeSecondListModel {
        void requestBarcode(RxAppCompatActivity activity, String url, HomeSecondListCallback callback);

        void requestBarcodeWithParams(RxAppCompatActivity activity, String url, Map<String, String> params, HomeSecondListCallback callback);

        void requestTwoList(RxAppCompatActivity activity, Map<String, String> params, HomeSecondListCallback callback);

        void requestVerify(RxAppCompatActivity activity, Map<String, String> params, HomeSecondListCallback callback);

        void requestBill(RxAppCompatActivity activity, Map<String, String> params, HomeSecondListCallback callback);
    }

    interface HomeSecondListCallback {
        void onScanLoaded(GoodsManagementInfo.IBean.DataBean data);

        void onThreeListLoaded(GoodsManagementInfo data);

        void onSecondListLoaded(HomeSecondListInfo data);

        void onError(String msg);

        /**
         * Bill and verification failures have their own methods, separate from onError, so each
         * can be handled apart.
         */
        void onBillError(String msg);

        void onVerifyError(String msg);
    }
}
