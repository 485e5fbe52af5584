/*
 * Loads takeaway-order data through a WaiMaiRepository with the view's context and parameters. It
 * forwards the WaiMaiInfo to queryDataSeccess, or the error text to requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.WaiMaiRepository;
import com.dranevex.assistant.myt.module.statistics.contract.WaiMaiContract;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;

public class WaiMaiPresenter {

    private WaiMaiContract.WaiMaiRequester model;
    private WaiMaiContract.WaiMaiView view;

    public WaiMaiPresenter(WaiMaiContract.WaiMaiView view){
        this.view = view;
        // The requester is always WaiMaiRepository, built once per presenter.
        model = new WaiMaiRepository();
    }

    public void loadWaiMai(){
        // Parameters come from the view on each call.
        model.request(view.getRxContext(), view.queryParam(), new WaiMaiContract.WaiMaiCallback() {
            @Override
            public void onSuccess(WaiMaiInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
