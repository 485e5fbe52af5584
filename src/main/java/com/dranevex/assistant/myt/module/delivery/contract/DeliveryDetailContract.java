/*
 * Groups three roles for loading one order's detail: a view that supplies the id and shows either
 * the result or an error, a request that takes a lifecycle context and an id, and the callback
 * that carries its reply.
 */
package com.dranevex.assistant.myt.module.delivery.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;

public interface DeliveryDetailContract {

    interface DeliveryDetailView extends RxContextOwner {
        void requestSucess(DeliveryDetailBean deliveryDetailBean);

        void requestFailTips(String errerMessage);

        int getId();
    }

    interface DeliveryDetailPresenter{
        void requestDetail(RxAppCompatActivity rxContext,int id, final  DeliveryDetailCallback callback);
    }

    interface DeliveryDetailCallback {
        void onDetailLoaded(DeliveryDetailBean bean);
        void onDetailError(String errorMsg);
    }

}
