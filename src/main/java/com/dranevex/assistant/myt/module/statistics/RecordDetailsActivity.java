/*
 * Displays one till record from a parcelled CashNoteInfo.DataBean in the launching intent: order
 * number, time, cashier, amounts and the list of goods. iniView must run first. It loads mDataBean
 * and builds the RecyclerView with a footer whose tv_way text is filled in later. initData then
 * sets the texts and picks a payment icon from the pay-way label.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.RecordDetailsAdater;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

/**
 * Description:记录详情
 */
public class RecordDetailsActivity extends BaseRxActivity {

    @Bind(R.id.img_picture)
    ImageView mImgPicture;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_transaction)
    TextView mTvTransaction;
    @Bind(R.id.tv_profits)
    TextView mTvProfits;
    @Bind(R.id.rc_record)
    RecyclerView mRcRecord;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private CashNoteInfo.DataBean mDataBean;
    /**
     * Lives in the footer inflated by iniView, not in the bound layout, so it is only set once
     * iniView has run.
     */
    private TextView mTvWay;

    @Override
    public int bindView() {
        return R.layout.activity_record_details;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before any text is set, since the lines below read mDataBean and mTvWay, which
        // it assigns.
        iniView();

        mTvTitle.setText("记录详情");
        mTvTransaction.setText("￥" + mDataBean.getRealTotalPrice());
        mTvProfits.setText("￥" + mDataBean.getProfit());
        mTvOrder.setText("单号：" + mDataBean.getOid());
        mTime.setText("提单时间：" + mDataBean.getOrderTime());
        mTvName.setText("收银员：" + mDataBean.getCasher());

        // Three labels must match exactly and three only need to appear as a substring. The first
        // matching branch wins, and a label that matches none leaves the image as the layout set
        // it.
        if ("现金".equals(mDataBean.getPayWay())) {
            mImgPicture.setImageResource(R.drawable.icon_xianjing);
        } else if ("红包".equals(mDataBean.getPayWay())) {
            mImgPicture.setImageResource(R.drawable.icon_hongbao);
        } else if (mDataBean.getPayWay().contains("微信")) {
            mImgPicture.setImageResource(R.drawable.icon_wx);
        } else if (mDataBean.getPayWay().contains("支付宝")) {
            mImgPicture.setImageResource(R.drawable.icon_zhifubao);
        } else if (mDataBean.getPayWay().contains("翼支付")) {
            mImgPicture.setImageResource(R.drawable.icon_yizhifu);
        } else if ("会员支付".equals(mDataBean.getPayWay())) {
            mImgPicture.setImageResource(R.drawable.icon_vip);
            // The discount is list price minus paid price. For example, totalPrice "100" and
            // realTotalPrice "85" give 15, which is formatted and shown after the prefix. Only the
            // member-pay branch writes the footer text.
            mTvWay.setText("会员折扣 -¥"+ DateTimeUtils.formatAmount((Float.valueOf(mDataBean.getTotalPrice()) - Float.valueOf(mDataBean.getRealTotalPrice())))
            );
        }
    }

    private void iniView() {
        mDataBean = getIntent().getParcelableExtra("data");

        RecordDetailsAdater adater = new RecordDetailsAdater(mDataBean.getGoods());

        // Inflated without a parent so the adapter can attach it as a footer below the goods rows.
        View view = View.inflate(this, R.layout.view_record_details, null);
        mTvWay = (TextView) view.findViewById(R.id.tv_way);
        adater.addFooterView(view);

        mRcRecord.setLayoutManager(new LinearLayoutManager(this));
        mRcRecord.setAdapter(adater);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
