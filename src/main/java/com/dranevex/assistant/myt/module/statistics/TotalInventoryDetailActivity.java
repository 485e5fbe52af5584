/*
 * Shows one product from the parcelable "data" extra as an editable form and saves it along one of
 * three paths chosen by the "tag" extra. Those paths are the supplier presenter's keepSupplier,
 * the replenish presenter's submitAdd, or handing the edited bean back to the caller as the
 * activity result. Both presenters are built with this activity as their view, and its interface
 * methods (queryParam, addBean, getFiles, getGoodsId) supply request data read from the form and
 * from mDataBean. mDataBean is the shared state: dialogs, the takeaway checkbox, onActivityResult
 * and getBackBean all write into it. Goods of type 1 keep stock and warning as integers scaled by
 * 1000, so the form divides by 1000 to display them and multiplies by 1000 to save them.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.d;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.GoodsDetailBatchActivity;
import com.dranevex.assistant.myt.module.goods.contract.AddGoodsContract;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishAddPresenter;
import com.dranevex.assistant.myt.module.statistics.adapter.SupplierAdapter;
import com.dranevex.assistant.myt.module.statistics.contract.SupplierContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.module.statistics.presenter.SupplierPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DoubleMultiplier;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品详情页面
 */
public class TotalInventoryDetailActivity extends BaseRxActivity implements AddGoodsContract.AddGoodsView, SupplierContract.SupplierView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.img_md_goodsdetail_showPhoto)
    ImageView mImgMdGoodsdetailShowPhoto;
    @Bind(R.id.tv_md_goodsdetail_showBeforbarCode)
    EditTextWithDel mTvMdGoodsdetailShowBeforbarCode;
    @Bind(R.id.btn_md_goodsdetail_makeBarcode)
    Button mBtnMdGoodsdetailMakeBarcode;
    @Bind(R.id.showTitle)
    RelativeLayout mShowTitle;
    @Bind(R.id.tv_show_CurrentStock)
    TextView mTvShowCurrentStock;
    @Bind(R.id.showGoodType)
    TextView mShowGoodType;
    @Bind(R.id.tv_md_goodsdetail_showName)
    EditTextWithDel mTvMdGoodsdetailShowName;
    @Bind(R.id.tv_md_goodsdetail_showPrice)
    EditTextWithDel mTvMdGoodsdetailShowPrice;
    @Bind(R.id.tv_showPriceUnit)
    TextView mTvShowPriceUnit;
    @Bind(R.id.tv_md_goodsdetail_showPurchasePrice)
    EditTextWithDel mTvMdGoodsdetailShowPurchasePrice;
    @Bind(R.id.tv_showProPriceUnit)
    TextView mTvShowProPriceUnit;
    @Bind(R.id.tv_md_goodsdetail_showStock)
    EditTextWithDel mTvMdGoodsdetailShowStock;
    @Bind(R.id.tv_chooseStockUnit)
    TextView mTvChooseStockUnit;
    @Bind(R.id.tv_md_goodsdetail_showProductionDate)
    TextView mTvMdGoodsdetailShowProductionDate;
    @Bind(R.id.tv_md_goodsdetail_showShelflife)
    EditTextWithDel mTvMdGoodsdetailShowShelflife;
    @Bind(R.id.tv_showSCRQUnit)
    TextView mTvShowSCRQUnit;
    @Bind(R.id.tv_showWarningUnit)
    TextView mTvShowWarningQUnit;
    @Bind(R.id.tv_md_goodsdetail_showIsTakeOut)
    AppCompatCheckBox mTvMdGoodsdetailShowIsTakeOut;
    @Bind(R.id.tv_md_goodsdetail_showWarning)
    EditTextWithDel mTvMdGoodsdetailShowWarning;
    @Bind(R.id.tv_md_goodsdetail_showUnit)
    EditTextWithDel mTvMdGoodsdetailShowUnit;
    @Bind(R.id.tv_md_goodsdetail_showNorms)
    EditTextWithDel mTvMdGoodsdetailShowNorms;
    @Bind(R.id.tv_md_goodsdetail_showBrand)
    EditTextWithDel mTvMdGoodsdetailShowBrand;
    @Bind(R.id.tv_md_goodsdetail_showProductionPlace)
    EditTextWithDel mTvMdGoodsdetailShowProductionPlace;
    @Bind(R.id.tv_md_goodsdetail_showSupplier)
    EditTextWithDel mTvMdGoodsdetailShowSupplier;
    @Bind(R.id.btn_md_goodsdetail_showSupplier)
    Button mBtnMdGoodsdetailShowSupplier;
    @Bind(R.id.tv_md_goodsdetail_showOneCategory)
    TextView mTvMdGoodsdetailShowOneCategory;
    @Bind(R.id.tv_md_goodsdetail_showOnePackBarcode)
    EditTextWithDel mTvMdGoodsdetailShowOnePackBarcode;
    @Bind(R.id.getpackageBarcode1)
    Button mGetpackageBarcode1;
    @Bind(R.id.tv_md_goodsdetail_showOnePackPrice)
    EditTextWithDel mTvMdGoodsdetailShowOnePackPrice;
    @Bind(R.id.tv_md_goodsdetail_replenish)
    EditTextWithDel mTvMdGoodsdetailShowReplenish;
    @Bind(R.id.tv_md_goodsdetail_showOnePackNurms)
    EditTextWithDel mTvMdGoodsdetailShowOnePackNurms;
    @Bind(R.id.tv_md_goodsdetail_showTwoPackBarcode)
    EditTextWithDel mTvMdGoodsdetailShowTwoPackBarcode;
    @Bind(R.id.getpackageBarcode2)
    Button mGetpackageBarcode2;
    @Bind(R.id.tv_md_goodsdetail_showTwoPackPrice)
    EditTextWithDel mTvMdGoodsdetailShowTwoPackPrice;
    @Bind(R.id.tv_md_goodsdetail_showTwoPackNurms)
    EditTextWithDel mTvMdGoodsdetailShowTwoPackNurms;
    @Bind(R.id.tv_md_goodsdetail_showType)
    TextView mTvMdGoodsdetailShowType;
    @Bind(R.id.tv_md_goodsdetail_showDescription)
    EditTextWithDel mTvMdGoodsdetailShowDescription;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.bt_ck)
    Button mBtCk;
    @Bind(R.id.et_copper)
    EditTextWithDel mEtCopper;
    @Bind(R.id.tv_copperUnit)
    TextView mTvCopperUnit;
    @Bind(R.id.et_silver)
    EditTextWithDel mEtSilver;
    @Bind(R.id.tv_silverUnit)
    TextView mTvSilverUnit;
    @Bind(R.id.et_platinum)
    EditTextWithDel mEtPlatinum;
    @Bind(R.id.tv_platinumUnit)
    TextView mTvPlatinumUnit;
    @Bind(R.id.et_diamond)
    EditTextWithDel mEtDiamond;
    @Bind(R.id.tv_diamondUnit)
    TextView mTvDiamondUnit;
    @Bind(R.id.tv_english_name)
    EditTextWithDel mTvEnglishName;
    /**
     * The product being edited. It is read from the intent in initData and changed in place by the
     * listeners, dialogs and getBackBean, so the instance returned to the caller carries every
     * edit. Every init and save path dereferences it, so the intent must carry "data".
     */
    private GoodsManagementInfo.IBean.DataBean mDataBean;
    private SupplierPresenter mDetailPresenter;
    /**
     * Set to 1 or 2 by the pack-barcode buttons just before scanning. onActivityResult reads it to
     * pick which pack barcode field gets the scanned text; any other value drops the scan.
     */
    private int scanType;
    /**
     * This presenter's submitAdd is used only when mTag is 222.
     */
    private ReplenishAddPresenter mAddBillPresenter;
    /**
     * Comes from the "tag" extra, default 0. 99 selects initNoData and every other value selects
     * initIntoData. On save, 0 calls keepSupplier, 222 calls submitAdd, and any other value
     * returns the bean to the caller.
     */
    private int mTag;
    /**
     * Path of the image chosen in the picker, taken from the 999 result. setPicToView decodes it.
     */
    private String mImageHeaderUrl;

    /**
     * Passed to the image picker config so that the picker draws its images through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    /**
     * The JPEG written by saveBitmapFile from the picked photo. getFiles uploads it, and it stays
     * null until a photo has been picked.
     */
    private File mFile;
    /**
     * Comes from the "batch" extra. Only the value 0x1BC changes behaviour: in initListener it
     * makes the purchase price read-only and opens batch details on tap.
     */
    private int mBatch;
    @Bind(R.id.tv_mosaic)
    TextView mTvMosaic;
    @Bind(R.id.ll_purchaseprice)
    LinearLayout mRrPurchaseprice;

    /**
     * Only initData calls this, always with false. Edit boxes are locked through setFocusable and
     * buttons and labels through setClickable. The save label is hidden whatever enable is, so
     * this method can't be used to unlock the form again.
     */
    private void banInput(boolean enable) {
        //判断是否可输入
        mImgMdGoodsdetailShowPhoto.setEnabled(enable);
        mTvMdGoodsdetailShowBeforbarCode.setFocusable(enable);
        mBtnMdGoodsdetailMakeBarcode.setClickable(enable);
        mTvMdGoodsdetailShowName.setFocusable(enable);
        mTvMdGoodsdetailShowPrice.setFocusable(enable);
        mTvMdGoodsdetailShowPurchasePrice.setFocusable(enable);
        mTvMdGoodsdetailShowPurchasePrice.setClickable(enable);
        mTvMdGoodsdetailShowStock.setFocusable(enable);
        // The production-date field needs both focusable and clickable switched off, because
        // tapping it normally opens the date picker.
        mTvMdGoodsdetailShowProductionDate.setFocusable(enable);
        mTvMdGoodsdetailShowShelflife.setFocusable(enable);
        mTvShowSCRQUnit.setClickable(enable);
        mTvMdGoodsdetailShowIsTakeOut.setClickable(enable);
        mTvMdGoodsdetailShowWarning.setFocusable(enable);
        mTvMdGoodsdetailShowUnit.setFocusable(enable);
        mTvMdGoodsdetailShowNorms.setFocusable(enable);
        mTvMdGoodsdetailShowBrand.setFocusable(enable);
        mTvMdGoodsdetailShowProductionPlace.setFocusable(enable);
        mTvMdGoodsdetailShowSupplier.setFocusable(enable);
        mBtnMdGoodsdetailShowSupplier.setClickable(enable);
        mTvMdGoodsdetailShowOneCategory.setClickable(enable);
        mTvMdGoodsdetailShowOnePackBarcode.setFocusable(enable);
        mGetpackageBarcode1.setClickable(enable);
        mTvMdGoodsdetailShowProductionDate.setClickable(enable);
        mTvMdGoodsdetailShowOnePackPrice.setFocusable(enable);
        mTvMdGoodsdetailShowOnePackNurms.setFocusable(enable);
        mTvMdGoodsdetailShowTwoPackBarcode.setFocusable(enable);
        mGetpackageBarcode2.setClickable(enable);
        mBtCk.setClickable(enable);
        mTvMdGoodsdetailShowTwoPackPrice.setFocusable(enable);
        mTvMdGoodsdetailShowTwoPackNurms.setFocusable(enable);
        mTvMdGoodsdetailShowDescription.setFocusable(enable);
        mEtCopper.setFocusable(enable);
        mEtSilver.setFocusable(enable);
        mEtPlatinum.setFocusable(enable);
        mEtDiamond.setFocusable(enable);
        mTvEnglishName.setFocusable(enable);
        //设置表头不显示保存
        mTvRight.setVisibility(View.INVISIBLE);
    }

    /**
     * A big-pack row (barcode, conversion number, price) passes only when all three boxes are
     * filled or all three are empty. For example, barcode and price filled with an empty number
     * gives f1 false, and save then stops with the notice. Text is checked only for emptiness, not
     * for its value.
     */
    private boolean dealBigPackageEdit() {
        boolean f1 = false, f2 = false;
        if (!mTvMdGoodsdetailShowOnePackBarcode.getText().toString().isEmpty() && !mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty() && !mTvMdGoodsdetailShowOnePackPrice.getText().toString().isEmpty()) {
            f1 = true;
        } else if (mTvMdGoodsdetailShowOnePackBarcode.getText().toString().isEmpty() && mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty() && mTvMdGoodsdetailShowOnePackPrice.getText().toString().isEmpty()) {
            f1 = true;
        }

        if (!mTvMdGoodsdetailShowTwoPackBarcode.getText().toString().isEmpty() && !mTvMdGoodsdetailShowTwoPackPrice.getText().toString().isEmpty() && !mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty()) {
            f2 = true;
        } else if (mTvMdGoodsdetailShowTwoPackBarcode.getText().toString().isEmpty() && mTvMdGoodsdetailShowTwoPackPrice.getText().toString().isEmpty() && mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty()) {
            f2 = true;
        }


        // Both rows must pass; one partly filled row is enough to block saving.
        if (f1 && f2) {
            return true;
        }
        return false;
    }

    /**
     * 把编辑好的数据还给父页面去跟新当前显示的值,同时点击保存是发送页面接口
     */
    private GoodsManagementInfo.IBean.DataBean getBackBean() {
        // Copies the form back into mDataBean and returns that same instance; addBean and the
        // return-to-caller save path both use it. Stock, conversion numbers, warning, production
        // date and shelf life are written only when their boxes are non-empty, so an empty box
        // keeps the bean's old value. The plain text fields overwrite even when empty.
        mDataBean.setBarcode(mTvMdGoodsdetailShowBeforbarCode.getText().toString());
        if (!mTvMdGoodsdetailShowStock.getText().toString().isEmpty()) {
            // For type 1 the stock text is parsed as a double, scaled by 1000.00 through
            // DoubleMultiplier.multiply2 and cast to int, which drops any fraction. Other types
            // need integer text, and Integer.parseInt throws on anything else.
            if (mDataBean.getType() == 1) {
                mDataBean.setStock((int) DoubleMultiplier.multiply2(Double.parseDouble(mTvMdGoodsdetailShowStock.getText().toString()), 1000.00));
            } else {
                mDataBean.setStock(Integer.parseInt(mTvMdGoodsdetailShowStock.getText().toString()));
            }
        }
        // Pack barcodes and prices are stored as raw text, so empty strings replace old values
        // here. dealBigPackageEdit has already made sure each row is all filled or all empty.
        mDataBean.setBig_barcode1(mTvMdGoodsdetailShowOnePackBarcode.getText().toString());
        mDataBean.setBig_barcode2(mTvMdGoodsdetailShowTwoPackBarcode.getText().toString());
        mDataBean.setBig_price1(mTvMdGoodsdetailShowOnePackPrice.getText().toString());
        mDataBean.setBig_price2(mTvMdGoodsdetailShowTwoPackPrice.getText().toString());
        mDataBean.setBrand(mTvMdGoodsdetailShowBrand.getText().toString());
        if (!mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty()) {
            mDataBean.setConversion_number1(Integer.parseInt(mTvMdGoodsdetailShowOnePackNurms.getText().toString()));
        }
        if (!mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty()) {
            mDataBean.setConversion_number2(Integer.parseInt(mTvMdGoodsdetailShowTwoPackNurms.getText().toString()));
        }
        mDataBean.setDescription(mTvMdGoodsdetailShowDescription.getText().toString());
        mDataBean.setName(mTvMdGoodsdetailShowName.getText().toString());
        mDataBean.setNorm(mTvMdGoodsdetailShowNorms.getText().toString());
        mDataBean.setProduction_place(mTvMdGoodsdetailShowProductionPlace.getText().toString());
        mDataBean.setUnit(mTvMdGoodsdetailShowUnit.getText().toString());
        mDataBean.setPrice(mTvMdGoodsdetailShowPrice.getText().toString());
        mDataBean.setPurchase_price(mTvMdGoodsdetailShowPurchasePrice.getText().toString());
        mDataBean.setCategory_name(mTvMdGoodsdetailShowOneCategory.getText().toString());
        // A blank member price is saved as "0". initIntoData leaves "0" blank, so a price the user
        // never filled stays blank each time the form is reopened and saved.
        mDataBean.setPrice_copper(mEtCopper.getText().toString().isEmpty() ? "0" : mEtCopper.getText().toString());
        mDataBean.setPrice_silver(mEtSilver.getText().toString().isEmpty() ? "0" : mEtSilver.getText().toString());
        mDataBean.setPrice_platinum(mEtPlatinum.getText().toString().isEmpty() ? "0" : mEtPlatinum.getText().toString());
        mDataBean.setPrice_diamond(mEtDiamond.getText().toString().isEmpty() ? "0" : mEtDiamond.getText().toString());
        // A blank replenish box saves 0; any other text must be an integer.
        mDataBean.setReplenish_usually(mTvMdGoodsdetailShowReplenish.getText().toString().isEmpty() ? 0 : Integer.parseInt(mTvMdGoodsdetailShowReplenish.getText().toString()));
        mDataBean.setName_en(mTvEnglishName.getText().toString());
        if (!mTvMdGoodsdetailShowWarning.getText().toString().isEmpty()) {
            if (mDataBean.getType() == 1) {
                // Weighed goods (type 1) scale the warning by 1000 and round: "2.5" becomes 2500.
                mDataBean.setStock_threshold((int) Math.round(Double.valueOf(mTvMdGoodsdetailShowWarning.getText().toString()) * 1000));
            } else {
                mDataBean.setStock_threshold(Integer.parseInt(mTvMdGoodsdetailShowWarning.getText().toString()));
            }
        }
        //生产日期
        if (!mTvMdGoodsdetailShowProductionDate.getText().toString().isEmpty()) {
            // The date text becomes epoch seconds (millis / 1000), and initIntoData multiplies by
            // 1000L to show it again. Saving therefore relies on parseDateToMillis accepting the
            // format that formatDate writes.
            long b = (DateTimeUtils.parseDateToMillis(mTvMdGoodsdetailShowProductionDate.getText().toString().trim()) / 1000);
            mDataBean.setProduction_date(b);
        }

        //组装保质期
        if (!mTvMdGoodsdetailShowShelflife.getText().toString().isEmpty()) {
            int m = Integer.parseInt(mTvMdGoodsdetailShowShelflife.getText().toString());
            // Shelf life is stored in days, and m above requires an integer in the shelf-life field;
            // an empty field keeps the bean's previous value.
            // Years count as 365 days and months as 30, so 2 年 gives 730 and 3 月 gives 90; 天 or any
            // other label passes m through.
            if (mTvShowSCRQUnit.getText().toString().equals("年")) {
                mDataBean.setShelf_life(m * 365);
            } else if (mTvShowSCRQUnit.getText().toString().equals("月")) {
                mDataBean.setShelf_life(m * 30);
            } else {
                mDataBean.setShelf_life(m);
            }
        }
        return mDataBean;
    }

    /**
     * 拍照后产生的文件名字
     * 用时间戳命名
     */
    private String getPhotoFileName() {
        // In SimpleDateFormat the quoted 'IMG' is literal text. The name is IMG_ followed by
        // yyyyMMdd_HHmmss in the device's default time zone, then .jpg, so two photos taken within
        // the same second get the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 放入旧数据
     */
    private void initIntoData() {
        //商品图片
        ImageLoader2.loadProductImage(this, ImageUrls.thumbnailUrl(mDataBean.getDirectory(), mDataBean.getLogo()), mImgMdGoodsdetailShowPhoto);
        // Filling the form from an existing product starts here. The photo is loaded just above
        // from a URL built from the bean's directory and logo.
        mTvMdGoodsdetailShowBeforbarCode.setText(mDataBean.getBarcode());//前置条形码
        mTvMdGoodsdetailShowName.setText(mDataBean.getName());//商品名
        mTvMdGoodsdetailShowPrice.setText(mDataBean.getPrice());//售价
        // When the user's permission list lacks the purchase-price permission string, a mosaic
        // placeholder is shown and the purchase-price row is hidden. The value is still written
        // into the hidden box below, so saving sends it unchanged.
        if (!LoginPrefs.getUserPermission().contains(getResources().getString(R.string.main_goods_purchase_price))) {
            mTvMosaic.setVisibility(View.VISIBLE);
            //隐藏进价
            mRrPurchaseprice.setVisibility(View.GONE);
        }
        mTvMdGoodsdetailShowPurchasePrice.setText(mDataBean.getPurchase_price());//进价
        // A type 1 product with nonzero stock is shown divided by 1000 to two decimals, with
        // decimal input allowed; 2500 becomes 2.5 before formatting. A type 1 product with stock 0
        // takes the else branch and gets integer-only input.
        if (mDataBean.getType() == 1 && mDataBean.getStock() != 0) {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTvMdGoodsdetailShowStock.setText("" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble("" + mDataBean.getStock()) / 1000));//库存
        } else {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER);
            mTvMdGoodsdetailShowStock.setText(String.valueOf(mDataBean.getStock()));//库存
        }

        //秤重预警量
        if (mDataBean.getType() == 1) {
            // Unlike stock, the warning of a type 1 product is always divided by 1000, zero
            // included.
            mTvMdGoodsdetailShowWarning.setText("" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble("" + mDataBean.getStock_threshold()) / 1000));
        } else {
            mTvMdGoodsdetailShowWarning.setText("" + mDataBean.getStock_threshold());
        }

        //生产日期
        if (mDataBean.getProduction_date() != 0) {
            mTvMdGoodsdetailShowProductionDate.setText(DateTimeUtils.formatDate((long) mDataBean.getProduction_date() * 1000L));
        } else {
            mTvMdGoodsdetailShowProductionDate.setText("");
        }
        //保质期
        mTvMdGoodsdetailShowShelflife.setText("" + mDataBean.getShelf_life());
        //是否外卖
        if (mDataBean.getTakeaway() == 1) {
            mTvMdGoodsdetailShowIsTakeOut.setChecked(true);
        } else {
            mTvMdGoodsdetailShowIsTakeOut.setChecked(false);
        }
        //供应商
        if (mDataBean == null || mDataBean.getBatch() == null || mDataBean.getBatch().size() == 0 || mDataBean.getBatch().get(0).getSupplier_name().equals("")) {
            mTvMdGoodsdetailShowSupplier.setText(mDataBean.getSupplier_name());
        } else {
            mTvMdGoodsdetailShowSupplier.setText(mDataBean.getBatch().get(0).getSupplier_name());
        }


        mTvMdGoodsdetailShowUnit.setText(mDataBean.getUnit());//单位
        mTvMdGoodsdetailShowNorms.setText(mDataBean.getNorm());//规格
        mTvMdGoodsdetailShowBrand.setText(mDataBean.getBrand());//品牌
        mTvMdGoodsdetailShowProductionPlace.setText(mDataBean.getProduction_place());//生产产地

        //vip等级价格
        if (!mDataBean.getPrice_copper().isEmpty() && Double.valueOf(mDataBean.getPrice_copper()) != 0) {
            mEtCopper.setText(mDataBean.getPrice_copper());
        }
        if (!mDataBean.getPrice_silver().isEmpty() && Double.valueOf(mDataBean.getPrice_silver()) != 0) {
            mEtSilver.setText(mDataBean.getPrice_silver());
        }
        if (!mDataBean.getPrice_platinum().isEmpty() && Double.valueOf(mDataBean.getPrice_platinum()) != 0) {
            mEtPlatinum.setText(mDataBean.getPrice_platinum());
        }
        if (!mDataBean.getPrice_diamond().isEmpty() && Double.valueOf(mDataBean.getPrice_diamond()) != 0) {
            mEtDiamond.setText(mDataBean.getPrice_diamond());
        }
        //英文名
        mTvEnglishName.setText(mDataBean.getName_en());
        // The unit labels are made visible only for type 1; other types keep whatever visibility
        // the layout gives them.
        if (mDataBean.getType() == 1) {
            mTvShowPriceUnit.setVisibility(View.VISIBLE);
            mTvShowProPriceUnit.setVisibility(View.VISIBLE);
            mTvChooseStockUnit.setVisibility(View.VISIBLE);
            mTvCopperUnit.setVisibility(View.VISIBLE);
            mTvSilverUnit.setVisibility(View.VISIBLE);
            mTvPlatinumUnit.setVisibility(View.VISIBLE);
            mTvDiamondUnit.setVisibility(View.VISIBLE);
            mTvShowWarningQUnit.setVisibility(View.VISIBLE);
        }
        //分类
        if (mDataBean.getCategory_first() != null) {//一级分类
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "");
        }
        if (mDataBean.getCategory_second() != null) {//二级分类
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName());
        }
        if (mDataBean.getCategory_third() != null) {//三级分类
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName() + "->" + mDataBean.getCategory_third().getCategoryName());
        }
        mTvMdGoodsdetailShowOnePackBarcode.setText(mDataBean.getBig_barcode1());//第一个大包装条码
        // Pack prices of "0.00" or "" and conversion numbers of 0 stay blank, so an unused pack
        // row shows all three boxes empty and passes dealBigPackageEdit.
        if (mDataBean.getBig_price1() != null && !mDataBean.getBig_price1().equals("0.00") && !mDataBean.getBig_price1().equals("")) {
            mTvMdGoodsdetailShowOnePackPrice.setText(mDataBean.getBig_price1());//第一个大包装价格
        }
        if (mDataBean.getConversion_number1() != 0) {
            mTvMdGoodsdetailShowOnePackNurms.setText("" + mDataBean.getConversion_number1());//第一个大包装规格
        }//大包装一
        mTvMdGoodsdetailShowTwoPackBarcode.setText(mDataBean.getBig_barcode2());//第二个条形码
        if (mDataBean.getBig_price2() != null && !mDataBean.getBig_price2().equals("0.00") && !mDataBean.getBig_price2().equals("")) {
            mTvMdGoodsdetailShowTwoPackPrice.setText(mDataBean.getBig_price2());//第二个大包装价格
        }
        if (mDataBean.getConversion_number2() != 0) {
            mTvMdGoodsdetailShowTwoPackNurms.setText("" + mDataBean.getConversion_number2());//大包装二

        }
        if (mDataBean.getReplenish_usually() != 0) {
            mTvMdGoodsdetailShowReplenish.setText("" + mDataBean.getReplenish_usually());//常备数量
        }

        //商品类型
        if (mDataBean.getType() == 0) {
            mTvMdGoodsdetailShowType.setText("收银商品");
        } else if (mDataBean.getType() == 1) {
            mTvMdGoodsdetailShowType.setText("称重商品");
        } else {
            mTvMdGoodsdetailShowType.setText("无条码商品");
        }
        mTvMdGoodsdetailShowDescription.setText(mDataBean.getDescription());//商品描述
    }

    /**
     * 添加新数据
     */
    private void initNoData() {
        // initNoData handles tag 99. It fills only the barcode, name, prices, stock and up to two
        // category levels; the purchase price is filled only when the user has the permission.
        mTvMdGoodsdetailShowBeforbarCode.setText(mDataBean.getBarcode());//前置条形码
        mTvMdGoodsdetailShowName.setText(mDataBean.getName());//商品名
        mTvMdGoodsdetailShowPrice.setText(mDataBean.getPrice());//售价
        if (LoginPrefs.getUserPermission().contains(getResources().getString(R.string.main_goods_purchase_price))) {
            mTvMdGoodsdetailShowPurchasePrice.setText(mDataBean.getPurchase_price());//进价
        } else {
            mTvMosaic.setVisibility(View.VISIBLE);
            //隐藏进价
            mRrPurchaseprice.setVisibility(View.GONE);
        }

        // The label is always set to 收银商品 whatever the bean's type, so queryParam sends goods_type
        // 0 unless the user picks another type.
        mTvMdGoodsdetailShowType.setText("收银商品");
        // Unlike initIntoData, a type 1 product with stock 0 still gets decimal input here.
        if (mDataBean.getType() == 1) {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTvMdGoodsdetailShowStock.setText("" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble("" + mDataBean.getStock()) / 1000));//库存
        } else {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER);
            mTvMdGoodsdetailShowStock.setText(String.valueOf(mDataBean.getStock()));//库存
        }

        if (mDataBean.getCategory_first() != null) {//一级分类
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "");
        }   //二级数据显示
        if (mDataBean.getCategory_second() != null) {//二级分类
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName());
        }
        // Photo clicks are turned off for a new product, so no upload can start before the product
        // has an id.
        mImgMdGoodsdetailShowPhoto.setClickable(false);
    }

    //时间对话框
    private void setDateDialog() {
        // The choices are the exact strings that getBackBean and queryParam compare with. 天
        // matches neither 年 nor 月, so it falls through to the unconverted day count.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items = {"天", "月", "年"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mTvShowSCRQUnit.setText(items[i]);
            }
        });
        builder.show();
    }

    //商品类型对话框
    private void setGoodsTypeDialog() {
        // The chosen index i is written to the bean's goods_type and also picks the label. The
        // array order must match the 0, 1, 2 mapping that queryParam applies to the label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] Bools = {"收银商品", "称重商品", "无条码商品"};
        builder.setItems(Bools, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDataBean.setGoods_type(i);
                mTvMdGoodsdetailShowType.setText(Bools[i]);
            }
        });
        builder.show();
    }

    //拍照后的图片放入
    private void setPicToView() {
        // Decodes the picked file, shows it, re-encodes it as a JPEG through saveBitmapFile, keeps
        // that file in mFile and then asks the presenter to upload it, with getFiles supplying the
        // parts. Any exception on the way is only printed.
        try {
            Bitmap bit = BitmapFactory.decodeFile(mImageHeaderUrl);
            Drawable drawable = new BitmapDrawable(bit);
            if (drawable == null) {
                mImgMdGoodsdetailShowPhoto.setImageResource(R.drawable.touxiang_pics);
            } else {
                ImageLoader2.loadAvatarBitmap(this, bit, mImgMdGoodsdetailShowPhoto);
            }
            mFile = saveBitmapFile(bit);
            mDetailPresenter.uploadFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转扫一扫 app内置，不独立的扫一扫
     */
    private void toScanActivity() {
        // requestEach emits one Permission for CAMERA. When it is granted, ScanActivity starts
        // under request code 666 and the scanned text comes back under result code 44. scanType,
        // set by the caller, decides which box receives it.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            Intent intent = new Intent(TotalInventoryDetailActivity.this, ScanActivity.class);
                            startActivityForResult(intent, 666);
                        } else {
                            Toast.makeText(TotalInventoryDetailActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * add接口数据的添加
     */
    @Override
    public GoodsManagementInfo.IBean.DataBean addBean() {
        // Returns mDataBean after getBackBean has copied the form into it, so calling this changes
        // the bean as well.
        return getBackBean();
    }

    /**
     * 保存成功之后的走向
     */
    @Override
    public void addSeccess(String str) {
        // Shows the message the presenter passes in, sets result 0x37 with an empty intent and
        // closes the screen.
        ToastUtils.showShort(TotalInventoryDetailActivity.this, str);
        setResult(0x37, new Intent());
        finish();
    }

    /**
     * 当前页面显示的布局
     */
    @Override
    public int bindView() {
        return R.layout.activity_total_invebtory_detail;
    }

    @Override
    public Map<String, RequestBody> getFiles() {
        // Builds the upload parts: the product id and store id as text/plain, and mFile as the
        // image part. mFile must already be set by setPicToView.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("id", RequestBody.create(MediaType.parse("text/plain"), mDataBean.getId() + ""));
        map.put("store_id", RequestBody.create(MediaType.parse("text/plain"), LoginPrefs.getLoginStoreId()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), mFile);
        map.put("logo" + "\"; filename=\"" + mFile.getName(), requestBody);
        return map;
    }

    /**
     * 获得id在接口中需要
     */
    @Override
    public int getGoodsId() {
        return mDataBean.getId();
    }

    /**
     * 返回当前页面 ，使用了rx生命周期管理器
     */
    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        // Reads the intent extras and builds both presenters before the form is filled. onClick
        // and the other callbacks use mDataBean and the presenters, so this must run before any of
        // them.
        super.initData();
        mTvTitle.setText("商品详情");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_editor));
        mDataBean = getIntent().getParcelableExtra("data");
        mTag = getIntent().getIntExtra("tag", 0);
        mBatch = getIntent().getIntExtra("batch", 0);
        mDetailPresenter = new SupplierPresenter(this);
        mAddBillPresenter = new ReplenishAddPresenter(this);
        //是否可以编辑
        boolean input = getIntent().getBooleanExtra("input", true);
        if (!input) {
            banInput(false);
        }
        // 99 marks a new product, and any other tag treats the bean as an existing product.
        if (mTag != 99) {//区分是盘点页面和新增页面
            initIntoData();
        } else {
            initNoData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //是否外卖选择
        mTvMdGoodsdetailShowIsTakeOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDataBean.setTakeaway(b ? 1 : 0);
            }
        });
        // The intent is built once and reused; each tap puts the current product id into it again.
        final Intent intent = new Intent(this, GoodsDetailBatchActivity.class);
        // With batch 0x1BC the purchase price can't be typed. A tap opens the batch screen under
        // request 666, and a 0x22b result puts its "purchase" extra into the box.
        if (mBatch == 0x1BC) {
            //进价不可输入，点击跳转批次详情
            mTvMdGoodsdetailShowPurchasePrice.setCursorVisible(false);
            mTvMdGoodsdetailShowPurchasePrice.setFocusable(false);
            mTvMdGoodsdetailShowPurchasePrice.setFocusableInTouchMode(false);
            mTvMdGoodsdetailShowPurchasePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("id", mDataBean.getId());
                    startActivityForResult(intent, 666);
                }
            });

        }
    }

    /**
     * keep接口保存数据后的走向
     */
    @Override
    public void keepSeccess(String str) {
        // Ignores str and always shows 保存成功 ("saved") before returning result 0x37.
        ToastUtils.showShort(TotalInventoryDetailActivity.this, "保存成功");
        setResult(0x37, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片
        if (data != null) {
            // Only the picker branch is guarded by the null check. For 999 the first path in the
            // "result" list becomes the photo.
            if (requestCode == 999) {
                ArrayList<String> strings = data.getStringArrayListExtra("result");
                mImageHeaderUrl = strings.get(0);
                setPicToView();
            }
        }
        // Request code 666 is shared by the scanner, the category picker and the batch screen, and
        // the result code tells them apart. Unknown result codes are ignored.
        if (requestCode == 666) {
            switch (resultCode) {
                case 44:
                    String str = data.getStringExtra("scan");
                    // scanType 1 fills the first pack barcode and 2 the second; the barcode text
                    // comes from the "scan" extra.
                    switch (scanType) {
                        case 1:
                            mTvMdGoodsdetailShowOnePackBarcode.setText(str);
                            break;
                        case 2:
                            mTvMdGoodsdetailShowTwoPackBarcode.setText(str);
                            break;
                    }
                    break;
                //选择分类
                case 0x29a:
                    // The category choice arrives as a parcelable under "back" inside the "bundle"
                    // extra.
                    Bundle bundle = data.getBundleExtra("bundle");
                    ReturnClassifyInfo info = bundle.getParcelable("back");
                    //向dataBean集合中传入值
                    mDataBean.setCategory_id(info.one);//一级传入
                    // subclass_id is reset to 0 before the second-level check, so choosing only a
                    // first-level category sends subclass_id 0. The category_second bean is
                    // replaced only when info.two is nonzero.
                    mDataBean.setSubclass_id(0);
                    mTvMdGoodsdetailShowOneCategory.setText(info.oneNane);
                    GoodsManagementInfo.IBean.DataBean.CategoryFirstBean categoryFirstBean = new GoodsManagementInfo.IBean.DataBean.CategoryFirstBean();
                    categoryFirstBean.setCid(info.one);
                    categoryFirstBean.setCategoryName(info.oneNane);
                    mDataBean.setCategory_first(categoryFirstBean);
                    if (info.two != 0) {//二级分类处理
                        mDataBean.setSubclass_id(info.two);
                        mTvMdGoodsdetailShowOneCategory.setText(info.oneNane + "->" + info.twoNane);
                        GoodsManagementInfo.IBean.DataBean.CategorySecondBean categorySecondBean = new GoodsManagementInfo.IBean.DataBean.CategorySecondBean();
                        categorySecondBean.setCid(info.two);
                        categorySecondBean.setCategoryName(info.twoNane);
                        mDataBean.setCategory_second(categorySecondBean);
                    }
                    break;
                case 0x22b:
                    String stri = data.getStringExtra("purchase");
                    // Fills the purchase price from the batch screen; this is the only way to
                    // change it when typing is locked by mBatch.
                    mTvMdGoodsdetailShowPurchasePrice.setText(stri);
                    break;

            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_md_goodsdetail_showProductionDate, R.id.tv_showSCRQUnit, R.id.btn_md_goodsdetail_makeBarcode, R.id.img_md_goodsdetail_showPhoto, R.id.tv_md_goodsdetail_showOneCategory, R.id.tv_right, R.id.getpackageBarcode1, R.id.getpackageBarcode2, R.id.bt_ck, R.id.btn_md_goodsdetail_showSupplier})
    public void onClick(View view) {
        // One handler for every id bound to onClick; each case is chosen by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                // Save requires six boxes: name, purchase price, barcode, sale price, stock and
                // category. Next, a purchase price above the sale price is rejected, while equal
                // prices pass. Both prices must parse as doubles.
                if (mTvMdGoodsdetailShowName.getText().toString().isEmpty() || mTvMdGoodsdetailShowPurchasePrice.getText().toString().isEmpty() ||
                        mTvMdGoodsdetailShowBeforbarCode.getText().toString().isEmpty() || mTvMdGoodsdetailShowPrice.getText().toString().isEmpty()
                        || mTvMdGoodsdetailShowStock.getText().toString().isEmpty() || mTvMdGoodsdetailShowOneCategory.getText().toString().isEmpty()) {
                    ToastUtils.showShort(TotalInventoryDetailActivity.this, "请填写必填项");
                    return;
                } else if (Double.valueOf(mTvMdGoodsdetailShowPurchasePrice.getText().toString()) > Double.valueOf(mTvMdGoodsdetailShowPrice.getText().toString())) {
                    ToastUtils.showLong(TotalInventoryDetailActivity.this, "售价不能小于进价");
                    return;
                }

                // Only when both pack rows pass does the save route by mTag.
                if (dealBigPackageEdit()) {
                    if (mTag == 0) {
                        mDetailPresenter.keepSupplier();
                    } else if (mTag == 222) {
                        mAddBillPresenter.submitAdd();
                    } else {
                        // Every tag other than 0 and 222, 99 included, returns the edited bean
                        // under "data" with result 0x37 and sends no request.
                        Intent intent = new Intent();
                        intent.putExtra("data", getBackBean());
                        setResult(0x37, intent);
                        this.finish();
                    }
                } else {
                    // Reached when a pack row is partly filled. The message says the barcode,
                    // price and conversion number go together, and the three callbacks passed in
                    // do nothing.
                    d.a("温馨提示", "大包装的条形码、价格、规格数是一起，只要填写了一个，其他两个是为必填的", new com.hss01248.dialog.c.b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void c() {

                        }

                        @Override
                        public void b() {
                        }

                    }).a(this).a("确定", "").a(false).a();
                }


                break;
            case R.id.img_md_goodsdetail_showPhoto:
                // requestEach emits one Permission per name. The picker opens only on the storage
                // emission when that permission is granted. Each denied permission shows its own
                // toast, so a denied camera with granted storage still opens the picker.
                new RxPermissions(TotalInventoryDetailActivity.this)
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        // The picker allows one image, offers the camera, and
                                        // crops to a square scaled to 800 by 800. Its result
                                        // returns under request code 999.
                                        ImgSelConfig config = new ImgSelConfig.Builder(TotalInventoryDetailActivity.this, loader)
                                                // 是否多选
                                                .multiSelect(false)
                                                // 确定按钮文字
                                                .btnText("")
                                                // 状态栏颜色
                                                .statusBarColor(Color.parseColor("#ff6e3e"))
                                                // 标题
                                                .title("图片")
                                                .titleColor(Color.WHITE)
                                                .titleBgColor(Color.parseColor("#ff6e3e"))
                                                .cropSize(1, 1, 800, 800) // 裁剪比例
                                                .needCrop(true)
                                                .needCamera(true)
                                                .maxNum(1)
                                                .build();
                                        // 跳转到图片选择器
                                        ImgSelActivity.startActivity(TotalInventoryDetailActivity.this, config, 999);
                                    }

                                } else {
                                    ToastUtils.showShort(TotalInventoryDetailActivity.this, "您未开启相关权限，无法正常使用");
                                }
                            }
                        });
                break;
            case R.id.btn_md_goodsdetail_makeBarcode:
                // Overwrites the barcode box with a value from LoginPrefs.generateOrderNo.
                mTvMdGoodsdetailShowBeforbarCode.setText(LoginPrefs.generateOrderNo());
                break;
            case R.id.tv_md_goodsdetail_showOneCategory:
                // The category picker shares request code 666, and its result is handled in the
                // 0x29a branch.
                Intent intent = new Intent(this, ClassifyActivity.class);
                startActivityForResult(intent, 666);
                break;
            case R.id.tv_md_goodsdetail_showProductionDate:
                showDatePickerDialog2(mTvMdGoodsdetailShowProductionDate, false);
                break;
            case R.id.tv_showSCRQUnit:
                setDateDialog();
                break;
            case R.id.btn_md_goodsdetail_showSupplier:
                // Asks the supplier presenter for the list; querySupplierSeccess shows it as a
                // pick list.
                mDetailPresenter.loadSupplier();
                break;
            case R.id.getpackageBarcode1:
                // scanType must be set before the scan starts, because the result comes back
                // asynchronously through onActivityResult.
                scanType = 1;
                toScanActivity();
                break;
            case R.id.getpackageBarcode2:
                scanType = 2;
                toScanActivity();
                break;
            case R.id.bt_ck:
                setGoodsTypeDialog();
                break;
        }
    }

    /**
     * 访问接口的参数配置
     */
    @Override
    public Map<String, String> queryParam() {
        // Most values are read from the form boxes. The product id, the category ids, takeaway and
        // supplier name come from mDataBean, which the pickers and the checkbox keep current. The
        // id goes out twice, as goods_id and as id.
        Map<String, String> map = CommonParams.getBaseParams();
        map.put("barcode", mTvMdGoodsdetailShowBeforbarCode.getText().toString());//前置条形码
        map.put("goods_id", mDataBean.getId() + "");
        map.put("id", mDataBean.getId() + "");
        if (!mTvMdGoodsdetailShowStock.getText().toString().isEmpty()) {
            if (mDataBean.getType() == 1) {
                // Type 1 stock is scaled by 1000 and truncated the same way as in getBackBean.
                // Other types send the text as typed.
                map.put("stock", String.valueOf((int) DoubleMultiplier.multiply2(Double.parseDouble(mTvMdGoodsdetailShowStock.getText().toString()), 1000.00)));
            } else {
                map.put("stock", mTvMdGoodsdetailShowStock.getText().toString());
            }
        }//库存
        map.put("new_price", mTvMdGoodsdetailShowPrice.getText().toString());//新售价
        // goods_type is worked out from the label text. Any label other than the first two sends
        // "2".
        if (mTvMdGoodsdetailShowType.getText().toString().equals("收银商品")) {
            map.put("goods_type", "0");
        } else if (mTvMdGoodsdetailShowType.getText().toString().equals("称重商品")) {
            map.put("goods_type", "1");
        } else {
            map.put("goods_type", "2");
        }
        // Replenish and the conversion numbers are sent as raw text and may be empty, whereas
        // getBackBean turns an empty replenish into 0.
        map.put("replenish_usually", mTvMdGoodsdetailShowReplenish.getText().toString());//常备数量
        map.put("big_barcode1", mTvMdGoodsdetailShowOnePackBarcode.getText().toString());//第一个大包装条码
        map.put("big_barcode2", mTvMdGoodsdetailShowTwoPackBarcode.getText().toString());//第二个条形码
        map.put("big_price1", mTvMdGoodsdetailShowOnePackPrice.getText().toString());//第一个大包装价格
        map.put("big_price2", mTvMdGoodsdetailShowTwoPackPrice.getText().toString());//第二个大包装价格
        map.put("brand", mTvMdGoodsdetailShowBrand.getText().toString());//品牌
        map.put("category_id", String.valueOf(mDataBean.getCategory_id()));//一级分类id
        map.put("subclass_id", mDataBean.getSubclass_id() + "");//二级分类id(没有则传0)
        map.put("price_copper", mEtCopper.getText().toString().isEmpty() ? "0" : mEtCopper.getText().toString());
        map.put("price_silver", mEtSilver.getText().toString().isEmpty() ? "0" : mEtSilver.getText().toString());
        map.put("price_platinum", mEtPlatinum.getText().toString().isEmpty() ? "0" : mEtPlatinum.getText().toString());
        map.put("price_diamond", mEtDiamond.getText().toString().isEmpty() ? "0" : mEtDiamond.getText().toString());
        map.put("conversion_number1", mTvMdGoodsdetailShowOnePackNurms.getText().toString());//第一个大包装规格
        map.put("conversion_number2", mTvMdGoodsdetailShowTwoPackNurms.getText().toString());//第二大包装规格
        map.put("description", mTvMdGoodsdetailShowDescription.getText().toString());//商品描述
        map.put("name", mTvMdGoodsdetailShowName.getText().toString());//商品名
        map.put("norm", mTvMdGoodsdetailShowNorms.getText().toString());//规格
        map.put("name_en", mTvEnglishName.getText().toString());//英文名字
        //生产日期
        if (!mTvMdGoodsdetailShowProductionDate.getText().toString().isEmpty()) {
            // The production date is sent as epoch seconds and omitted entirely when the box is
            // empty.
            map.put("production_date", (DateTimeUtils.parseDateToMillis(mTvMdGoodsdetailShowProductionDate.getText().toString().trim()) / 1000) + "");
        }
        map.put("production_place", mTvMdGoodsdetailShowProductionPlace.getText().toString());//生产地点


        //组装保质期
        if (!mTvMdGoodsdetailShowShelflife.getText().toString().isEmpty()) {
            int m = Integer.parseInt(mTvMdGoodsdetailShowShelflife.getText().toString());
            // Same day conversion as getBackBean: 2 年 sends "730". An empty field sends none.
            if (mTvShowSCRQUnit.getText().toString().equals("年")) {
                map.put("shelf_life", String.valueOf(m * 365));
            } else if (mTvShowSCRQUnit.getText().toString().equals("月")) {
                map.put("shelf_life", String.valueOf(m * 30));
            } else {
                map.put("shelf_life", String.valueOf(m));
            }
        }

        // An empty warning sends "-1". A weighed warning is scaled by 1000 and rounded, so "2.5" is sent as "2500".
        if (mTvMdGoodsdetailShowWarning.getText().toString().isEmpty()) {
            map.put("stock_threshold", "-1");
        } else {
            if (mDataBean.getType() == 1) {
                map.put("stock_threshold", "" + Math.round(Double.valueOf(mTvMdGoodsdetailShowWarning.getText().toString()) * 1000));
            } else {
                map.put("stock_threshold", mTvMdGoodsdetailShowWarning.getText().toString());
            }
        }
        // Takeaway and supplier name come from the bean, which the checkbox listener and the
        // supplier dialog update.
        map.put("takeaway", mDataBean.getTakeaway() + "");//是否外卖
        map.put("unit", mTvMdGoodsdetailShowUnit.getText().toString());//单位
        map.put("price", mTvMdGoodsdetailShowPrice.getText().toString());//售价
        map.put("supplier_name", mDataBean.getSupplier_name() + "");//供货商
        map.put("purchase_price", mTvMdGoodsdetailShowPurchasePrice.getText().toString());//进货价

        //其他
        map.put("edit", "1");
        return map;
    }

    /**
     * 获取供应商列表
     */
    @Override
    public void querySupplierSeccess(final SupplierInfo info) {
        //创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("供应商列表");
        // The list is built with the application context, and each row is filled by
        // SupplierAdapter from info.getI().
        RecyclerView recyclerView = new RecyclerView(DeviceUtils.getAppContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
        recyclerView.setAdapter(new SupplierAdapter(info.getI()));
        builder.setView(recyclerView);
        final AlertDialog alertDialog = builder.show();
        //监听事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                //传入供应商id和name
                mDataBean.setSupplier_id(info.getI().get(i).getId());
                mDataBean.setSupplier_name(info.getI().get(i).getName());
                //显示值名字
                mTvMdGoodsdetailShowSupplier.setText(info.getI().get(i).getName());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 请求失败走向, 特殊处理
     */
    @Override
    public void requestFail(String str) {
        // A message containing 签名错误 ("signature error") is replaced with 网络繁忙!请重试 ("network busy,
        // please retry"); any other message is shown as it is.
        if (str.contains("签名错误")) {
            ToastUtils.showShort(TotalInventoryDetailActivity.this, "网络繁忙!请重试");
            return;
        }
        ToastUtils.showShort(TotalInventoryDetailActivity.this, str);
    }

    //保存图片到文件
    public File saveBitmapFile(Bitmap bitmap) {
        // Writes to the root of external storage under the timestamp name, as a JPEG at quality
        // 100. On IOException the stack trace is printed and the File is still returned.
        File file = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
