/*
 * Shows one goods record for viewing or editing and writes the edits back. initData reads the
 * record, a tag and an input flag from the intent, fills the form through initIntoData (or
 * initNoData for tag 99), and then locks or unlocks the inputs. Clicks, dialogs and results from
 * the scanner, category picker, image picker and supplier list update the form or the record. The
 * save action checks the form, copies it into the record with getBackBean, and then either sends
 * it through the presenter under tag 222 or returns it to the caller with result code 55. Weighed
 * goods (goods_type 1) keep stock and warning level on the record as the shown value times 1000.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.contract.GoodsBatchContract;
import com.dranevex.assistant.myt.module.goods.presenter.AddGoodsPresenter;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.SupplierAdapter;
import com.dranevex.assistant.myt.module.statistics.contract.SupplierContract;
import com.dranevex.assistant.myt.module.statistics.presenter.SupplierPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品信息详情
 */


public class GoodsDetailActivity extends BaseActivity<GoodsBatchContract.AddGoodsBatchCallback, AddGoodsPresenter>
        implements GoodsBatchContract.AddGoodsBatchCallback, SupplierContract.SupplierView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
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
    @Bind(R.id.tv_md_goodsdetail_showName)
    EditTextWithDel mTvMdGoodsdetailShowName;
    @Bind(R.id.tv_md_goodsdetail_showPrice)
    EditTextWithDel mTvMdGoodsdetailShowPrice;
    @Bind(R.id.tv_showPriceUnit)
    TextView mTvShowPriceUnit;
    @Bind(R.id.tv_showWarningUnit)
    TextView mTvShowWarningUnit;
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
    @Bind(R.id.tv_md_goodsdetail_replenish)
    EditTextWithDel mTvMdGoodsdetailShowReplenish;
    /**
     * The record being shown. initData reads it from the intent extra "data", and dialogs,
     * activity results and getBackBean then edit it in place. The save hands back this same
     * object, so every method that reads it depends on initData having run first.
     */
    private GoodsManagementInfo.IBean.DataBean mDataBean;
    /**
     * Local path of the picture chosen in the image picker. getBackBean copies it into new_logo
     * only when it is set and non-empty, so without a new pick the record's logo is left
     * unchanged.
     */
    private String mImageHeaderUrl;
    /**
     * JPEG file written by saveBitmapFile from the picked picture. getFiles sends it as the logo
     * part of the upload.
     */
    private File mFile;
    /**
     * Which pack barcode field the next scan result fills: 1 for the first, 2 for the second. Any
     * other value, including the initial 0, discards the scanned text.
     */
    private int scanType;
    /**
     * Second presenter, used for the supplier list and the logo upload. This activity acts as its
     * SupplierView.
     */
    private SupplierPresenter mDetailPresenter;
    /**
     * Whether the form is editable. It defaults to true when the intent carries no "input" extra.
     */
    private boolean mInput;
    /**
     * The caller's mode from the intent extra "tag", 0 when absent. 99 selects initNoData. 222
     * moves stock to arrived_num, the id to goods_id, and the save to the presenter.
     */
    private int mTag;

    /**
     * Turns editing on or off for the whole form. Edit fields lose focusability so they cannot be
     * typed into, tap targets lose clickability, and the photo view is disabled outright.
     * View.setOnClickListener makes a view clickable again, so this must run after the click
     * listeners are attached or a false input would be undone.
     */
    private void banInput(boolean input) {
        mImgMdGoodsdetailShowPhoto.setEnabled(input);
        mTvMdGoodsdetailShowBeforbarCode.setFocusable(input);
        mBtnMdGoodsdetailMakeBarcode.setClickable(input);
        mTvMdGoodsdetailShowName.setFocusable(input);
        mTvMdGoodsdetailShowPrice.setFocusable(input);
        mTvMdGoodsdetailShowPurchasePrice.setFocusable(input);
        mTvMdGoodsdetailShowStock.setFocusable(input);
        mTvMdGoodsdetailShowProductionDate.setFocusable(input);
        mTvMdGoodsdetailShowShelflife.setFocusable(input);
        mTvShowSCRQUnit.setClickable(input);
        mTvMdGoodsdetailShowIsTakeOut.setClickable(input);
        mTvMdGoodsdetailShowWarning.setFocusable(input);
        mTvMdGoodsdetailShowUnit.setFocusable(input);
        mTvMdGoodsdetailShowNorms.setFocusable(input);
        mTvMdGoodsdetailShowBrand.setFocusable(input);
        mTvMdGoodsdetailShowProductionPlace.setFocusable(input);
        mTvMdGoodsdetailShowSupplier.setFocusable(input);
        mBtnMdGoodsdetailShowSupplier.setClickable(input);
        mTvMdGoodsdetailShowOneCategory.setClickable(input);
        mTvMdGoodsdetailShowOnePackBarcode.setFocusable(input);
        mGetpackageBarcode1.setClickable(input);
        mTvMdGoodsdetailShowProductionDate.setClickable(input);
        mTvMdGoodsdetailShowOnePackPrice.setFocusable(input);
        mTvMdGoodsdetailShowOnePackNurms.setFocusable(input);
        mTvMdGoodsdetailShowTwoPackBarcode.setFocusable(input);
        mGetpackageBarcode2.setClickable(input);
        mBtCk.setClickable(input);
        mTvMdGoodsdetailShowTwoPackPrice.setFocusable(input);
        mTvMdGoodsdetailShowTwoPackNurms.setFocusable(input);
        mTvMdGoodsdetailShowDescription.setFocusable(input);
        mEtCopper.setFocusable(input);
        mEtSilver.setFocusable(input);
        mEtPlatinum.setFocusable(input);
        mEtDiamond.setFocusable(input);
        mTvEnglishName.setFocusable(input);

    }


    /**
     * 大包装编辑的时候进行的逻辑
     */
    private boolean dealBigPackageEdit() {
        // Each of the two pack groups (barcode, conversion count, price) has to be either fully
        // filled or fully empty; a holds the first group's result and b the second's. For example,
        // a first pack with a barcode and a price but no count makes a false, so the method
        // returns false even when the second group is complete.
        boolean a = (!mTvMdGoodsdetailShowOnePackBarcode.getText().toString().isEmpty() && !mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty() &&
                !mTvMdGoodsdetailShowOnePackPrice.getText().toString().isEmpty()) || (mTvMdGoodsdetailShowOnePackBarcode.getText().toString().isEmpty() && mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty() &&
                mTvMdGoodsdetailShowOnePackPrice.getText().toString().isEmpty());

        boolean b = (!mTvMdGoodsdetailShowTwoPackBarcode.getText().toString().isEmpty() && !mTvMdGoodsdetailShowTwoPackPrice.getText().toString().isEmpty() &&
                !mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty()) || (mTvMdGoodsdetailShowTwoPackBarcode.getText().toString().isEmpty() && mTvMdGoodsdetailShowTwoPackPrice.getText().toString().isEmpty() &&
                mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty());


        return a && b;
    }

    /**
     * Copies the form into mDataBean and returns that same object. goods_type is read for the
     * stock and warning scaling before the type label is applied near the end; this works because
     * setGoodsTypeDialog already stored the chosen type on the record. Empty stock, pack counts,
     * warning, production date and shelf life keep the record's earlier values, and numeric text
     * goes through parseInt or parseDouble.
     */
    private GoodsManagementInfo.IBean.DataBean getBackBean() {
        mDataBean.setBarcode(mTvMdGoodsdetailShowBeforbarCode.getText().toString());
        /**
         * 如果是称重商品
         */

        if (!mTvMdGoodsdetailShowStock.getText().toString().isEmpty()) {
            // Under tag 222 the typed stock goes into arrived_num instead of stock, which is where
            // initIntoData read it from for that tag.
            if (mTag == 222) {
                // For weighed goods the typed value is scaled by 1000 through
                // DoubleMultiplier.multiply2 and cast to int, which drops any fraction left over.
                // For example, 1.5 becomes 1500, the reverse of the division by 1000 on load.
                // Other types parse the text as a whole number.
                if (mDataBean.getGoods_type() == 1)
                    mDataBean.setArrived_num((int) DoubleMultiplier.multiply2(Double.parseDouble(mTvMdGoodsdetailShowStock.getText().toString()), 1000D));
                else
                    mDataBean.setArrived_num(Integer.parseInt(mTvMdGoodsdetailShowStock.getText().toString()));
            } else {

                // Same scaling as above, but written to stock for every tag other than 222.
                if (mDataBean.getGoods_type() == 1)
                    mDataBean.setStock((int) DoubleMultiplier.multiply2(Double.parseDouble(mTvMdGoodsdetailShowStock.getText().toString()), 1000D));
                else
                    mDataBean.setStock(Integer.parseInt(mTvMdGoodsdetailShowStock.getText().toString()));

            }
        }


        // Pack barcodes and prices are written exactly as typed, empty text included, so clearing
        // one of these fields clears it on the record. The counts below are only written when
        // non-empty.
        mDataBean.setBig_barcode1(mTvMdGoodsdetailShowOnePackBarcode.getText().toString());
        mDataBean.setBig_barcode2(mTvMdGoodsdetailShowTwoPackBarcode.getText().toString());
        mDataBean.setBig_price1(mTvMdGoodsdetailShowOnePackPrice.getText().toString());
        mDataBean.setBig_price2(mTvMdGoodsdetailShowTwoPackPrice.getText().toString());
        mDataBean.setBrand(mTvMdGoodsdetailShowBrand.getText().toString());

        if (!mTvMdGoodsdetailShowOnePackNurms.getText().toString().isEmpty())
            mDataBean.setConversion_number1(Integer.parseInt(mTvMdGoodsdetailShowOnePackNurms.getText().toString()));

        if (!mTvMdGoodsdetailShowTwoPackNurms.getText().toString().isEmpty())
            mDataBean.setConversion_number2(Integer.parseInt(mTvMdGoodsdetailShowTwoPackNurms.getText().toString()));

        mDataBean.setDescription(mTvMdGoodsdetailShowDescription.getText().toString());
        mDataBean.setName(mTvMdGoodsdetailShowName.getText().toString());
        mDataBean.setNorm(mTvMdGoodsdetailShowNorms.getText().toString());
        mDataBean.setProduction_place(mTvMdGoodsdetailShowProductionPlace.getText().toString());
        mDataBean.setUnit(mTvMdGoodsdetailShowUnit.getText().toString());
        mDataBean.setPrice(mTvMdGoodsdetailShowPrice.getText().toString());
        mDataBean.setPurchase_price(mTvMdGoodsdetailShowPurchasePrice.getText().toString());
        mDataBean.setCategory_name(mTvMdGoodsdetailShowOneCategory.getText().toString());


        // Empty tier prices are stored as "0". initIntoData leaves a tier field blank when its
        // stored price is 0, so an untouched empty field round-trips unchanged.
        mDataBean.setPrice_copper(mEtCopper.getText().toString().isEmpty() ? "0" : mEtCopper.getText().toString());
        mDataBean.setPrice_silver(mEtSilver.getText().toString().isEmpty() ? "0" : mEtSilver.getText().toString());
        mDataBean.setPrice_platinum(mEtPlatinum.getText().toString().isEmpty() ? "0" : mEtPlatinum.getText().toString());
        mDataBean.setPrice_diamond(mEtDiamond.getText().toString().isEmpty() ? "0" : mEtDiamond.getText().toString());
        mDataBean.setName_en(mTvEnglishName.getText().toString());
        // An empty replenish field is stored as 0, which initIntoData also shows as blank.
        mDataBean.setReplenish_usually(mTvMdGoodsdetailShowReplenish.getText().toString().isEmpty() ? 0 : Integer.parseInt(mTvMdGoodsdetailShowReplenish.getText().toString()));

        if (!mTvMdGoodsdetailShowWarning.getText().toString().isEmpty()) {

            // Uses the same 1000 scaling as the stock, rounded to the nearest gram, so 2.01 becomes 2010.
            if (mDataBean.getGoods_type() == 1)
                mDataBean.setStock_threshold((int) Math.round(Double.valueOf(mTvMdGoodsdetailShowWarning.getText().toString()) * 1000));
            else
                mDataBean.setStock_threshold(Integer.parseInt(mTvMdGoodsdetailShowWarning.getText().toString()));
        }

        // The date text is parsed to milliseconds and divided by 1000, so the record holds whole
        // seconds. initIntoData multiplies by 1000 again before formatting the date for display.
        if (!mTvMdGoodsdetailShowProductionDate.getText().toString().isEmpty()) {
            Long mLong = DateTimeUtils.parseDateToMillis(mTvMdGoodsdetailShowProductionDate.getText().toString()) / 1000L;
            mDataBean.setProduction_date(mLong);
        }

        if (!mTvMdGoodsdetailShowShelflife.getText().toString().isEmpty()) {
            int n = Integer.parseInt(mTvMdGoodsdetailShowShelflife.getText().toString());
            // Shelf life is stored in days. For example, 2 with unit 年 gives 730, 3 with 月 gives 90,
            // and 天 or any other label keeps the number as typed. An empty field keeps the bean's
            // previous value.
            if (mTvShowSCRQUnit.getText().toString().equals("年")) {
                mDataBean.setShelf_life(n * 365);
            } else if (mTvShowSCRQUnit.getText().toString().equals("月")) {
                mDataBean.setShelf_life(n * 30);
            } else
                mDataBean.setShelf_life(n);
        }

        // The type label decides goods_type: the first label gives 0, the second gives 1, and
        // anything else gives 2. This mirrors the order of the list in setGoodsTypeDialog.
        if (mTvMdGoodsdetailShowType.getText().toString().equals("收银商品")) {
            mDataBean.setGoods_type(0);
        } else if (mTvMdGoodsdetailShowType.getText().toString().equals("称重商品")) {
            mDataBean.setGoods_type(1);
        } else
            mDataBean.setGoods_type(2);

        if (mImageHeaderUrl != null && !mImageHeaderUrl.isEmpty()) {
            mDataBean.setNew_logo(mImageHeaderUrl);
        }
        return mDataBean;
    }

    /**
     * Builds the picture name from IMG_, the current local date and time to the second, and .jpg.
     * Two pictures saved within the same second get the same name, so the later one replaces the
     * earlier file.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String str = dateFormat.format(date);
        return str + ".jpg";

    }

    /**
     * Fills every form field from mDataBean for an existing record. Stock comes from arrived_num
     * under tag 222 and from stock otherwise. For weighed goods, both stock and the warning level
     * are divided by 1000 and passed through NumberFormatUtils.formatTwoDecimals, so a stored 2500
     * is shown as the formatted 2.5, and the stock field is switched to accept decimals.
     */
    private void initIntoData() {

        // The thumbnail URL is built from the record's directory and logo values. A newly picked
        // picture is drawn over it later by setPicToView.
        ImageLoader2.loadProductImage(this, ImageUrls.thumbnailUrl(mDataBean.getDirectory(), mDataBean.getLogo()), mImgMdGoodsdetailShowPhoto);
        mTvMdGoodsdetailShowBeforbarCode.setText(mDataBean.getBarcode());
        mTvMdGoodsdetailShowName.setText(mDataBean.getName());
        mTvMdGoodsdetailShowPrice.setText(mDataBean.getPrice());
        mTvMdGoodsdetailShowPurchasePrice.setText(mDataBean.getPurchase_price());
        if (mTag == 222) {
            if (mDataBean.getGoods_type() == 1) {
                mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mTvMdGoodsdetailShowStock.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mDataBean.getArrived_num() + "") / 1000D) + "");
                mTvMdGoodsdetailShowWarning.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mDataBean.getStock_threshold() + "") / 1000D) + "");
            } else {
                mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER);
                mTvMdGoodsdetailShowStock.setText(String.valueOf(mDataBean.getArrived_num()));
                mTvMdGoodsdetailShowWarning.setText(mDataBean.getStock_threshold() + "");

            }


        } else {
            if (mDataBean.getGoods_type() == 1) {
                mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mTvMdGoodsdetailShowStock.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mDataBean.getStock() + "") / 1000D) + "");
                mTvMdGoodsdetailShowWarning.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mDataBean.getStock_threshold() + "") / 1000D) + "");
            } else {
                mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER);
                mTvMdGoodsdetailShowStock.setText(String.valueOf(mDataBean.getStock()));
                mTvMdGoodsdetailShowWarning.setText(mDataBean.getStock_threshold() + "");
            }
        }


        // A stored production date of 0 counts as unset and leaves the field empty. Any other
        // value is in seconds and is multiplied by 1000 before formatting.
        if (mDataBean.getProduction_date() != 0) {
            mTvMdGoodsdetailShowProductionDate.setText(DateTimeUtils.formatDate(mDataBean.getProduction_date() * 1000L));
        } else mTvMdGoodsdetailShowProductionDate.setText("");

        // Shelf life is shown as the stored day count. The unit label is not changed here, so
        // getBackBean converts this number again using whichever unit label is showing at save
        // time.
        mTvMdGoodsdetailShowShelflife.setText(mDataBean.getShelf_life() + "");
        if (mDataBean.getTakeaway() == 1) {
            mTvMdGoodsdetailShowIsTakeOut.setChecked(true);
        } else {
            mTvMdGoodsdetailShowIsTakeOut.setChecked(false);
        }


        // Prefers the supplier name on the record's first batch, and falls back to the record's
        // own supplier_name when there are no batches or that name is empty.
        if (mDataBean != null && mDataBean.getBatch()!=null&& mDataBean.getBatch().size() != 0&&!mDataBean.getBatch().get(0).getSupplier_name().equals("")) {
            mTvMdGoodsdetailShowSupplier.setText(mDataBean.getBatch().get(0).getSupplier_name());
        }else {
            mTvMdGoodsdetailShowSupplier.setText(mDataBean.getSupplier_name());
        }
        mTvMdGoodsdetailShowUnit.setText(mDataBean.getUnit());
        mTvMdGoodsdetailShowNorms.setText(mDataBean.getNorm());
        mTvMdGoodsdetailShowBrand.setText(mDataBean.getBrand());
        mTvMdGoodsdetailShowProductionPlace.setText(mDataBean.getProduction_place());
        // A tier price is only shown when it is non-empty and not numerically zero, so "0" and
        // "0.00" both leave the field blank.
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
        mTvEnglishName.setText(mDataBean.getName_en());
        // The unit labels are only made visible here, for weighed goods. For other types they keep
        // the visibility set by the layout.
        if (mDataBean.getGoods_type() == 1) {
            mTvShowPriceUnit.setVisibility(View.VISIBLE);
            mTvShowProPriceUnit.setVisibility(View.VISIBLE);
            mTvChooseStockUnit.setVisibility(View.VISIBLE);
            mTvShowWarningUnit.setVisibility(View.VISIBLE);
            mTvCopperUnit.setVisibility(View.VISIBLE);
            mTvSilverUnit.setVisibility(View.VISIBLE);
            mTvPlatinumUnit.setVisibility(View.VISIBLE);
            mTvDiamondUnit.setVisibility(View.VISIBLE);
        }
        // Each deeper category level overwrites the label with a longer chain, so a record with
        // all three levels ends up showing first->second->third.
        if (mDataBean.getCategory_first() != null) {
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "");

        }
        if (mDataBean.getCategory_second() != null) {

            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName());
        }
        if (mDataBean.getCategory_third() != null) {
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName() + "->" + mDataBean.getCategory_third().getCategoryName());
        }
        mTvMdGoodsdetailShowOnePackBarcode.setText(mDataBean.getBig_barcode1());
        // A big price that is null, empty or "0.00" counts as unset and leaves the field blank; a
        // conversion count of 0 does the same. A pack with no stored barcode therefore shows three
        // empty fields, which passes dealBigPackageEdit.
        if (mDataBean.getBig_price1() != null && !mDataBean.getBig_price1().equals("0.00") && !mDataBean.getBig_price1().equals(""))
            mTvMdGoodsdetailShowOnePackPrice.setText(mDataBean.getBig_price1());
        if (mDataBean.getConversion_number1() != 0)
            mTvMdGoodsdetailShowOnePackNurms.setText(mDataBean.getConversion_number1() + "");
        if (mDataBean.getConversion_number2() != 0)
            mTvMdGoodsdetailShowTwoPackNurms.setText(mDataBean.getConversion_number2() + "");

        mTvMdGoodsdetailShowTwoPackBarcode.setText(mDataBean.getBig_barcode2());
        if (mDataBean.getBig_price2() != null && !mDataBean.getBig_price2().equals("0.00") && !mDataBean.getBig_price2().equals(""))
            mTvMdGoodsdetailShowTwoPackPrice.setText(mDataBean.getBig_price2());
        if (mDataBean.getReplenish_usually() != 0)
            mTvMdGoodsdetailShowReplenish.setText(mDataBean.getReplenish_usually() + "");

        // This is the reverse of the label check in getBackBean, so the labels here and there must
        // stay identical.
        if (mDataBean.getGoods_type() == 0)
            mTvMdGoodsdetailShowType.setText("收银商品");
        else if (mDataBean.getGoods_type() == 1)
            mTvMdGoodsdetailShowType.setText("称重商品");
        else mTvMdGoodsdetailShowType.setText("无条码商品");

        mTvMdGoodsdetailShowDescription.setText(mDataBean.getDescription());
    }

    /**
     * Used for tag 99. It fills only barcode, name, prices, type label, stock and category, and
     * leaves every other field as the layout has it. The type label is always set to the first
     * type, while stock scaling follows getType(), a separate getter from getGoods_type(). The
     * category shows at most two levels.
     */
    private void initNoData() {
        mTvMdGoodsdetailShowBeforbarCode.setText(mDataBean.getBarcode());
        mTvMdGoodsdetailShowName.setText(mDataBean.getName());
        mTvMdGoodsdetailShowPrice.setText(mDataBean.getPrice());
        mTvMdGoodsdetailShowPurchasePrice.setText(mDataBean.getPurchase_price());
        mTvMdGoodsdetailShowType.setText("收银商品");

        if (mDataBean.getType() == 1) {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTvMdGoodsdetailShowStock.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mDataBean.getStock() + "") / 1000D) + "");
        } else {
            mTvMdGoodsdetailShowStock.setInputType(InputType.TYPE_CLASS_NUMBER);
            mTvMdGoodsdetailShowStock.setText(String.valueOf(mDataBean.getStock()));
        }
        if (mDataBean.getCategory_first() != null) {
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "");

        }
        if (mDataBean.getCategory_second() != null) {
            mTvMdGoodsdetailShowOneCategory.setText(mDataBean.getCategory_first().getCategoryName() + "->" + mDataBean.getCategory_second().getCategoryName());
        }

    }

    /**
     * Lets the user pick the shelf-life unit. Only the label changes here; getBackBean reads it
     * later to turn the typed number into days.
     */
    private void setDateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] types = {"天", "月", "年"};
        builder.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvShowSCRQUnit.setText(types[which]);
            }
        });
        builder.show();
    }

    /**
     * The list position is stored directly as goods_type, so the order of this list must stay in
     * step with the labels checked in getBackBean and initIntoData. Because it is stored right
     * away, getBackBean scales stock and warning by the new type. Only the second type, weighed
     * goods, shows the unit labels; the other types hide them.
     */
    private void setGoodsTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] types = {"收银商品", "称重商品", "无条码商品"};
        builder.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDataBean.setGoods_type(which);
                mTvMdGoodsdetailShowType.setText(types[which]);
                if (which == 1) {
                    mTvShowPriceUnit.setVisibility(View.VISIBLE);
                    mTvShowProPriceUnit.setVisibility(View.VISIBLE);
                    mTvChooseStockUnit.setVisibility(View.VISIBLE);
                    mTvShowWarningUnit.setVisibility(View.VISIBLE);
                    mTvCopperUnit.setVisibility(View.VISIBLE);
                    mTvSilverUnit.setVisibility(View.VISIBLE);
                    mTvPlatinumUnit.setVisibility(View.VISIBLE);
                    mTvDiamondUnit.setVisibility(View.VISIBLE);
                } else {
                    mTvShowPriceUnit.setVisibility(View.GONE);
                    mTvShowProPriceUnit.setVisibility(View.GONE);
                    mTvChooseStockUnit.setVisibility(View.GONE);
                    mTvShowWarningUnit.setVisibility(View.GONE);
                    mTvCopperUnit.setVisibility(View.GONE);
                    mTvSilverUnit.setVisibility(View.GONE);
                    mTvPlatinumUnit.setVisibility(View.GONE);
                    mTvDiamondUnit.setVisibility(View.GONE);

                }
            }
        });
        builder.show();
    }

    /**
     * Decodes the picked file, shows it, writes it out again as a JPEG, and then starts the upload
     * through mDetailPresenter. mFile is assigned before uploadFiles is called because getFiles
     * builds the logo part from it. Any exception is printed, and the steps after it are skipped.
     */
    private void setPicToView() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(mImageHeaderUrl);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            if (drawable == null) {
                mImgMdGoodsdetailShowPhoto.setImageResource(R.drawable.touxiang_pics);
            } else {

                ImageLoader2.loadAvatarBitmap(this, bitmap, mImgMdGoodsdetailShowPhoto);
            }
            mFile = saveBitmapFile(bitmap);

            mDetailPresenter.uploadFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the camera permission and, once it is granted, opens ScanActivity with request code
     * 666. The result comes back to onActivityResult with result code 44, and scanType decides
     * which pack field receives it. observeOn puts the check on the main thread before the toast
     * or the activity start.
     */
    private void toScanActivity() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permissionResult) {
                        if (permissionResult.granted) {

                            Intent toCamera = new Intent(GoodsDetailActivity.this, ScanActivity.class);
                            startActivityForResult(toCamera, 666);
                        } else {
                            Toast.makeText(GoodsDetailActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Callback after the tag 222 save succeeds through the presenter. It returns result 55 with no
     * "data" extra, unlike the other save path, which puts the record under "data".
     */
    @Override
    public void addGoodsSeccess(String msg) {
        ToastUtils.showShort(this, "保存成功");

        setResult(55, new Intent());
        finish();
    }

    @Override
    public int bindView() {
        return R.layout.activity_total_invebtory_detail;
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter(this, this);
    }

    /**
     * Image loader given to the picture picker so that it can draw its thumbnails with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    public Map<String, RequestBody> getFiles() {
        Map<String, RequestBody> files = new HashMap<>();
        files.put("id", RequestBody.create(MediaType.parse("text/plain"), getGoodsId() + ""));
        files.put("store_id", RequestBody.create(MediaType.parse("text/plain"), LoginPrefs.getLoginStoreId()));
        RequestBody file = RequestBody.create(MediaType.parse("image/png"), mFile);
        files.put("logo\"; filename=\"" + mFile.getName(), file);
        return files;
    }

    /**
     * Supplies the id that getFiles sends with the logo upload.
     */
    @Override
    public int getGoodsId() {
        // A stock-in bill row (tag 222) has its own id; its goods' id is goods_id.
        return mTag == 222 ? mDataBean.getGoods_id() : mDataBean.getId();
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    /**
     * Reads the record, tag and input flag from the intent before anything else uses them, fills
     * the form according to the tag, and only then applies banInput. The filled values therefore
     * stay in place and simply become read-only when input is false.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        // Callers must send the record under "data", because the fill methods below use it without
        // a null check.
        mDataBean = getIntent().getParcelableExtra("data");
        mTag = getIntent().getIntExtra("tag", 0);
        mInput = getIntent().getBooleanExtra("input", true);
        mDetailPresenter = new SupplierPresenter(this);
        mTvRight.setPermission(getResources().getString(R.string.general_permission));

        if (mTag == 99) {
            initNoData();
        } else initIntoData();

        banInput(mInput);
        // With input false, the save text becomes INVISIBLE, so it cannot be tapped but still
        // keeps its space in the title bar.
        mTvRight.setVisibility(mInput ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Keeps the record's takeaway flag in step with the checkbox as 1 or 0. getBackBean never
     * reads the checkbox, so this listener is the only way a change reaches the record.
     */
    @Override
    public void initListener() {
        super.initListener();
        mTvMdGoodsdetailShowIsTakeOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDataBean.setTakeaway(isChecked ? 1 : 0);

            }
        });

    }

    @Override
    public void keepSeccess(String msg) {

    }

    /**
     * A null data intent is ignored. Request code 999 comes from the picture picker. Code 666 is
     * shared by the scanner and the category picker, so the result code tells them apart: 44
     * carries scanned text in "scan", and 666 carries a category bundle.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 999) {

                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first path is used, since the picker is set up for a single picture.
                mImageHeaderUrl = pathList.get(0);
                setPicToView();

            }
            if (requestCode == 666) {
                switch (resultCode) {

                    case 44:
                        String scan = data.getStringExtra("scan");
                        if (scanType == 1) {
                            mTvMdGoodsdetailShowOnePackBarcode.setText(scan);
                        } else if (scanType == 2) {
                            mTvMdGoodsdetailShowTwoPackBarcode.setText(scan);
                        }

                        break;
                    case 666:
                        Bundle bundle = data.getBundleExtra("bundle");
                        ReturnClassifyInfo classify = bundle.getParcelable("back");
                        // The first level becomes category_id and subclass_id is reset to 0, so
                        // picking only a top category clears an earlier subcategory id. A non-zero
                        // second level then sets subclass_id and the longer label, and stores a
                        // second-level bean on the record.
                        this.mDataBean.setCategory_id(classify.one);
                        this.mDataBean.setSubclass_id(0);
                        mTvMdGoodsdetailShowOneCategory.setText(classify.oneNane);
                        GoodsManagementInfo.IBean.DataBean.CategoryFirstBean categoryFirstBean = new GoodsManagementInfo.IBean.DataBean.CategoryFirstBean();
                        categoryFirstBean.setCid(classify.one);
                        categoryFirstBean.setCategoryName(classify.oneNane);
                        this.mDataBean.setCategory_first(categoryFirstBean);
                        if (classify.two != 0) {
                            this.mDataBean.setSubclass_id(classify.two);
                            mTvMdGoodsdetailShowOneCategory.setText(classify.oneNane + "->" + classify.twoNane);
                            GoodsManagementInfo.IBean.DataBean.CategorySecondBean categorySecondBean = new GoodsManagementInfo.IBean.DataBean.CategorySecondBean();
                            categorySecondBean.setCid(classify.two);
                            categorySecondBean.setCategoryName(classify.twoNane);
                            this.mDataBean.setCategory_second(categorySecondBean);
                        }
                        break;

                }

            }
        }
    }

    /**
     * Single handler for every clickable view bound in the ViewBinder, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.img_md_goodsdetail_showPhoto, R.id.btn_md_goodsdetail_makeBarcode, R.id.tv_md_goodsdetail_showOneCategory, R.id.tv_md_goodsdetail_showProductionDate, R.id.tv_showSCRQUnit,
            R.id.btn_md_goodsdetail_showSupplier, R.id.getpackageBarcode1, R.id.getpackageBarcode2, R.id.bt_ck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Saving requires name, barcode, price, stock and the category label to be
                // non-empty; otherwise a toast asks for the required fields.
                if (!(mTvMdGoodsdetailShowName.getText().toString().isEmpty() || mTvMdGoodsdetailShowBeforbarCode.getText().toString().isEmpty() ||
                        mTvMdGoodsdetailShowPrice.getText().toString().isEmpty() || mTvMdGoodsdetailShowStock.getText().toString().isEmpty() ||
                        mTvMdGoodsdetailShowOneCategory.getText().toString().isEmpty())) {

                    // Blocks the save when the purchase price is greater than the selling price;
                    // equal prices pass. Both fields are read with Double.valueOf here, so the
                    // purchase price needs to hold a number at this point.
                    if (Double.valueOf(mTvMdGoodsdetailShowPurchasePrice.getText().toString()) > Double.valueOf(mTvMdGoodsdetailShowPrice.getText().toString())) {
                        ToastUtils.showLong(this, "售价不能小于进价");
                        break;
                    }

                    // When either pack group is only partly filled, a notice is shown and the
                    // break ends the save before getBackBean changes the record.
                    boolean b = dealBigPackageEdit();
                    if (!b) {
                        d.a("温馨提示", "大包装的条形码、价格、规格数是一起，只要填写了一个，其他两个是为必填的", new com.hss01248.dialog.c.b() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void b() {

                            }

                            @Override
                            public void c() {

                            }
                        }).a(this)
                                .a("确定", "")
                                .a(false)
                                .a();

                        break;
                    }

                    // Under tag 222 the edited record goes to the presenter, and the activity
                    // closes in addGoodsSeccess. Otherwise the record is returned under "data"
                    // with result 55 and the activity closes at once.
                    if (mTag == 222) {
                        mPresenter.addGoods(getBackBean());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", getBackBean());
                        setResult(55, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showShort(this, "请填写必填项");
                }
                break;
            case R.id.img_md_goodsdetail_showPhoto:

                RxPermissions rxPermissions = new RxPermissions(this);
                // requestEach emits one result per permission, so this consumer runs twice. Only
                // the storage grant opens the picker, and each denied permission shows its own
                // toast.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permissionResult) {
                                if (permissionResult.granted) {
                                    if (permissionResult.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ImgSelConfig config = new ImgSelConfig.Builder(GoodsDetailActivity.this, loader)

                                                // 多选
                                                .multiSelect(false)
                                                // 确认选择按钮文字
                                                .btnText("")
                                                // 状态栏背景色
                                                .statusBarColor(Color.parseColor("#ff6e3e"))
                                                // 标题
                                                .title("图片")
                                                // 标题文字颜色
                                                .titleColor(Color.WHITE)
                                                // TitleBar背景色
                                                .titleBgColor(Color.parseColor("#ff6e3e"))
                                                // 裁剪大小
                                                .cropSize(1, 1, 800, 800)

                                                .needCrop(true)

                                                // 第一个是否显示相机
                                                .needCamera(true)
                                                // 最大选择图片数量
                                                .maxNum(1)
                                                .build();
                                        ImgSelActivity.startActivity(GoodsDetailActivity.this, config, 999);
                                    }
                                } else {

                                    ToastUtils.showShort(GoodsDetailActivity.this, "您未开启相关权限，无法正常使用");
                                }
                            }
                        });


                break;
            case R.id.btn_md_goodsdetail_makeBarcode:
                // Replaces any text in the main barcode field with a new number from
                // LoginPrefs.generateOrderNo.
                mTvMdGoodsdetailShowBeforbarCode.setText(LoginPrefs.generateOrderNo());
                break;
            case R.id.tv_md_goodsdetail_showOneCategory:
                Intent intent = new Intent(this, ClassifyActivity.class);
                // Request code 666 is also used by the scanner; onActivityResult recognizes the
                // category result by its result code 666.
                startActivityForResult(intent, 666);
                break;
            case R.id.tv_md_goodsdetail_showProductionDate:
                // The target is the production date view, whose text getBackBean later converts
                // into seconds.
                showDatePickerDialog2(mTvMdGoodsdetailShowProductionDate, false);
                break;
            case R.id.tv_showSCRQUnit:
                setDateDialog();
                break;
            case R.id.btn_md_goodsdetail_showSupplier:

                // The list comes back through querySupplierSeccess, and an error through
                // requestFail.
                mDetailPresenter.loadSupplier();


                break;
            case R.id.getpackageBarcode1:
                // scanType is set before the scanner opens, so the result lands in the first pack
                // barcode field.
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
     * Supplies no extra query parameters to the supplier presenter.
     */
    @Override
    public Map<String, String> queryParam() {
        return null;
    }

    /**
     * Shows the suppliers in a RecyclerView inside a dialog. Tapping a row stores that supplier's
     * id and name on the record, shows the name, and closes the dialog. The dialog reference comes
     * from builder.show() so the item listener can dismiss it, and positions index
     * supplierInfo.getI(), the same list given to the adapter.
     */
    @Override
    public void querySupplierSeccess(final SupplierInfo supplierInfo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("供应商列表");

        RecyclerView view = new RecyclerView(DeviceUtils.getAppContext());
        view.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
        view.setAdapter(new SupplierAdapter(supplierInfo.getI()));
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDataBean.setSupplier_id(supplierInfo.getI().get(position).getId());
                mDataBean.setSupplier_name(supplierInfo.getI().get(position).getName());
                mTvMdGoodsdetailShowSupplier.setText(supplierInfo.getI().get(position).getName());
                dialog.dismiss();

            }
        });


    }

    /**
     * Shows the error text from either presenter as a short toast.
     */
    @Override
    public void requestFail(String error) {
        ToastUtils.showShort(this, error);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new file at the root of external storage, named
     * by getPhotoFileName. An IOException is printed and the File is still returned, so the caller
     * gets the path whether or not the write finished.
     */
    public File saveBitmapFile(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());//将要保存图片的路径
        try {
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


}
