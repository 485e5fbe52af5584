/*
 * Loads two levels of goods classification through one GoodsManagementClassifyRepository.
 * loadClassifyOne calls request without parameters and only acts on onSuccess. loadClassifyTwo
 * calls requestWithParams with the view's query parameters and only acts on onTwoSuccess. Both
 * share the same callback type, so each leaves the other level's success method empty, and both
 * send errors to requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.GoodsManagementClassifyRepository;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsClassifyContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;

public class GoodsClassifyPresenter {

    private GoodsClassifyContract.GoodsClassifyRequester model;
    private GoodsClassifyContract.GoodsClassifyView view;

    public GoodsClassifyPresenter(GoodsClassifyContract.GoodsClassifyView view){
        this.view = view;
        model = new GoodsManagementClassifyRepository();
    }

    public void loadClassifyOne(){
        // No query parameters are passed for the first level; only the lifecycle context goes to
        // the repository.
        model.request(view.getRxContext(), new GoodsClassifyContract.GoodsClassifyCallback() {
            @Override
            public void onSuccess(GoodsManagementClassifyOneInfo info) {
                view.queryDataSeccess(info);
            }

            // On this path only the first-level result reaches the view; a second-level result
            // delivered here is dropped.
            @Override
            public void onTwoSuccess(GoodsManagementClassifyTwoInfo info) {
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }

    public void loadClassifyTwo(){
        // The second level is fetched with the view's current query parameters.
        model.requestWithParams(view.getRxContext(), view.queryParam(), new GoodsClassifyContract.GoodsClassifyCallback() {
            @Override
            public void onSuccess(GoodsManagementClassifyOneInfo info) {

            }

            @Override
            public void onTwoSuccess(GoodsManagementClassifyTwoInfo info) {
                view.queryDataTwoSeccess(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }

}
