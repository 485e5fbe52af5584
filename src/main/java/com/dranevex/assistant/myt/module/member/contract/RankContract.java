/*
 * Defines the roles for the member level endpoints. Besides the parameter map, the view supplies
 * requestType, which the model uses to choose between reading and saving the level settings. The
 * callback carries a MemberRankBean after a successful read, and message text otherwise.
 */
package com.dranevex.assistant.myt.module.member.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.member.entity.MemberRankBean;

import java.util.Map;

public interface RankContract {

    interface RankView extends RxContextOwner {
        Map<String, String> queryParam();

        int requestType();

        void queryDataSeccess(MemberRankBean data);

        void requestFail(String msg);
    }

    interface RankModel {
        void requestRank(RxAppCompatActivity activity, int type, Map<String, String> param, RankCallback callback);
    }

    interface RankCallback {
        void onSuccess(MemberRankBean data);

        void onFail(String msg);
    }

}
