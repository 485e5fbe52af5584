/*
 * Splits loading the order list into three roles: a view that supplies query parameters as a
 * string map and receives either the list bean or an error string, a request that takes those
 * parameters, and a callback that reports loaded data or an error.
 */
package com.dranevex.assistant.myt.module.delivery.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;

import java.util.Map;

public interface DeliveryListContract {

    interface DeliveryListView extends RxContextOwner {
        Map<String, String> queryParam();
        void queryDataeSeccess(DeliveryBean deliveryBean);
        void requestFail(String errorString);
    }

    interface DeliveryListPresenter{
        void requestDeliveries(RxAppCompatActivity rxContext, Map<String, String> params, DeliveryListCallback callback);
    }

    interface DeliveryListCallback {
        void onDataLoaded(DeliveryBean bean);
        void onDataError(String errorCode);
    }

}
