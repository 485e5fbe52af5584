/*
 * Loads rank data through a RanksRepository with the view's context and query parameters. It hands
 * the RanksInfo to queryDataSeccess, or the error text to requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.RanksRepository;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;

public class RanksPresenter {

    private RanksContract.RanksRequester model;
    private RanksContract.RanksView view;

    public RanksPresenter(RanksContract.RanksView view){
        this.view = view;
        // The requester is always a RanksRepository created here.
        model = new RanksRepository();
    }

    public void loadRanks(){
        // The view's parameters are read fresh for every load.
        model.request(view.getRxContext(), view.queryParam(), new RanksContract.RanksCallback() {
            @Override
            public void onSuccess(RanksInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
