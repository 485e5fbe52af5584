/*
 * Renders one row per delivery order. convert copies the order's number, time, pay way, source
 * label, state and receiver into the row. It then tints the source label's background according to
 * the numeric source, so each source shows its own color.
 */
package com.dranevex.assistant.myt.module.delivery.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.List;

public class DeliveryrHomeAdapter extends BaseQuickAdapter<DeliveryBean.IBean.DataBean, BaseViewHolder> {

    public DeliveryrHomeAdapter(List<DeliveryBean.IBean.DataBean> data) {
        super(R.layout.item_waimai_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryBean.IBean.DataBean item) {
        holder.setText(R.id.tv_order_number, item.getOrder_id() + "");
        holder.setText(R.id.tv_order_time, item.getCreated_at());
        holder.setText(R.id.tv_way, item.getPayWay());
        holder.setText(R.id.tv_order, item.getSourceStr());
        holder.setText(R.id.tv_order_state, item.getState());
        holder.setText(R.id.tv_people, item.getReceiverName() + "   " + item.getReceiverPhone());
        // mutate() gives this view its own drawable state, so changing the color does not recolor
        // other rows that share the background. The cast requires that background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) holder.getConvertView().findViewById(R.id.tv_order).getBackground().mutate();
        // Source 1 is green, 2 is blue, and any other value is orange. The color is set on every
        // call, so a recycled row never keeps the tint of a previous order.
        if (item.getSource() == 1) {
            drawable.setColor(DeviceUtils.getAppContext().getResources().getColor(R.color.qian_green));
        } else if ((item.getSource() == 2)) {
            drawable.setColor(DeviceUtils.getAppContext().getResources().getColor(R.color.qian_blue));
        } else {
            drawable.setColor(DeviceUtils.getAppContext().getResources().getColor(R.color.qian_oringe));
        }
    }


}
