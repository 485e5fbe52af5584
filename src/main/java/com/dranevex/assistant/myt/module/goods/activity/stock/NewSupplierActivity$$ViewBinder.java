/*
 * Binds the supplier form's views to the fields of a NewSupplierActivity. bind looks up each view
 * by id in source, casts it into the matching target field, and gives the back, save and star
 * views a debouncing listener that forwards to target.onClick(View). unbind sets the same eight
 * fields back to null, so the activity stops holding those views once it is torn down.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class NewSupplierActivity$$ViewBinder<T extends NewSupplierActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One variable is reused for every lookup, so each setOnClickListener call attaches to the
		// view found just before it.
		View view;
		// The description string is the text ButterKnife reports if iv_back is not found in
		// source; it names both the field and the click method that depend on this id.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// A DebouncingOnClickListener ignores a tap that arrives before the previous click has
		// been handled, so quick double taps do not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
		target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
		target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
		target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
		view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar' and method 'onClick'");
		target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The id tv_decrip is stored in mTvDec, so the id and the field name do not match when you
		// search for either one.
		view = finder.findRequiredView(source, R.id.tv_decrip, "field 'mTvDec'");
		target.mTvDec = finder.castView(view, R.id.tv_decrip, "field 'mTvDec'");
	}

	@Override
	public void unbind(T target) {
		// These are the same eight fields that bind assigned. None of the click listeners are
		// removed here.
		target.mIvBack = null;
		target.mTvTitle = null;
		target.mTvRight = null;
		target.mTvName = null;
		target.mEtPhone = null;
		target.mTvAddress = null;
		target.mTvStar = null;
		target.mTvDec = null;
	}
}
