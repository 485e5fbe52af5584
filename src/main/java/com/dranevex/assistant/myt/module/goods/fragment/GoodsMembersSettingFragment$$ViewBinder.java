/*
 * ButterKnife binder for GoodsMembersSettingFragment: bind finds the four rate input fields in the
 * source by id and casts each one into the matching EditText field on the target, and unbind sets
 * all four back to null so no view stays referenced after the view goes away.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class GoodsMembersSettingFragment$$ViewBinder<T extends GoodsMembersSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the field name in its message, so all four
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_copper_medal, "field 'mEtCopperMedal'");
    target.mEtCopperMedal = finder.castView(view, R.id.et_copper_medal, "field 'mEtCopperMedal'");
    view = finder.findRequiredView(source, R.id.et_silver_medal, "field 'mEtSilverMedal'");
    target.mEtSilverMedal = finder.castView(view, R.id.et_silver_medal, "field 'mEtSilverMedal'");
    view = finder.findRequiredView(source, R.id.et_platinum, "field 'mEtPlatinum'");
    target.mEtPlatinum = finder.castView(view, R.id.et_platinum, "field 'mEtPlatinum'");
    view = finder.findRequiredView(source, R.id.et_diamond, "field 'mEtDiamond'");
    target.mEtDiamond = finder.castView(view, R.id.et_diamond, "field 'mEtDiamond'");
  }

  @Override public void unbind(T target) {
    target.mEtCopperMedal = null;
    target.mEtSilverMedal = null;
    target.mEtPlatinum = null;
    target.mEtDiamond = null;
  }
}
