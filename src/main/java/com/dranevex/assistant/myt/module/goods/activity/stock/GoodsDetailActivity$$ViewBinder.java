/*
 * Binds the views of GoodsDetailActivity's layout to its fields and connects the clickable ones to
 * its single onClick handler. bind looks up each view by resource id through the Finder, casts it
 * to the field's declared type and stores it on the target. Views that also take clicks get a
 * debouncing listener that passes the clicked view to target.onClick, which tells them apart by
 * id. unbind later nulls the same fields. bind has to run before the activity touches any of these
 * fields, and each cast type here has to match the field's declaration in the activity.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

/**
 * The binder writes the activity's fields directly, so those fields must stay non-private and in
 * this package. T lets the same binder serve GoodsDetailActivity or a subclass of it.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws when the id is missing from the
   * source layout and puts the quoted description in the error message. A layout that drops one of
   * these ids therefore fails here at bind time instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view for each entry that needs both a field and a click listener, so the same
    // instance is cast into the field and then given the listener. Field-only bindings pass the
    // found view straight into castView and do not use this variable.
    View view;
    // Back arrow. Its click reaches onClick, which finishes the activity without saving anything.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // the re-enable posted by the first click, so a fast double tap runs onClick once. Every
    // listener in this method forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Field only, with no listener. The activity sets the screen title text on it.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The right-hand title text is both a field and a click target. Its id starts the save path in
    // onClick, and the activity hides it when the form is read-only.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The photo view takes clicks so that a tap can start the permission request and the picture
    // picker.
    view = finder.findRequiredView(source, R.id.img_md_goodsdetail_showPhoto, "field 'mImgMdGoodsdetailShowPhoto' and method 'onClick'");
    target.mImgMdGoodsdetailShowPhoto = finder.castView(view, R.id.img_md_goodsdetail_showPhoto, "field 'mImgMdGoodsdetailShowPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView casts to the declared field type, here EditTextWithDel, and throws with the
    // description if the layout holds a view of another class under this id.
    target.mTvMdGoodsdetailShowBeforbarCode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showBeforbarCode, "field 'mTvMdGoodsdetailShowBeforbarCode'"), R.id.tv_md_goodsdetail_showBeforbarCode, "field 'mTvMdGoodsdetailShowBeforbarCode'");
    // Button that fills the main barcode with a generated number when clicked.
    view = finder.findRequiredView(source, R.id.btn_md_goodsdetail_makeBarcode, "field 'mBtnMdGoodsdetailMakeBarcode' and method 'onClick'");
    target.mBtnMdGoodsdetailMakeBarcode = finder.castView(view, R.id.btn_md_goodsdetail_makeBarcode, "field 'mBtnMdGoodsdetailMakeBarcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mShowTitle = finder.castView(finder.findRequiredView(source, R.id.showTitle, "field 'mShowTitle'"), R.id.showTitle, "field 'mShowTitle'");
    // The stock, name, price and unit-label views from here on take no clicks. The activity only
    // sets their text or visibility, so no listener is attached.
    target.mTvShowCurrentStock = finder.castView(finder.findRequiredView(source, R.id.tv_show_CurrentStock, "field 'mTvShowCurrentStock'"), R.id.tv_show_CurrentStock, "field 'mTvShowCurrentStock'");
    target.mTvMdGoodsdetailShowName = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showName, "field 'mTvMdGoodsdetailShowName'"), R.id.tv_md_goodsdetail_showName, "field 'mTvMdGoodsdetailShowName'");
    target.mTvMdGoodsdetailShowPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showPrice, "field 'mTvMdGoodsdetailShowPrice'"), R.id.tv_md_goodsdetail_showPrice, "field 'mTvMdGoodsdetailShowPrice'");
    target.mTvShowPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showPriceUnit, "field 'mTvShowPriceUnit'"), R.id.tv_showPriceUnit, "field 'mTvShowPriceUnit'");
    target.mTvShowWarningUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showWarningUnit, "field 'mTvShowWarningUnit'"), R.id.tv_showWarningUnit, "field 'mTvShowWarningUnit'");
    target.mTvMdGoodsdetailShowPurchasePrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showPurchasePrice, "field 'mTvMdGoodsdetailShowPurchasePrice'"), R.id.tv_md_goodsdetail_showPurchasePrice, "field 'mTvMdGoodsdetailShowPurchasePrice'");
    target.mTvShowProPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showProPriceUnit, "field 'mTvShowProPriceUnit'"), R.id.tv_showProPriceUnit, "field 'mTvShowProPriceUnit'");
    target.mTvMdGoodsdetailShowStock = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showStock, "field 'mTvMdGoodsdetailShowStock'"), R.id.tv_md_goodsdetail_showStock, "field 'mTvMdGoodsdetailShowStock'");
    target.mTvChooseStockUnit = finder.castView(finder.findRequiredView(source, R.id.tv_chooseStockUnit, "field 'mTvChooseStockUnit'"), R.id.tv_chooseStockUnit, "field 'mTvChooseStockUnit'");
    // The production date is a TextView that opens a date picker on click, rather than an edit
    // field.
    view = finder.findRequiredView(source, R.id.tv_md_goodsdetail_showProductionDate, "field 'mTvMdGoodsdetailShowProductionDate' and method 'onClick'");
    target.mTvMdGoodsdetailShowProductionDate = finder.castView(view, R.id.tv_md_goodsdetail_showProductionDate, "field 'mTvMdGoodsdetailShowProductionDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMdGoodsdetailShowShelflife = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showShelflife, "field 'mTvMdGoodsdetailShowShelflife'"), R.id.tv_md_goodsdetail_showShelflife, "field 'mTvMdGoodsdetailShowShelflife'");
    // Clicking the shelf-life unit label opens a unit list. The chosen label later decides how
    // getBackBean converts the typed shelf life into days.
    view = finder.findRequiredView(source, R.id.tv_showSCRQUnit, "field 'mTvShowSCRQUnit' and method 'onClick'");
    target.mTvShowSCRQUnit = finder.castView(view, R.id.tv_showSCRQUnit, "field 'mTvShowSCRQUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a field only. The activity attaches its checked-change listener itself in
    // initListener.
    target.mTvMdGoodsdetailShowIsTakeOut = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showIsTakeOut, "field 'mTvMdGoodsdetailShowIsTakeOut'"), R.id.tv_md_goodsdetail_showIsTakeOut, "field 'mTvMdGoodsdetailShowIsTakeOut'");
    target.mTvMdGoodsdetailShowWarning = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showWarning, "field 'mTvMdGoodsdetailShowWarning'"), R.id.tv_md_goodsdetail_showWarning, "field 'mTvMdGoodsdetailShowWarning'");
    target.mTvMdGoodsdetailShowUnit = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showUnit, "field 'mTvMdGoodsdetailShowUnit'"), R.id.tv_md_goodsdetail_showUnit, "field 'mTvMdGoodsdetailShowUnit'");
    target.mTvMdGoodsdetailShowNorms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showNorms, "field 'mTvMdGoodsdetailShowNorms'"), R.id.tv_md_goodsdetail_showNorms, "field 'mTvMdGoodsdetailShowNorms'");
    target.mTvMdGoodsdetailShowBrand = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showBrand, "field 'mTvMdGoodsdetailShowBrand'"), R.id.tv_md_goodsdetail_showBrand, "field 'mTvMdGoodsdetailShowBrand'");
    target.mTvMdGoodsdetailShowProductionPlace = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showProductionPlace, "field 'mTvMdGoodsdetailShowProductionPlace'"), R.id.tv_md_goodsdetail_showProductionPlace, "field 'mTvMdGoodsdetailShowProductionPlace'");
    target.mTvMdGoodsdetailShowSupplier = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showSupplier, "field 'mTvMdGoodsdetailShowSupplier'"), R.id.tv_md_goodsdetail_showSupplier, "field 'mTvMdGoodsdetailShowSupplier'");
    // Button that starts loading the supplier list for the picker dialog.
    view = finder.findRequiredView(source, R.id.btn_md_goodsdetail_showSupplier, "field 'mBtnMdGoodsdetailShowSupplier' and method 'onClick'");
    target.mBtnMdGoodsdetailShowSupplier = finder.castView(view, R.id.btn_md_goodsdetail_showSupplier, "field 'mBtnMdGoodsdetailShowSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The category text opens the category picker on click. The picked chain is written back into
    // this same view.
    view = finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOneCategory, "field 'mTvMdGoodsdetailShowOneCategory' and method 'onClick'");
    target.mTvMdGoodsdetailShowOneCategory = finder.castView(view, R.id.tv_md_goodsdetail_showOneCategory, "field 'mTvMdGoodsdetailShowOneCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMdGoodsdetailShowOnePackBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackBarcode, "field 'mTvMdGoodsdetailShowOnePackBarcode'"), R.id.tv_md_goodsdetail_showOnePackBarcode, "field 'mTvMdGoodsdetailShowOnePackBarcode'");
    // Scan button for the first pack barcode. The activity records which pack field the scan
    // result should fill before it opens the scanner.
    view = finder.findRequiredView(source, R.id.getpackageBarcode1, "field 'mGetpackageBarcode1' and method 'onClick'");
    target.mGetpackageBarcode1 = finder.castView(view, R.id.getpackageBarcode1, "field 'mGetpackageBarcode1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMdGoodsdetailShowOnePackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackPrice, "field 'mTvMdGoodsdetailShowOnePackPrice'"), R.id.tv_md_goodsdetail_showOnePackPrice, "field 'mTvMdGoodsdetailShowOnePackPrice'");
    target.mTvMdGoodsdetailShowOnePackNurms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackNurms, "field 'mTvMdGoodsdetailShowOnePackNurms'"), R.id.tv_md_goodsdetail_showOnePackNurms, "field 'mTvMdGoodsdetailShowOnePackNurms'");
    target.mTvMdGoodsdetailShowTwoPackBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackBarcode, "field 'mTvMdGoodsdetailShowTwoPackBarcode'"), R.id.tv_md_goodsdetail_showTwoPackBarcode, "field 'mTvMdGoodsdetailShowTwoPackBarcode'");
    // Scan button for the second pack barcode. It works the same way as the first, with the second
    // field as the target.
    view = finder.findRequiredView(source, R.id.getpackageBarcode2, "field 'mGetpackageBarcode2' and method 'onClick'");
    target.mGetpackageBarcode2 = finder.castView(view, R.id.getpackageBarcode2, "field 'mGetpackageBarcode2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMdGoodsdetailShowTwoPackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackPrice, "field 'mTvMdGoodsdetailShowTwoPackPrice'"), R.id.tv_md_goodsdetail_showTwoPackPrice, "field 'mTvMdGoodsdetailShowTwoPackPrice'");
    target.mTvMdGoodsdetailShowTwoPackNurms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackNurms, "field 'mTvMdGoodsdetailShowTwoPackNurms'"), R.id.tv_md_goodsdetail_showTwoPackNurms, "field 'mTvMdGoodsdetailShowTwoPackNurms'");
    target.mTvMdGoodsdetailShowType = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showType, "field 'mTvMdGoodsdetailShowType'"), R.id.tv_md_goodsdetail_showType, "field 'mTvMdGoodsdetailShowType'");
    target.mTvMdGoodsdetailShowDescription = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showDescription, "field 'mTvMdGoodsdetailShowDescription'"), R.id.tv_md_goodsdetail_showDescription, "field 'mTvMdGoodsdetailShowDescription'");
    // Button that opens the goods type chooser.
    view = finder.findRequiredView(source, R.id.bt_ck, "field 'mBtCk' and method 'onClick'");
    target.mBtCk = finder.castView(view, R.id.bt_ck, "field 'mBtCk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The tier price fields and their unit labels. Only the unit labels change visibility,
    // depending on the goods type.
    target.mEtCopper = finder.castView(finder.findRequiredView(source, R.id.et_copper, "field 'mEtCopper'"), R.id.et_copper, "field 'mEtCopper'");
    target.mTvCopperUnit = finder.castView(finder.findRequiredView(source, R.id.tv_copperUnit, "field 'mTvCopperUnit'"), R.id.tv_copperUnit, "field 'mTvCopperUnit'");
    target.mEtSilver = finder.castView(finder.findRequiredView(source, R.id.et_silver, "field 'mEtSilver'"), R.id.et_silver, "field 'mEtSilver'");
    target.mTvSilverUnit = finder.castView(finder.findRequiredView(source, R.id.tv_silverUnit, "field 'mTvSilverUnit'"), R.id.tv_silverUnit, "field 'mTvSilverUnit'");
    target.mEtPlatinum = finder.castView(finder.findRequiredView(source, R.id.et_platinum, "field 'mEtPlatinum'"), R.id.et_platinum, "field 'mEtPlatinum'");
    target.mTvPlatinumUnit = finder.castView(finder.findRequiredView(source, R.id.tv_platinumUnit, "field 'mTvPlatinumUnit'"), R.id.tv_platinumUnit, "field 'mTvPlatinumUnit'");
    target.mEtDiamond = finder.castView(finder.findRequiredView(source, R.id.et_diamond, "field 'mEtDiamond'"), R.id.et_diamond, "field 'mEtDiamond'");
    target.mTvDiamondUnit = finder.castView(finder.findRequiredView(source, R.id.tv_diamondUnit, "field 'mTvDiamondUnit'"), R.id.tv_diamondUnit, "field 'mTvDiamondUnit'");
    target.mTvEnglishName = finder.castView(finder.findRequiredView(source, R.id.tv_english_name, "field 'mTvEnglishName'"), R.id.tv_english_name, "field 'mTvEnglishName'");
    // The layout id and the field name differ here, so renaming either one means updating both
    // this line and the @Bind on the activity field.
    target.mTvMdGoodsdetailShowReplenish = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_replenish, "field 'mTvMdGoodsdetailShowReplenish'"), R.id.tv_md_goodsdetail_replenish, "field 'mTvMdGoodsdetailShowReplenish'");
  }

  /**
   * Clears only the field references. The click listeners stay on the views, each holding the
   * target it was created with.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImgMdGoodsdetailShowPhoto = null;
    target.mTvMdGoodsdetailShowBeforbarCode = null;
    target.mBtnMdGoodsdetailMakeBarcode = null;
    target.mShowTitle = null;
    target.mTvShowCurrentStock = null;
    target.mTvMdGoodsdetailShowName = null;
    target.mTvMdGoodsdetailShowPrice = null;
    target.mTvShowPriceUnit = null;
    target.mTvShowWarningUnit = null;
    target.mTvMdGoodsdetailShowPurchasePrice = null;
    target.mTvShowProPriceUnit = null;
    target.mTvMdGoodsdetailShowStock = null;
    target.mTvChooseStockUnit = null;
    target.mTvMdGoodsdetailShowProductionDate = null;
    target.mTvMdGoodsdetailShowShelflife = null;
    target.mTvShowSCRQUnit = null;
    target.mTvMdGoodsdetailShowIsTakeOut = null;
    target.mTvMdGoodsdetailShowWarning = null;
    target.mTvMdGoodsdetailShowUnit = null;
    target.mTvMdGoodsdetailShowNorms = null;
    target.mTvMdGoodsdetailShowBrand = null;
    target.mTvMdGoodsdetailShowProductionPlace = null;
    target.mTvMdGoodsdetailShowSupplier = null;
    target.mBtnMdGoodsdetailShowSupplier = null;
    target.mTvMdGoodsdetailShowOneCategory = null;
    target.mTvMdGoodsdetailShowOnePackBarcode = null;
    target.mGetpackageBarcode1 = null;
    target.mTvMdGoodsdetailShowOnePackPrice = null;
    target.mTvMdGoodsdetailShowOnePackNurms = null;
    target.mTvMdGoodsdetailShowTwoPackBarcode = null;
    target.mGetpackageBarcode2 = null;
    target.mTvMdGoodsdetailShowTwoPackPrice = null;
    target.mTvMdGoodsdetailShowTwoPackNurms = null;
    target.mTvMdGoodsdetailShowType = null;
    target.mTvMdGoodsdetailShowDescription = null;
    target.mBtCk = null;
    target.mEtCopper = null;
    target.mTvCopperUnit = null;
    target.mEtSilver = null;
    target.mTvSilverUnit = null;
    target.mEtPlatinum = null;
    target.mTvPlatinumUnit = null;
    target.mEtDiamond = null;
    target.mTvDiamondUnit = null;
    target.mTvEnglishName = null;
    target.mTvMdGoodsdetailShowReplenish = null;
  }
}
