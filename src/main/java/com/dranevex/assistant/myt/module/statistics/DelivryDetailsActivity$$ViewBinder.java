/*
 * Binds the record details screen's views into DelivryDetailsActivity fields, one required lookup
 * and cast per field. It also wires the back button through a debounced listener that calls
 * onClick. unbind nulls the same eleven fields, dropping the activity's references to the views.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class DelivryDetailsActivity$$ViewBinder<T extends DelivryDetailsActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field for the error reported when a required view is
    // missing or has the wrong type.
    target.mImgPicture = finder
        .castView(finder.findRequiredView(source, R.id.img_picture, "field 'mImgPicture'"),
            R.id.img_picture, "field 'mImgPicture'");
    target.mTvOrder = finder
        .castView(finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order,
            "field 'mTvOrder'");
    target.mTime = finder
        .castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time,
            "field 'mTime'");
    target.mTvName = finder
        .castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name,
            "field 'mTvName'");
    target.mTvTransaction = finder.castView(
        finder.findRequiredView(source, R.id.tv_transaction, "field 'mTvTransaction'"),
        R.id.tv_transaction, "field 'mTvTransaction'");
    target.mTvProfits = finder
        .castView(finder.findRequiredView(source, R.id.tv_profits, "field 'mTvProfits'"),
            R.id.tv_profits, "field 'mTvProfits'");
    target.mRcRecord = finder
        .castView(finder.findRequiredView(source, R.id.rc_record, "field 'mRcRecord'"),
            R.id.rc_record, "field 'mRcRecord'");
    target.mTvPhone = finder
        .castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone,
            "field 'mTvPhone'");
    // mTvTitle is bound to R.id.title, while mPageTitle further down is bound to R.id.tv_title.
    // The activity uses the first as the contact-phone label and the second as the page heading.
    target.mTvTitle = finder
        .castView(finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title,
            "field 'mTvTitle'");
    // The back view is held in the local so the listener is attached to the same view stored in
    // mIvBack.
    view = finder
        .findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPageTitle = finder
        .castView(finder.findRequiredView(source, R.id.tv_title, "field 'mPageTitle'"),
            R.id.tv_title, "field 'mPageTitle'");
  }

  /**
   * Only the fields are cleared here; the click listener set on the back view in bind is not
   * removed.
   */
  @Override
  public void unbind(T target) {
    target.mImgPicture = null;
    target.mTvOrder = null;
    target.mTime = null;
    target.mTvName = null;
    target.mTvTransaction = null;
    target.mTvProfits = null;
    target.mRcRecord = null;
    target.mTvPhone = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mPageTitle = null;
  }
}
