/*
 * Loads replenishment records through ReplenishOrderModelImpl, using the view's context and
 * parameters, and returns either the records or an error message to the view.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.RelenishRecordContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordInfo;
import com.dranevex.assistant.myt.module.goods.model.ReplenishOrderModelImpl;

public class ReplenishRecordPresenter {

    private RelenishRecordContract.RelenishRecordView view;
    private RelenishRecordContract.RecordModel model;

    public ReplenishRecordPresenter(RelenishRecordContract.RelenishRecordView view) {
        this.view = view;
        model = new ReplenishOrderModelImpl();
    }

    public void loadRecords() {
        // getParam is read each time loadRecords runs, so any change the view makes to its
        // parameters applies to the next call; both outcomes go back to the view unchanged.
        model.queryRecords(view.getRxContext(), view.getParam(), new RelenishRecordContract.RecordCallback() {
            @Override
            public void onRecordLoaded(RelenishRecordInfo data) {
                view.queryDataSeccess(data);
            }

            @Override
            public void onRecordError(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
