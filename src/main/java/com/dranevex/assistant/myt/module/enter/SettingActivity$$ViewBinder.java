/*
 * Connects SettingActivity's view fields to the inflated layout and routes its clicks to the
 * activity's onClick. bind takes each id in turn, asks the finder for that required view inside
 * source, casts it to the field's declared type and writes it into the target. For the eight ids
 * that also appear in the activity's click list, it then attaches a debouncing listener that hands
 * the clicked view to target.onClick. unbind clears the same twenty-one fields, so it belongs
 * after bind, and the target must not use those fields afterwards.
 */
package com.dranevex.assistant.myt.module.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomImageView;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

/**
 * The bound T extends SettingActivity lets bind write the activity's package-private view fields
 * directly, which works only because this class sits in the same package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, so a layout
   * missing any of these ids stops binding at that id, with the quoted description in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local so the same instance gets both the field assignment and the
    // click listener; the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against the field's type, so an iv_back that is not an
    // ImageView fails here with the description instead of at first use.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a double tap does not run onClick twice, for example finishing the screen or
    // saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one expression, and no listener is
    // attached to them.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar image is clickable; the activity's onClick starts the permission request and
    // image picker from it.
    view = finder.findRequiredView(source, R.id.img_setting_management_showphoto, "field 'mImgSettingManagementShowphoto' and method 'onClick'");
    target.mImgSettingManagementShowphoto = finder.castView(view, R.id.img_setting_management_showphoto, "field 'mImgSettingManagementShowphoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSettingManagementMoney = finder.castView(finder.findRequiredView(source, R.id.tv_setting_management_money, "field 'mTvSettingManagementMoney'"), R.id.tv_setting_management_money, "field 'mTvSettingManagementMoney'");
    target.mTvMdSettingmanagementShowAccount = finder.castView(finder.findRequiredView(source, R.id.tv_md_settingmanagement_showAccount, "field 'mTvMdSettingmanagementShowAccount'"), R.id.tv_md_settingmanagement_showAccount, "field 'mTvMdSettingmanagementShowAccount'");
    target.mTvMdSettingmanagementShowArea = finder.castView(finder.findRequiredView(source, R.id.tv_md_settingmanagement_showArea, "field 'mTvMdSettingmanagementShowArea'"), R.id.tv_md_settingmanagement_showArea, "field 'mTvMdSettingmanagementShowArea'");
    target.mTvSettingManagementToReSetPassWord = finder.castView(finder.findRequiredView(source, R.id.tv_setting_management_toReSetPassWord, "field 'mTvSettingManagementToReSetPassWord'"), R.id.tv_setting_management_toReSetPassWord, "field 'mTvSettingManagementToReSetPassWord'");
    target.mTvSettingManagementStorename = finder.castView(finder.findRequiredView(source, R.id.tv_setting_management_storename, "field 'mTvSettingManagementStorename'"), R.id.tv_setting_management_storename, "field 'mTvSettingManagementStorename'");
    target.mTvShopTypeBL = finder.castView(finder.findRequiredView(source, R.id.tv_shopType_BL, "field 'mTvShopTypeBL'"), R.id.tv_shopType_BL, "field 'mTvShopTypeBL'");
    // mRelShowPop is bound but gets no listener here; the store-type choice is made through the
    // spinner bound at the end.
    target.mRelShowPop = finder.castView(finder.findRequiredView(source, R.id.rel_showPop, "field 'mRelShowPop'"), R.id.rel_showPop, "field 'mRelShowPop'");
    view = finder.findRequiredView(source, R.id.tv_setting_management_sddress, "field 'mTvSettingManagementSddress' and method 'onClick'");
    target.mTvSettingManagementSddress = finder.castView(view, R.id.tv_setting_management_sddress, "field 'mTvSettingManagementSddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSettingManagementPhonenumber = finder.castView(finder.findRequiredView(source, R.id.tv_setting_management_phonenumber, "field 'mTvSettingManagementPhonenumber'"), R.id.tv_setting_management_phonenumber, "field 'mTvSettingManagementPhonenumber'");
    view = finder.findRequiredView(source, R.id.et_setting_management_starttime, "field 'mEtSettingManagementStarttime' and method 'onClick'");
    target.mEtSettingManagementStarttime = finder.castView(view, R.id.et_setting_management_starttime, "field 'mEtSettingManagementStarttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_setting_management_endtime, "field 'mEtSettingManagementEndtime' and method 'onClick'");
    target.mEtSettingManagementEndtime = finder.castView(view, R.id.et_setting_management_endtime, "field 'mEtSettingManagementEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch has no click binding; the activity reads its checked state only when it collects
    // the data to submit.
    target.mSwitch1 = finder.castView(finder.findRequiredView(source, R.id.switch1, "field 'mSwitch1'"), R.id.switch1, "field 'mSwitch1'");
    view = finder.findRequiredView(source, R.id.et_setting_management_moblicrange, "field 'mEtSettingManagementMoblicrange' and method 'onClick'");
    target.mEtSettingManagementMoblicrange = finder.castView(view, R.id.et_setting_management_moblicrange, "field 'mEtSettingManagementMoblicrange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtSettingManagementStartmoney = finder.castView(finder.findRequiredView(source, R.id.et_setting_management_startmoney, "field 'mEtSettingManagementStartmoney'"), R.id.et_setting_management_startmoney, "field 'mEtSettingManagementStartmoney'");
    target.mEtSettingManagementAddmoney = finder.castView(finder.findRequiredView(source, R.id.et_setting_management_addmoney, "field 'mEtSettingManagementAddmoney'"), R.id.et_setting_management_addmoney, "field 'mEtSettingManagementAddmoney'");
    view = finder.findRequiredView(source, R.id.bt_quit, "field 'btQuit' and method 'onClick'");
    target.btQuit = finder.castView(view, R.id.bt_quit, "field 'btQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Spinner field is bound to id rel_toshowthePoP, so the layout element with that id must
    // be a Spinner or castView fails.
    target.mSpinner = finder.castView(finder.findRequiredView(source, R.id.rel_toshowthePoP, "field 'mSpinner'"), R.id.rel_toshowthePoP, "field 'mSpinner'");
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImgSettingManagementShowphoto = null;
    target.mTvSettingManagementMoney = null;
    target.mTvMdSettingmanagementShowAccount = null;
    target.mTvMdSettingmanagementShowArea = null;
    target.mTvSettingManagementToReSetPassWord = null;
    target.mTvSettingManagementStorename = null;
    target.mTvShopTypeBL = null;
    target.mRelShowPop = null;
    target.mTvSettingManagementSddress = null;
    target.mTvSettingManagementPhonenumber = null;
    target.mEtSettingManagementStarttime = null;
    target.mEtSettingManagementEndtime = null;
    target.mSwitch1 = null;
    target.mEtSettingManagementMoblicrange = null;
    target.mEtSettingManagementStartmoney = null;
    target.mEtSettingManagementAddmoney = null;
    target.btQuit = null;
    target.mSpinner = null;
  }
}
