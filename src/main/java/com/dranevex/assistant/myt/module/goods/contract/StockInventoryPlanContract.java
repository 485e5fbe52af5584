/*
 * Splits the stock inventory plan list into view, model and callback. The view's getPosition tells
 * what to load. The model requests it within an RxAppCompatActivity and reports to
 * StockInventoryPlanCallback. Results meant for the view arrive through queryDataSeccess or
 * requestFail.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;

/**
 * MVP contract for Stock Inventory Plan
 */
public interface StockInventoryPlanContract {

    interface StockInventoryPlanView extends RxContextOwner {
        int getPosition();

        void queryDataSeccess(StockInventoryPlaningInfo data);

        void requestFail(String msg);
    }

    interface StockInventoryPlanModel {
        void requestPlan(RxAppCompatActivity activity, int position, StockInventoryPlanCallback callback);
    }

    interface StockInventoryPlanCallback {
        void onPlanLoaded(StockInventoryPlaningInfo data);

        void onPlanFailed(String msg);
    }
}
