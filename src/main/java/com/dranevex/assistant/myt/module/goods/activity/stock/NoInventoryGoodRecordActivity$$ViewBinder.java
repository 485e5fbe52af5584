/*
 * Binds the screen's views to a NoInventoryGoodRecordActivity. It stores the back icon, title,
 * RecyclerView and SwipeRefreshLayout found by id in source into the target's fields, and unbind
 * clears those four fields again.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class NoInventoryGoodRecordActivity$$ViewBinder<T extends NoInventoryGoodRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// This forwards to the activity's no-argument onClick, so the clicked View is not
				// passed along.
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'");
		target.mCommonRv = finder.castView(view, R.id.common_rv, "field 'mCommonRv'");
		// The SwipeRefreshLayout is only stored here; the activity registers itself as its refresh
		// listener in initData.
		view = finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'");
		target.mSlRefre = finder.castView(view, R.id.sl_refre, "field 'mSlRefre'");
	}

	@Override
	public void unbind(T target) {
		target.mIvBack = null;
		target.mTvTitle = null;
		target.mCommonRv = null;
		target.mSlRefre = null;
	}
}
