/*
 * Connects the stock-check plan view to StockInventoryPlanModelImpl. queryPlan reads the activity
 * and the page position from the view. It asks the model for that page and routes the loaded
 * StockInventoryPlaningInfo to queryDataSeccess, or the error text to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.StockInventoryPlanContract;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.module.goods.model.StockInventoryPlanModelImpl;

public class StockInventoryPlanPresenter {
    private StockInventoryPlanContract.StockInventoryPlanView view;

    private StockInventoryPlanContract.StockInventoryPlanModel model;

    public StockInventoryPlanPresenter(StockInventoryPlanContract.StockInventoryPlanView view) {
        this.view = view;
        model = new StockInventoryPlanModelImpl();
    }

    public void queryPlan() {
        // getPosition is read on every call, so the view changes the page by updating its position
        // before calling queryPlan again.
        model.requestPlan(view.getRxContext(), view.getPosition(), new StockInventoryPlanContract.StockInventoryPlanCallback() {
            @Override
            public void onPlanLoaded(StockInventoryPlaningInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onPlanFailed(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
