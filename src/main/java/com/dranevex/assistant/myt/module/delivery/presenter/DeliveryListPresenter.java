/*
 * Connects a list view to DeliveryListModel. load takes the activity and query params from the
 * view and requests the page. It then passes the DeliveryBean to queryDataeSeccess or the message
 * to requestFail.
 */
package com.dranevex.assistant.myt.module.delivery.presenter;

import com.dranevex.assistant.myt.module.delivery.contract.DeliveryListContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;
import com.dranevex.assistant.myt.module.delivery.model.DeliveryListModel;

/**
 * 配送单加载
 */

public class DeliveryListPresenter {

    private DeliveryListContract.DeliveryListView view;
    private DeliveryListContract.DeliveryListPresenter model;

    public DeliveryListPresenter(DeliveryListContract.DeliveryListView view) {
        this.view = view;
        // The model is built here, so each presenter has its own and none is shared.
        model = new DeliveryListModel();
    }

    public void load() {
        // queryParam is called on every load, so the map the view returns at that moment is what
        // gets signed and sent.
        model.requestDeliveries(view.getRxContext(), view.queryParam(), new DeliveryListContract.DeliveryListCallback() {
            @Override
            public void onDataLoaded(DeliveryBean bean) {
                view.queryDataeSeccess(bean);
            }

            @Override
            public void onDataError(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
