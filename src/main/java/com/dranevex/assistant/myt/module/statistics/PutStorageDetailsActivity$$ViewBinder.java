/*
 * Binds PutStorageDetailsActivity's list, back button and title to their layout views and clears
 * them again in unbind. The back button's debounced listener calls the target's onClick with no
 * arguments, so the clicked view is not passed on.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class PutStorageDetailsActivity$$ViewBinder<T extends PutStorageDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRcData = finder.castView((View) finder.findRequiredView(source, R.id.rc_data, "field 'mRcData'"), R.id.rc_data, "field 'mRcData'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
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
