/*
 * Binds the scan-inventory screen's views into the target activity's fields and wires its two
 * clickable views. bind looks up each view by resource id through the finder, casts it to the
 * field's type and stores it on the target. The back icon and the confirm button also get a click
 * listener that forwards to the target's onClick. unbind nulls the same fields again, so views are
 * not kept after the screen goes away.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class ScanInventoryActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.stock.ScanInventoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set. Any id missing from the source makes findRequiredView fail,
   * and the description string names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local variable here because it is used twice: once for the field and
    // once to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap on back or confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mZbarview = finder.castView(finder.findRequiredView(source, R.id.zbarview, "field 'mZbarview'"), R.id.zbarview, "field 'mZbarview'");
    target.mTvPanNumber = finder.castView(finder.findRequiredView(source, R.id.tv_pan_number, "field 'mTvPanNumber'"), R.id.tv_pan_number, "field 'mTvPanNumber'");
    target.mEtPanNumber = finder.castView(finder.findRequiredView(source, R.id.et_pan_number, "field 'mEtPanNumber'"), R.id.et_pan_number, "field 'mEtPanNumber'");
    target.mTvPanStock = finder.castView(finder.findRequiredView(source, R.id.tv_pan_stock, "field 'mTvPanStock'"), R.id.tv_pan_stock, "field 'mTvPanStock'");
    target.mTvStock = finder.castView(finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'"), R.id.tv_stock, "field 'mTvStock'");
    target.mTvBarcord = finder.castView(finder.findRequiredView(source, R.id.tv_barcord, "field 'mTvBarcord'"), R.id.tv_barcord, "field 'mTvBarcord'");
    target.mEtBarcord = finder.castView(finder.findRequiredView(source, R.id.et_barcord, "field 'mEtBarcord'"), R.id.et_barcord, "field 'mEtBarcord'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvAlreadyNumber = finder.castView(finder.findRequiredView(source, R.id.tv_already_number, "field 'mTvAlreadyNumber'"), R.id.tv_already_number, "field 'mTvAlreadyNumber'");
    target.mTvAlreadyStock = finder.castView(finder.findRequiredView(source, R.id.tv_already_stock, "field 'mTvAlreadyStock'"), R.id.tv_already_stock, "field 'mTvAlreadyStock'");
    target.mTvAlreadyBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_already_barcode, "field 'mTvAlreadyBarcode'"), R.id.tv_already_barcode, "field 'mTvAlreadyBarcode'");
    target.mTvAlreadyName = finder.castView(finder.findRequiredView(source, R.id.tv_already_name, "field 'mTvAlreadyName'"), R.id.tv_already_name, "field 'mTvAlreadyName'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, so a click after
   * unbind would still call onClick on a target whose fields are null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mZbarview = null;
    target.mTvPanNumber = null;
    target.mEtPanNumber = null;
    target.mTvPanStock = null;
    target.mTvStock = null;
    target.mTvBarcord = null;
    target.mEtBarcord = null;
    target.mTvName = null;
    target.mBtnConfirm = null;
    target.mTvAlreadyNumber = null;
    target.mTvAlreadyStock = null;
    target.mTvAlreadyBarcode = null;
    target.mTvAlreadyName = null;
  }
}
