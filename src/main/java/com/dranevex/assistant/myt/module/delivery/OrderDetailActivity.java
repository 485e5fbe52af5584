/*
 * Shows one delivery order's details. initData reads the order id from the launching intent, sets
 * the title and starts a presenter that gets this activity as its view. The presenter answers
 * through requestSucess, which fills the text fields and builds the goods list with a footer for
 * carriage and total. On failure it calls requestFailTips instead, which shows a short toast.
 * getId and getRxContext are what the view contract exposes to the presenter, and the back image
 * finishes the screen.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.delivery.adapter.DeliveryrDetailAdapter;
import com.dranevex.assistant.myt.module.delivery.contract.DeliveryDetailContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;
import com.dranevex.assistant.myt.module.delivery.presenter.DeliveryDetailPresenter;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.MyLayoutManager;

public class OrderDetailActivity extends BaseRxActivity implements DeliveryDetailContract.DeliveryDetailView {

    /**
     * Order id taken from the intent extra "id". It is 0 when the extra is absent, since that is
     * the default passed to getIntExtra.
     */
    private int mId;
    private DeliveryDetailPresenter mDetailPresenter;
    /**
     * These fields are assigned directly by the binder class, so they must not be private.
     */
    @Bind(R.id.tv_detail_orderNum)
    TextView mTvDetailOrderNum;
    @Bind(R.id.tv_detail_orderState)
    TextView mTvDetailOrderState;
    @Bind(R.id.rel_1)
    RelativeLayout mRel1;
    @Bind(R.id.tv_detail_orderName)
    TextView mTvDetailOrderName;
    @Bind(R.id.tv_detail_orderPhone)
    TextView mTvDetailOrderPhone;
    @Bind(R.id.tv_detail_orderAddress)
    TextView mTvDetailOrderAddress;
    @Bind(R.id.rel_2)
    RelativeLayout mRel2;
    @Bind(R.id.tv_payway)
    TextView mTvPayway;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.tv_detail_orderNums)
    TextView mTvDetailOrderNums;
    @Bind(R.id.tv_detail_orderTime)
    TextView mTvDetailOrderTime;
    @Bind(R.id.linear_time)
    LinearLayout mLinearTime;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.re_order)
    RecyclerView mReOrder;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;


    @Override
    public int bindView() {
        // Layout handed to the base activity. It must contain every id bound below, because each
        // binding is required.
        return R.layout.activity_order_detail;
    }


    @Override
    public void initData() {
        super.initData();
        // Read before the presenter is created, so getId() already returns the intent's value when
        // load() runs.
        mId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText("订单详情");
        mDetailPresenter = new DeliveryDetailPresenter(this);
        mDetailPresenter.load();

    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }


    @Override
    public void requestSucess(DeliveryDetailBean bean) {
        requestAfterData(bean);
    }

    private void requestAfterData(DeliveryDetailBean deliveryDetailBean) {
        // Appending "" turns the id into text. That way setText takes the character-sequence
        // overload and does not treat a number as a resource id. Every field here comes from the
        // same object returned by getI().
        mTvDetailOrderNum.setText(deliveryDetailBean.getI().getOrder_id() + "");
        mTvDetailOrderState.setText(deliveryDetailBean.getI().getState());
        mTvDetailOrderName.setText(deliveryDetailBean.getI().getReceiverName());
        mTvDetailOrderPhone.setText(deliveryDetailBean.getI().getReceiverPhone());
        mTvDetailOrderAddress.setText(deliveryDetailBean.getI().getReceiverAddress());
        mTvPayway.setText("支付方式：" + deliveryDetailBean.getI().getPayWay());
        mTvRemark.setText("备注信息：" + deliveryDetailBean.getI().getRemark());
        // The order id appears twice: bare in the header, and after a fixed label here.
        mTvDetailOrderNums.setText("订单号：" + deliveryDetailBean.getI().getOrder_id());
        mTvDetailOrderTime.setText("下单时间：" + deliveryDetailBean.getI().getCreated_at());
        mTvShopName.setText(deliveryDetailBean.getI().getStore_name());
        // A new adapter and layout manager are set on each successful response, replacing any
        // earlier ones.
        DeliveryrDetailAdapter detailAdapter = new DeliveryrDetailAdapter(deliveryDetailBean.getI().getGoods());
        mReOrder.setLayoutManager(new MyLayoutManager(this, false));
        mReOrder.setAdapter(detailAdapter);
        // The footer is inflated without a parent and attached through the adapter, so it follows
        // the goods rows. For example, a carriage of 5 shows as "￥5".
        View view = View.inflate(this, R.layout.view_delivery_order_detail_footer, null);
        TextView tvPeisong = (TextView) view.findViewById(R.id.tv_peisong);
        tvPeisong.setText("￥" + deliveryDetailBean.getI().getCarriage());
        TextView tvPay = (TextView) view.findViewById(R.id.tv_detail_orderPayMoney);
        tvPay.setText("￥" + deliveryDetailBean.getI().getTotalPrice());
        detailAdapter.addFooterView(view);
    }


    @Override
    public void requestFailTips(String errerMessage) {
        // Only a toast is shown; no field changes, so the screen keeps whatever it showed before.
        ToastUtils.showShort(this, errerMessage);
    }

    @Override
    public int getId() {
        return mId;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closes the screen. It is reached from the binder's debounced listener on the back image.
        finish();
    }
}
