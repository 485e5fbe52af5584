/*
 * Opening screen that checks for an app update and then moves on to LoginActivity. initData asks
 * the presenter for update info. When the server's version code is newer, requestSeccess calls d.a
 * with the remark and a callback object. An equal or older version, or a failed request, goes
 * straight to delayLogin. delayLogin waits two seconds, then starts LoginActivity and finishes,
 * and its Disposable is kept so onDestroy can cancel a pending jump.
 */
package com.dranevex.assistant.myt.module.enter;

import android.Manifest;
import android.content.Intent;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.enter.contract.UpdateContract;
import com.dranevex.assistant.myt.module.enter.entity.UpdateInfo;
import com.dranevex.assistant.myt.module.enter.presenter.UpdatePresenter;
import com.dranevex.assistant.myt.utils.version.AppVersionHelper;
import com.dranevex.assistant.myt.utils.UpdateService;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity<UpdateContract.UpdateCallback, UpdatePresenter> implements UpdateContract.UpdateCallback {

    private Disposable mDelayDisposable;

    @Override
    public int bindView() {
        return R.layout.activity_splash;
    }

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.checkUpdate();
    }


    @Override
    public void requestSeccess(final UpdateInfo updateInfo) {
        final int versionCode = AppVersionHelper.getVersionCode(this);
        // Strictly greater: a server code of 12 against an installed 11 takes this branch, while
        // 11 against 11 skips straight to the delay.
        if (updateInfo.getI().getVersion_code() > versionCode) {
            d.a("温馨提示", updateInfo.getI().getRemark(), new b() {
                @Override
                public void a() {
                    RxPermissions rxPermission = new RxPermissions(SplashActivity.this);
                    rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    // requestEach emits one Permission per requested name, so this
                                    // runs once; a refusal only shows a toast and starts no
                                    // download.
                                    if (permission.granted) {
                                        ToastUtils.showShort(SplashActivity.this, "正在后台下载中...");
                                        Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                                        // The id goes into the intent as a String built by
                                        // concatenation.
                                        intent.putExtra("id", updateInfo.getI().getId() + "");
                                        startService(intent);
                                    } else {
                                        ToastUtils.showShort(SplashActivity.this, "未开启相关，讲影响您的更新操作...");
                                    }
                                    // Login follows whether or not permission was granted, and a
                                    // started service is not stopped here.
                                    delayLogin();
                                }
                            });
                }

                @Override
                public void b() {
                    // b() skips the download and continues to login, while c() does nothing and
                    // leaves the app on this screen.
                    delayLogin();
                }

                @Override
                public void c() {
                }
            })
                    .a(SplashActivity.this)
                    .a("确定", updateInfo.getI().getForce() != 0 ? "" : "取消")
                    .a(false).a();
        } else {
            delayLogin();
        }
    }

    @Override
    public void requestFail(String msg) {
        delayLogin();
    }

    // 延迟两秒后进入登录页
    private void delayLogin() {
        // observeOn delivers the tick on the main thread, where the activity is started and
        // finished.
        mDelayDisposable = Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        startAnActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when no path has reached delayLogin yet, for example when the screen closes before
        // the update check answers; disposing stops the timer from opening login after this screen
        // is gone.
        if (mDelayDisposable != null) {
            mDelayDisposable.dispose();
        }
        super.onDestroy();
    }
}
