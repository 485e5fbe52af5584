/*
 * Connects SearchRanksActivity's fields to its layout views. Taps on both the back image and the
 * search text go to the single onClick(View), which branches on the view id. bind resolves and
 * casts each of the five views; unbind nulls them again.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class SearchRanksActivity$$ViewBinder<T extends SearchRanksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws an error whose message names both the field and the onClick method bound
    // to it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can tell the back and search buttons apart
        // by id; taps are debounced before they arrive.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sn_way, "field 'mSnWay'");
    target.mSnWay = finder.castView(view, R.id.sn_way, "field 'mSnWay'");
    view = finder.findRequiredView(source, R.id.ed_import, "field 'mEdImport'");
    target.mEdImport = finder.castView(view, R.id.ed_import, "field 'mEdImport'");
    view = finder.findRequiredView(source, R.id.rc_message, "field 'mRcMessage'");
    target.mRcMessage = finder.castView(view, R.id.rc_message, "field 'mRcMessage'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mSnWay = null;
    target.mEdImport = null;
    target.mRcMessage = null;
    target.mSearch = null;
  }
}
