/*
 * Wires the views of the return-goods screen into a RecordReturnGoodsActivity. bind looks up each
 * required view by id on the source and casts it into the matching target field. For the back
 * icon, the right-hand button and the delete button it also attaches a DebouncingOnClickListener
 * that forwards to target.onClick, so one method handles all three clicks by view id. unbind nulls
 * every field that bind assigned, so the target no longer points at the views, though the
 * listeners stay on them.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

/**
 * T is bounded to RecordReturnGoodsActivity so the binder can write that class's package-private
 * view fields directly.
 */
public class RecordReturnGoodsActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.stock.RecordReturnGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text after the id names the field, and the method when a listener is attached; it is
    // passed to the finder to describe the lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener lets doClick through only when no recent click is still being
    // handled, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'");
    target.mTvDec = finder.castView(view, R.id.tv_dec, "field 'mTvDec'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and refresh views are only assigned here; the activity sets their adapter and
    // refresh listener itself.
    view = finder.findRequiredView(source, R.id.id_elv_listview, "field 'mIdElvListview'");
    target.mIdElvListview = finder.castView(view, R.id.id_elv_listview, "field 'mIdElvListview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'");
    target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
    view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter'");
    target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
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
    view = finder.findRequiredView(source, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
    target.mActivityWarehouseEntry = finder.castView(view, R.id.activity_warehouse_entry, "field 'mActivityWarehouseEntry'");
  }

  @Override
  public void unbind(T target) {
    // All twelve fields set in bind are cleared here, in the same order.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvDec = null;
    target.mTvAdd = null;
    target.mTvRight = null;
    target.mIdElvListview = null;
    target.mRefresh = null;
    target.mAllCheck = null;
    target.mPrinter = null;
    target.mDelete = null;
    target.mLlBottom = null;
    target.mActivityWarehouseEntry = null;
  }
}
