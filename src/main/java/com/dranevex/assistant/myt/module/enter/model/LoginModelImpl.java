/*
 * Logs in, then fetches a session in a second request chained with flatMap. The first reply is
 * checked on the main thread. On code 1000 the session and credentials are stored in LoginPrefs;
 * otherwise onFail is sent and loginFailed is set. The second request follows in both cases, and
 * its result leads to onSuccess only if the first step did not fail, so loginFailed keeps the
 * caller from getting two failure messages. Both the success and the failure path of the final
 * observer end by hiding the dialog.
 */
package com.dranevex.assistant.myt.module.enter.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.enter.contract.LoginContract;
import com.dranevex.assistant.myt.module.enter.entity.SessionInfo;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModelImpl implements LoginContract.LoginModel {
    /**
     * Written by the first step and read by the final observer; it is reset to false at each first
     * reply.
     */
    private boolean loginFailed;

    @Override
    public void login(RxAppCompatActivity context, final Map<String, String> params, final LoginContract.LoginCallback callback) {
        // Two maps: basePramars gets only the username and is signed for the session fetch, while
        // newParams carries all the credentials for the login call itself.
        final Map<String, String> basePramars = CommonParams.baseParams();
        final Map<String, String> newParams = CommonParams.newParams();
        final String isAdmin = params.get("is_admin");
        final String username = params.get("username");
        final String password = params.get("password");
        final String storeId = params.get("store_id");
        basePramars.put("username", username);
        newParams.put("username", username);
        newParams.put("is_admin", isAdmin);
        newParams.put("password", password);
        // An empty store id is neither sent nor passed to setLoginStoreId.
        if (!storeId.equals("")) newParams.put("store_id", storeId);
        CommonParams.api()
                .login(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SessionInfo>() {
                    @Override
                    public void accept(SessionInfo sessionInfo) throws Exception {
                       loginFailed = false;
                        if (sessionInfo.getR() == 1000) {
                            // The old session is cleared before the new session, mode, name and
                            // password are saved.
                            LoginPrefs.clearLoginSession();
                            LoginPrefs.setLoginSession(sessionInfo.getSession());
                            LoginPrefs.setLoginMode(isAdmin);
                            LoginPrefs.setLoginName(username);
                            LoginPrefs.setLoginPassword(password);
                            if (!storeId.equals("")) LoginPrefs.setLoginStoreId(storeId);
                        } else {
                            loginFailed = true;
                            callback.onFail(sessionInfo.getI());
                        }

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<SessionInfo, Observable<String>>() {
                    @Override
                    public Observable<String> apply(SessionInfo sessionInfo) throws Exception {
                        return CommonParams.api().fetchSession(CommonParams.sign(basePramars), basePramars);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            int code = jsonObject.optInt("r", 0);
                            // Success needs both a session reply code of 1000 and no failure in
                            // the first step; a missing r reads as 0 and counts as failure.
                            if (code == 1000 && !loginFailed) {
                                callback.onSuccess(info);
                            } else {
                                if (!loginFailed) callback.onFail("帐号或密码错误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON is reported like wrong credentials, unless the
                            // first step already reported a failure.
                            if (!loginFailed) callback.onFail("帐号或密码错误");
                        }
                        callback.hideDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!loginFailed) callback.onFail(msg);
                        callback.hideDialog();
                    }
                });
    }
}
