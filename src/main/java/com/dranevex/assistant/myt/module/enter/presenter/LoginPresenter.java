/*
 * Starts a login from the view: it shows the dialog and passes the view's activity and parameters
 * to LoginModelImpl. It then relays the model's success, failure and hide-dialog calls straight
 * back to the view.
 */
package com.dranevex.assistant.myt.module.enter.presenter;

import com.dranevex.assistant.myt.module.enter.contract.LoginContract;
import com.dranevex.assistant.myt.module.enter.model.LoginModelImpl;

public class LoginPresenter  {
    private LoginContract.LoginView view;
    private LoginContract.LoginModel model;


    public LoginPresenter(LoginContract.LoginView view) {
        this.view=view;
        model=new LoginModelImpl();
    }

    /**
     * 根据用户名和密码进行登录
     */


    public void login() {
        // The dialog is shown before the request, and the model's callback is what hides it again.
        view.showDialog();
        model.login(view.getRxContext(), view.requestParam(), new LoginContract.LoginCallback() {
            @Override
            public void onSuccess(String json) {
               view.requestSeccess(json);
            }

            @Override
            public void onFail(String msg) {
                view.requestFail(msg);
            }

            @Override
            public void hideDialog() {
               view.hideDialog();
            }
        });
    }
}
