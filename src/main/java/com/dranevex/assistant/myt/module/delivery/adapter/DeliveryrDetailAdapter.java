/*
 * Renders each goods entry of an order's detail as one row of the item_delivery_model_detail
 * layout, writing its name, quantity and price into that row's text views.
 */
package com.dranevex.assistant.myt.module.delivery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;

import java.util.List;

public class DeliveryrDetailAdapter extends BaseQuickAdapter<DeliveryDetailBean.IBean.GoodsBean, BaseViewHolder> {

    public DeliveryrDetailAdapter(List<DeliveryDetailBean.IBean.GoodsBean> datas) {
        super(R.layout.item_delivery_model_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryDetailBean.IBean.GoodsBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // Quantity and price get fixed prefixes: a count of 3 and a price of 12.5 show as "x3" and
        // "￥12.5".
        holder.setText(R.id.tv_number, "x" + item.getCount());
        holder.setText(R.id.tv_money, "￥" + item.getPrice());
    }
}
