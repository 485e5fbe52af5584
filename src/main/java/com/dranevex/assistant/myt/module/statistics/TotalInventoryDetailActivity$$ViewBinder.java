/*
 * Connects the activity's layout views to its fields and to its click handling. bind looks up each
 * view by resource id in source, casts it to the type of the matching field on the target and
 * stores it there. Eleven of those views also get a debouncing click listener that passes every
 * click to the target's single onClick(View), which tells the views apart by id. unbind sets every
 * field back to null, so the fields are only usable between the two calls.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class TotalInventoryDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the Finder resolves ids, so for the activity the content layout must already
   * be set when bind runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every id that needs both a field and a listener. The same instance is
    // cast into the field and then given the listener.
    View view;
    // The description string is only used to build the error raised when the id is absent from
    // source. It names both the field and the onClick method, because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener hands clicks to doClick while dropping rapid repeats, so a fast
    // double tap on the back arrow does not reach onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this method forwards to the same target.onClick. A new clickable id
          // therefore needs both a listener here and a case in that method's switch, and it must
          // be in the activity's @OnClick id list.
          target.onClick(p0);
        }
      });
    // Views with no handler are looked up and cast in one expression. castView raises an error
    // carrying the description when the view is not of the field's declared type, here TextView.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The save label is bound as a field too, because the activity changes its text, visibility
    // and permission and hides it in read-only mode.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The product photo gets a listener here. The activity later turns photo clicks off for a new
    // product, and banInput disables the view in read-only mode.
    view = finder.findRequiredView(source, R.id.img_md_goodsdetail_showPhoto, "field 'mImgMdGoodsdetailShowPhoto' and method 'onClick'");
    target.mImgMdGoodsdetailShowPhoto = finder.castView(view, R.id.img_md_goodsdetail_showPhoto, "field 'mImgMdGoodsdetailShowPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The activity declares this field as EditTextWithDel, so the layout view with this id must be
    // that widget or a subclass of it.
    target.mTvMdGoodsdetailShowBeforbarCode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showBeforbarCode, "field 'mTvMdGoodsdetailShowBeforbarCode'"), R.id.tv_md_goodsdetail_showBeforbarCode, "field 'mTvMdGoodsdetailShowBeforbarCode'");
    // The make-barcode button fills the barcode box above it when clicked.
    view = finder.findRequiredView(source, R.id.btn_md_goodsdetail_makeBarcode, "field 'mBtnMdGoodsdetailMakeBarcode' and method 'onClick'");
    target.mBtnMdGoodsdetailMakeBarcode = finder.castView(view, R.id.btn_md_goodsdetail_makeBarcode, "field 'mBtnMdGoodsdetailMakeBarcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mShowTitle is a RelativeLayout, and castView handles layouts the same way it handles
    // widgets.
    target.mShowTitle = finder.castView(finder.findRequiredView(source, R.id.showTitle, "field 'mShowTitle'"), R.id.showTitle, "field 'mShowTitle'");
    target.mTvShowCurrentStock = finder.castView(finder.findRequiredView(source, R.id.tv_show_CurrentStock, "field 'mTvShowCurrentStock'"), R.id.tv_show_CurrentStock, "field 'mTvShowCurrentStock'");
    target.mShowGoodType = finder.castView(finder.findRequiredView(source, R.id.showGoodType, "field 'mShowGoodType'"), R.id.showGoodType, "field 'mShowGoodType'");
    target.mTvMdGoodsdetailShowName = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showName, "field 'mTvMdGoodsdetailShowName'"), R.id.tv_md_goodsdetail_showName, "field 'mTvMdGoodsdetailShowName'");
    target.mTvMdGoodsdetailShowPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showPrice, "field 'mTvMdGoodsdetailShowPrice'"), R.id.tv_md_goodsdetail_showPrice, "field 'mTvMdGoodsdetailShowPrice'");
    target.mTvShowPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showPriceUnit, "field 'mTvShowPriceUnit'"), R.id.tv_showPriceUnit, "field 'mTvShowPriceUnit'");
    target.mTvMdGoodsdetailShowPurchasePrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showPurchasePrice, "field 'mTvMdGoodsdetailShowPurchasePrice'"), R.id.tv_md_goodsdetail_showPurchasePrice, "field 'mTvMdGoodsdetailShowPurchasePrice'");
    target.mTvShowProPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showProPriceUnit, "field 'mTvShowProPriceUnit'"), R.id.tv_showProPriceUnit, "field 'mTvShowProPriceUnit'");
    target.mTvMdGoodsdetailShowStock = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showStock, "field 'mTvMdGoodsdetailShowStock'"), R.id.tv_md_goodsdetail_showStock, "field 'mTvMdGoodsdetailShowStock'");
    target.mTvChooseStockUnit = finder.castView(finder.findRequiredView(source, R.id.tv_chooseStockUnit, "field 'mTvChooseStockUnit'"), R.id.tv_chooseStockUnit, "field 'mTvChooseStockUnit'");
    // The production-date text is clickable because the activity opens a date picker from it
    // instead of taking typed input.
    view = finder.findRequiredView(source, R.id.tv_md_goodsdetail_showProductionDate, "field 'mTvMdGoodsdetailShowProductionDate' and method 'onClick'");
    target.mTvMdGoodsdetailShowProductionDate = finder.castView(view, R.id.tv_md_goodsdetail_showProductionDate, "field 'mTvMdGoodsdetailShowProductionDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvMdGoodsdetailShowShelflife = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showShelflife, "field 'mTvMdGoodsdetailShowShelflife'"), R.id.tv_md_goodsdetail_showShelflife, "field 'mTvMdGoodsdetailShowShelflife'");
    // The shelf-life unit label is clickable. The text it ends up holding is compared with 年 and 月
    // when the product is saved.
    view = finder.findRequiredView(source, R.id.tv_showSCRQUnit, "field 'mTvShowSCRQUnit' and method 'onClick'");
    target.mTvShowSCRQUnit = finder.castView(view, R.id.tv_showSCRQUnit, "field 'mTvShowSCRQUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Field and id names differ here: mTvShowWarningQUnit is bound to tv_showWarningUnit.
    target.mTvShowWarningQUnit = finder.castView(finder.findRequiredView(source, R.id.tv_showWarningUnit, "field 'mTvShowWarningQUnit'"), R.id.tv_showWarningUnit, "field 'mTvShowWarningQUnit'");
    target.mTvMdGoodsdetailShowIsTakeOut = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showIsTakeOut, "field 'mTvMdGoodsdetailShowIsTakeOut'"), R.id.tv_md_goodsdetail_showIsTakeOut, "field 'mTvMdGoodsdetailShowIsTakeOut'");
    target.mTvMdGoodsdetailShowWarning = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showWarning, "field 'mTvMdGoodsdetailShowWarning'"), R.id.tv_md_goodsdetail_showWarning, "field 'mTvMdGoodsdetailShowWarning'");
    target.mTvMdGoodsdetailShowUnit = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showUnit, "field 'mTvMdGoodsdetailShowUnit'"), R.id.tv_md_goodsdetail_showUnit, "field 'mTvMdGoodsdetailShowUnit'");
    target.mTvMdGoodsdetailShowNorms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showNorms, "field 'mTvMdGoodsdetailShowNorms'"), R.id.tv_md_goodsdetail_showNorms, "field 'mTvMdGoodsdetailShowNorms'");
    target.mTvMdGoodsdetailShowBrand = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showBrand, "field 'mTvMdGoodsdetailShowBrand'"), R.id.tv_md_goodsdetail_showBrand, "field 'mTvMdGoodsdetailShowBrand'");
    target.mTvMdGoodsdetailShowProductionPlace = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showProductionPlace, "field 'mTvMdGoodsdetailShowProductionPlace'"), R.id.tv_md_goodsdetail_showProductionPlace, "field 'mTvMdGoodsdetailShowProductionPlace'");
    target.mTvMdGoodsdetailShowSupplier = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showSupplier, "field 'mTvMdGoodsdetailShowSupplier'"), R.id.tv_md_goodsdetail_showSupplier, "field 'mTvMdGoodsdetailShowSupplier'");
    // The supplier button is separate from the supplier text box bound just above it. Only the
    // button has a listener.
    view = finder.findRequiredView(source, R.id.btn_md_goodsdetail_showSupplier, "field 'mBtnMdGoodsdetailShowSupplier' and method 'onClick'");
    target.mBtnMdGoodsdetailShowSupplier = finder.castView(view, R.id.btn_md_goodsdetail_showSupplier, "field 'mBtnMdGoodsdetailShowSupplier'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The category text is clickable and has no typed input. The activity starts a category picker
    // from it.
    view = finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOneCategory, "field 'mTvMdGoodsdetailShowOneCategory' and method 'onClick'");
    target.mTvMdGoodsdetailShowOneCategory = finder.castView(view, R.id.tv_md_goodsdetail_showOneCategory, "field 'mTvMdGoodsdetailShowOneCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvMdGoodsdetailShowOnePackBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackBarcode, "field 'mTvMdGoodsdetailShowOnePackBarcode'"), R.id.tv_md_goodsdetail_showOnePackBarcode, "field 'mTvMdGoodsdetailShowOnePackBarcode'");
    // Both pack-barcode buttons go to the same onClick. The activity tells them apart by id and
    // remembers which field the scanned code should fill.
    view = finder.findRequiredView(source, R.id.getpackageBarcode1, "field 'mGetpackageBarcode1' and method 'onClick'");
    target.mGetpackageBarcode1 = finder.castView(view, R.id.getpackageBarcode1, "field 'mGetpackageBarcode1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvMdGoodsdetailShowOnePackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackPrice, "field 'mTvMdGoodsdetailShowOnePackPrice'"), R.id.tv_md_goodsdetail_showOnePackPrice, "field 'mTvMdGoodsdetailShowOnePackPrice'");
    // mTvMdGoodsdetailShowReplenish is bound to the id tv_md_goodsdetail_replenish, which does not
    // follow the show naming of its neighbours.
    target.mTvMdGoodsdetailShowReplenish = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_replenish, "field 'mTvMdGoodsdetailShowReplenish'"), R.id.tv_md_goodsdetail_replenish, "field 'mTvMdGoodsdetailShowReplenish'");
    target.mTvMdGoodsdetailShowOnePackNurms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showOnePackNurms, "field 'mTvMdGoodsdetailShowOnePackNurms'"), R.id.tv_md_goodsdetail_showOnePackNurms, "field 'mTvMdGoodsdetailShowOnePackNurms'");
    target.mTvMdGoodsdetailShowTwoPackBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackBarcode, "field 'mTvMdGoodsdetailShowTwoPackBarcode'"), R.id.tv_md_goodsdetail_showTwoPackBarcode, "field 'mTvMdGoodsdetailShowTwoPackBarcode'");
    // This is the second pack-barcode button, handled like the first one but routed to the second
    // pack row.
    view = finder.findRequiredView(source, R.id.getpackageBarcode2, "field 'mGetpackageBarcode2' and method 'onClick'");
    target.mGetpackageBarcode2 = finder.castView(view, R.id.getpackageBarcode2, "field 'mGetpackageBarcode2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvMdGoodsdetailShowTwoPackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackPrice, "field 'mTvMdGoodsdetailShowTwoPackPrice'"), R.id.tv_md_goodsdetail_showTwoPackPrice, "field 'mTvMdGoodsdetailShowTwoPackPrice'");
    target.mTvMdGoodsdetailShowTwoPackNurms = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showTwoPackNurms, "field 'mTvMdGoodsdetailShowTwoPackNurms'"), R.id.tv_md_goodsdetail_showTwoPackNurms, "field 'mTvMdGoodsdetailShowTwoPackNurms'");
    target.mTvMdGoodsdetailShowType = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showType, "field 'mTvMdGoodsdetailShowType'"), R.id.tv_md_goodsdetail_showType, "field 'mTvMdGoodsdetailShowType'");
    target.mTvMdGoodsdetailShowDescription = finder.castView(finder.findRequiredView(source, R.id.tv_md_goodsdetail_showDescription, "field 'mTvMdGoodsdetailShowDescription'"), R.id.tv_md_goodsdetail_showDescription, "field 'mTvMdGoodsdetailShowDescription'");
    // mBtCk is the button the activity uses to pick the goods type.
    view = finder.findRequiredView(source, R.id.bt_ck, "field 'mBtCk' and method 'onClick'");
    target.mBtCk = finder.castView(view, R.id.bt_ck, "field 'mBtCk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The four member-price edit boxes and their unit labels are plain field bindings with no
    // listener.
    target.mEtCopper = finder.castView(finder.findRequiredView(source, R.id.et_copper, "field 'mEtCopper'"), R.id.et_copper, "field 'mEtCopper'");
    target.mTvCopperUnit = finder.castView(finder.findRequiredView(source, R.id.tv_copperUnit, "field 'mTvCopperUnit'"), R.id.tv_copperUnit, "field 'mTvCopperUnit'");
    target.mEtSilver = finder.castView(finder.findRequiredView(source, R.id.et_silver, "field 'mEtSilver'"), R.id.et_silver, "field 'mEtSilver'");
    target.mTvSilverUnit = finder.castView(finder.findRequiredView(source, R.id.tv_silverUnit, "field 'mTvSilverUnit'"), R.id.tv_silverUnit, "field 'mTvSilverUnit'");
    target.mEtPlatinum = finder.castView(finder.findRequiredView(source, R.id.et_platinum, "field 'mEtPlatinum'"), R.id.et_platinum, "field 'mEtPlatinum'");
    target.mTvPlatinumUnit = finder.castView(finder.findRequiredView(source, R.id.tv_platinumUnit, "field 'mTvPlatinumUnit'"), R.id.tv_platinumUnit, "field 'mTvPlatinumUnit'");
    target.mEtDiamond = finder.castView(finder.findRequiredView(source, R.id.et_diamond, "field 'mEtDiamond'"), R.id.et_diamond, "field 'mEtDiamond'");
    target.mTvDiamondUnit = finder.castView(finder.findRequiredView(source, R.id.tv_diamondUnit, "field 'mTvDiamondUnit'"), R.id.tv_diamondUnit, "field 'mTvDiamondUnit'");
    target.mTvEnglishName = finder.castView(finder.findRequiredView(source, R.id.tv_english_name, "field 'mTvEnglishName'"), R.id.tv_english_name, "field 'mTvEnglishName'");
    target.mTvMosaic = finder.castView(finder.findRequiredView(source, R.id.tv_mosaic, "field 'mTvMosaic'"), R.id.tv_mosaic, "field 'mTvMosaic'");
    // mRrPurchaseprice is the LinearLayout with id ll_purchaseprice. The activity hides this
    // purchase-price row when the user lacks the purchase-price permission.
    target.mRrPurchaseprice = finder.castView(finder.findRequiredView(source, R.id.ll_purchaseprice, "field 'mRrPurchaseprice'"), R.id.ll_purchaseprice, "field 'mRrPurchaseprice'");
  }

  /**
   * unbind only clears field references. It looks nothing up and does not touch the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    // After this method runs, any code that reads these fields gets null. Handlers and callbacks
    // that touch views must therefore not run after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImgMdGoodsdetailShowPhoto = null;
    target.mTvMdGoodsdetailShowBeforbarCode = null;
    target.mBtnMdGoodsdetailMakeBarcode = null;
    target.mShowTitle = null;
    target.mTvShowCurrentStock = null;
    target.mShowGoodType = null;
    target.mTvMdGoodsdetailShowName = null;
    target.mTvMdGoodsdetailShowPrice = null;
    target.mTvShowPriceUnit = null;
    target.mTvMdGoodsdetailShowPurchasePrice = null;
    target.mTvShowProPriceUnit = null;
    target.mTvMdGoodsdetailShowStock = null;
    target.mTvChooseStockUnit = null;
    target.mTvMdGoodsdetailShowProductionDate = null;
    target.mTvMdGoodsdetailShowShelflife = null;
    target.mTvShowSCRQUnit = null;
    target.mTvShowWarningQUnit = null;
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
    target.mTvMdGoodsdetailShowReplenish = null;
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
    target.mTvMosaic = null;
    target.mRrPurchaseprice = null;
  }
}
