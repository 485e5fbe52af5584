/*
 * Binds the QR dialog's close icon, code image and description text into the fragment and routes
 * close taps to its onClick; unbind clears the three fields.
 */
package com.dranevex.assistant.myt.module.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * <p>
 * Generated code from Butter Knife. Do not modify!
 */
public class QrCodeDialogFragment$$ViewBinder<T extends com.dranevex.assistant.myt.module.member.QrCodeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // onClick takes no arguments, so the tapped view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = (ImageView) finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'");
    target.mTvDec = (TextView) finder.castView(view, R.id.tv_dec, "field 'mTvDec'");
  }

  @Override
  public void unbind(T target) {
    target.mIvClose = null;
    target.mIvCode = null;
    target.mTvDec = null;
  }
}
