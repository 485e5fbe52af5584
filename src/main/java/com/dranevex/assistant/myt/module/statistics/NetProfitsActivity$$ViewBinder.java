/*
 * Connects NetProfitsActivity's fields to the views in its layout and sends their clicks to the
 * activity's single onClick method. bind looks up each required view by id and casts it into the
 * matching field. For the editor, add, back and right-hand buttons it also installs a
 * DebouncingOnClickListener that forwards to target.onClick(view). unbind clears the same six
 * fields so the activity stops holding the views.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * 净利润 Activity ViewBinder
 */
public class NetProfitsActivity$$ViewBinder<T extends NetProfitsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is what the finder uses to name this field if the id is absent
        // from the layout.
        target.mRcNetProfit = finder.castView((View) finder.findRequiredView(source, R.id.rc_life, "field 'mRcNetProfit'"), R.id.rc_life, "field 'mRcNetProfit'");
        View view = (View) finder.findRequiredView(source, R.id.bt_editor, "field 'mBtEditor' and method 'onClick'");
        target.mBtEditor = finder.castView(view, R.id.bt_editor, "field 'mBtEditor'");
        // All four listeners pass the clicked view through, so onClick tells the buttons apart by
        // view.getId(). The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd' and method 'onClick'");
        target.mBtAdd = finder.castView(view1, R.id.bt_add, "field 'mBtAdd'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view2, R.id.iv_back, "field 'mIvBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view3, R.id.tv_right, "field 'mTvRight'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.mRcNetProfit = null;
        target.mBtEditor = null;
        target.mBtAdd = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
    }
}
