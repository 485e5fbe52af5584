/*
 * Binds each LoginActivity view field to its layout id and hooks the two clear buttons and the
 * login button to the activity's onClick. Every lookup is required, so a missing id fails binding
 * with the quoted field description instead of leaving a null field. The three click listeners
 * pass on the clicked view, and onClick switches on that view's id. unbind nulls every field that
 * bind set.
 */
package com.dranevex.assistant.myt.module.enter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Typed fields are cast to their declared widget class, so a view of another type also
        // fails here with the same description.
        view = finder.findRequiredView(source, R.id.rb_admin, "field 'mRbAdmin'");
        target.mRbAdmin = finder.castView(view, R.id.rb_admin, "field 'mRbAdmin'");
        view = finder.findRequiredView(source, R.id.rb_employee, "field 'mRbEmployee'");
        target.mRbEmployee = finder.castView(view, R.id.rb_employee, "field 'mRbEmployee'");
        view = finder.findRequiredView(source, R.id.rg_identity, "field 'mRgIdentity'");
        target.mRgIdentity = finder.castView(view, R.id.rg_identity, "field 'mRgIdentity'");
        view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        // mLine1, mLine2, mIdLine and llView are declared as plain View, so the found view is
        // stored without a cast.
        target.mLine1 = view;
        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = view;
        view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'mEtZhanghao'");
        target.mEtZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'mEtZhanghao'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.et_id, "field 'mEtId'");
        target.mEtId = finder.castView(view, R.id.et_id, "field 'mEtId'");
        view = finder.findRequiredView(source, R.id.logo, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.logo, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.id_line, "field 'mIdLine'");
        target.mIdLine = view;
        view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.llView = view;
        // The description names the method as well, because this view also gets a click listener
        // below.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_login, "field 'mActivityLogin'");
        target.mActivityLogin = finder.castView(view, R.id.activity_login, "field 'mActivityLogin'");
        view = finder.findRequiredView(source, R.id.zhanghao_delete, "field 'mZhanghaoDelete' and method 'onClick'");
        target.mZhanghaoDelete = finder.castView(view, R.id.zhanghao_delete, "field 'mZhanghaoDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mima_delete, "field 'mMimaDelete' and method 'onClick'");
        target.mMimaDelete = finder.castView(view, R.id.mima_delete, "field 'mMimaDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
        target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay on their views.
        target.mRbAdmin = null;
        target.mRbEmployee = null;
        target.mRgIdentity = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mEtZhanghao = null;
        target.mEtPassword = null;
        target.mEtId = null;
        target.mLogo = null;
        target.mIdLine = null;
        target.llView = null;
        target.btLogin = null;
        target.mActivityLogin = null;
        target.mZhanghaoDelete = null;
        target.mMimaDelete = null;
        target.mScrollview = null;
    }
}
