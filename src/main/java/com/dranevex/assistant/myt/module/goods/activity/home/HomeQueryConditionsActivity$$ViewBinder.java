/*
 * Connects HomeQueryConditionsActivity to its laid-out views. bind looks up twelve views by id,
 * stores each in the matching field of the target, and attaches click forwarding to seven of them.
 * unbind clears the same twelve fields. Every click listener routes to the single target.onClick
 * method, which branches on the view id. bind has to run after the layout is set and before any
 * bound field is read.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * Typed on the activity so the field writes and the onClick calls reach its package-visible
 * members directly.
 */
public class HomeQueryConditionsActivity$$ViewBinder<T extends HomeQueryConditionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description if the id is
   * absent from the layout. A removed or renamed view id therefore surfaces here, not later as a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the listener goes on the
    // same instance that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. A double tap therefore does not, for example, launch the calendar screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one expression because they need no listener.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_since, "field 'mTvSince' and method 'onClick'");
    target.mTvSince = finder.castView(view, R.id.tv_since, "field 'mTvSince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo' and method 'onClick'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.et_barcode, "field 'mEtBarcode' and method 'onClick'");
    target.mEtBarcode = finder.castView(view, R.id.et_barcode, "field 'mEtBarcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opration, "field 'mTvOpration' and method 'onClick'");
    target.mTvOpration = finder.castView(view, R.id.tv_opration, "field 'mTvOpration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCate = finder.castView((View) finder.findRequiredView(source, R.id.tv_cate, "field 'mTvCate'"), R.id.tv_cate, "field 'mTvCate'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onClick'");
    target.mTvSupplier = finder.castView(view, R.id.tv_supplier, "field 'mTvSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLl = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'mLl'"), R.id.ll, "field 'mLl'");
    target.mLlCate = finder.castView((View) finder.findRequiredView(source, R.id.ll_cate, "field 'mLlCate'"), R.id.ll_cate, "field 'mLlCate'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the twelve fields set in bind; the click listeners stay attached to the views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSince = null;
    target.mTvTo = null;
    target.mTvName = null;
    target.mEtBarcode = null;
    target.mTvOpration = null;
    target.mBtnConfirm = null;
    target.mTvCate = null;
    target.mTvSupplier = null;
    target.mLl = null;
    target.mLlCate = null;
  }
}
