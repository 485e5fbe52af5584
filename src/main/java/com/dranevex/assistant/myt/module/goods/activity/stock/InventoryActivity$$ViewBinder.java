/*
 * Wires an InventoryActivity to its inflated layout. bind looks up each of the fourteen views by
 * id and casts it into the matching activity field. For the back, right-hand, add-goods, supplier
 * and delete views, it also attaches a debouncing click listener that forwards to the activity's
 * single onClick. unbind nulls the same fields. Every lookup is required, so source must already
 * hold the layout containing all these ids.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

public class InventoryActivity$$ViewBinder<T extends InventoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local so the same instance receives both the field cast and the click
    // listener. The description string only appears in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Clicks pass through the debouncing listener, which drops a repeat click that arrives too
    // soon after the previous one. They then reach the shared onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one expression. A view whose type does not
    // fit the field is reported with the field description.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'"), R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addgoods, "field 'mTvAddgoods' and method 'onClick'");
    target.mTvAddgoods = finder.castView(view, R.id.tv_addgoods, "field 'mTvAddgoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onClick'");
    target.mTvSupplier = finder.castView(view, R.id.tv_supplier, "field 'mTvSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
    target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    target.mAllCheck = finder.castView(finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    target.mPrinter = finder.castView(finder.findRequiredView(source, R.id.printer, "field 'mPrinter'"), R.id.printer, "field 'mPrinter'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvQuxiao = finder.castView(finder.findRequiredView(source, R.id.tv_quxiao, "field 'mTvQuxiao'"), R.id.tv_quxiao, "field 'mTvQuxiao'");
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mActivityWarehouseEntry = finder.castView(finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'"), R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above lets the views be released with the activity. After this,
    // any access to these fields in the activity throws NullPointerException.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvDec = null;
    target.mTvRight = null;
    target.mTvAddgoods = null;
    target.mTvSupplier = null;
    target.mRvContent = null;
    target.mRefresh = null;
    target.mAllCheck = null;
    target.mPrinter = null;
    target.mDelete = null;
    target.mTvQuxiao = null;
    target.mLlBottom = null;
    target.mActivityWarehouseEntry = null;
  }
}
