/*
 * Resizes an activity's root content view when the soft keyboard opens or closes. A global-layout
 * listener on the first child of the content frame records its height on the first layout. Each
 * time the visible window height changes, the view is either shrunk to fit above the keyboard or
 * restored to that first height.
 */
package com.dranevex.assistant.myt.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/****
 *
 * 软键盘弹出时调整内容视图的高度
 * 使用方式，在Activity的 setContentView语句后面调用即可
 * SoftKeyboardAdjuster.attach(this);
 * ***/

public class SoftKeyboardAdjuster {

    private FrameLayout.LayoutParams contentParams;
    private boolean firstLayout = true;
    private View contentView;
    private int previousHeight;
    private int statusBarHeight;
    private Activity activity;


    private SoftKeyboardAdjuster(Activity activity) {
        // Looks up the platform's status bar height resource so it can be added back to the
        // resized height.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // This takes the first child of the content frame, so it needs setContentView to have run
        // first.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                // The height from the first layout pass is kept as the height to restore once the
                // keyboard closes.
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustForKeyboard();
            }
        });

        // The listener fires only on a later layout pass, so contentParams is set before it is
        // first used.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int originalHeight;

    private void adjustForKeyboard() {
        // 可见区域高度变化时调整内容高度
        int visibleHeight = getVisibleHeight();
        // Skips work when the visible height is unchanged, which also stops the requestLayout
        // below from re-triggering this listener endlessly.
        if (visibleHeight != previousHeight) {

            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;

            // A covered area larger than a quarter of the root counts as a keyboard. Example: root
            // 1920, visible 1100, diff 820 > 480, so the height becomes 1100, plus the status bar
            // height on KitKat and above. A diff of 100 restores the original height.
            if (heightDiff > rootViewHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 得到软键盘真实高度。根View根键盘的差值
                    contentParams.height = rootViewHeight - heightDiff + statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - heightDiff;
                }
            } else {
                contentParams.height = originalHeight;
            }
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }

    public static void attach(Activity activity) {
        // Nothing holds the instance except the registered layout listener, which keeps it alive
        // as long as the view.
        new SoftKeyboardAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
