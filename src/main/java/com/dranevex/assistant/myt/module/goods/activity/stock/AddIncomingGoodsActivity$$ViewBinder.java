/*
 * Binds thirteen views of the add-incoming-goods layout into fields of the target activity by id,
 * and routes clicks from five of them (back, category, more, confirm and the barcode generator) to
 * the target's single onClick method. The bind method runs every lookup before the activity uses
 * any field, and unbind clears each field it set. The description string passed with each lookup
 * is only used in the error text when a view is missing or has the wrong type.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class AddIncomingGoodsActivity$$ViewBinder<T extends AddIncomingGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout without one of these ids fails here
   * with that description instead of leaving a null field. castView then casts the view to the
   * field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a repeated click that arrives before the main thread has
    // handled the previous one. This keeps, for example, a double tap on confirm from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.zbarview, "field 'mZbarview'");
    target.mZbarview = finder.castView(view, R.id.zbarview, "field 'mZbarview'");
    view = finder.findRequiredView(source, R.id.et_goods_number, "field 'mEtGoodsNumber'");
    target.mEtGoodsNumber = finder.castView(view, R.id.et_goods_number, "field 'mEtGoodsNumber'");
    view = finder.findRequiredView(source, R.id.et_goods_sell, "field 'mEtGoodsSell'");
    target.mEtGoodsSell = finder.castView(view, R.id.et_goods_sell, "field 'mEtGoodsSell'");
    view = finder.findRequiredView(source, R.id.et_goods_barcode, "field 'mEtGoodsBarcode'");
    target.mEtGoodsBarcode = finder.castView(view, R.id.et_goods_barcode, "field 'mEtGoodsBarcode'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'mEtGoodsName'");
    target.mEtGoodsName = finder.castView(view, R.id.et_goods_name, "field 'mEtGoodsName'");
    // The category label is a TextView but is clickable, so tapping it reaches onClick like the
    // buttons do.
    view = finder.findRequiredView(source, R.id.et_goods_category, "field 'mEtGoodsCategory' and method 'onClick'");
    target.mEtGoodsCategory = finder.castView(view, R.id.et_goods_category, "field 'mEtGoodsCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_goods_income_price, "field 'mEtGoodsIncomePrice'");
    target.mEtGoodsIncomePrice = finder.castView(view, R.id.et_goods_income_price, "field 'mEtGoodsIncomePrice'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tiaoma, "field 'mTiaoma' and method 'onClick'");
    target.mTiaoma = finder.castView(view, R.id.tiaoma, "field 'mTiaoma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, and a click after unbind
   * would still call onClick.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mZbarview = null;
    target.mEtGoodsNumber = null;
    target.mEtGoodsSell = null;
    target.mEtGoodsBarcode = null;
    target.mEtGoodsName = null;
    target.mEtGoodsCategory = null;
    target.mEtGoodsIncomePrice = null;
    target.mTvMore = null;
    target.mBtnConfirm = null;
    target.mTiaoma = null;
  }
}
