/*
 * Connects a detail view to DeliveryDetailModel. load reads the activity and id from the view and
 * asks the model for that order. It then forwards success to requestSucess and failure to
 * requestFailTips.
 */
package com.dranevex.assistant.myt.module.delivery.presenter;

import com.dranevex.assistant.myt.module.delivery.contract.DeliveryDetailContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;
import com.dranevex.assistant.myt.module.delivery.model.DeliveryDetailModel;

/**
 * 配送详情
 */

public class DeliveryDetailPresenter {

    private DeliveryDetailContract.DeliveryDetailView view;
    private DeliveryDetailContract.DeliveryDetailPresenter model;

    public DeliveryDetailPresenter(DeliveryDetailContract.DeliveryDetailView view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns its own
        // instance.
        model = new DeliveryDetailModel();
    }

    public void load() {
        // getId is read on every call, so a later load uses whatever id the view holds at that
        // time.
        model.requestDetail(view.getRxContext(), view.getId(), new DeliveryDetailContract.DeliveryDetailCallback() {
            @Override
            public void onDetailLoaded(DeliveryDetailBean bean) {
                view.requestSucess(bean);
            }

            @Override
            public void onDetailError(String msg) {
                view.requestFailTips(msg);
            }
        });
    }
}
