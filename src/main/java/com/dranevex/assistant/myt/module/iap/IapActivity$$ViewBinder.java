/*
 * Connects IapActivity's header, title, search icon, pager and tab group to its fields. The back
 * and search icons forward clicks to target.onClick through a debouncing listener. unbind nulls
 * all six fields again.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class IapActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header row is only bound, not clickable, so the activity can hide and show it.
        target.mRlHead = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The search icon's click reaches onClick, which opens the search screen.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVpContent = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'"), R.id.vp_content, "field 'mVpContent'");
        target.mRg = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'mRg'"), R.id.rg, "field 'mRg'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind filled.
        target.mRlHead = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvSearch = null;
        target.mVpContent = null;
        target.mRg = null;
    }
}
