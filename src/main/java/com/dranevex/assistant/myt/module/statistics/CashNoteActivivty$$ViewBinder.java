/*
 * Connects CashNoteActivivty's annotated fields to the views in its layout through ButterKnife,
 * and releases them again. bind finds each required view by id, casts it to the field's type and
 * stores it, and wires the back icon to the activity's onClick. unbind nulls the same four fields
 * so the activity no longer holds those views.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class CashNoteActivivty$$ViewBinder<T extends CashNoteActivivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSwipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"), R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mRcData = finder.castView((View) finder.findRequiredView(source, R.id.rc_data, "field 'mRcData'"), R.id.rc_data, "field 'mRcData'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener filters rapid repeated taps before calling onClick, so a quick
        // double tap on back does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeLayout = null;
        target.mRcData = null;
        target.mIvBack = null;
        target.mTvTitle = null;
    }
}
