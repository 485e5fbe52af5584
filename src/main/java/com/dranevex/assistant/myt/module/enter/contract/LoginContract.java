/*
 * Wires the login flow together: the view supplies an activity and request parameters and controls
 * a dialog, and the model performs the login. The callback carries success JSON, a failure message
 * or a request to hide the dialog.
 */
package com.dranevex.assistant.myt.module.enter.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.DialogController;

import java.util.Map;

public interface LoginContract{

    interface LoginModel{
        void login(RxAppCompatActivity context, Map<String, String>params, LoginCallback callback);
    }

    interface LoginView extends DialogController{
        void requestSeccess(String json);
        void requestFail(String msg);
        RxAppCompatActivity getRxContext();
        Map<String,String> requestParam();
    }

    interface LoginCallback{
        void onSuccess(String json);
        void onFail(String msg);
        void hideDialog();
    }
}
