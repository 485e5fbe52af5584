/*
 * Loads, saves and uploads supplier data through a SupplierRepository using the SupplierCallback
 * contract. loadSupplier uses request and forwards onSuccess to querySupplierSeccess. keepSupplier
 * uses requestWithParams and forwards the onFailure string to keepSeccess. Both forward
 * onKeepFailure to requestFail. uploadFiles passes the view's goods id and files to keepRequest.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.SupplierRepository;
import com.dranevex.assistant.myt.module.statistics.contract.SupplierContract;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;

public class SupplierPresenter {

    private SupplierContract.SupplierRequester model;
    private SupplierContract.SupplierView view;

    public SupplierPresenter(SupplierContract.SupplierView view){
        this.view = view;
        model = new SupplierRepository();
    }

    public void loadSupplier(){
        // On this load path onFailure is left empty; only onKeepFailure reaches requestFail.
        model.request(view.getRxContext(), new SupplierContract.SupplierCallback() {
            @Override
            public void onSuccess(SupplierInfo info) {
                view.querySupplierSeccess(info);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onKeepFailure(String error) {
                view.requestFail(error);
            }
        });
    }

    public void keepSupplier(){
        // The view's query parameters are read at call time and sent with the save request.
        model.requestWithParams(view.getRxContext(), view.queryParam(), new SupplierContract.SupplierCallback() {
            @Override
            public void onSuccess(SupplierInfo info) {

            }

            @Override
            public void onFailure(String error) {
                // On this path the string delivered to onFailure is what the view receives as the
                // save result.
                view.keepSeccess(error);
            }

            @Override
            public void onKeepFailure(String error) {
                view.requestFail(error);
            }
        });
    }

    public void uploadFiles(){
        // The goods id and the files are both read from the view when the upload starts.
        model.keepRequest(view.getRxContext(), view.getGoodsId(), view.getFiles(), new SupplierContract.SupplierCallback() {
            @Override
            public void onSuccess(SupplierInfo info) {

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onKeepFailure(String error) {

            }
        });
    }
}
