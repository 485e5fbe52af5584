/*
 * Runs a rank search through RanksSearchRepository with the view's context and parameters. A
 * Dialog is created for each search, and on either outcome it is dismissed before the view
 * receives searchData or requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import android.app.Dialog;

import com.dranevex.assistant.myt.module.statistics.model.RanksSearchRepository;
import com.dranevex.assistant.myt.module.statistics.contract.RanksSearchContract;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;

public class RanksSearchPresenter {

    private RanksSearchContract.RanksSearchRequester model;
    private RanksSearchContract.RanksSearchView view;
    /**
     * Replaced on every loadRanksSearch call, so it always refers to the Dialog of the latest
     * search.
     */
    private Dialog dialog;

    public RanksSearchPresenter(RanksSearchContract.RanksSearchView view){
        this.view = view;
        model = new RanksSearchRepository();
    }

    public void loadRanksSearch(){
        // A new Dialog is built per search from the view's context, which must also be the
        // activity passed to the repository.
        dialog = com.hss01248.dialog.d.a("").a(view.getRxContext()).a();
        model.request(view.getRxContext(), view.queryParam(), new RanksSearchContract.RanksSearchCallback() {
            @Override
            public void onSuccess(RanksInfo info) {
                // The dismiss happens before the view is updated, in both branches.
                dialog.dismiss();
                view.searchData(info);
            }

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                view.requestFail(error);
            }
        });
    }
}
