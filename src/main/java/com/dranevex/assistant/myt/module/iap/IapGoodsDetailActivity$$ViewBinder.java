/*
 * Binds IapGoodsDetailActivity's annotated fields to views in its inflated layout, in the form of
 * a ButterKnife generated binder, and routes clicks on seven of those views to the activity's
 * single onClick. bind looks up each id in source through the finder and casts the view into the
 * matching target field. For clickable ids it also attaches a debouncing listener. A lookup fails
 * with an exception quoting the field and method description if the id is missing or the view has
 * the wrong type. unbind nulls all 33 fields that bind sets, so fields are only usable between a
 * bind and the next unbind.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * T is bounded by IapGoodsDetailActivity so the binder can assign the activity's package-private
 * fields directly from the same package.
 */
public class IapGoodsDetailActivity$$ViewBinder<T extends IapGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every clickable id, so the found view can be cast into its field and
    // given a listener without a second lookup.
    View view;
    // The description names both the field and onClick, so if img_jian is absent from the layout
    // the exception message reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.img_jian, "field 'mImgJian' and method 'onClick'");
    // castView checks the found view against the field's declared type (ImageView here); a layout
    // change to another widget class fails here rather than at first use.
    target.mImgJian = finder.castView(view, R.id.img_jian, "field 'mImgJian'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap does not dispatch onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the raw view to the one onClick, which dispatches on
        // view.getId(); a new clickable id must also get a case there or its clicks do nothing.
        target.onClick(v);
      }
    });
    // ed_toaddCount is bound as a TextView yet is clickable; tapping it reaches the
    // quantity-dialog branch of onClick.
    view = finder.findRequiredView(source, R.id.ed_toaddCount, "field 'mEdToaddCount' and method 'onClick'");
    target.mEdToaddCount = finder.castView(view, R.id.ed_toaddCount, "field 'mEdToaddCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jia, "field 'mImgJia' and method 'onClick'");
    target.mImgJia = finder.castView(view, R.id.img_jia, "field 'mImgJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // button6 gets a field but no listener because its id is not in the activity's @OnClick list;
    // the same holds for linear_button and all display fields below.
    target.mButton6 = finder.castView((View) finder.findRequiredView(source, R.id.button6, "field 'mButton6'"), R.id.button6, "field 'mButton6'");
    view = finder.findRequiredView(source, R.id.btn_addGoodToCard, "field 'mBtnAddGoodToCard' and method 'onClick'");
    target.mBtnAddGoodToCard = finder.castView(view, R.id.btn_addGoodToCard, "field 'mBtnAddGoodToCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearButton = finder.castView((View) finder.findRequiredView(source, R.id.linear_button, "field 'mLinearButton'"), R.id.linear_button, "field 'mLinearButton'");
    // These display lookups are still required, so removing any of these ids from the layout makes
    // bind throw before the screen shows.
    target.mImgGoodsDetail = finder.castView((View) finder.findRequiredView(source, R.id.img_goods_detail, "field 'mImgGoodsDetail'"), R.id.img_goods_detail, "field 'mImgGoodsDetail'");
    target.mTvDetailGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_name, "field 'mTvDetailGoodsName'"), R.id.tv_detail_goods_name, "field 'mTvDetailGoodsName'");
    target.mTvDetailGoodsStock = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_stock, "field 'mTvDetailGoodsStock'"), R.id.tv_detail_goods_stock, "field 'mTvDetailGoodsStock'");
    target.mTvDetailGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_price, "field 'mTvDetailGoodsPrice'"), R.id.tv_detail_goods_price, "field 'mTvDetailGoodsPrice'");
    target.mTvShowNormWithJIAN = finder.castView((View) finder.findRequiredView(source, R.id.tv_showNormWithJIAN, "field 'mTvShowNormWithJIAN'"), R.id.tv_showNormWithJIAN, "field 'mTvShowNormWithJIAN'");
    target.mTvDetailGoodsOrigiPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_origiPrice, "field 'mTvDetailGoodsOrigiPrice'"), R.id.tv_detail_goods_origiPrice, "field 'mTvDetailGoodsOrigiPrice'");
    target.mTvDetailGoodsMinNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_minNum, "field 'mTvDetailGoodsMinNum'"), R.id.tv_detail_goods_minNum, "field 'mTvDetailGoodsMinNum'");
    target.mTvDetailGoodsMaxNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_maxNum, "field 'mTvDetailGoodsMaxNum'"), R.id.tv_detail_goods_maxNum, "field 'mTvDetailGoodsMaxNum'");
    target.mTvDetailGoodsRecPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_recPrice, "field 'mTvDetailGoodsRecPrice'"), R.id.tv_detail_goods_recPrice, "field 'mTvDetailGoodsRecPrice'");
    target.mTvDetailGoodsBarcode = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_barcode, "field 'mTvDetailGoodsBarcode'"), R.id.tv_detail_goods_barcode, "field 'mTvDetailGoodsBarcode'");
    target.mTvDetailGoodsBrand = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_brand, "field 'mTvDetailGoodsBrand'"), R.id.tv_detail_goods_brand, "field 'mTvDetailGoodsBrand'");
    target.mTvDetailGoodsPlace = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_place, "field 'mTvDetailGoodsPlace'"), R.id.tv_detail_goods_place, "field 'mTvDetailGoodsPlace'");
    target.mTvDetailGoodsNorm = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_norm, "field 'mTvDetailGoodsNorm'"), R.id.tv_detail_goods_norm, "field 'mTvDetailGoodsNorm'");
    target.mTvDetailGoodsData = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_data, "field 'mTvDetailGoodsData'"), R.id.tv_detail_goods_data, "field 'mTvDetailGoodsData'");
    target.mTvDetailGoodsExpirationdate = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_expirationdate, "field 'mTvDetailGoodsExpirationdate'"), R.id.tv_detail_goods_expirationdate, "field 'mTvDetailGoodsExpirationdate'");
    target.mTvDetailGoodsDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_desc, "field 'mTvDetailGoodsDesc'"), R.id.tv_detail_goods_desc, "field 'mTvDetailGoodsDesc'");
    target.mImgDetailCangkuIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_detail_cangku_icon, "field 'mImgDetailCangkuIcon'"), R.id.img_detail_cangku_icon, "field 'mImgDetailCangkuIcon'");
    target.mTvDetailCangkuFreight = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_cangku_freight, "field 'mTvDetailCangkuFreight'"), R.id.tv_detail_cangku_freight, "field 'mTvDetailCangkuFreight'");
    target.mTvDetailCangkuSendPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_cangku_sendPrice, "field 'mTvDetailCangkuSendPrice'"), R.id.tv_detail_cangku_sendPrice, "field 'mTvDetailCangkuSendPrice'");
    target.mTvDetailCangkuFreeFreight = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_cangku_freeFreight, "field 'mTvDetailCangkuFreeFreight'"), R.id.tv_detail_cangku_freeFreight, "field 'mTvDetailCangkuFreeFreight'");
    target.mTvDetailCangkuName = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_cangku_name, "field 'mTvDetailCangkuName'"), R.id.tv_detail_cangku_name, "field 'mTvDetailCangkuName'");
    // rel_cangku is a RelativeLayout row whose click onClick turns into opening the warehouse once
    // goods data has loaded.
    view = finder.findRequiredView(source, R.id.rel_cangku, "field 'mRelCangku' and method 'onClick'");
    target.mRelCangku = finder.castView(view, R.id.rel_cangku, "field 'mRelCangku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_detail_cart, "field 'mImgDetailCart' and method 'onClick'");
    target.mImgDetailCart = finder.castView(view, R.id.img_detail_cart, "field 'mImgDetailCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_detail_finish is the last clickable view wired here; its onClick case closes the
    // activity.
    view = finder.findRequiredView(source, R.id.img_detail_finish, "field 'mImgDetailFinish' and method 'onClick'");
    target.mImgDetailFinish = finder.castView(view, R.id.img_detail_finish, "field 'mImgDetailFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The original-price header and value are bound here but stay in their layout visibility until
    // the success callback finds a non-zero original price.
    target.mTvOriginHead = finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_head, "field 'mTvOriginHead'"), R.id.tv_origin_head, "field 'mTvOriginHead'");
    target.mTvDetailGoodsOriginPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_goods_origin_price, "field 'mTvDetailGoodsOriginPrice'"), R.id.tv_detail_goods_origin_price, "field 'mTvDetailGoodsOriginPrice'");
    target.tvUnitDec = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_dec, "field 'tvUnitDec'"), R.id.tv_unit_dec, "field 'tvUnitDec'");
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order, so the activity holds no view
   * references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mImgJian = null;
    target.mEdToaddCount = null;
    target.mImgJia = null;
    target.mButton6 = null;
    target.mBtnAddGoodToCard = null;
    target.mLinearButton = null;
    target.mImgGoodsDetail = null;
    target.mTvDetailGoodsName = null;
    target.mTvDetailGoodsStock = null;
    target.mTvDetailGoodsPrice = null;
    target.mTvShowNormWithJIAN = null;
    target.mTvDetailGoodsOrigiPrice = null;
    target.mTvDetailGoodsMinNum = null;
    target.mTvDetailGoodsMaxNum = null;
    target.mTvDetailGoodsRecPrice = null;
    target.mTvDetailGoodsBarcode = null;
    target.mTvDetailGoodsBrand = null;
    target.mTvDetailGoodsPlace = null;
    target.mTvDetailGoodsNorm = null;
    target.mTvDetailGoodsData = null;
    target.mTvDetailGoodsExpirationdate = null;
    target.mTvDetailGoodsDesc = null;
    target.mImgDetailCangkuIcon = null;
    target.mTvDetailCangkuFreight = null;
    target.mTvDetailCangkuSendPrice = null;
    target.mTvDetailCangkuFreeFreight = null;
    target.mTvDetailCangkuName = null;
    target.mRelCangku = null;
    target.mImgDetailCart = null;
    target.mImgDetailFinish = null;
    target.mTvOriginHead = null;
    target.mTvDetailGoodsOriginPrice = null;
    target.tvUnitDec = null;
  }
}
