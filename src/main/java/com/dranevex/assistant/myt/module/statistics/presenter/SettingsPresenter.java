/*
 * Reads and saves settings through a StoreOperationRepository behind the KeepQuery contract.
 * loadSettings calls request without parameters, and its result arrives on onKeepSuccess and goes
 * to queryDataSeccess. keepSettings calls requestWithParams with the view's parameters, and its
 * result arrives on onQuerySuccess and goes to keepDataSeccess. Errors from both go to
 * requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.StoreOperationRepository;
import com.dranevex.assistant.myt.module.statistics.contract.KeepQueryContract;

public class SettingsPresenter {

    private KeepQueryContract.KeepQueryRequester model;
    private KeepQueryContract.KeepQueryView view;

    public SettingsPresenter(KeepQueryContract.KeepQueryView view){
        this.view = view;
        // The requester is fixed to StoreOperationRepository.
        model = new StoreOperationRepository();
    }

    public void loadSettings(){
        // For this parameterless call, only onKeepSuccess forwards data; onQuerySuccess is left
        // empty.
        model.request(view.getRxContext(), new KeepQueryContract.KeepQueryCallback() {
            @Override
            public void onQuerySuccess(String s) {

            }

            @Override
            public void onKeepSuccess(String s) {
                view.queryDataSeccess(s);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }

    public void keepSettings(){
        // For this call the saved result is taken from onQuerySuccess; onKeepSuccess is left
        // empty.
        model.requestWithParams(view.getRxContext(), view.queryParam(), new KeepQueryContract.KeepQueryCallback() {
            @Override
            public void onQuerySuccess(String s) {
                view.keepDataSeccess(s);
            }

            @Override
            public void onKeepSuccess(String s) {

            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
