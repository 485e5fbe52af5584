/*
 * Assigns BthPrinterActivity's bound fields from its layout and routes clicks on the back icon,
 * the right-hand text and the search button to the activity's onClick. bind must run before those
 * fields are used, and unbind clears them so the activity stops referring to the views.
 */
package com.dranevex.assistant.myt.module.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class BthPrinterActivity$$ViewBinder<T extends BthPrinterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message. A
    // layout without any one of these five views therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener filters out rapid repeat clicks and then passes the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBarSearchStatus, "field 'mProgressBarSearchStatus'");
    target.mProgressBarSearchStatus = finder.castView(view, R.id.progressBarSearchStatus, "field 'mProgressBarSearchStatus'");
    view = finder.findRequiredView(source, R.id.buttonSearch, "field 'mButtonSearch' and method 'onClick'");
    target.mButtonSearch = finder.castView(view, R.id.buttonSearch, "field 'mButtonSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected; the click listeners stay attached to the
    // views themselves.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mProgressBarSearchStatus = null;
    target.mButtonSearch = null;
  }
}
