/*
 * Shows and submits the checkout for the bean passed as "data". initData reads that bean into
 * mInfo, lists its orders and sets mTotal to the adapter's goods sum plus freight. It then shows
 * the freight, the balance and the coin, and the amount to pay. mInfo is shared state: picking an
 * address replaces its consignee, and each coin tap writes isUseCoin into it, so confirmOrder
 * sends the current choices. Addresses come from a second presenter into a dialog that is built
 * once; an editor result of 55 under request 6 reloads that list.
 */
package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.iap.adapter.IapAddressManageAdapter;
import com.dranevex.assistant.myt.module.iap.adapter.IapCartAccountAdapter;
import com.dranevex.assistant.myt.module.iap.callback.AddressCallback;
import com.dranevex.assistant.myt.module.iap.callback.ConfirmCartCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.module.iap.presenter.AddressEditPresenter;
import com.dranevex.assistant.myt.module.iap.presenter.CartOrderPresenter;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 结算: pays the orders of the "data" bean. The consignee is picked from the address list, coin
 * use is a check box, and a paid order closes the screen with result 55.
 */
public class IapAccountActivity extends BaseActivity<ConfirmCartCallback.Callback, CartOrderPresenter> implements ConfirmCartCallback.Callback, AddressCallback.Callback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_consignee)
    RelativeLayout mRlConsignee;
    @Bind(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @Bind(R.id.tv_consignee_phone)
    TextView mTvConsigneePhone;
    @Bind(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @Bind(R.id.rv_order)
    RecyclerView mRvOrder;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.cb_coin)
    CheckBox mCbCoin;
    @Bind(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @Bind(R.id.btn_pay)
    Button mBtnPay;

    /**
     * The checkout bean. It is edited in place and sent as a whole by confirmOrder.
     */
    private IapCartAddOrderInfo.IBean mInfo;
    /**
     * Goods of all orders plus the freight, in yuan.
     */
    private double mTotal;
    /**
     * Separate from mPresenter. It answers through this activity's AddressCallback methods.
     */
    private AddressEditPresenter mAddressPresenter;
    /**
     * Created the first time showAddressDialog runs. Both places that call loadAddressList run
     * after that, so initAddressDataSeccess always finds it set.
     */
    private IapAddressManageAdapter mAddressAdapter;
    /**
     * Built once, on first open, and reused after that.
     */
    private AlertDialog mAddressDialog;

    @Override
    public int bindView() {
        return R.layout.activity_iap_account;
    }

    @Override
    protected CartOrderPresenter createPresenter() {
        return new CartOrderPresenter(this, this);
    }

    @Override
    public void initData() {
        // mInfo has to be read before showConsignee and the adapter use it.
        super.initData();
        mTvTitle.setText("确认订单");
        mInfo = getIntent().getParcelableExtra("data");
        mAddressPresenter = new AddressEditPresenter(this, this);
        showConsignee();
        IapCartAccountAdapter accountAdapter = new IapCartAccountAdapter(mInfo.getOrder());
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvOrder.setAdapter(accountAdapter);
        // An empty freight string counts as 0. For example, goods of 30 and freight "8.5" give an
        // mTotal of 38.5.
        double freight = TextUtils.isEmpty(mInfo.getFreight_total()) ? 0 : Double.parseDouble(mInfo.getFreight_total());
        mTotal = DoubleArithmetic.add2(accountAdapter.countMoney(), freight);
        mTvFreight.setText("运费：¥" + freight);
        mTvBalance.setText("余额：¥" + mInfo.getBalance());
        // The coin balance comes in hundredths.
        mCbCoin.setText("乐币：" + DoubleArithmetic.divide2(mInfo.getCoin(), 100, 2));
        // Only "1" checks the box. Any other value, null included, leaves it unchecked.
        mCbCoin.setChecked("1".equals(mInfo.getIsUseCoin()));
        // Runs once here, so the amount to pay shows before any tap.
        showPayMoney();
    }

    private void showConsignee() {
        IapCartAddOrderInfo.IBean.ConsigneeBean consignee = mInfo.getConsignee();
        // A null consignee or an id of 0 means no address is chosen. The pay button uses the same
        // test.
        if (consignee == null || consignee.getConsigneeId() == 0) {
            mTvConsigneeName.setText("请选择收货地址");
            mTvConsigneePhone.setText("");
            mTvConsigneeAddress.setText("");
        } else {
            mTvConsigneeName.setText(consignee.getConsigneeName());
            mTvConsigneePhone.setText(consignee.getMobile());
            mTvConsigneeAddress.setText(consignee.getFullAddress());
        }
    }

    /**
     * Writes the coin choice into the bean and shows what is left to pay.
     */
    private void showPayMoney() {
        // The choice goes into the bean before the amount is shown, so a later confirmOrder sends
        // what the check box shows.
        mInfo.setIsUseCoin(mCbCoin.isChecked() ? "1" : "0");
        if (!mCbCoin.isChecked()) {
            mTvPayMoney.setText("实付：¥" + mTotal);
        } else if (mPresenter.hasEnoughCoin(mInfo.getCoin(), mTotal)) {
            mTvPayMoney.setText("实付：¥0.0");
        } else {
            mTvPayMoney.setText("实付：¥" + mPresenter.killAmount(mInfo.getCoin(), mTotal));
        }
    }

    /**
     * Creates the dialog only once. Each open shows it and then reloads the list.
     */
    private void showAddressDialog() {
        if (mAddressDialog == null) {
            View view = View.inflate(this, R.layout.dialog_iap_address, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_address);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Starts empty. The list comes in through initAddressDataSeccess.
            mAddressAdapter = new IapAddressManageAdapter(new ArrayList<IapAddressManage.IBean>());
            recyclerView.setAdapter(mAddressAdapter);
            recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, which each reload replaces.
                    IapAddressManage.IBean bean = mAddressAdapter.getData().get(position);
                    // A tap on the row picks the address and closes the dialog. check makes it the
                    // default, editor opens it for editing, and delete asks the presenter to
                    // confirm.
                    switch (view.getId()) {
                        case R.id.rel_address:
                            chooseAddress(bean);
                            // Dismisses after chooseAddress, so the new consignee is already on
                            // screen.
                            mAddressDialog.dismiss();
                            break;
                        case R.id.check:
                            mAddressPresenter.setDefaultAddress(bean.getId());
                            break;
                        case R.id.editor:
                            openAddressEditor(false, bean);
                            break;
                        case R.id.delete:
                            mAddressPresenter.confirmDelete(bean.getId());
                            break;
                    }
                }
            });
            view.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAddressEditor(true, null);
                }
            });
            mAddressDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        mAddressDialog.show();
        // Reloads on every open, so edits made elsewhere show up.
        mAddressPresenter.loadAddressList();
    }

    /**
     * Copies id, name, mobile, address and coordinates into a new consignee and puts it on mInfo.
     * The old consignee object is not changed.
     */
    private void chooseAddress(IapAddressManage.IBean bean) {
        IapCartAddOrderInfo.IBean.ConsigneeBean consignee = new IapCartAddOrderInfo.IBean.ConsigneeBean();
        consignee.setConsigneeId(bean.getId());
        consignee.setConsigneeName(bean.getConsigneeName());
        consignee.setMobile(bean.getMobile());
        consignee.setFullAddress(bean.getFullAddress());
        consignee.setLatitude(bean.getLatitude());
        consignee.setLongitude(bean.getLongitude());
        mInfo.setConsignee(consignee);
        showConsignee();
    }

    /**
     * mode true adds a new address, false edits bean. The editor answers 55 when it saved.
     */
    private void openAddressEditor(boolean mode, IapAddressManage.IBean bean) {
        Intent intent = new Intent(this, IapAddressEditorActivity.class);
        intent.putExtra("mode", mode);
        if (bean != null) {
            intent.putExtra("data", bean);
        }
        // Request code 6 is the one onActivityResult checks.
        startActivityForResult(intent, 6);
    }

    @OnClick({R.id.iv_back, R.id.rl_consignee, R.id.cb_coin, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_consignee:
                showAddressDialog();
                break;
            case R.id.cb_coin:
                showPayMoney();
                break;
            case R.id.btn_pay:
                // Without a chosen address the order is not sent; only a toast is shown.
                if (mInfo.getConsignee() == null || mInfo.getConsignee().getConsigneeId() == 0) {
                    ToastUtils.showShort(this, "请选择收货地址");
                    return;
                }
                // Sends the whole bean, with the current consignee and coin choice.
                mPresenter.confirmOrder(mInfo);
                break;
        }
    }

    @Override
    public void confirmCartDataSeccess(String s) {
        ToastUtils.showShort(this, s);
        customFinish();
    }

    @Override
    public void initAddressDataSeccess(IapAddressManage addressManage) {
        // Replaces the whole list with the response's i entries.
        mAddressAdapter.setNewData(addressManage.getI());
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the editor answers 55 to request 6. Other results leave the
        // list as it is.
        if (requestCode == 6 && resultCode == 55) {
            mAddressPresenter.loadAddressList();
        }
    }
}
