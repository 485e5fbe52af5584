/*
 * Base for activities without a presenter. onCreate locks the screen to portrait, inflates
 * bindView, binds views with ButterKnife, runs the init hooks and adds the activity to
 * mActivities, and onDestroy reverses this. Like BaseActivity it keeps a static foreground
 * activity and a static instance list, but these are separate from BaseActivity's, so each tracks
 * only its own subclasses. It also offers ways to leave the app, a status-bar height read by
 * reflection, and date and time pickers.
 */
package com.dranevex.assistant.myt.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.DateTimeSelector;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity基类
 *
 */
public abstract class BaseRxActivity extends RxAppCompatActivity {
    /**
     * 当前处于前台的activity
     */
    public static BaseRxActivity sForegroundActivity = null;
    /**
     * Live instances, added at the end of onCreate and removed in onDestroy. killAll and
     * killAllActivity copy it under its lock before finishing each one.
     */
    public static LinkedList<BaseRxActivity> mActivities = new LinkedList<>();

    /**
     * 获取当前处于前台的activity
     */
    public static BaseRxActivity getForegroundActivity() {
        return sForegroundActivity;
    }

    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 优先通过前台activity启动，否则以 FLAG_ACTIVITY_NEW_TASK 启动一个activity
     */
    public static void startAnActivity(Intent intent) {
        if (sForegroundActivity != null)
            sForegroundActivity.startActivity(intent);
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DeviceUtils.getAppContext().startActivity(intent);
        }
    }

    public abstract int bindView();

    public void closeApp() {
        // Sends the user to the home screen. System.exit(0) then ends the process at once, so
        // activities in mActivities are not finished first and code after this call never runs.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
    }

    /**
     * 手指按下屏幕时自动隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getStatusHeight(Context context) {
        // Uses reflection to read the resource id of status_bar_height from the platform's
        // internal dimen class, then converts it to pixels. If any step throws, the trace is
        // printed and -1 is returned, so callers must treat a negative result as unknown.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusHeight;
    }

    protected void initActionBar() {
    }

    ;

    public void initData() {

    }

    public void initFindById() {

    }

    ;

    public void initListener() {

    }

    ;

    public void initRightPic(TextView tvContent, int drawableId, boolean isMiddle) {
        if (isMiddle) {
            // The parent must be a RelativeLayout for CENTER_IN_PARENT to apply.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(tvContent.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvContent.setLayoutParams(layoutParams1);
        }
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }


    public void killAll() {
        List<BaseRxActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<BaseRxActivity>(mActivities);
        }
        for (BaseRxActivity activity : copy) {
            activity.finish();
        }

        // Ends the process right after requesting the finishes, without waiting for onDestroy.
        Process.killProcess(Process.myPid());
    }

    /**
     * Same as killAll except that the process keeps running, so the application object and static
     * fields survive.
     */
    public void killAllActivity() {
        List<BaseRxActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<BaseRxActivity>(mActivities);
        }
        for (BaseRxActivity activity : copy) {
            activity.finish();
        }

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(bindView());
        ButterKnife.bind(this);
        initFindById();
        initData();
        initListener();
        initActionBar();
        mActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        mActivities.remove(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clears the slot only if it still holds this activity, so another activity that has
        // already resumed keeps it.
        if (sForegroundActivity == this)
            sForegroundActivity = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        sForegroundActivity = this;

        super.onResume();
    }


    public void setBottomChangeColor(View bottom, boolean isCheckable) {
        if (isCheckable) {
            bottom.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            bottom.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));

        }
    }

    /**
     * 沉浸式状态栏
     */
    public void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            DeviceUtils.setMeizuStatusBarDarkIcon(getWindow(), true);
            DeviceUtils.setMiuiStatusBarDarkMode(getWindow(), true);
        }
    }

    public void showDatePickerDialog2(TextView textView, boolean isFuture) {
        DateTimeSelector dateDialog = new DateTimeSelector(this, "", isFuture);
        dateDialog.showDialog(textView);
    }

    public void showTimePickerDialog(EditText editText) {
        // Unlike showDatePickerDialog2, this passes the EditText's current text instead of an
        // empty string.
        DateTimeSelector dateDialog = new DateTimeSelector(this, editText.getText().toString(), true);
        dateDialog.showTimePicker(this, editText);
    }

    /**
     * 震动
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms; this needs the VIBRATE permission.
        vibrator.vibrate(200);
    }

}
