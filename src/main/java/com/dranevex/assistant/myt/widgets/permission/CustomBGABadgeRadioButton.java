/*
 * Radio button with a badge that reacts to touch only when the logged-in user's permission string
 * contains this view's permission code. The code comes from the CustomPermission layout attribute
 * or from setPermission. Each touch re-reads the user's permission from LoginPrefs, so the check
 * follows the current login. A refused touch shows the no-permission toast and is not consumed.
 */
package com.dranevex.assistant.myt.widgets.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.dranevex.assistant.myt.CustomAttrs;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.MyApplication;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

public class CustomBGABadgeRadioButton extends BGABadgeRadioButton {

    private String mPermission = "";

    public CustomBGABadgeRadioButton(Context context) {
        super(context);
    }

    public CustomBGABadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, CustomAttrs.Styleable.CustomPermission);
        if (array != null) {
            // TypedArray.getString returns null when the layout sets no such attribute, and a null
            // code makes every touch take the refusal branch.
            mPermission = array.getString(0);
        }

        if (array != null) {
            array.recycle();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String permission = LoginPrefs.getUserPermission();
        //有权限，执行点击事件
        if (mPermission != null && permission.contains(mPermission)) {
            return super.onTouchEvent(event);
        } else {
            //没有权限，吐司
            ToastUtils.showLong(MyApplication.instance, getResources().getString(R.string.no_primission));
            // Returning false leaves the touch unhandled, so the checked state and click listeners
            // never see this gesture.
            return false;// 这里直接返回true 或者false 即可禁止button的点击效果
        }
    }


    public void setPermission(String permission) {
        mPermission = permission;
    }

    /**
     * Showing or hiding the library's circle-point badge does not affect the permission check.
     */
    public void showRedDot() {
        showCirclePointBadge();
    }

    public void hideRedDot() {
        hiddenBadge();
    }
}
