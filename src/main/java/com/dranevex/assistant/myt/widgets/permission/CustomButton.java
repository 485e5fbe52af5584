/*
 * Button that passes a touch to normal click handling only when the current user may use it, and
 * otherwise shows a no-permission toast. The permission code comes from the CustomPermission
 * attribute or setPermission. It is checked against the user permission string that LoginPrefs
 * returns on every touch.
 */
package com.dranevex.assistant.myt.widgets.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dranevex.assistant.myt.CustomAttrs;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.MyApplication;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * 权限判断的Button：给每个button都添加一个权限属性，没有该权限的用户，点击按钮就直接吐司；
 * 这样，就只需要在button中设置自己特有的属性即可
 *
 */

public class CustomButton extends AppCompatButton {

    private String mPermission = "";

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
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
            // An unconsumed touch never reaches performClick, so the OnClickListener stays silent
            // and the button shows no pressed state.
            return false;// 这里直接返回true 或者false 即可禁止button的点击效果
        }
    }


    public void setPermission(String permission) {
        // The new code takes effect at the next touch, because onTouchEvent reads the field each
        // time.
        mPermission = permission;
    }
}
