/*
 * Runs a replenishment search through ReplenishSearchModelImpl using the view's context and
 * parameters, and passes the result or the failure message back to the view.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.RelenishSearchContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishSearchInfo;
import com.dranevex.assistant.myt.module.goods.model.ReplenishSearchModelImpl;

public class ReplenishSearchPresenter {

    private RelenishSearchContract.RelenishSearchView view;
    private RelenishSearchContract.SearchModel model;

    public ReplenishSearchPresenter(RelenishSearchContract.RelenishSearchView view) {
        this.view = view;
        model = new ReplenishSearchModelImpl();
    }

    public void loadSearchResult() {
        // Each call issues a separate request with the view's current parameters; the callback
        // forwards the result or the message to the view unchanged.
        model.searchRelenish(view.getRxContext(), view.getParam(), new RelenishSearchContract.SearchCallback() {
            @Override
            public void onSearchLoaded(RelenishSearchInfo data) {
                view.queryDataSeccess(data);
            }

            @Override
            public void onSearchError(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
