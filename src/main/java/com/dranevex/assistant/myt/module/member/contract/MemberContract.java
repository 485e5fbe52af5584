/*
 * Defines the roles for the member list query. The view supplies the query map and the model
 * returns a MemberBean through the callback. The presenter forwards the bean or the error text to
 * queryDataSeccess or requestFail.
 */
package com.dranevex.assistant.myt.module.member.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;

import java.util.Map;

public interface MemberContract {

    interface MemberView extends RxContextOwner {
        Map<String, String> queryParam();

        void queryDataSeccess(MemberBean data);

        void requestFail(String msg);
    }

    interface MemberModel {
        void requestMembers(RxAppCompatActivity activity, Map<String, String> param, MemberCallback callback);
    }

    interface MemberCallback {
        void onSuccess(MemberBean data);

        void onFail(String msg);
    }

}
