/*
 * Runs the cash-note query through a CashNoteRepository using the view's context and parameters.
 * It then reports success through the view's queryDataSeccess and failure through requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.CashNoteRepository;
import com.dranevex.assistant.myt.module.statistics.contract.CashNoteContract;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;

public class CashNotePresenter {

    private CashNoteContract.CashNoteRequester model;
    private CashNoteContract.CashNoteView view;

    public CashNotePresenter(CashNoteContract.CashNoteView view){
        this.view = view;
        // The requester is fixed to CashNoteRepository at construction.
        model = new CashNoteRepository();
    }

    public void loadCashNote(){
        // Every call starts a new request with a new callback; earlier requests are not cancelled
        // here.
        model.request(view.getRxContext(), view.queryParam(), new CashNoteContract.CashNoteCallback() {
            @Override
            public void onSuccess(CashNoteInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
