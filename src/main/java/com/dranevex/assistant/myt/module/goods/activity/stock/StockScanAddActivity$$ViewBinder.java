/*
 * Binds StockScanAddActivity's annotated view fields to views found in a layout source and wires
 * two click handlers. bind looks up each id through the Finder, which raises an error naming the
 * field when the view is absent, casts the view to the field's type and stores it on the target.
 * The back and confirm views also get debouncing listeners that forward to target.onClick. unbind
 * nulls the same sixteen fields, so bind must run before the activity touches any of them.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;

public class StockScanAddActivity$$ViewBinder<T extends StockScanAddActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Lookups run in a fixed order, so a missing id stops binding at that field and leaves every
	 * later field unset.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each cast result is stored on the target
		// before the local is overwritten.
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// The debouncing listener ignores a repeat click that arrives before it re-enables, so a
		// quick double tap on back reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// onClick switches on the view id, which lets the back and confirm listeners share
				// one handler.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.zbarview, "field 'mZbarview'");
		target.mZbarview = finder.castView(view, R.id.zbarview, "field 'mZbarview'");
		view = finder.findRequiredView(source, R.id.et_goods_barcode, "field 'mEtGoodsBarcode'");
		target.mEtGoodsBarcode = finder.castView(view, R.id.et_goods_barcode, "field 'mEtGoodsBarcode'");
		view = finder.findRequiredView(source, R.id.et_goods_name, "field 'mEtGoodsName'");
		target.mEtGoodsName = finder.castView(view, R.id.et_goods_name, "field 'mEtGoodsName'");
		view = finder.findRequiredView(source, R.id.two, "field 'mTwo'");
		target.mTwo = finder.castView(view, R.id.two, "field 'mTwo'");
		view = finder.findRequiredView(source, R.id.et_goods_number, "field 'mEtGoodsNumber'");
		target.mEtGoodsNumber = finder.castView(view, R.id.et_goods_number, "field 'mEtGoodsNumber'");
		view = finder.findRequiredView(source, R.id.et_goods_sell, "field 'mEtGoodsSell'");
		target.mEtGoodsSell = finder.castView(view, R.id.et_goods_sell, "field 'mEtGoodsSell'");
		view = finder.findRequiredView(source, R.id.four, "field 'mFour'");
		target.mFour = finder.castView(view, R.id.four, "field 'mFour'");
		view = finder.findRequiredView(source, R.id.et_tui, "field 'mEtTui'");
		target.mEtTui = finder.castView(view, R.id.et_tui, "field 'mEtTui'");
		view = finder.findRequiredView(source, R.id.et_goods_income_price, "field 'mEtGoodsIncomePrice'");
		target.mEtGoodsIncomePrice = finder.castView(view, R.id.et_goods_income_price, "field 'mEtGoodsIncomePrice'");
		view = finder.findRequiredView(source, R.id.et_goods_category, "field 'mEtGoodsCategory'");
		target.mEtGoodsCategory = finder.castView(view, R.id.et_goods_category, "field 'mEtGoodsCategory'");
		view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
		target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
		// The description names both the field and the onClick method, because this view is bound
		// as a field and also gets a click listener.
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
		target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_tui, "field 'mLlTui'");
		target.mLlTui = finder.castView(view, R.id.ll_tui, "field 'mLlTui'");
		view = finder.findRequiredView(source, R.id.chang_item, "field 'mChangItem'");
		target.mChangItem = finder.castView(view, R.id.chang_item, "field 'mChangItem'");
	}

	/**
	 * unbind only clears the sixteen fields that bind set; the click listeners stay attached to
	 * their views.
	 */
	@Override
	public void unbind(T target) {
		target.mIvBack = null;
		target.mTvTitle = null;
		target.mZbarview = null;
		target.mEtGoodsBarcode = null;
		target.mEtGoodsName = null;
		target.mTwo = null;
		target.mEtGoodsNumber = null;
		target.mEtGoodsSell = null;
		target.mFour = null;
		target.mEtTui = null;
		target.mEtGoodsIncomePrice = null;
		target.mEtGoodsCategory = null;
		target.mTvMore = null;
		target.mBtnConfirm = null;
		target.mLlTui = null;
		target.mChangItem = null;
	}
}
