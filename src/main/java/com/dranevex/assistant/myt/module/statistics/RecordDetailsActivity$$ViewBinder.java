/*
 * Connects RecordDetailsActivity's annotated fields to the views in its layout and routes
 * back-button taps to the activity's onClick. bind resolves each id, casts the view to the field's
 * declared type (RecyclerView for rc_record, ImageView or TextView elsewhere) and stores it.
 * unbind nulls the same nine fields. bind must finish before initData, which uses these fields at
 * once.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing, and castView
    // fails if the view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.img_picture, "field 'mImgPicture'");
    target.mImgPicture = finder.castView(view, R.id.img_picture, "field 'mImgPicture'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_transaction, "field 'mTvTransaction'");
    target.mTvTransaction = finder.castView(view, R.id.tv_transaction, "field 'mTvTransaction'");
    view = finder.findRequiredView(source, R.id.tv_profits, "field 'mTvProfits'");
    target.mTvProfits = finder.castView(view, R.id.tv_profits, "field 'mTvProfits'");
    view = finder.findRequiredView(source, R.id.rc_record, "field 'mRcRecord'");
    target.mRcRecord = finder.castView(view, R.id.rc_record, "field 'mRcRecord'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Taps are debounced, so a burst of clicks reaches onClick as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding these fields no longer hold views, so no code may use them past this point.
    target.mImgPicture = null;
    target.mTvOrder = null;
    target.mTime = null;
    target.mTvName = null;
    target.mTvTransaction = null;
    target.mTvProfits = null;
    target.mRcRecord = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
