/*
 * Fetches goods-management data through a GoodsManagementRepository using the view's context and
 * query parameters. It then passes the result to the view's queryDataSeccess or the error text to
 * requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.GoodsManagementRepository;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

public class GoodsManagementPresenter {

    private GoodsManagementContract.GoodsManagementRequester model;
    private GoodsManagementContract.GoodsManagementView view;

    public GoodsManagementPresenter(GoodsManagementContract.GoodsManagementView view){
        this.view = view;
        // The presenter always constructs GoodsManagementRepository itself, with no way to supply
        // another requester.
        model = new GoodsManagementRepository();
    }

    public void loadGoodsManagement(){
        // queryParam() is called per load, so the request always reflects the view's present
        // state.
        model.request(view.getRxContext(), view.queryParam(), new GoodsManagementContract.GoodsManagementCallback() {
            @Override
            public void onSuccess(GoodsManagementInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
