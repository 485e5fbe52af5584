/*
 * Renders each goods entry of a pushed order's detail in the same row layout the delivery detail
 * adapter uses, filling name, quantity and price in the same way.
 */
package com.dranevex.assistant.myt.module.delivery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.delivery.entity.TuisongDetailBean;

import java.util.List;

public class JPushDetailAdapter extends BaseQuickAdapter<TuisongDetailBean.IBean.GoodsBean, BaseViewHolder> {

    public JPushDetailAdapter(List<TuisongDetailBean.IBean.GoodsBean> datas) {
        super(R.layout.item_delivery_model_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TuisongDetailBean.IBean.GoodsBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // A count of 2 shows as "x2", and the price gets a "￥" prefix.
        holder.setText(R.id.tv_number, "x" + item.getCount());
        holder.setText(R.id.tv_money, "￥" + item.getPrice());
    }
}
