/*
 * Binds ClassifyActivity's five view fields from its layout through ButterKnife and clears them on
 * unbind. The back icon and the right-hand text each get a debouncing listener that passes the
 * tapped view to the same onClick(View), which tells them apart by id. The local view variable is
 * reused, so each listener is attached to the view looked up just before it.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // findRequiredView throws when the id is missing from the layout, so the layout must
        // contain tv_right even though the activity only makes it visible in initData.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvOne = finder.castView((View) finder.findRequiredView(source, R.id.rv_one, "field 'mRvOne'"), R.id.rv_one, "field 'mRvOne'");
        target.mRvTwo = finder.castView((View) finder.findRequiredView(source, R.id.rv_two, "field 'mRvTwo'"), R.id.rv_two, "field 'mRvTwo'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRvOne = null;
        target.mRvTwo = null;
    }
}
