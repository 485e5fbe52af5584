/*
 * Requests statistics through a StatisticsRepository with the view's context and parameters. The
 * single callback has two success methods: onSuccess feeds queryDataOneSeccess and onSecondSuccess
 * feeds queryDataTwoSeccess, while errors go to requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.StatisticsRepository;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;

public class StatisticsPresenter {

    private StatisticsContract.StatisticsRequester model;
    private StatisticsContract.StatisticsView view;

    public StatisticsPresenter(StatisticsContract.StatisticsView view){
        this.view = view;
        // The repository is created once in the constructor.
        model = new StatisticsRepository();
    }

    public void loadStatistics(){
        // One request supplies both success paths; which of them fires, and how often, is decided
        // by the repository.
        model.request(view.getRxContext(), view.queryParam(), new StatisticsContract.StatisticsCallback() {
            @Override
            public void onSuccess(StatisticsInfo info) {
                view.queryDataOneSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }

            @Override
            public void onSecondSuccess(StatisticsInfo info) {
                view.queryDataTwoSeccess(info);
            }
        });
    }
}
