/*
 * Contract for supplier data and for a keep request tied to a goods id. The view supplies the
 * query parameters, a map of okhttp RequestBody parts and the goods id, and receives a
 * SupplierInfo, a keep message or a failure. The requester has a plain call, a call with
 * parameters, and keepRequest for sending the parts. Its callback reports onSuccess, onKeepFailure
 * and onFailure.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;

import java.util.Map;

import okhttp3.RequestBody;

public interface SupplierContract {

    interface SupplierView extends RxContextOwner {

        void querySupplierSeccess(SupplierInfo result);

        void keepSeccess(String msg);

        Map<String, String> queryParam();

        Map<String, RequestBody> getFiles();

        int getGoodsId();

        void requestFail(String msg);
    }

    interface SupplierRequester {

        void requestWithParams(RxAppCompatActivity context, Map<String, String> map, SupplierCallback callback);

        void request(RxAppCompatActivity context, SupplierCallback callback);

        void keepRequest(RxAppCompatActivity context, int goodsId, Map<String, RequestBody> files, SupplierCallback callback);
    }

    interface SupplierCallback {

        void onSuccess(SupplierInfo info);

        void onKeepFailure(String msg);

        void onFailure(String msg);
    }
}
