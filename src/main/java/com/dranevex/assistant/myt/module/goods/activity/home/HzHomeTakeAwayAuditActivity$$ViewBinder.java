/*
 * Binds the audit screen's views into the target activity's fields: each required view is looked
 * up in the source and cast to the field type. Clicks on the back, sync and resubmit buttons are
 * routed to the activity's single onClick through a debouncing listener. unbind clears the same
 * eight fields so the activity stops holding view references. bind must run before any of these
 * fields is read.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class HzHomeTakeAwayAuditActivity$$ViewBinder<T extends HzHomeTakeAwayAuditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string if the id is
        // missing from the layout, so removing any of these ids from the layout breaks binding.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTabCategory = finder.castView(finder.findRequiredView(source, R.id.tab_category, "field 'mTabCategory'"), R.id.tab_category, "field 'mTabCategory'");
        target.mRvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
        target.swiRefresh = finder.castView(finder.findRequiredView(source, R.id.swi_refresh, "field 'swiRefresh'"), R.id.swi_refresh, "field 'swiRefresh'");
        target.mAllCheck = finder.castView(finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        view = finder.findRequiredView(source, R.id.bt_synchronization, "field 'mBtSynchronization' and method 'onClick'");
        target.mBtSynchronization = finder.castView(view, R.id.bt_synchronization, "field 'mBtSynchronization'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_again, "field 'mBtAgain' and method 'onClick'");
        target.mBtAgain = finder.castView(view, R.id.bt_again, "field 'mBtAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here. A field added to bind needs a matching line
        // here.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTabCategory = null;
        target.mRvContent = null;
        target.swiRefresh = null;
        target.mAllCheck = null;
        target.mBtSynchronization = null;
        target.mBtAgain = null;
    }
}
