/*
 * Binds the views of RelenishSearchActivity's layout to its annotated fields and sends clicks on
 * the back, search and delete views to the activity's onClick. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. unbind later sets the
 * same eight fields back to null, so it should run only once the activity no longer uses them.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RelenishSearchActivity$$ViewBinder<T extends RelenishSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of the field, and of the method where a listener is set, so a
   * missing or wrongly typed view raises an error that names what could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in the local variable so that the same object receives both the field
    // assignment and the click listener.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
    target.mRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
    view = (View) finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = (Button) finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Clears every field that bind assigned; the click listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mBtnSearch = null;
    target.mRvContent = null;
    target.mRefresh = null;
    target.mAllCheck = null;
    target.mDelete = null;
    target.mLlBottom = null;
  }
}
