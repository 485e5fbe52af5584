/*
 * Binds the views of TotalInventoryActivity's layout into its fields and routes their clicks. bind
 * looks up each required view by id from source, casts it to the field's type and stores it on
 * target. The back, right and close views also get a click listener that forwards to
 * target.onClick. unbind clears the same eight fields, so the two methods must list identical
 * fields.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class TotalInventoryActivity$$ViewBinder<T extends TotalInventoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for the three views that need both a field and a click listener; the other
        // views are looked up and cast inline.
        View view;
        // The description string names the field and method, and ButterKnife puts it in the error
        // raised when this id is absent from the layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener collapses rapid repeated taps so that a quick double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEtDec = finder.castView(finder.findRequiredView(source, R.id.et_dec, "field 'mEtDec'"), R.id.et_dec, "field 'mEtDec'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvData = finder.castView(finder.findRequiredView(source, R.id.rv_data, "field 'mRvData'"), R.id.rv_data, "field 'mRvData'");
        target.mLlSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
        target.mSlRefresh = finder.castView(finder.findRequiredView(source, R.id.sl_refresh, "field 'mSlRefresh'"), R.id.sl_refresh, "field 'mSlRefresh'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references after unbinding; a
     * field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mEtDec = null;
        target.mIvClose = null;
        target.mRvData = null;
        target.mLlSearch = null;
        target.mSlRefresh = null;
    }
}
