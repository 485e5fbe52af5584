/*
 * Links a business-trend view to a BusinessTrendRepository. Each load takes its context and
 * parameters from the view and hands the result back through requestData, or the error text
 * through requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.BusinessTrendRepository;
import com.dranevex.assistant.myt.module.statistics.contract.BusinessTrendContract;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;

public class BusinessTrendPresenter {

    private BusinessTrendContract.BusinessTrendRequester model;
    private BusinessTrendContract.BusinessTrendView view;

    public BusinessTrendPresenter(BusinessTrendContract.BusinessTrendView view){
        this.view = view;
        // The presenter builds its own repository, so the requester cannot be swapped from
        // outside.
        model = new BusinessTrendRepository();
    }

    public void loadBusinessTrend(){
        // Parameters are fetched from the view on every call rather than stored, so changes made
        // between loads are picked up.
        model.request(view.getRxContext(), view.queryParam(), new BusinessTrendContract.BusinessTrendCallback() {
            @Override
            public void onSuccess(BusinessTrendInfo info) {
                view.requestData(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
