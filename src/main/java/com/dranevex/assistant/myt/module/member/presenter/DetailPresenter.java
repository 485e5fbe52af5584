/*
 * Connects a DetailView to DetailModelImpl. Each loadDetail call reads the view's URL, query map
 * and Rx context at that moment, starts one request and routes the result to searchSeccess or
 * searchFail.
 */
package com.dranevex.assistant.myt.module.member.presenter;

import com.dranevex.assistant.myt.module.member.contract.DetailContract;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;
import com.dranevex.assistant.myt.module.member.model.DetailModelImpl;

public class DetailPresenter {

    private DetailContract.DetailView view;
    private DetailContract.DetailModel model;

    public DetailPresenter(DetailContract.DetailView view) {
        this.view = view;
        model = new DetailModelImpl();
    }

    /**
     * The view is read when the call is made, so changing its filters before calling again changes
     * the next request. Earlier requests are not cancelled here.
     */
    public void loadDetail() {

        model.requestDetail(view.getRxContext(), view.getUrl(), view.searchParam(), new DetailContract.DetailCallback() {
            @Override
            public void onSuccess(MemberDetailCommonBean data) {
                view.searchSeccess(data);
            }

            @Override
            public void onFail(String msg) {
                view.searchFail(msg);
            }
        });
    }

}
