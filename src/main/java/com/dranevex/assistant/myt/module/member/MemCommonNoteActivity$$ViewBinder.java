/*
 * Connects MemCommonNoteActivity's view fields to its layout and sends clicks to its onClick. bind
 * finds each id and casts the view into its field. For the two date fields, the search button and
 * the back arrow, it also attaches a listener that calls target.onClick. The list, the refresh
 * layout and the title get fields only. unbind sets all seven fields back to null.
 */
package com.dranevex.assistant.myt.module.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class MemCommonNoteActivity$$ViewBinder<T extends MemCommonNoteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of the wrong type, stops binding with an error that names the
        // field.
        view = finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = finder.castView(view, R.id.tv_startTime, "field 'mTvStartTime'");
        // The debouncing listener ignores extra clicks until this one has been handled, so a fast
        // double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rc_expense and wrl_refresh are bound without listeners; the activity attaches the
        // adapter and the refresh listener itself.
        view = finder.findRequiredView(source, R.id.rc_expense, "field 'mRcExpense'");
        target.mRcExpense = finder.castView(view, R.id.rc_expense, "field 'mRcExpense'");
        view = finder.findRequiredView(source, R.id.wrl_refresh, "field 'mWrlRefresh'");
        target.mWrlRefresh = finder.castView(view, R.id.wrl_refresh, "field 'mWrlRefresh'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title gets a field only; initData sets its text from the type extra.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    }

    @Override public void unbind(T target) {
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtnSearch = null;
        target.mRcExpense = null;
        target.mWrlRefresh = null;
        target.mIvBack = null;
        target.mTvTitle = null;
    }
}
