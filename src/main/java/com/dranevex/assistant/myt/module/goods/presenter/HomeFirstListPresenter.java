/*
 * Loads the first-level home list through HomeFirstListModelImpl and relays the result to the
 * view. Unlike the other presenters, it does not extend BasePresenter. On each call to
 * loadHomeFirstList the view supplies the Rx context and the list position. The model's callback
 * then maps loaded data to queryDataSeccess and failures to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.HomeFirstListContract;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.goods.model.HomeFirstListModelImpl;

public class HomeFirstListPresenter {

    private HomeFirstListContract.HomeFirstListView view;
    private HomeFirstListContract.HomeFirstListModel model;

    public HomeFirstListPresenter(HomeFirstListContract.HomeFirstListView view) {
        this.view = view;
        this.model = new HomeFirstListModelImpl();
    }

    public void loadHomeFirstList() {
        model.requestFirstList(view.getRxContext(), view.getPosition(), new HomeFirstListContract.HomeFirstListCallback() {
            @Override
            public void onFirstListLoaded(HomeFirstListInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFirstListFailed(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
