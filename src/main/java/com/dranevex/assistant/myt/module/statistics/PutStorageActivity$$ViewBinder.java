/*
 * Binds PutStorageActivity's list, back button and title to their layout views. Only the back
 * button gets a debounced click listener, which passes the view to target.onClick(view). unbind
 * nulls the three fields again.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class PutStorageActivity$$ViewBinder<T extends PutStorageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRcData = finder.castView((View) finder.findRequiredView(source, R.id.rc_data, "field 'mRcData'"), R.id.rc_data, "field 'mRcData'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The view is forwarded so that onClick can check its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mRcData = null;
        target.mIvBack = null;
        target.mTvTitle = null;
    }
}
