/*
 * Connects a MemberView to QueryModelImpl. loadQuery takes the view's current query map, starts
 * one member list request and hands the MemberBean to queryDataSeccess or the error text to
 * requestFail.
 */
package com.dranevex.assistant.myt.module.member.presenter;

import com.dranevex.assistant.myt.module.member.contract.MemberContract;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.module.member.model.QueryModelImpl;

public class QueryPresenter {

    private MemberContract.MemberView view;
    private MemberContract.MemberModel model;

    public QueryPresenter(MemberContract.MemberView view) {
        this.view = view;
        model = new QueryModelImpl();
    }

    /**
     * Each call issues a fresh request, so changing what queryParam returns before calling again
     * changes the next request.
     */
    public void loadQuery() {

        model.requestMembers(view.getRxContext(), view.queryParam(), new MemberContract.MemberCallback() {
            @Override
            public void onSuccess(MemberBean data) {
                view.queryDataSeccess(data);
            }

            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
