/*
 * Connects an AltView to its own AltModelImpl. Each loadData call reads the lifecycle owner, URL
 * and parameters from the view at that moment and sends the single outcome to commonSeccess or
 * requestFail.
 */
package com.dranevex.assistant.myt.common;

public class AltPresenter {
    private AltContract.AltModel model;
    private AltContract.AltView view;

    public AltPresenter(AltContract.AltView view) {
        this.view = view;
        model = new AltModelImpl();
    }
    public void loadData() {
        model.request(
                view.getRxContext(),
                view.getCommonUrl(),
                view.getCommonParam(),
                new AltContract.AltCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Receives only the "i" text that AltModelImpl extracts, not the whole
                        // reply.
                        view.commonSeccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        view.requestFail(msg);
                    }
                });
    }
}
