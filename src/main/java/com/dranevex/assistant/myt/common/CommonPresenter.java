/*
 * Connects a CommonView to its own CommonModelImpl. Every loadData call reads the lifecycle owner,
 * URL and parameters from the view at that moment and routes the one outcome to commonSeccess or
 * requestFail.
 */
package com.dranevex.assistant.myt.common;

public class CommonPresenter {
    private CommonContract.CommonView view;
    private CommonContract.CommonModel model;

    public CommonPresenter(CommonContract.CommonView view) {
        this.view = view;
        model = new CommonModelImpl();
    }

    public void loadData() {
        model.request(
                view.getRxContext(),
                view.getCommonUrl(),
                view.getCommonParam(),
                new CommonContract.CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Gets the full JSON body from CommonModelImpl, which the view has to
                        // parse.
                        view.commonSeccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        view.requestFail(msg);
                    }
                });
    }
}
