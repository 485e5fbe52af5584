/*
 * Connects each view of the screening screen's layout to the matching field of a
 * HomeScreeningActivity, and routes clicks on five of those views to the activity's single
 * onClick(View). bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's type and stores it on the target. Views that also carry a click method get a
 * DebouncingOnClickListener, which forwards the clicked view to the activity. unbind clears the
 * same fifteen fields so the activity no longer holds its views.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;

/**
 * T is HomeScreeningActivity or a subclass of it, so every field assignment and onClick call below
 * resolves against that class's package-visible members.
 */
public class HomeScreeningActivity$$ViewBinder<T extends HomeScreeningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener is
    // attached to the same instance that is stored in the field.
    View view;
    // The third argument only names the field and method in the error raised when the id cannot be
    // found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled after handling
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    // Fields with no click method are looked up and cast in one expression, and no listener is
    // attached.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mEtConditionsCategory1 = finder.castView(finder.findRequiredView(source, R.id.et_conditions_category1, "field 'mEtConditionsCategory1'"), R.id.et_conditions_category1, "field 'mEtConditionsCategory1'");
    target.mEtConditionsBrand = finder.castView(finder.findRequiredView(source, R.id.et_conditions_brand, "field 'mEtConditionsBrand'"), R.id.et_conditions_brand, "field 'mEtConditionsBrand'");
    target.mEtConditionsProductPlace = finder.castView(finder.findRequiredView(source, R.id.et_conditions_productPlace, "field 'mEtConditionsProductPlace'"), R.id.et_conditions_productPlace, "field 'mEtConditionsProductPlace'");
    target.mJinjiaDown = finder.castView(finder.findRequiredView(source, R.id.jinjia_down, "field 'mJinjiaDown'"), R.id.jinjia_down, "field 'mJinjiaDown'");
    target.mJinjiaUp = finder.castView(finder.findRequiredView(source, R.id.jinjia_up, "field 'mJinjiaUp'"), R.id.jinjia_up, "field 'mJinjiaUp'");
    target.mShoujiaDown = finder.castView(finder.findRequiredView(source, R.id.shoujia_down, "field 'mShoujiaDown'"), R.id.shoujia_down, "field 'mShoujiaDown'");
    target.mShoujiaUp = finder.castView(finder.findRequiredView(source, R.id.shoujia_up, "field 'mShoujiaUp'"), R.id.shoujia_up, "field 'mShoujiaUp'");
    target.mEtConditionsSupplier = finder.castView(finder.findRequiredView(source, R.id.et_conditions_supplier, "field 'mEtConditionsSupplier'"), R.id.et_conditions_supplier, "field 'mEtConditionsSupplier'");
    // The supplier chooser button gets both a field and a forwarding listener, like the back icon.
    view = finder.findRequiredView(source, R.id.btn_conditions_supplierchoose, "field 'mBtnConditionsSupplierchoose' and method 'onClick'");
    target.mBtnConditionsSupplierchoose = finder.castView(view, R.id.btn_conditions_supplierchoose, "field 'mBtnConditionsSupplierchoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvShowGoodsType = finder.castView(finder.findRequiredView(source, R.id.tv_showGoodsType, "field 'mTvShowGoodsType'"), R.id.tv_showGoodsType, "field 'mTvShowGoodsType'");
    // The goods-type button is bound the same way; its click opens the type picker in the
    // activity.
    view = finder.findRequiredView(source, R.id.btn_showGoodsType, "field 'mBtnShowGoodsType' and method 'onClick'");
    target.mBtnShowGoodsType = finder.castView(view, R.id.btn_showGoodsType, "field 'mBtnShowGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The confirm button's click makes the activity collect the entered filters and close.
    view = finder.findRequiredView(source, R.id.bt_conditions_confirm, "field 'mBtConditionsConfirm' and method 'onClick'");
    target.mBtConditionsConfirm = finder.castView(view, R.id.bt_conditions_confirm, "field 'mBtConditionsConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_classify, "field 'mBtnClassify' and method 'onClick'");
    target.mBtnClassify = finder.castView(view, R.id.btn_classify, "field 'mBtnClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtConditionsCategory1 = null;
    target.mEtConditionsBrand = null;
    target.mEtConditionsProductPlace = null;
    target.mJinjiaDown = null;
    target.mJinjiaUp = null;
    target.mShoujiaDown = null;
    target.mShoujiaUp = null;
    target.mEtConditionsSupplier = null;
    target.mBtnConditionsSupplierchoose = null;
    target.mTvShowGoodsType = null;
    target.mBtnShowGoodsType = null;
    target.mBtConditionsConfirm = null;
    target.mBtnClassify = null;
  }
}
