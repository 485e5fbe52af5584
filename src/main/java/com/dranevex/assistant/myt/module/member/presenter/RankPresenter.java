/*
 * Connects a RankView to RankModelImpl. loadRank reads requestType and the query map from the
 * view, so the same call either reads or saves the level settings. It relays the bean or the
 * message text to queryDataSeccess or requestFail.
 */
package com.dranevex.assistant.myt.module.member.presenter;

import com.dranevex.assistant.myt.module.member.contract.RankContract;
import com.dranevex.assistant.myt.module.member.entity.MemberRankBean;
import com.dranevex.assistant.myt.module.member.model.RankModelImpl;

public class RankPresenter {

    private RankContract.RankView view;
    private RankContract.RankModel model;

    public RankPresenter(RankContract.RankView view) {
        this.view = view;
        model = new RankModelImpl();
    }

    public void loadRank() {

        model.requestRank(view.getRxContext(), view.requestType(), view.queryParam(), new RankContract.RankCallback() {
            @Override
            public void onSuccess(MemberRankBean data) {
                view.queryDataSeccess(data);
            }

            // After a save, this receives the server's result message even when the save worked,
            // because RankModelImpl sends that text through onFail.
            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }
        });
    }

}
