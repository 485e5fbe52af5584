/*
 * Lets the user record incoming stock for a product found by camera scan, typed barcode or a
 * generated barcode. A barcode lookup goes through the presenter with the shared parameter map
 * from getParam, and its result fills the form in requestSeccess. The category picker and the
 * goods detail screen both start with request code 666 and are told apart by result code. iBean
 * carries the product through those steps, and confirm turns it into an add request via addBean.
 * After a successful add the form and iBean are cleared.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dranevex.assistant.myt.module.goods.contract.StockManagementContract;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsAddPresenter;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 添加入库
 */

public class AddIncomingGoodsActivity extends
        BaseActivity<StockManagementContract.GoodsManagementView, GoodsAddPresenter> implements QRCodeView.Delegate, StockManagementContract.GoodsManagementView{



    @Bind(R.id.et_goods_sell)
    EditText mEtGoodsSell;
    @Bind(R.id.et_goods_barcode)
    EditText mEtGoodsBarcode;
    @Bind(R.id.et_goods_name)
    EditText mEtGoodsName;
    @Bind(R.id.et_goods_category)
    TextView mEtGoodsCategory;
    @Bind(R.id.et_goods_income_price)
    EditText mEtGoodsIncomePrice;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tiaoma)
    TextView mTiaoma;

    /**
     * The scanned text is put in both the field and the shared parameter map, because the
     * presenter reads the barcode from getParam rather than from the view.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mZbarview.e();
        mEtGoodsBarcode.setText(result);
        mParams.put("barcode", result);
        mPresenter.queryGoods();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZbarview.e();
    }

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.zbarview)
    ZBarView mZbarview;
    @Bind(R.id.et_goods_number)
    EditText mEtGoodsNumber;

    private Map<String, String> mMap;
    /**
     * Request parameters shared with the presenter. The "barcode" key is overwritten before each
     * lookup.
     */
    private Map<String,String> mParams;
    private Intent mIntent;
    /**
     * Current product. Null means the form describes new goods. It is set by a lookup or by the
     * detail screen, reused by addBean, and reset to null after a successful add.
     */
    private GoodsManagementInfo.IBean.DataBean iBean;
    /**
     * Category chosen on this screen. When set, it takes precedence over the categories inside
     * iBean.
     */
    private ReturnClassifyInfo mStr;

    @Override
    public int bindView() {
        return R.layout.activity_add_incoming_goods;
    }

    @Override
    protected GoodsAddPresenter createPresenter() {
        return new GoodsAddPresenter(this,this);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("添加商品入库");
        mTiaoma.setVisibility(View.VISIBLE);
        mZbarview.setDelegate(this);

        mParams = CommonParams.getCommonParams();
        // A single intent is reused for every detail launch, so each launch rewrites its "tag" and
        // "data" extras.
        mIntent = new Intent(this,GoodsDetailActivity.class);

    }

    @Override
    public void initListener() {
        super.initListener();
        mEtGoodsBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            // Only action ids 0 and 3, with a key event attached, start a lookup. Returning false
            // leaves the default editor handling in place.
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == 0 || actionId == 3) {
                    if (event != null) {
                        if (v.getText().toString().isEmpty()){
                        ToastUtils.showShort(AddIncomingGoodsActivity.this, "请先输入要查找的内容");
                        }else {
                            mParams.put("barcode",v.getText().toString());
                            mPresenter.queryGoods();
                        }
                    }
                }
                return false;
            }

        });
    }

    @OnClick({R.id.iv_back,R.id.et_goods_category, R.id.tv_more, R.id.btn_confirm,R.id.tiaoma})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // Result 55 is the same code this screen handles from the detail screen in
                // onActivityResult.
                setResult(55,new Intent());
                finish();
                break;
            case R.id.et_goods_category:
                startActivityForResult(new Intent(AddIncomingGoodsActivity.this, ClassifyActivity.class), 666);
                break;
            case R.id.tv_more:
                // Tag 99 marks goods not yet loaded and tag 88 marks a loaded product. The form
                // values are copied into the bean in both cases.
                if (iBean==null) {
                    iBean = new GoodsManagementInfo.IBean.DataBean();
                    mIntent.putExtra("tag", 99);
                }else{
                    mIntent.putExtra("tag", 88);
                }
                iBean.setBarcode(mEtGoodsBarcode.getText().toString());
                iBean.setName(mEtGoodsName.getText().toString());
                iBean.setPrice(mEtGoodsSell.getText().toString());
                iBean.setPurchase_price(mEtGoodsIncomePrice.getText().toString());
                // A category picked here replaces any category in the bean. The second level is
                // added only when its id is nonzero.
                if (mStr!=null) {
                    GoodsManagementInfo.IBean.DataBean.CategoryFirstBean firstBean = new GoodsManagementInfo.IBean.DataBean.CategoryFirstBean();
                    firstBean.setCid(mStr.one);
                    firstBean.setCategoryName(mStr.oneNane);
                    iBean.setCategory_first(firstBean);
                    if (mStr.two != 0) {
                        GoodsManagementInfo.IBean.DataBean.CategorySecondBean secondBean = new GoodsManagementInfo.IBean.DataBean.CategorySecondBean();
                        secondBean.setCid(mStr.two);
                        secondBean.setCategoryName(mStr.twoNane);
                        iBean.setCategory_second(secondBean);
                    }
                }
                // An empty quantity leaves the bean's stock as it was.
                if (!mEtGoodsNumber.getText().toString().isEmpty()) {
                    if (iBean.get_goods_type() == 1) {
                        // Type-1 stock is sent in thousandths, rounded. "2.5" becomes 2500, and
                        // "4.35" becomes 4350.
                        try {
                            iBean.setStock((int) Math.round(Double.valueOf(mEtGoodsNumber.getText().toString()) * 1000));
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(AddIncomingGoodsActivity.this, "请输入正确的数量");
                            return;
                        }

                    } else {
                        iBean.setStock(Integer.parseInt(mEtGoodsNumber.getText().toString()));
                    }
                }
                mIntent.putExtra("data",iBean);
                // mStr is cleared so that, once the detail screen returns an edited bean, addBean
                // takes categories from that bean.
                mStr = null;
                startActivityForResult(mIntent,666);

                break;
            case R.id.btn_confirm:

                // All six fields must be non-empty. A quantity that does not parse is refused with a
                // toast; nothing else is parsed or range-checked here.
                if (!mEtGoodsNumber.getText().toString().isEmpty()&&!mEtGoodsBarcode.getText().toString().isEmpty() && !mEtGoodsSell.getText().toString().isEmpty()
                        && !mEtGoodsIncomePrice.getText().toString().isEmpty() && !mEtGoodsCategory.getText().toString().isEmpty()
                        && !mEtGoodsName.getText().toString().isEmpty()) {
                    // The field is saved first because addBean may assign a new bean before it
                    // fails to parse.
                    GoodsManagementInfo.IBean.DataBean lastBean = iBean;
                    try {
                        mPresenter.addGoods(addBean());
                    } catch (NumberFormatException e) {
                        // addBean may have built a bean from the form; drop it so the next confirm
                        // reads the form again.
                        iBean = lastBean;
                        ToastUtils.showShort(AddIncomingGoodsActivity.this, "请输入正确的数量");
                    }
                }else{
                    ToastUtils.showShort(AddIncomingGoodsActivity.this,"填写必填项");
                }

                break;
            case R.id.tiaoma:
                // The barcode field is filled locally with LoginPrefs.generateOrderNo; no lookup
                // is made.
                mEtGoodsBarcode.setText(LoginPrefs.generateOrderNo());
                break;
            default:
                break;
        }
    }
    /**
     * Builds the bean for confirm from iBean or from the form. A product that was loaded keeps its
     * own name, prices and barcode, and only the quantity and category are taken from the form.
     */
    public GoodsManagementInfo.IBean.DataBean addBean(){
        if (iBean==null) {
            iBean = new GoodsManagementInfo.IBean.DataBean();
            iBean.setBarcode(mEtGoodsBarcode.getText().toString());
            iBean.setPrice(mEtGoodsSell.getText().toString());
            iBean.setPurchase_price(mEtGoodsIncomePrice.getText().toString());
            iBean.setName(mEtGoodsName.getText().toString());
            iBean.setType(1);

        }else{
            // The goods type is restored from the _goods_type mirror, and the id is sent as 0.
            iBean.setGoods_type(iBean.get_goods_type());
            iBean.setId(0);
        }
        // For type 1, "1.25" becomes 1250, and otherwise "3" becomes 3. A bad number throws
        // NumberFormatException, which the confirm branch catches.
        if(!mEtGoodsNumber.getText().toString().isEmpty()){
                iBean.setArrived_num(iBean.getGoods_type() == 1 ? (int) Math.round(Double.valueOf(mEtGoodsNumber.getText().toString()) * 1000) : Integer.parseInt(mEtGoodsNumber.getText().toString()));
        }

         // The category picked on this screen wins. Otherwise the ids come from the bean's first
         // and second category objects, when those exist.
         if (mStr!=null) {
        iBean.setCategory_id(  mStr.one);
        iBean.setSubclass_id( mStr.two);
        }else{
             if ( iBean.getCategory_first()!=null){
                 iBean.setCategory_id( iBean.getCategory_first().getCid());
             }
             if ( iBean.getCategory_second()!=null){
                 iBean.setSubclass_id( iBean.getCategory_second().getCid());
             }
         }
        iBean.setType(1);
        return iBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Both launches use request 666, so the result code selects the branch: 666 comes from the
        // category picker and 55 from the detail screen.
        if (requestCode==666){
            switch (resultCode){
                case 666:
                    // The picker returns its choice as a "back" parcelable inside a "bundle"
                    // extra. The label becomes "first->second" when a second level was chosen.
                    Bundle bundle = intent.getBundleExtra("bundle");
                    mStr = bundle.getParcelable("back");
                    mEtGoodsCategory.setText(mStr.oneNane);
                    if (mStr.two!=0){
                        mEtGoodsCategory.setText(mStr.oneNane+"->"+mStr.twoNane);
                    }
                    // A bean that is already loaded gets the new ids at once, so addBean sends
                    // them even without reading mStr.
                    if (iBean!=null){
                    iBean.setCategory_id(mStr.one);
                    iBean.setSubclass_id(mStr.two);}
                    break;
                case 55:
                    // The detail screen returns the edited bean under "data", and it replaces
                    // iBean.
                    iBean = intent.getParcelableExtra("data");
                    dealBackData();
                    break;
            }

        }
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
        mZbarview.d();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZbarview.j();
        super.onDestroy();
    }

    @Override
    public void requestFail(String str) {
        // One specific server message is replaced by a fixed toast. Every other message is shown
        // as received.
        if (str.equals("签名错误")) {
            ToastUtils.showShort(this, "添加失败，请重新确定");
        } else {
            ToastUtils.showShort(this, str);
        }
    }

    @Override
    public void requestSeccess(GoodsManagementInfo.IBean.DataBean iBean) {
        this.iBean = iBean;
        // The goods type is mirrored into _goods_type because the "more" branch checks get_goods_type()
        // to pick the thousandths conversion.
        this.iBean.set_goods_type(this.iBean.getGoods_type());
        mEtGoodsName.setText(iBean.getName());
        mEtGoodsSell.setText(iBean.getPrice());
        mEtGoodsIncomePrice.setText(iBean.getPurchase_price());
        mEtGoodsNumber.setText("1");
        if (iBean.getCategory_first() != null) {
            mEtGoodsCategory.setText("" + iBean.getCategory_first().getCategoryName());
        }
        // When a second category exists, this label replaces the first-level label with
        // "first->second".
        if (iBean.getCategory_second() != null) {
            mEtGoodsCategory.setText(iBean.getCategory_first().getCategoryName() + "->"
                    + iBean.getCategory_second().getCategoryName());
        }

    }

    @Override
    public Map<String, String> getParam() {
        return mParams;
    }

    @Override
    public void addGoodsSeccess(String str) {

        iBean=null;
        mEtGoodsNumber.setText("");
        mEtGoodsBarcode.setText("");
        mEtGoodsSell.setText("");
        mEtGoodsIncomePrice.setText("");
        mEtGoodsCategory.setText("");
        mEtGoodsName.setText("");
        ToastUtils.showShort(this,"添加成功");
    }

    /**
     * Refills the form from the bean returned by the detail screen. The quantity input type and
     * format follow the goods type.
     */
    private void dealBackData() {
        mEtGoodsBarcode.setText(iBean.getBarcode());
        mEtGoodsName.setText(iBean.getName());
        mEtGoodsSell.setText(iBean.getPrice());
        mEtGoodsIncomePrice.setText(iBean.getPurchase_price());
        if (iBean.getGoods_type() == 1) {
            // goods of type 1 keep their stock in thousandths
            mEtGoodsNumber.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            // Stock 2500 is shown as 2.5, with up to three decimals.
            mEtGoodsNumber.setText("" + new BigDecimal(iBean.getStock()).movePointLeft(3).stripTrailingZeros().toPlainString());

        } else {
            mEtGoodsNumber.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            // Other types show stock as an integer, and the value is passed through a double for
            // NumberFormatUtils.
            mEtGoodsNumber.setText(NumberFormatUtils.formatInteger(Double.parseDouble("" + iBean.getStock())));
        }
        // The type is mirrored so that the more and confirm branches apply the same conversion.
        iBean.set_goods_type(iBean.getGoods_type());
        mEtGoodsCategory.setText(iBean.getCategory_name());
    }
}
