/*
 * Base for screens that own a presenter: onCreate builds it with createPresenter, attaches the
 * activity as its view, inflates bindView, binds views with ButterKnife and then runs the init
 * hooks, and onDestroy undoes this in reverse. Static state is shared by every subclass:
 * mActivities lists live instances and drives killAll, while sForegroundActivity follows onResume
 * and onPause and lets startAnActivity launch from static code. The other methods are helpers that
 * subclasses call: a permission check, an io-to-main thread transformer, a fly-to-cart animation,
 * and status bar, date picker and vibration helpers.
 */
package com.dranevex.assistant.myt.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.DateTimeSelector;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 持有Presenter的Activity基类
 *
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxAppCompatActivity {

    /**
     * 当前处于前台的activity
     */
    public static BaseActivity sForegroundActivity = null;
    /**
     * Set in onCreate before any init hook runs, so subclasses can use it in initData and
     * initListener. onDestroy detaches it but does not clear the field.
     */
    protected T mPresenter;
    /**
     * Live instances in creation order. Each is added at the end of onCreate and removed in
     * onDestroy; only killAll locks on the list.
     */
    public static LinkedList<BaseActivity> mActivities = new LinkedList<>();
    /**
     * Every frame of setAnim reuses this as the out-array of getPosTan, so animations running at
     * once on one activity share it. Each update reads it right after writing it.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Returns true when LoginPrefs.getUserPermission() contains the permission. Otherwise it shows
     * a long toast with the no_primission string and returns false, so callers only need to stop
     * on false.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        boolean flag = true;
        if (!LoginPrefs.getUserPermission().contains(permission)) {
            flag = false;
            ToastUtils.showLong(activity, activity.getResources().getString(R.string.no_primission));
        }
        return flag;
    }

    /**
     * 获取当前处于前台的activity
     */
    public static BaseActivity getForegroundActivity() {
        return sForegroundActivity;
    }

    /**
     * Use it with compose(): the upstream subscribes on the io scheduler and delivers items on the
     * Android main thread, so work runs off the UI thread and results can touch views.
     */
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
        // Prefers the foreground activity so the new screen joins its task. When no activity is
        // resumed, the application context needs FLAG_ACTIVITY_NEW_TASK, and this adds that flag
        // to the caller's own intent object.
        if (sForegroundActivity != null)
            sForegroundActivity.startActivity(intent);
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DeviceUtils.getAppContext().startActivity(intent);
        }
    }

    public abstract int bindView();

    public void customFinish() {
        // The caller's onActivityResult receives resultCode 55.
        setResult(55);
        finish();
    }

    /**
     * 手指按下屏幕时自动隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture hides the keyboard, and only when some view has focus
        // and is attached to a window. The event is still passed on, so the touched view handles
        // it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void initActionBar() {
    }

    public void initData() {

    }

    public void initFindById() {

    }

    public void initListener() {

    }

    public void initRightPic(TextView tvContent, int drawableId, boolean isMiddle) {
        // With isMiddle, the TextView's params are copied into RelativeLayout params centred in
        // the parent, so the parent must be a RelativeLayout for the rule to apply.
        if (isMiddle) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(tvContent.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvContent.setLayoutParams(layoutParams1);
        }
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set from its
        // minimum size; for example, a 48x48 icon gets bounds 0,0,48,48.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }

    public void killAll() {
        List<BaseActivity> copy;
        // The list is copied under the lock, so removals from onDestroy cannot change the list
        // being iterated.
        synchronized (mActivities) {
            copy = new LinkedList<BaseActivity>(mActivities);
        }
        for (BaseActivity activity : copy) {
            activity.finish();
        }

        // Ends the app's own process right after requesting the finishes, without waiting for
        // their onDestroy; nothing after this call runs.
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before setContentView and the hooks, so initFindById,
        // initData, initListener and initActionBar can all call it. The cast is unchecked, so a
        // subclass must implement V itself.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        setContentView(bindView());
        // Binding after setContentView lets ButterKnife find the inflated views before the hooks
        // use them.
        ButterKnife.bind(this);
        initFindById();
        initData();
        initListener();
        initActionBar();
        mActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Reverse of onCreate: leave the live list, drop the view bindings, then let the presenter
        // release its weak reference before the framework tears the activity down.
        mActivities.remove(this);
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clears the slot only if it still holds this activity, so a pause never wipes another
        // activity that has already claimed it. Between this pause and the next resume,
        // startAnActivity falls back to the application context.
        if (sForegroundActivity == this)
            sForegroundActivity = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        sForegroundActivity = this;

        super.onResume();
    }

    /**
     * Adds a 120x120 copy of the view's image to animMask and moves it for 500 ms along a curve
     * from the view's centre to the cart, then removes the copy.
     */
    public void setAnim(final ImageView view, FrameLayout animMask, ImageView shopCart) {
        final ImageView fly = new ImageView(this);
        fly.setImageDrawable(view.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);

        animMask.addView(fly, params);
        int[] parentLocation = new int[2];
        animMask.getLocationInWindow(parentLocation);

        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        shopCart.getLocationInWindow(endLocation);
        //　起始的坐标
        float startX = startLocation[0] - parentLocation[0] + view.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + view.getHeight() / 2;
        //　商品掉落后的坐标
        float toX = endLocation[0] - parentLocation[0] + shopCart.getWidth() / 5;
        float toY = endLocation[1] - parentLocation[1];
        //使用贝塞尔曲线的方式实现购物车图标的立体移动
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the starting height, so the copy leaves level
        // and then bends toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        //属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                // getPosTan turns the distance travelled into a point. That point becomes the
                // translation, which moves the copy away from its laid-out spot at animMask's
                // top-left corner.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                fly.setTranslationX(mCurrentPosition[0]);
                fly.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        // The end event only comes after the 500 ms run, so a listener added after start() still
        // removes the copy.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animMask.removeView(fly);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Called once per onCreate. It must not return null, because attachView is called on the
     * result right away.
     */
    protected abstract T createPresenter();

    /**
     * Paints the bar app_main when isCheckable is true, otherwise grey_delete.
     */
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
        // From Lollipop on, content is laid out under a transparent status bar and dark status-bar
        // icons are requested. On older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void showDatePickerDialog2(TextView textView, boolean isFuture) {
        DateTimeSelector dateDialog = new DateTimeSelector(this, "", isFuture);
        dateDialog.showDialog(textView);
    }

    /**
     * 震动
     */
    public void vibrate() {
        // Vibrates for 200 ms; this needs the VIBRATE permission in the manifest.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
