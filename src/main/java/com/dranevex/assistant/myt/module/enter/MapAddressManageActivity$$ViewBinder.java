/*
 * Wires MapAddressManageActivity's views for ButterKnife. bind looks up each required view by
 * resource id in the given source, casts it to the declared field type and stores it on the
 * target. The four views named in the activity's @OnClick annotation also get a debouncing
 * listener that forwards the clicked view to target.onClick, which switches on the id. unbind sets
 * all seven fields back to null.
 */
package com.dranevex.assistant.myt.module.enter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class MapAddressManageActivity$$ViewBinder<T extends MapAddressManageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description when the id is missing from the layout, so
        // a renamed id fails at bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a repeat click that arrives before clicks are re-enabled
        // after the previous one, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_tencent_MapActivity, "field 'mEtTencentMapActivity' and method 'onClick'");
        target.mEtTencentMapActivity = finder.<TextView>castView(view, R.id.et_tencent_MapActivity, "field 'mEtTencentMapActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_tencent_MapActivity, "field 'mBtTencentMapActivity' and method 'onClick'");
        target.mBtTencentMapActivity = finder.<Button>castView(view, R.id.bt_tencent_MapActivity, "field 'mBtTencentMapActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRelativeLayout1 = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.RelativeLayout1, "field 'mRelativeLayout1'"), R.id.RelativeLayout1, "field 'mRelativeLayout1'");
        view = finder.findRequiredView(source, R.id.bt_dingwei, "field 'mBtDingwei' and method 'onClick'");
        target.mBtDingwei = finder.<ImageView>castView(view, R.id.bt_dingwei, "field 'mBtDingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAddress = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_address, "field 'rvAddress'"), R.id.rv_address, "field 'rvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the click listeners set in bind stay attached to the
        // views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtTencentMapActivity = null;
        target.mBtTencentMapActivity = null;
        target.mRelativeLayout1 = null;
        target.mBtDingwei = null;
        target.rvAddress = null;
    }
}
