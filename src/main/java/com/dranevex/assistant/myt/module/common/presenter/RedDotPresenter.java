/*
 * Fetches the logged-in user's permissions, then the unfinished red-dot data, and can also show a
 * warning dialog. loadRedDot chains two API calls. The permission response is parsed on the main
 * thread and stored through LoginPrefs, then the second request runs on an I/O thread and its
 * parsed result reaches the callback passed to the constructor. The stored activity supplies the
 * lifecycle binding and hosts the dialog.
 */
package com.dranevex.assistant.myt.module.common.presenter;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.reddot.RedDotContract;
import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

public class RedDotPresenter extends BasePresenter<RedDotContract.UnDoneRedDotCallback> {
    private RxAppCompatActivity activity;
    private RedDotContract.UnDoneRedDotCallback callback;

    public RedDotPresenter(RxAppCompatActivity rxAppCompactActivity, RedDotContract.UnDoneRedDotCallback callback) {
        this.activity = rxAppCompactActivity;
        this.callback = callback;
    }

    public void showWarning(String context) {
        // Passes a fixed title, the given text and a b whose three methods are empty to d.a, then
        // chains calls with the stored activity, a confirm label and false.
        d.a("温馨提示", context, new b() {
            @Override
            public void a() {
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }
        }).a(activity).a("确定", "").a(false).a();
    }


    public void loadRedDot() {

        // Final because the flatMap below captures it; it is used only for the second request.
        final Map<String, String> params = CommonParams.getBaseParams();
        Map<String, String> secrets = CommonParams.getPermissionParams();

        // 先更新当前登录用户的权限，再查询未完成红点
        CommonParams.getApiService().queryPermission(CommonParams.sign(secrets), secrets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws JSONException {
                        // Runs on the main thread because of the observeOn above. A JSONException
                        // here ends the stream, skips the second request and goes to the
                        // printStackTrace handler.
                        JSONObject json = new JSONObject(str);
                        int code = json.optInt("r", 0);
                        // Only code 1000 updates permissions. Any other code, or a missing r (read
                        // as 0), leaves them as they are, but the second request still runs.
                        if (code == 1000) {
                            JSONArray infos = json.optJSONArray("i");

                            for (int i = 0; i < infos.length(); i++) {
                                JSONObject info = infos.optJSONObject(i);
                                // Each entry whose username equals the login name overwrites the
                                // stored permission, so with duplicate entries the last match
                                // wins.
                                if (LoginPrefs.getLoginName().equals(info.optString("username"))) {
                                    LoginPrefs.setUserPermission(info.optString("permission"));

                                }
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String secrets) {
                        // The permission response passed in is ignored; this request always uses
                        // the base params captured above.
                        return CommonParams.getApiService().queryUnDoneRedDot(CommonParams.sign(params), (Map<String, String>) params);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        JSONObject json = new JSONObject(str);
                        int code = json.optInt("r", 0);
                        if (code == 1000) {
                            // The code is checked on the raw JSON and then again on the parsed
                            // object. The callback fires only when both are 1000 and parsing
                            // returned non-null; otherwise nothing is reported.
                            unDoneRedDotInfo unDoneRedDotInfo = GsonUtils.fromJson(str, unDoneRedDotInfo.class);
                            if (unDoneRedDotInfo != null && unDoneRedDotInfo.getR() == 1000) {
                                callback.unDoneRedDotSeccess(unDoneRedDotInfo);

                            }


                        }


                    }
                }, Throwable::printStackTrace);

    }


}
