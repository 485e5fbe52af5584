/*
 * Binds the back button and title of IapCartActivity. A click on the back button is forwarded to
 * target.onClick through a debouncing listener. unbind sets both fields back to null.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class IapCartActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // After this, the activity must not use either view.
        target.mIvBack = null;
        target.mTvTitle = null;
    }
}
