/*
 * Lets the user create a supplier, or edit one passed in as the "data" Parcelable extra. initData
 * sets the title, the save button and its permission, the parameter map and a
 * GoodsRequestPresenter built on this activity, and it fills the form when editing. Save checks
 * the name and phone and then calls requestData. This activity serves the presenter through the
 * GoodsAddView contract: getUrl picks the add or edit endpoint from mDataBean, and addParam copies
 * the form into mParams. On success it returns result code 55 and closes. On failure it only shows
 * the message.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsAddContract;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsRequestPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.Map;

public class NewSupplierActivity extends BaseRxActivity implements GoodsAddContract.GoodsAddView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_address)
    EditText mTvAddress;
    @Bind(R.id.tv_star)
    TextView mTvStar;
    @Bind(R.id.tv_decrip)
    EditText mTvDec;
    /**
     * This map is created once in initData and reused for every save, so keys added earlier, such
     * as id, stay in it across attempts.
     */
    private GoodsRequestPresenter mSupplierPresenter;
    private Map<String, String> mParams;
    /**
     * This is non-null only when editing. It decides the title, the save permission, whether id is
     * sent and which URL getUrl returns.
     */
    private StockSupplierInfo.IBean.DataBean mDataBean;

    private void showData(StockSupplierInfo.IBean.DataBean dataBean) {
        mTvName.setText(dataBean.getName());
        // A stored phone of "0" is shown as empty, so saving the form unchanged sends an empty
        // phone. The save check accepts an empty phone.
        mEtPhone.setText(dataBean.getPhone().equals("0") ? "" : dataBean.getPhone());
        mTvAddress.setText(dataBean.getAddress());
        // The level is shown with the 星 suffix, so level 3 appears as "3星"; addParam strips the
        // suffix again.
        mTvStar.setText(dataBean.getLevel() + "星");
        mTvDec.setText(dataBean.getMark());

        // This runs after initData has set the new-supplier title, so the edit title replaces it.
        mTvTitle.setText("编辑供应商");
    }

    @Override
    public Map<String, String> addParam() {

        if (mDataBean != null) {
            mParams.put("id", String.valueOf(mDataBean.getId()));
        }

        mParams.put("name", mTvName.getText().toString());
        mParams.put("phone", mEtPhone.getText().toString());
        // The level is read from the label, so "4星" is sent as "4". This overwrites the "4星" that
        // the star dialog stored under level.
        mParams.put("level", mTvStar.getText().toString().replace("星", ""));
        mParams.put("address", mTvAddress.getText().toString());
        mParams.put("mark", mTvDec.getText().toString());
        return mParams;
    }

    @Override
    public void addSeccess(String responseData) {

        ToastUtils.showShort(this, responseData);
        Intent intent = new Intent();
        // The result intent carries no extras; the calling screen only learns that a save happened
        // by checking result code 55.
        setResult(55, intent);
        finish();
    }

    @Override
    public int bindView() {
        return R.layout.activity_new_supplier;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("新建供应商");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        // The map and the presenter are set up before showData and before any click can reach
        // addParam or the star dialog.
        mParams = CommonParams.createParams();
        mSupplierPresenter = new GoodsRequestPresenter(this);

        //处理编辑信息
        mDataBean = getIntent().getParcelableExtra("data");
        // When editing, the save button gets the supplier-editor permission string; a new supplier
        // uses the general permission string.
        if (mDataBean != null) {
            mTvRight.setPermission(getResources().getString(R.string.main_goods_supplier_editor));
            showData(mDataBean);
        } else {
            mTvRight.setPermission(getResources().getString(R.string.general_permission));
        }
    }

    @Override
    public void requestFail(String failMessage) {

        ToastUtils.showShort(this, failMessage);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_star})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The name is the only required field. The phone may be empty, but if it is filled
                // in it must pass DeviceUtils.isMobileNumber.
                if (mTvName.getText().toString().isEmpty()) {

                    ToastUtils.showShort(this, "请输入必填项");
                } else if (!mEtPhone.getText().toString().isEmpty() &&
                        !DeviceUtils.isMobileNumber(mEtPhone.getText().toString())) {

                    ToastUtils.showShort(this, "手机号码不合法");
                } else {

                    mSupplierPresenter.requestData();
                }
                break;
            case R.id.tv_star:
                // In the dialog callback, which is the index of the tapped row (0 to 4), so which
                // = 2 sets the label to "3星".
                final String[] arrays = new String[]{"1星", "2星", "3星", "4星", "5星"};
                new AlertDialog.Builder(this).setItems(arrays, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvStar.setText(arrays[which]);
                        mParams.put("level", arrays[which]);
                    }
                }).show();
                break;
        }
    }

    @Override
    public String getUrl() {
        // The endpoint is chosen by the same mDataBean test that addParam uses to decide whether
        // to send id.
        return mDataBean == null ? "storeGoods/addSupplier" : "storeGoods/editSupplier";
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        // The activity itself is returned as the lifecycle-aware context that the contract asks
        // for.
        return this;
    }
}
