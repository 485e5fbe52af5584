/*
 * Shows the details of one delivery record passed as the Parcelable extra "data". initData sets
 * the page heading, then calls iniView, which reads the record and lists its goods with a footer
 * giving the pay way. After that, the header views are filled from the same record. iniView must
 * run before the rest of initData because it assigns mDataBean, which every later line reads.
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
import com.dranevex.assistant.myt.module.statistics.adapter.DelivryDetailsAdater;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;

public class DelivryDetailsActivity extends BaseRxActivity {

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
  @Bind(R.id.tv_phone)
  TextView mTvPhone;
  @Bind(R.id.title)
  TextView mTvTitle;
  @Bind(R.id.iv_back)
  ImageView mIvBack;
  @Bind(R.id.tv_title)
  TextView mPageTitle;
  private TextView mTvWay;
  private WaiMaiInfo.DataBean mDataBean;

  private void iniView() {
    // getParcelableExtra returns null when the extra is absent, and the getGoods call below then
    // throws a NullPointerException.
    mDataBean = getIntent().getParcelableExtra("data");
    DelivryDetailsAdater delivryDetailsAdater = new DelivryDetailsAdater(mDataBean.getGoods());
    // The footer shows the record's pay way below the goods rows.
    View footView = View.inflate(this, R.layout.view_record_details, null);
    mTvWay = (TextView) footView.findViewById(R.id.tv_way);
    mTvWay.setText(mDataBean.getPayWay());

    delivryDetailsAdater.addFooterView(footView);
    mRcRecord.setLayoutManager(new LinearLayoutManager(this));
    mRcRecord.setAdapter(delivryDetailsAdater);
  }

  @Override
  public int bindView() {
    return R.layout.activity_record_details;
  }

  @Override
  public void initData() {
    super.initData();
    mPageTitle.setText("记录详情");
    iniView();
    // A source value of 2 selects the phone icon, and any other value selects the other icon.
    if (mDataBean.getSource() == 2) {
      mImgPicture.setImageResource(R.drawable.icon_dianhua);
    } else {
      mImgPicture.setImageResource(R.drawable.icon_wx);
    }

    // The phone row starts hidden in the layout handling here: it is made visible, and the title
    // view is relabelled as its caption.
    mTvPhone.setVisibility(View.VISIBLE);
    mTvTitle.setText("联系电话:");
    mTvTransaction.setText("￥" + mDataBean.getTotalPrice());
    mTvProfits.setText("￥" + mDataBean.getProfit());
    mTvOrder.setText("单号：" + mDataBean.getId());
    mTime.setText("提单时间：" + mDataBean.getCreated_at());
    mTvName.setText("收货人：" + mDataBean.getReceiverName());
    mTvPhone.setText(mDataBean.getReceiverPhone());
  }

  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }
}
