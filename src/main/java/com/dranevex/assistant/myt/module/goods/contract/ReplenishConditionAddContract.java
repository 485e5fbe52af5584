/*
 * View, model and callback for loading replenish-condition data. The view supplies the parameter
 * map and receives ReplenishConditionAddInfo or a failure message, while the model runs the
 * request within an RxAppCompatActivity and reports through ReplenishConditionAddCallback. Unlike
 * the other View interfaces here, this one extends RxContextProvider.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextProvider;
import com.dranevex.assistant.myt.module.goods.entity.ReplenishConditionAddInfo;

import java.util.Map;

/**
 * MVP contract for Replenish Condition Add
 */
public interface ReplenishConditionAddContract {

    interface ReplenishConditionAddView extends RxContextProvider {
        Map<String, String> getParam();

        void queryDataSeccess(ReplenishConditionAddInfo data);

        void requestFail(String msg);
    }

    interface ReplenishConditionAddModel {
        void requestConditionAdd(RxAppCompatActivity activity, Map<String, String> param, ReplenishConditionAddCallback callback);
    }

    interface ReplenishConditionAddCallback {
        void onConditionLoaded(ReplenishConditionAddInfo data);

        void onConditionFailed(String msg);
    }
}
