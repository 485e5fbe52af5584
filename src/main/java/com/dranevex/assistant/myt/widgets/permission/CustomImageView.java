/*
 * Image view whose touches reach the normal click handling only for users allowed to use it. The
 * gate is the same two-part test as the permission button: the user's LoginPrefs string contains
 * this view's code, or the code contains the general_permission string. Any other touch shows the
 * no-permission toast and returns false.
 */
package com.dranevex.assistant.myt.widgets.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dranevex.assistant.myt.CustomAttrs;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.MyApplication;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 *
 * 权限判断的imageView：
 *
 */

public class CustomImageView extends AppCompatImageView {

    private String mPermission = "";

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the only attribute read from the CustomPermission styleable, and the array is
        // recycled right after the value is copied out.
        TypedArray array = context.obtainStyledAttributes(attrs, CustomAttrs.Styleable.CustomPermission);
        if (array != null) {
            mPermission = array.getString(0);
        }
        if (array != null) {
            array.recycle();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String permission = LoginPrefs.getUserPermission();
        //有权限或者是查看权限，执行点击事件
        if (mPermission != null && permission.contains(mPermission) || (mPermission != null && mPermission.contains(getResources().getString(R.string.general_permission)))) {
            return super.onTouchEvent(event);
        } else {
            //没有权限，吐司
            ToastUtils.showLong(MyApplication.instance, getResources().getString(R.string.no_primission));
            return false;// 这里直接返回true 或者false 即可禁止button的点击效果
        }
    }


    public void setPermission(String permission) {
        // The code can be replaced at runtime, for example after the view is inflated, and the
        // next touch is judged against it.
        mPermission = permission;
    }
}
