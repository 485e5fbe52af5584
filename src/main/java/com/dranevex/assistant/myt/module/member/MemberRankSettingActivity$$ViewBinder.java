/*
 * Copies views from the inflated layout into the activity's fields and wires its two click
 * targets. bind looks up each id in source with findRequiredView, casts the view to the field's
 * declared type with castView and assigns it to target. The back icon and the right-hand title
 * text also get a click listener that forwards the tapped view to target.onClick, so the activity
 * tells them apart by id. unbind sets all seventeen fields back to null so the activity stops
 * holding the views. bind must run after the layout is inflated, and the casts here must match the
 * field types declared in the activity.
 */
package com.dranevex.assistant.myt.module.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * <p>
 * Generated code from Butter Knife. Do not modify!
 */
public class MemberRankSettingActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.member.MemberRankSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails the same way if the view is not the expected widget class. A layout change
    // that renames or retypes a view therefore surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.ll_start, "field 'mLlStart'");
    target.mLlStart = (RadioButton) finder.castView(view, R.id.ll_start, "field 'mLlStart'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'mLlEnd'");
    target.mLlEnd = (RadioButton) finder.castView(view, R.id.ll_end, "field 'mLlEnd'");
    view = finder.findRequiredView(source, R.id.rg1, "field 'mRg1'");
    target.mRg1 = (RadioGroup) finder.castView(view, R.id.rg1, "field 'mRg1'");
    view = finder.findRequiredView(source, R.id.et_copper_medal, "field 'mEtCopperMedal'");
    target.mEtCopperMedal = (EditText) finder.castView(view, R.id.et_copper_medal, "field 'mEtCopperMedal'");
    view = finder.findRequiredView(source, R.id.et_silver_medal, "field 'mEtSilverMedal'");
    target.mEtSilverMedal = (EditText) finder.castView(view, R.id.et_silver_medal, "field 'mEtSilverMedal'");
    view = finder.findRequiredView(source, R.id.et_platinum, "field 'mEtPlatinum'");
    target.mEtPlatinum = (EditText) finder.castView(view, R.id.et_platinum, "field 'mEtPlatinum'");
    view = finder.findRequiredView(source, R.id.et_diamond, "field 'mEtDiamond'");
    target.mEtDiamond = (EditText) finder.castView(view, R.id.et_diamond, "field 'mEtDiamond'");
    view = finder.findRequiredView(source, R.id.tv_copper_medal, "field 'mTvCopperMedal'");
    target.mTvCopperMedal = (TextView) finder.castView(view, R.id.tv_copper_medal, "field 'mTvCopperMedal'");
    view = finder.findRequiredView(source, R.id.tv_silver_medal, "field 'mTvSilverMedal'");
    target.mTvSilverMedal = (TextView) finder.castView(view, R.id.tv_silver_medal, "field 'mTvSilverMedal'");
    view = finder.findRequiredView(source, R.id.tv_platinum, "field 'mTvPlatinum'");
    target.mTvPlatinum = (TextView) finder.castView(view, R.id.tv_platinum, "field 'mTvPlatinum'");
    // The two underline views are held as plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_line1, "field 'mVLine1'");
    target.mVLine1 = view;
    view = finder.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
    target.mVLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = (TextView) finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Butter Knife's DebouncingOnClickListener ignores clicks until the main thread has run the
    // reset it posts after a click, so two taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The save text is bound the same way as the back icon; both listeners call the one onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'mTvDiamond'");
    target.mTvDiamond = (TextView) finder.castView(view, R.id.tv_diamond, "field 'mTvDiamond'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null rather than pointing at detached views.
    target.mLlStart = null;
    target.mLlEnd = null;
    target.mRg1 = null;
    target.mEtCopperMedal = null;
    target.mEtSilverMedal = null;
    target.mEtPlatinum = null;
    target.mEtDiamond = null;
    target.mTvCopperMedal = null;
    target.mTvSilverMedal = null;
    target.mTvPlatinum = null;
    target.mVLine1 = null;
    target.mVLine2 = null;
    target.mTvExplain = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvDiamond = null;
  }
}
