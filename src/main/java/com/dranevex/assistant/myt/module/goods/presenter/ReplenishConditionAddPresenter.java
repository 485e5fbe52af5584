/*
 * Loads the data for adding a replenishment condition. The view supplies its lifecycle context and
 * request parameters, and the model performs the request. The callback then routes loaded data to
 * queryDataSeccess or the failure message to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.ReplenishConditionAddContract;
import com.dranevex.assistant.myt.module.goods.entity.ReplenishConditionAddInfo;
import com.dranevex.assistant.myt.module.goods.model.ReplenishConditionAddModelImpl;

public class ReplenishConditionAddPresenter {

    private ReplenishConditionAddContract.ReplenishConditionAddView view;
    private ReplenishConditionAddContract.ReplenishConditionAddModel model;

    public ReplenishConditionAddPresenter(ReplenishConditionAddContract.ReplenishConditionAddView view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns its own
        // ReplenishConditionAddModelImpl.
        model = new ReplenishConditionAddModelImpl();
    }

    public void loadCondition() {
        model.requestConditionAdd(view.getRxContext(), view.getParam(), new ReplenishConditionAddContract.ReplenishConditionAddCallback() {
            @Override
            public void onConditionLoaded(ReplenishConditionAddInfo data) {
                view.queryDataSeccess(data);
            }

            @Override
            public void onConditionFailed(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
