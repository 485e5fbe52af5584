/*
 * Screen for adding goods to a stock count. A barcode arrives from the camera view's delegate
 * callback or from Enter in the barcode field, and onScanQRCodeSuccess hands it to the presenter.
 * scanSuccess fills the current-item panel and pre-fills the quantity with how many times in a row
 * the same goods was scanned, while the typed quantity plus the already-counted figure is shown as
 * the new total. Confirm sends the bill id, the scanned item and the quantity to saveGoodsNum, and
 * keepGoodsSuccess then moves the item to the last-saved panel. mBean links these steps:
 * scanSuccess sets it, confirm requires it and keepGoodsSuccess clears it.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockScanContract;
import com.dranevex.assistant.myt.module.goods.entity.InventoryLocationInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockScanInventoryInfo;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsScanPresenter;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.SharedPreferenceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 盘点扫码界面
 */

public class ScanInventoryActivity extends BaseActivity<StockScanContract.StockScanView,GoodsScanPresenter> implements QRCodeView.Delegate, StockScanContract.StockScanView{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.zbarview)
    ZBarView mZbarview;
    @Bind(R.id.tv_pan_number)
    TextView mTvPanNumber;
    @Bind(R.id.et_pan_number)
    EditText mEtPanNumber;
    @Bind(R.id.tv_pan_stock)
    TextView mTvPanStock;
    @Bind(R.id.tv_stock)
    TextView mTvStock;
    @Bind(R.id.tv_barcord)
    TextView mTvBarcord;
    @Bind(R.id.et_barcord)
    EditText mEtBarcord;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_already_number)
    TextView mTvAlreadyNumber;
    @Bind(R.id.tv_already_stock)
    TextView mTvAlreadyStock;
    @Bind(R.id.tv_already_barcode)
    TextView mTvAlreadyBarcode;
    @Bind(R.id.tv_already_name)
    TextView mTvAlreadyName;
    private Map<String, String> mEmptyParams;
    private boolean mFrom_valuave;
    private int mBill_id;
    private List<StockScanInventoryInfo.IBean> mList;
    private StockScanInventoryInfo mBean;
    /**
     * Number of consecutive scans of the same goods id. It becomes the default count quantity, and
     * it restarts at 1 when a different goods id is scanned or when mBean was cleared by a save.
     */
    private int count;
    private InventoryLocationInfo mLocationInfo;

    @Override
    public int bindView() {
        return R.layout.activity_scan_inventory;
    }

    @Override
    protected GoodsScanPresenter createPresenter() {
        return new GoodsScanPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("扫码加入盘点");
        mZbarview.setDelegate(this);
        mEmptyParams = CommonParams.newParams();
        mBill_id = getIntent().getIntExtra("bill_id", 0);
        mFrom_valuave = getIntent().getBooleanExtra("from_valuave", false);
        // Saved location data is keyed by the trimmed shop key and user key, so each shop/user
        // pair restores its own list. When nothing is stored, a fresh object is created that
        // carries the bill id from the intent.
        String json = SharedPreferenceUtils.getString("inventory_data/" + LoginPrefs.getShopKey().trim() + "/" + LoginPrefs.getUserKey().trim(), "");
        if (!json.isEmpty()) {
            mLocationInfo = GsonUtils.fromJson(json, InventoryLocationInfo.class);
            mList = mLocationInfo.getList();
        } else {
            mLocationInfo = new InventoryLocationInfo();
            mLocationInfo.setBill_id(mBill_id);
            mList = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtPanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sum is only computed when both the typed quantity and the existing count are
                // present. Inputs that are valid while typing but not numbers ("-", ".", "-.") are
                // excluded, so Double.valueOf is not given them. Example: an existing count of 2
                // and a typed 3 show 5 as the new total.
                if (s.toString().length() > 0 && mTvPanNumber.getText().toString().length() > 0 && !s.toString().equals("-")
                        && !s.toString().equals(".") && !s.toString().equals("-.")) {
                    mTvPanStock.setText("" + DoubleArithmetic.add2(Double.valueOf(s.toString()).doubleValue(), Double.valueOf(mTvPanNumber.getText().toString()).doubleValue()));
                }
            }
        });
        mEtBarcord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Lets a keyed-in or hardware-scanner barcode take the same path as a camera scan.
                // Only the Enter key-down is consumed, and an empty field is ignored rather than
                // sent as a barcode.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!mEtBarcord.getText().toString().isEmpty()) {
                        onScanQRCodeSuccess(mEtBarcord.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        mPresenter.focusEditText(mEtBarcord);
    }

    /**
     * Copies the just-saved goods into the last-saved panel before the entry fields are reset. The
     * count shown there is read from mTvPanStock, so that text has to be read before it is cleared
     * a few lines below.
     */
    @Override
    public void keepGoodsSuccess(String message) {
        ToastUtils.showShort(this, message);
        mTvAlreadyName.setText("商品名称：" + mBean.getI().getGoods_name());
        mTvAlreadyBarcode.setText(mTvBarcord.getText().toString());
        // For goods type 1 the stock is divided by 1000 and shown in kg with two decimals. For
        // example, a stock of 1500 shows as 1.5 kg.
        if (mBean.getI().getGoods_type() == 1)
            mTvAlreadyStock.setText("库存数量：" + NumberFormatUtils.formatTwoDecimals(((double)Double.parseDouble(mBean.getI().getStock() + ""))/1000) + "/kg");
        else
            mTvAlreadyStock.setText("库存数量：" + mBean.getI().getStock());
        mTvAlreadyNumber.setText("盘点数量：" + mTvPanStock.getText().toString());
        mTvPanNumber.setText("");
        mEtPanNumber.setText("");
        mTvPanStock.setText("");
        mTvBarcord.setText("条形码：");
        mTvStock.setText("原库存：");
        mTvName.setText("商品名称：");
        // Clearing mBean forces a new scan before the next confirm, and it makes the next
        // scanSuccess start the count at 1 even for the same goods.
        mBean = null;
        mPresenter.focusEditText(mEtBarcord);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mPresenter.finishWithResult();
                break;
            case R.id.btn_confirm:
                // Confirm needs both a scanned item and a typed quantity. Otherwise nothing is
                // sent to the presenter.
                if (mBean == null || mEtPanNumber.getText().toString().isEmpty()) {
                    ToastUtils.showShort(this, "请先扫描商品然后输入必填项！");
                    return;
                }
                // A lone "-", "." or "-." can be typed but is not a number, so it is not saved.
                if (mEtPanNumber.getText().toString().equals("-") || mEtPanNumber.getText().toString().equals(".")
                        || mEtPanNumber.getText().toString().equals("-.")) {
                    ToastUtils.showShort(this, "请输入正确的数量");
                    return;
                }
                mPresenter.saveGoodsNum(mBill_id, mBean, mEtPanNumber.getText().toString());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        mZbarview.j();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZbarview.e();
    }

    /**
     * Clears the barcode field after the lookup is started, so the next Enter or scanner input
     * starts from an empty field.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        mEmptyParams.clear();
        mZbarview.e();
        mPresenter.scanBarcode(mFrom_valuave, result);
        vibrate();
        mEtBarcord.setText("");
    }


    @Override
    protected void onStart() {
        super.onStart();
        mZbarview.c();
        mZbarview.l();
        mZbarview.a();
        mZbarview.e();
    }


    @Override
    protected void onStop() {
        super.onStop();

        mZbarview.d();
    }

    @Override
    public void requestFail(String message) {
        ToastUtils.showShort(this, message);
        mPresenter.focusEditText(mEtBarcord);
    }

    @Override
    public void scanSuccess(String result, StockScanInventoryInfo bean) {
        // A repeat scan of the goods already on screen increases the count. For example, scanning
        // item 7 three times in a row pre-fills 1, then 2, then 3, and scanning item 8 next resets
        // it to 1.
        if (mBean != null && mBean.getI().getGoods_id() == bean.getI().getGoods_id()) {
            count++;
        } else {
            count = 1;
        }
        mBean = bean;
        // Type 1 goods accept decimal, signed quantities and show their stock and existing count
        // divided by 1000 as kg. Other goods accept signed whole numbers only.
        if (bean.getI().getGoods_type() == 1) {
            mEtPanNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            mTvStock.setText("原库存：" + NumberFormatUtils.formatTwoDecimals(((double)Double.parseDouble(bean.getI().getStock() + ""))/1000) + "/kg");
            mTvPanNumber.setText("" + NumberFormatUtils.formatTwoDecimals(((double)Double.parseDouble(bean.getI().getCheck_stock() + ""))/1000));
        } else {
            mEtPanNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            mTvStock.setText("原库存：" + bean.getI().getStock());
            mTvPanNumber.setText("" + bean.getI().getCheck_stock());
        }
        mTvBarcord.setText("条形码：" + result);
        // Setting the quantity text triggers the text watcher, which recomputes the total from the
        // existing count set just above. For that reason mTvPanNumber has to be filled before this
        // line.
        mEtPanNumber.setText("" + count);
        mEtPanNumber.setSelection(mEtPanNumber.getText().toString().length());
        mTvName.setText("商品名称：" + bean.getI().getGoods_name());
        // Focus goes back to the barcode field rather than the quantity field, so the next scan
        // can follow straight away.
        mPresenter.focusEditText(mEtBarcord);
    }


}
