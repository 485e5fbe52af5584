/*
 * Screen for adding a goods item to a stock operation by scanning or typing its barcode. A lookup
 * is requested through mObjectPresenter when the scanner delegate reports a code or the barcode
 * field fires an editor action. The reply fills read-only fields with name, prices, stock and
 * category and keeps the returned bean. Confirm then sends the entered quantity through
 * mStringPresenter, with parameters chosen by the intent's "type". questType, set before each
 * request, selects both the path from getCommonUrl and the branch commonSeccess runs, while
 * mEmptyParams is the one map cleared, refilled and returned by getCommonParam.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonContract;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.CommonPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *   扫码添加商品
 */

public class StockScanAddActivity extends BaseRxActivity implements QRCodeView.Delegate,
        CommonContract.CommonView,
        AltContract.AltView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.zbarview)
    ZBarView mZbarview;
    @Bind(R.id.et_goods_barcode)
    EditTextWithDel mEtGoodsBarcode;
    @Bind(R.id.et_goods_name)
    EditTextWithDel mEtGoodsName;
    @Bind(R.id.two)
    TextView mTwo;
    @Bind(R.id.et_goods_number)
    EditTextWithDel mEtGoodsNumber;
    @Bind(R.id.et_goods_sell)
    EditTextWithDel mEtGoodsSell;
    @Bind(R.id.four)
    TextView mFour;
    @Bind(R.id.et_tui)
    EditTextWithDel mEtTui;
    @Bind(R.id.et_goods_income_price)
    EditTextWithDel mEtGoodsIncomePrice;
    @Bind(R.id.et_goods_category)
    TextView mEtGoodsCategory;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.ll_tui)
    LinearLayout mLlTui;
    @Bind(R.id.chang_item)
    LinearLayout mChangItem;

    /**
     * 0 marks a barcode lookup and 1 a confirm submit.
     */
    private int questType;//请求的类型
    private Map<String, String> mEmptyParams;
    private CommonPresenter mObjectPresenter;
    /**
     * Null until a lookup succeeds and again after a submit succeeds; confirm refuses to submit
     * while it is null.
     */
    private GoodsManagementInfo.IBean.DataBean mDataBean;
    /**
     * Read from the intent extra "type" with default 0; 5, 6 and 7 relabel the quantity field, 8
     * submits goods_id and plan_id, and the value also picks each request path.
     */
    private int mType;
    private AltPresenter mStringPresenter;

    private void clearDrawableRight() {
        mEtGoodsName.setCompoundDrawables(null,null,null,null);
        mEtGoodsIncomePrice.setCompoundDrawables(null,null,null,null);
        mEtGoodsSell.setCompoundDrawables(null,null,null,null);
        mEtGoodsNumber.setCompoundDrawables(null,null,null,null);
    }

    /**
     * Read only for types other than 5, 6 and 7, and stays 0 when the extra is absent.
     */
    private int planId;
    @Override
    public int bindView() {
        return R.layout.activity_add_incoming_goods;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mTvMore.setVisibility(View.GONE);
        mLlTui.setVisibility(View.VISIBLE);
        mType = getIntent().getIntExtra("type", 0);
        mTvTitle.setText("扫码加入");
        mTwo.setText("原库存：");
        if (mType==5){
            mFour.setText("退货数量：");
        }else if (mType==6){
            mFour.setText("报损数量：");
        }else if (mType ==7){
            mFour.setText("补货数量：");
        }else{
            planId = getIntent().getIntExtra("plan_id", 0);
            mLlTui.setVisibility(View.GONE);
        }

        mZbarview.setDelegate(this);
        mEmptyParams = CommonParams.getParams();
        mObjectPresenter = new CommonPresenter(this);
        mStringPresenter = new AltPresenter(this);
        initWidght();
    }


    /**
     * Clears the hints, then disables the looked-up fields and makes them non-focusable, so they
     * only display lookup results.
     */
    private void initWidght() {
        mEtGoodsName.setHint("");
        mEtGoodsIncomePrice.setHint("");
        mEtGoodsNumber.setHint("");
        mEtGoodsCategory.setHint("");
        mEtGoodsIncomePrice.setHint("");
        mEtGoodsSell.setHint("");
        clearDrawableRight();
        mEtGoodsName.setFocusable(false);
        mEtGoodsName.setEnabled(false);
        mEtGoodsIncomePrice.setFocusable(false);
        mEtGoodsIncomePrice.setEnabled(false);
        mEtGoodsSell.setFocusable(false);
        mEtGoodsSell.setEnabled(false);
        mEtGoodsIncomePrice.setFocusable(false);
        mEtGoodsIncomePrice.setEnabled(false);
        mEtGoodsNumber.setFocusable(false);
        mEtGoodsNumber.setEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtGoodsBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The lookup runs only when a KeyEvent accompanies the action; actions
                    // delivered with a null event do nothing here.
                    if (event != null) {
                        if (v.getText().toString().isEmpty()) {
                            ToastUtils.showShort(StockScanAddActivity.this,"请先输入要查找的内容");
                        } else {
                            questType = 0;
                            mEmptyParams.clear();
                            mEmptyParams.put("barcode", mEtGoodsBarcode.getText().toString());
                            mObjectPresenter.loadData();
                        }
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns result code 55 with an empty Intent before finishing.
                setResult(55, new Intent());
                finish();
                break;
            case R.id.btn_confirm:
                // Both the barcode and the quantity text are required before the lookup result is
                // even checked.
                if (mEtGoodsBarcode.getText().toString().isEmpty()||mEtTui.getText().toString().isEmpty()) {
                    ToastUtils.showShort(this,"请先输入必须项");
                } else if (mDataBean == null) {
                    ToastUtils.showShort(this,"请先查找商品");
                } else {

                    questType = 1;
                    mEmptyParams.clear();
                    if (mType!=8) {
                        mEmptyParams.put("barcode", mEtGoodsBarcode.getText().toString());
                        if (mType!=7) {
                            // Goods with goods_type or type equal to 1 are sent multiplied by
                            // 1000, so "1.5" becomes 1500.0 and is sent as "1500.0"; other goods
                            // send the text unchanged.
                            mEmptyParams.put("goods_num", (mDataBean.getGoods_type()==1||mDataBean.getType()==1)
                                    ? "" + Double.valueOf(mEtTui.getText().toString())* 1000
                                    : mEtTui.getText().toString());
                            mEmptyParams.put("type", String.valueOf(mType));
                        }else{
                            // Replenish mode uses "quantity", scaled the same way.
                            mEmptyParams.put("quantity", (mDataBean.getGoods_type()==1||mDataBean.getType()==1)
                                    ? "" + Double.valueOf(mEtTui.getText().toString())* 1000
                                    : mEtTui.getText().toString());
                        }
                        // Type 6 also sends the looked-up goods_id alongside barcode, goods_num
                        // and type.
                        if (mType == 6)
                            mEmptyParams.put("goods_id", String.valueOf(mDataBean.getId()));
                    } else {
                        // Type 8 sends only goods_id and plan_id, with no barcode or quantity.
                        mEmptyParams.put("goods_id", String.valueOf(mDataBean.getId()));
                        mEmptyParams.put("plan_id", String.valueOf(planId));
                    }
                    mStringPresenter.loadData();
                }
                break;
        }
    }


    @Override
    public Map<String, String> getCommonParam() {
        return mEmptyParams;
    }

    @Override
    public String getCommonUrl() {
        // Lookups go to storeGoods/getByBarcode for types 5, 6 and 8 and to
        // bill/searchStockInGoodsByBarcode otherwise; submits go to storeReplenish for 7,
        // bill/addGoods for 6, storeGoodsRefund for 5 and the inventory-plan path for any other
        // type.
        return questType == 0 ? ((mType==5||mType==6||mType==8)?"storeGoods/getByBarcode": "bill/searchStockInGoodsByBarcode") : mType == 7 ? "storeReplenish/addGoodsByBarcode" : mType == 6 ? "bill/addGoods" : mType == 5 ? "storeGoodsRefund/addGoodsByBarcode" : "bill/addGoodsToInventoryPlan";
    }

    @Override
    public void commonSeccess(String result) {
        if (questType == 0) {
            try {
                // The bean is parsed from the "i" member of the reply; a JSONException is printed
                // and leaves the bean and fields as they were.
                mDataBean = GsonUtils.fromJson(new JSONObject(result).optString("i"), GoodsManagementInfo.IBean.DataBean.class);
                mEtGoodsName.setText(mDataBean.getName());
                mEtGoodsSell.setText(mDataBean.getPrice());
                mEtGoodsIncomePrice.setText(mDataBean.getPurchase_price());
                if (mDataBean.getType()==1){
                    // Only type is checked when displaying, so a stock of 2500 is shown as 2.5
                    // passed through formatTwoDecimals.
                    mEtGoodsNumber.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(""+mDataBean.getStock())/1000));
                }else{
                    mEtGoodsNumber.setText("" + mDataBean.getStock());
                }



                // Each lookup resets the quantity to 1.
                mEtTui.setText("1");
                // When a second-level category exists, its text overwrites the first with
                // "first->second".
                if (mDataBean.getCategory_first()!=null)
                    mEtGoodsCategory.setText(""+mDataBean.getCategory_first().getCategoryName());
                if (mDataBean.getCategory_second()!=null)
                    mEtGoodsCategory.setText(mDataBean.getCategory_first().getCategoryName()+"->"+mDataBean.getCategory_second().getCategoryName());

                clearDrawableRight();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A successful submit clears the bean and every field, so the next confirm needs a
            // fresh lookup; the reply text is shown as a toast.
            mDataBean = null;
            mEtGoodsBarcode.setText("");
            mEtGoodsName.setText("");
            mEtGoodsSell.setText("");
            mEtGoodsIncomePrice.setText("");
            mEtGoodsNumber.setText("");
            mEtTui.setText("");
            mEtGoodsCategory.setText("");
            ToastUtils.showShort(this,result);
        }
    }

    @Override
    public void requestFail(String result) {
        ToastUtils.showShort(this,result);
    }

    @Override
    protected void onDestroy() {
        mZbarview.j();
        super.onDestroy();
    }

    /**
     * After vibrating, the scanned text goes into the barcode field and runs the same lookup as
     * the editor action.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mZbarview.e() ;
        mEtGoodsBarcode.setText(result);
        questType = 0;
        mEmptyParams.clear();
        mEmptyParams.put("barcode", result);
        mObjectPresenter.loadData();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scanner view gets these four calls on every start, after super.onStart(), and
        // further calls in onStop and onDestroy.
        mZbarview.c();
        mZbarview.l();
        mZbarview.a();
        mZbarview.e() ;
    }

    @Override
    protected void onStop() {
        mZbarview.d();
        super.onStop();
    }
}
