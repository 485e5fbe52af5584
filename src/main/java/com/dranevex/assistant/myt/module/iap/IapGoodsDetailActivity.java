/*
 * Shows one product's detail screen, lets the user set a purchase quantity, and offers
 * add-to-cart, warehouse and cart navigation. Views are injected by the generated binder. initData
 * reads the int extra "id" and asks the presenter to load that product. initGoodsDetailSeccess
 * receives the loaded item, stores it in goodsData and fills every text and image view. onClick
 * later passes goodsData and the count view to the presenter. Until loading succeeds goodsData is
 * null: the dialog and warehouse cases skip then, while the quantity and cart cases pass it to the
 * presenter as is.
 */
package com.dranevex.assistant.myt.module.iap;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.callback.GoodsDetailCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapGoodsDetailInfo;
import com.dranevex.assistant.myt.module.iap.presenter.IapGoodsDetailPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

/**
 * 商品详情页
 */

public class IapGoodsDetailActivity extends BaseActivity<GoodsDetailCallback.Callback, IapGoodsDetailPresenter> implements GoodsDetailCallback.Callback {

    /**
     * Fields are package-private rather than private so the same-package binder can assign them
     * without reflection.
     */
    @Bind(R.id.img_jian)
    ImageView mImgJian;
    @Bind(R.id.ed_toaddCount)
    TextView mEdToaddCount;
    @Bind(R.id.img_jia)
    ImageView mImgJia;
    @Bind(R.id.button6)
    LinearLayout mButton6;
    @Bind(R.id.btn_addGoodToCard)
    CustomButton mBtnAddGoodToCard;
    @Bind(R.id.linear_button)
    LinearLayout mLinearButton;
    @Bind(R.id.img_goods_detail)
    ImageView mImgGoodsDetail;
    @Bind(R.id.tv_detail_goods_name)
    TextView mTvDetailGoodsName;
    @Bind(R.id.tv_detail_goods_stock)
    TextView mTvDetailGoodsStock;
    @Bind(R.id.tv_detail_goods_price)
    TextView mTvDetailGoodsPrice;
    @Bind(R.id.tv_showNormWithJIAN)
    TextView mTvShowNormWithJIAN;
    @Bind(R.id.tv_detail_goods_origiPrice)
    TextView mTvDetailGoodsOrigiPrice;
    @Bind(R.id.tv_detail_goods_minNum)
    TextView mTvDetailGoodsMinNum;
    @Bind(R.id.tv_detail_goods_maxNum)
    TextView mTvDetailGoodsMaxNum;
    @Bind(R.id.tv_detail_goods_recPrice)
    TextView mTvDetailGoodsRecPrice;
    @Bind(R.id.tv_detail_goods_barcode)
    TextView mTvDetailGoodsBarcode;
    @Bind(R.id.tv_detail_goods_brand)
    TextView mTvDetailGoodsBrand;
    @Bind(R.id.tv_detail_goods_place)
    TextView mTvDetailGoodsPlace;
    @Bind(R.id.tv_detail_goods_norm)
    TextView mTvDetailGoodsNorm;
    @Bind(R.id.tv_detail_goods_data)
    TextView mTvDetailGoodsData;
    @Bind(R.id.tv_detail_goods_expirationdate)
    TextView mTvDetailGoodsExpirationdate;
    @Bind(R.id.tv_detail_goods_desc)
    TextView mTvDetailGoodsDesc;

    @Bind(R.id.img_detail_cangku_icon)
    ImageView mImgDetailCangkuIcon;
    @Bind(R.id.tv_detail_cangku_freight)
    TextView mTvDetailCangkuFreight;
    @Bind(R.id.tv_detail_cangku_sendPrice)
    TextView mTvDetailCangkuSendPrice;
    @Bind(R.id.tv_detail_cangku_freeFreight)
    TextView mTvDetailCangkuFreeFreight;
    @Bind(R.id.tv_detail_cangku_name)
    TextView mTvDetailCangkuName;
    @Bind(R.id.rel_cangku)
    RelativeLayout mRelCangku;
    @Bind(R.id.img_detail_cart)
    ImageView mImgDetailCart;

    @Bind(R.id.img_detail_finish)
    ImageView mImgDetailFinish;
    @Bind(R.id.tv_origin_head)
    TextView mTvOriginHead;
    @Bind(R.id.tv_detail_goods_origin_price)
    TextView mTvDetailGoodsOriginPrice;
    @Bind(R.id.tv_unit_dec)
    TextView tvUnitDec;

    /**
     * Product id from the launching intent; it is 0 when the "id" extra is missing.
     */
    private int mId;
    /**
     * Null until initGoodsDetailSeccess runs; onClick reads it for every product-specific action.
     */
    private IapGoodsDetailInfo goodsData;

    /**
     * Applies translucent and dark-icon status-bar settings, including two device-specific
     * helpers, before returning this screen's layout resource.
     */
    @Override
    public int bindView() {
        setTranslucentStatus();
        DeviceUtils.setMeizuStatusBarDarkIcon(getWindow(), true);
        DeviceUtils.setMiuiStatusBarDarkMode(getWindow(), true);
        return R.layout.activity_iap_goods_detail;
    }

    @Override
    protected IapGoodsDetailPresenter createPresenter() {
        // The activity is passed for both constructor arguments because it is also the
        // GoodsDetailCallback.Callback the presenter reports to.
        return new IapGoodsDetailPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra yields 0, and that 0 is still sent to loadGoodsDetail.
        mId = getIntent().getIntExtra("id", 0);
        mPresenter.loadGoodsDetail(mId);
    }

    @Override
    public void initGoodsDetailSeccess(IapGoodsDetailInfo data) {

        // Stored before the views are filled, so once this method has run the click handlers see
        // the loaded item.
        this.goodsData = data;

        ImageLoader2.loadProductImage(this, ImageUrls.bannerUrl(data.getI().getDirectory(), data.getI().getLogoUrl()), mImgGoodsDetail);
        // The warehouse logo URL is plain concatenation of the base URL and the item's logo
        // string, with no separator added.
        ImageLoader2.loadProductImage(this, ImageUrls.warehouseLogoUrl + data.getI().getWarehouse_data().getLogo(), mImgDetailCangkuIcon);

        mTvDetailGoodsName.setText(data.getI().getName());
        mTvDetailGoodsPrice.setText(data.getI().getPurPrice());
        mTvDetailGoodsStock.setText("库存数量：" + data.getI().getStock());
        mTvDetailGoodsRecPrice.setText("建议零售价：¥" + data.getI().getRePrice());
        mTvDetailGoodsBarcode.setText(data.getI().getBarCode());
        mTvDetailGoodsBrand.setText(data.getI().getBrand());
        mTvDetailGoodsPlace.setText(data.getI().getProPlace());
        mTvDetailGoodsNorm.setText(data.getI().getNorm());
        // Dates containing "0000-00-00" are shown empty; contains rather than equals also blanks
        // values like "0000-00-00 00:00:00".
        mTvDetailGoodsData.setText(data.getI().getProduction_date().contains("0000-00-00") ? "" : data.getI().getProduction_date());
        mTvDetailGoodsExpirationdate.setText(data.getI().getOverdue_date().contains("0000-00-00") ? "" : data.getI().getOverdue_date());
        mTvDetailGoodsDesc.setText(data.getI().getDescription());
        mTvDetailCangkuName.setText(data.getI().getWarehouse_data().getName());
        mTvDetailCangkuFreight.setText("运费：" + data.getI().getWarehouse_data().getFreight());
        mTvDetailCangkuSendPrice.setText("起送价：" + data.getI().getWarehouse_data().getDelivery_price());
        mTvDetailCangkuFreeFreight.setText("满" + data.getI().getWarehouse_data().getFreight_limit() + "免运费");

        // The presenter derives the starting quantity from the item; concatenating with "" turns
        // the int into display text.
        mEdToaddCount.setText("" + mPresenter.getInitialBuyNum(data.getI()));
        // Only a rate above 1 shows a unit note, e.g. rates 12 gives "以件为单位，1件=1*12"; at 1 or
        // below tvUnitDec keeps its layout text.
        if (data.getI().getRates() > 1) {
            tvUnitDec.setText("以件为单位，1件=1*" + data.getI().getRates());
        }

        //判断是否有原价
        if (!data.getI().getOriginal_price().equals("0.00")) {
            // The test compares exact text, so only "0.00" counts as no original price; "12.50"
            // reveals the header and value.
            mTvOriginHead.setVisibility(View.VISIBLE);
            mTvDetailGoodsOriginPrice.setVisibility(View.VISIBLE);
            mTvDetailGoodsOriginPrice.setText(data.getI().getOriginal_price());
            // The strike-through is added to the paint's existing flags rather than replacing them.
            mTvDetailGoodsOriginPrice.getPaint().setFlags(mTvDetailGoodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }

    @Override
    public void requestFail(String msg) {
        // The failure message is shown as a short toast and the views keep whatever they held
        // before.
        ToastUtils.showShort(this, msg);
    }


    /**
     * These seven ids match the listeners the binder attaches, and all of them land in this one
     * method.
     */
    @OnClick({R.id.img_jian, R.id.ed_toaddCount, R.id.img_jia, R.id.btn_addGoodToCard, R.id.rel_cangku
            , R.id.img_detail_cart, R.id.img_detail_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_jian:
                // img_jian and img_jia both call changeQuantity with the same data and count view,
                // differing only in the boolean flag.
                mPresenter.changeQuantity(goodsData, mEdToaddCount, false);
                break;
            case R.id.ed_toaddCount:
                // The dialog needs the item's fields, so taps before loading completes are
                // ignored.
                if (goodsData != null) {
                    mPresenter.showQuantityDialog(goodsData.getI(), mEdToaddCount);
                }
                break;
            case R.id.img_jia:
                mPresenter.changeQuantity(goodsData, mEdToaddCount, true);
                break;
            case R.id.btn_addGoodToCard:
                // goodsData is passed without a null check, together with the count view holding
                // the chosen quantity.
                mPresenter.addToCart(goodsData, mEdToaddCount);
                break;
            case R.id.rel_cangku:
                // 进入仓库
                if (goodsData != null) {
                    // The warehouse id comes from the loaded item, so this is guarded the same way
                    // as the dialog.
                    mPresenter.openWarehouse(goodsData.getI().getWid());
                }
                break;
            case R.id.img_detail_cart:
                // 打开购物车
                mPresenter.openCart();
                break;
            case R.id.img_detail_finish:
                // Closes the screen directly without involving the presenter.
                finish();
                break;
        }
    }
}
