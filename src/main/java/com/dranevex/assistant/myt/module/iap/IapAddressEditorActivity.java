/*
 * Edits or creates a delivery address. initData fills the form from the data parcelable extra, or
 * starts from an empty IBean when none is passed. Tapping the address opens a map picker, and its
 * result updates the coordinates and address text on the same IBean. Saving checks that name,
 * phone and address are not empty, copies the form into the IBean, and calls addAddress or
 * updateAddress depending on the mode extra. On success the activity sets result 55 and closes.
 */
package com.dranevex.assistant.myt.module.iap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.module.iap.callback.KeepDataCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.module.iap.presenter.AddressManagePresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * 编辑地址
 */
public class IapAddressEditorActivity extends BaseActivity<KeepDataCallback.Callback, AddressManagePresenter> implements KeepDataCallback.Callback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.swi_default)
    Switch mSwiDefault;
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.btn_keep)
    Button mBtnKeep;

    private IapAddressManage.IBean mIBean;

    /**
     * true means saving creates a new address, and false means it updates an existing one. The
     * value comes from the mode extra, which defaults to false.
     */
    private boolean mMode;

    @Override
    public int bindView() {
        return R.layout.activity_iap_address_editor;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("编辑地址");
        mMode = getIntent().getBooleanExtra("mode", false);
        mIBean = getIntent().getParcelableExtra("data");
        if (mIBean != null) {
            mEtName.setText(mIBean.getConsigneeName());
            mEtPhone.setText(mIBean.getMobile());
            mTvAddress.setText(mIBean.getFullAddress());
            // is_default counts only 1 as the default address; saving writes back 1 or 0.
            mSwiDefault.setChecked(mIBean.getIs_default() == 1);
        } else mIBean = new IapAddressManage.IBean();
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.btn_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                mPresenter.openMapPicker(mIBean);
                break;
            case R.id.btn_keep:
                // Only empty strings are rejected, so input made of spaces alone passes this
                // check.
                if (mEtName.getText().toString().isEmpty() || mEtPhone.getText().toString().isEmpty()
                        || mTvAddress.getText().toString().isEmpty()) {
                    ToastUtils.showShort(this, "请填写相关信息");
                    return;
                }
                mIBean.setConsigneeName(mEtName.getText().toString());
                mIBean.setMobile(mEtPhone.getText().toString());
                mIBean.setFullAddress(mTvAddress.getText().toString());
                mIBean.setIs_default(mSwiDefault.isChecked() ? 1 : 0);
                // Only four fields are overwritten above, so the IBean still carries any other
                // values from the intent and the coordinates set by the map picker.
                if (mMode)
                    mPresenter.addAddress(mIBean);
                else mPresenter.updateAddress(mIBean);
                break;
        }
    }

    @Override
    public void keepDataSeccess(String data) {
        ToastUtils.showShort(this, mMode ? "创建成功" : "更改成功");
        // 55 is a custom result code, not RESULT_OK, so the caller has to check for 55 to learn
        // that the save succeeded.
        setResult(55);
        finish();
    }

    @Override
    public void requestFail(String error) {
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, leaving the previous
        // address in place.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                //修改地址
                case 4:
                    if (data != null) {
                        LocationInfo info = (LocationInfo) data.getSerializableExtra("locationInfo");
                        // Each coordinate is turned into text and passed through
                        // DateTimeUtils.formatWithPattern with a six-decimal pattern before it is
                        // stored. The address name is then written to both the bean and the view.
                        mIBean.setLatitude(DateTimeUtils.formatWithPattern(info.getLatitude()+"", "#0.000000"));
                        mIBean.setLongitude(DateTimeUtils.formatWithPattern(info.getLongitude()+"", "#0.000000"));
                        mIBean.setFullAddress(info.getAddressName());
                        mTvAddress.setText(info.getAddressName());
                    }
                    break;

            }

    }

}
