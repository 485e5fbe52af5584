/*
 * Defines the roles for the keepMember request. The view supplies the parameter map and the model
 * sends it. The callback returns the server's message text on both success and failure, and the
 * presenter relays it to keepDataSeccess or requestFail.
 */
package com.dranevex.assistant.myt.module.member.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;

import java.util.Map;

public interface KeepContract {

    interface KeepView extends RxContextOwner {
        Map<String, String> keepParam();

        void keepDataSeccess(String data);

        void requestFail(String msg);

    }

    interface KeepModel {
        void requestKeep(RxAppCompatActivity activity, Map<String, String> param, KeepCallback callback);

    }

    interface KeepCallback {
        void onSuccess(String data);

        void onFail(String msg);
    }

}
