/*
 * ButterKnife binder for ChooseSupplierActivity. bind finds each view by id in source, casts it
 * into the matching target field, and hooks back, search, add and delete to target.onClick. unbind
 * sets the same ten fields back to null. The fields are usable only between bind and unbind.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * Binds the fields to their views in fragment_suppliers and wires back, search, add and delete to
 * the single onClick.
 */
public class ChooseSupplierActivity$$ViewBinder<T extends ChooseSupplierActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local reused for each lookup, since every listener captures target rather than view.
		View view;
		// findRequiredView throws when the id is missing from the layout. The description string
		// names the field and method in that error.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		// castView casts to the field's type and reports the same description when the view is of
		// another type.
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// The debouncing listener ignores further clicks until the main thread runs its re-enable,
		// so a double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All four clickable views share one onClick, which has to tell them apart by v.
				target.onClick(v);
			}
		});
		// The supplier text field gets no listener, only a field.
		view = finder.findRequiredView(source, R.id.et_supplier, "field 'mEtSupplier'");
		target.mEtSupplier = finder.castView(view, R.id.et_supplier, "field 'mEtSupplier'");
		view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
		target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
		target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The row container and the list below it are bound as plain fields without click
		// handling.
		view = finder.findRequiredView(source, R.id.ll_supplier, "field 'mLlSupplier'");
		target.mLlSupplier = finder.castView(view, R.id.ll_supplier, "field 'mLlSupplier'");
		view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
		target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
		view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'");
		target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
		// The delete view is the fourth and last one wired to onClick.
		view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
		target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
		target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
		view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
		target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
	}

	/**
	 * Dropping the references lets the views be freed; the listeners set in bind stay on the
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.mIvBack = null;
		target.mEtSupplier = null;
		target.mTvSearch = null;
		target.mTvAdd = null;
		target.mLlSupplier = null;
		target.mRvContent = null;
		target.mAllCheck = null;
		target.mDelete = null;
		target.mLlBottom = null;
		target.mRefresh = null;
	}
}
