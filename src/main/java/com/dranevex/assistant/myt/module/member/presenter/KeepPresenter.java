/*
 * Connects a KeepView to KeepModelImpl. loadKeep reads the view's parameter map and Rx context,
 * sends one request and passes the server's message to keepDataSeccess or requestFail.
 */
package com.dranevex.assistant.myt.module.member.presenter;

import com.dranevex.assistant.myt.module.member.contract.KeepContract;
import com.dranevex.assistant.myt.module.member.model.KeepModelImpl;

public class KeepPresenter {


    private KeepContract.KeepView view;
    private KeepContract.KeepModel model;

    public KeepPresenter(KeepContract.KeepView view) {
        this.view = view;
        model = new KeepModelImpl();
    }

    /**
     * getRxContext must return the activity the request is bound to, since that activity's
     * lifecycle decides when the reply is dropped.
     */
    public void loadKeep() {

        model.requestKeep(view.getRxContext(), view.keepParam(), new KeepContract.KeepCallback() {
            @Override
            public void onSuccess(String data) {
                view.keepDataSeccess(data);
            }

            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
