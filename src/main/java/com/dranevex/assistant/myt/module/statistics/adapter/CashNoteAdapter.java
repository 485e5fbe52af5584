/*
 * Binds transaction records (cash, WeChat, Alipay, member payment, return and others) into
 * view_transaction_record rows. Each row shows an icon picked from the pay way, the cashier, the
 * order number, the time, the rounded real total and the profit. Tapping a row's ll container
 * opens RecordDetailsActivity with the record put under the "data" extra, so the record type must
 * be storable as an Intent extra.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.RecordDetailsActivity;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

import java.util.List;

/**
 * Description：流水的适配器    现金记录，微信记录，支付宝记录，会员支付记录，退货记录
 */
public class CashNoteAdapter extends BaseQuickAdapter<CashNoteInfo.DataBean, BaseViewHolder> {
    public CashNoteAdapter(List<CashNoteInfo.DataBean> cashNoteList) {
        super(R.layout.view_transaction_record, cashNoteList);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CashNoteInfo.DataBean data) {
        // Cash, red packet, member, return and 翼支付 need an exact match. WeChat and Alipay match
        // any pay way that contains the word. A pay way matching nothing clears the image.
        if ("现金".equals(data.getPayWay())) {
            holder.setImageResource(R.id.img_picture, R.drawable.icon_xianjing);
        } else if ("红包".equals(data.getPayWay())) {
            holder.setImageResource(R.id.img_picture, R.drawable.icon_hongbao);
        } else if (data.getPayWay().contains("微信")) {
            holder.setImageResource(R.id.img_picture, R.drawable.icon_wx);
        } else if (data.getPayWay().contains("支付宝")) {
            holder.setImageResource(R.id.img_picture, R.drawable.icon_zhifubao);
        } else if ("会员支付".equals(data.getPayWay())) {
            holder.setImageResource(R.id.img_picture, R.drawable.icon_vip);
        }else if ("退货".equals(data.getPayWay())){
            holder.setImageResource(R.id.img_picture, R.drawable.icon_tuihuo);
        }else if ("翼支付".equals(data.getPayWay())){
            holder.setImageResource(R.id.img_picture, R.drawable.icon_yizhifu);
        } else {
            // Rows are recycled, so without this a row whose pay way matches nothing would keep
            // the icon of the record it showed before.
            holder.setImageDrawable(R.id.img_picture, null);
        }

        holder.setText(R.id.tv_name, "收银员：" + data.getCasher());
        holder.setText(R.id.tv_order, "单号：" + data.getOid());
        holder.setText(R.id.time, data.getUpdateTime());
        // The real total price is a string parsed to a double and rounded, while the profit is
        // printed exactly as received.
        holder.setText(R.id.tv_transaction, "¥" + DateTimeUtils.roundDouble(Double.parseDouble(data.getRealTotalPrice())));
        holder.setText(R.id.tv_profits, "¥" + data.getProfit());

        holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                // The record is looked up again at click time from the holder's position minus
                // one, so position 1 maps to getData().get(0); the data index is taken to be one
                // behind the adapter position.
                intent.putExtra("data", getData().get(holder.getPosition() - 1));
                mContext.startActivity(intent);
            }
        });

    }
}
