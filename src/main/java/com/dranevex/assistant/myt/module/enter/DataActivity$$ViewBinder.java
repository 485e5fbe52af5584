/*
 * Binds DataActivity's mTv to the view with id tv, which fails with the quoted field name if that
 * view is absent, and clears the reference on unbind so the activity keeps no view afterwards.
 */
package com.dranevex.assistant.myt.module.enter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class DataActivity$$ViewBinder<T extends DataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    }

    @Override
    public void unbind(T target) {
        target.mTv = null;
    }
}
