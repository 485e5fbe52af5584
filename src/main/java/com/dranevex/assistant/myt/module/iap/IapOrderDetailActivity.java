/*
 * Shows one in-app purchase order passed in by the caller as a Parcelable extra named "data".
 * initData fills the header, receiver, price and time labels from that bean, picks the bottom
 * controls through initButton, and lists the order's goods in a RecyclerView. Taps go through
 * onClick, which hands cancel, pay, rebuy, call and shop actions to IapOrderPresenter. The
 * presenter reports back through the CancelCallback.Callback methods, and a successful cancel
 * shows a toast and closes the screen.
 */
package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.iap.adapter.IapOrderDetailAdapter;
import com.dranevex.assistant.myt.module.iap.callback.CancelCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.module.iap.presenter.IapOrderPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情activity
 */
public class IapOrderDetailActivity extends BaseActivity<CancelCallback.Callback, IapOrderPresenter> implements CancelCallback.Callback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_detail_orderNum)
    TextView mTvDetailOrderNum;
    @Bind(R.id.tv_detail_orderState)
    TextView mTvDetailOrderState;
    @Bind(R.id.tv_detail_orderName)
    TextView mTvDetailOrderName;
    @Bind(R.id.tv_detail_orderPhone)
    TextView mTvDetailOrderPhone;
    @Bind(R.id.tv_detail_orderAddress)
    TextView mTvDetailOrderAddress;
    @Bind(R.id.order_detail_expand)
    RecyclerView mOrderDetailExpand;
    @Bind(R.id.tv_detail_orderAllMoney)
    TextView mTvDetailOrderAllMoney;
    @Bind(R.id.tv_detail_orderFreight)
    TextView mTvDetailOrderFreight;
    @Bind(R.id.tv_detail_orderAllQuantity)
    TextView mTvDetailOrderAllQuantity;
    @Bind(R.id.tv_detail_orderPayMoney)
    TextView mTvDetailOrderPayMoney;
    @Bind(R.id.tv_detail_orderNums)
    TextView mTvDetailOrderNums;
    @Bind(R.id.tv_detail_orderTime)
    TextView mTvDetailOrderTime;
    @Bind(R.id.tv_detail_payTime)
    TextView mTvDetailPayTime;
    @Bind(R.id.g_shopName)
    TextView gShopName;
    @Bind(R.id.tv_detail_checkTime)
    TextView mTvDetailCheckTime;
    @Bind(R.id.linear_time)
    LinearLayout mLinearTime;
    @Bind(R.id.btn_toBuy)
    Button mBtnToBuy;
    @Bind(R.id.btn_cancelOrder)
    Button mBtnCancelOrder;
    @Bind(R.id.btn_toPay)
    Button mBtnToPay;
    @Bind(R.id.re_shop)
    RelativeLayout rl_warehouse;
    @Bind(R.id.ll_complete)
    LinearLayout llComplete;

    /**
     * Set in initData and read by initButton and onClick, so every click handler relies on
     * initData having run first.
     */
    private IapOrderInfo.IBean mBean;

    @Override
    public int bindView() {
        return R.layout.activity_iap_order_detail;
    }

    @Override
    protected IapOrderPresenter createPresenter() {
        // Both arguments are this activity, which implements CancelCallback.Callback and so can
        // receive requestFail and CancelDataSeccess.
        return new IapOrderPresenter(this,this);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must put an IapOrderInfo.IBean under the key "data"; every line below
        // dereferences mBean.
        mBean= getIntent().getParcelableExtra("data");
        mTvTitle.setText("订单详情");
        mTvDetailOrderNum.setText(mBean.getOrderId());
        mTvDetailOrderState.setText(mBean.getStrState());
        // A missing receiver name is replaced by a prompt asking the user to fill it in on the
        // payment page.
        mTvDetailOrderName.setText(mBean.getReceiverName().equals("") ? "没有收货人信息，请在支付页面填写" : mBean.getReceiverName());
        mTvDetailOrderPhone.setText(mBean.getReceiverPhone());
        mTvDetailOrderAddress.setText(mBean.getReceiverAddress());
        mTvDetailOrderAllQuantity.setText("共" + mBean.getComoQuantity() + "种商品");
        // The paid amount and the total line both show getOriginalPrice; the carriage is shown
        // separately, labelled as already included.
        mTvDetailOrderPayMoney.setText("¥ " + mBean.getOriginalPrice());
        mTvDetailOrderFreight.setText("(含运费￥" + mBean.getCarriage() + ")");
        mTvDetailOrderAllMoney.setText("合计：￥" + mBean.getOriginalPrice());
        mTvDetailOrderNums.setText("订单号：" + mBean.getOrderId());
        // The stored order time is converted to an Integer before DateTimeUtils.formatTimestamp
        // turns it into the label text.
        mTvDetailOrderTime.setText("下单时间：" + DateTimeUtils.formatTimestamp(Integer.valueOf(mBean.getOrderTime())));

        // Only state 3 reveals the check time, formatted from the arrived time the same way as the
        // order time.
        if (mBean.getState() == 3) {
            mTvDetailCheckTime.setVisibility(View.VISIBLE);
            mTvDetailCheckTime.setText("验收时间：" + DateTimeUtils.formatTimestamp(Integer.valueOf(mBean.getArrivedTime())));
        }

        // States 0, 2 and 3 also reveal the pay time, printed as stored without formatting; other
        // states leave the label as the layout sets it.
        if (mBean.getState() == 3||
                mBean.getState() == 0||mBean.getState() == 2){
            mTvDetailPayTime.setVisibility(View.VISIBLE);
            mTvDetailPayTime.setText("付款时间："+mBean.getPay_time());
        }

        initButton();
        gShopName.setText(mBean.getWarehouse_name());
        List<IapOrderInfo.IBean> datas = new ArrayList<IapOrderInfo.IBean>();
        datas.add(mBean);

        // The adapter gets this order's goods items. A LinearLayoutManager must be set before the
        // RecyclerView can lay out any rows.
        IapOrderDetailAdapter orderDetailAdapter = new IapOrderDetailAdapter(mBean.getGoodsItem());
        mOrderDetailExpand.setLayoutManager(new LinearLayoutManager(this));
        mOrderDetailExpand.setAdapter(orderDetailAdapter);

    }

    /**
     * 初始化底部button
     */
    private void initButton() {
        // State 9, and any state other than 0, 2, 3 and 4, leaves the bottom controls as the
        // layout defines them. For example, state 4 hides llComplete and shows mBtnToBuy with a
        // buy-again label.
        if (mBean.getState() != 9) {
            if (mBean.getState() == 0 || mBean.getState() == 2) {
                llComplete.setVisibility(View.GONE);
            } else if (mBean.getState() == 3) {
                llComplete.setVisibility(View.GONE);
                mBtnToBuy.setText("再次购买");
                mBtnToBuy.setVisibility(View.VISIBLE);
            } else if (mBean.getState() == 4) {
                llComplete.setVisibility(View.GONE);
                mBtnToBuy.setText("重新购买");
                mBtnToBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_cancelOrder, R.id.btn_toPay, R.id.btn_toBuy, R.id.img_call, R.id.re_shop})
    public void onClick(View view) {
        // One handler serves all six clickable views, chosen by view id; any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancelOrder:
                //取消订单
                mPresenter.showConfirmDialog(1,mBean.getOid(),null);
                break;
            case R.id.btn_toPay:
                //去支付
                mPresenter.checkout(mBean);
                break;
            case R.id.btn_toBuy:
                //再次购买
                mPresenter.showConfirmDialog(2, 0, mBean);
                break;
            case R.id.img_call:
                // The call icon dials the warehouse phone from the bean, and the shop row opens
                // that warehouse by its wid.
                mPresenter.callSupplier(mBean.getWarehouse_phone());
                break;
            case R.id.re_shop:
                mPresenter.openWarehouseDetail(mBean.getWid());
                break;
        }
    }


    @Override
    public void requestFail(String result) {
        ToastUtils.showShort(this, result);
    }

    @Override
    public void CancelDataSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 returning result code 55 closes this screen; any other combination
        // is ignored.
        if (requestCode == 6) {
            switch (resultCode) {
                case 55:
                    finish();
                    break;
            }
        }
    }
}
