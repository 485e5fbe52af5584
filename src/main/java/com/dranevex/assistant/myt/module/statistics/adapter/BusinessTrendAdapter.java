/*
 * Renders the business trend as a striped table of date, sales and profit columns. Each row reads
 * the three parallel lists inside its bound item by the row's own position, not from fields of the
 * item, so every item must carry lists at least as long as that position.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;

import java.util.List;

/**
 * Description：营业趋势的适配器
 */
public class BusinessTrendAdapter extends BaseQuickAdapter<BusinessTrendInfo, BaseViewHolder> {
    public BusinessTrendAdapter(List<BusinessTrendInfo> businessTrendInfo) {
        super(R.layout.view_query_time, businessTrendInfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessTrendInfo data) {
        // Even positions get a white background and odd ones gray, giving alternating stripes,
        // e.g. position 3 is gray.
        if (holder.getPosition() %2 == 0)
            holder.setBackgroundColor(R.id.ll_total, mContext.getResources().getColor(R.color.white));
        else
            holder.setBackgroundColor(R.id.ll_total, mContext.getResources().getColor(R.color.gray_e9));

            // The holder position is used as the index into the item's date, sales and profit
            // lists, and an index past the end of any of them throws IndexOutOfBoundsException.
            holder.setText(R.id.tv_date, data.getDateTimeList().get(holder.getPosition()));//时间

            holder.setText(R.id.tv_sales, data.getCashMoneyTotalList().get(holder.getPosition()));//销售额
            holder.setText(R.id.tv_profits, data.getCashProfitTotalList().get(holder.getPosition()));//收益


            // The text colors are set again on every bind, so each column uses black_6 whatever
            // color the layout declares.
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.black_6));
            holder.setTextColor(R.id.tv_sales, mContext.getResources().getColor(R.color.black_6));
            holder.setTextColor(R.id.tv_profits, mContext.getResources().getColor(R.color.black_6));


    }
}
