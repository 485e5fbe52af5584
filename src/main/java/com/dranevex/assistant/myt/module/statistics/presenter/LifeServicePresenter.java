/*
 * Requests life-service data through a LifeServiceRepository with the view's context and
 * parameters. It then forwards the LifeServiceInfo to queryDataSeccess, or the error message to
 * requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.LifeServiceRepository;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;

public class LifeServicePresenter {

    private LifeServiceContract.LifeServiceRequester model;
    private LifeServiceContract.LifeServiceView view;

    public LifeServicePresenter(LifeServiceContract.LifeServiceView view){
        this.view = view;
        // The repository instance is created once and reused for every load.
        model = new LifeServiceRepository();
    }

    public void loadLifeService(){
        // Each load registers a fresh callback; nothing here prevents overlapping requests.
        model.request(view.getRxContext(), view.queryParam(), new LifeServiceContract.LifeServiceCallback() {
            @Override
            public void onSuccess(LifeServiceInfo info) {
                view.queryDataSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }

}
