/*
 * Fetches the replenishment list through ReplenishListModelImpl and hands the loaded data or the
 * error message back to the view. Unlike the other presenters here, it takes no request parameters
 * from the view.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.RelenishListContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishListInfo;
import com.dranevex.assistant.myt.module.goods.model.ReplenishListModelImpl;

public class ReplenishListPresenter {

    private RelenishListContract.RelenishListView view;
    private RelenishListContract.ListModel model;

    public ReplenishListPresenter(RelenishListContract.RelenishListView view) {
        this.view = view;
        model = new ReplenishListModelImpl();
    }

    public void loadReplenishList() {
        // Only the view's lifecycle context is passed; the callback forwards each outcome straight
        // to the view without checking it.
        model.queryList(view.getRxContext(), new RelenishListContract.ListCallback() {
            @Override
            public void onListLoaded(RelenishListInfo data) {
                view.queryDataSeccess(data);
            }

            @Override
            public void onListError(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
