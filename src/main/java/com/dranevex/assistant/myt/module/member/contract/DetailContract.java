/*
 * Defines the roles for loading a member detail list. The presenter takes the endpoint URL and
 * query map from the view and hands them to the model. The model reports a MemberDetailCommonBean
 * or an error text through the callback, and the presenter forwards it to searchSeccess or
 * searchFail.
 */
package com.dranevex.assistant.myt.module.member.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;

import java.util.Map;

public interface DetailContract {

    interface DetailView extends RxContextOwner {
        Map<String, String> searchParam();

        /**
         * Because the view supplies the URL, one view and model pair can serve different detail
         * endpoints.
         */
        String getUrl();

        void searchSeccess(MemberDetailCommonBean data);

        void searchFail(String msg);
    }

    interface DetailModel {
        void requestDetail(RxAppCompatActivity activity, String url, Map<String, String> params, DetailCallback callback);
    }

    interface DetailCallback {
        void onSuccess(MemberDetailCommonBean data);

        void onFail(String msg);
    }

}
