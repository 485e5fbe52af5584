/*
 * Binds order summaries to list rows: order number, formatted order time, quantity and the state
 * text the entity supplies.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

import java.util.List;

public class IapOrderAdapter extends BaseQuickAdapter<IapOrderInfo.IBean, BaseViewHolder> {
    public IapOrderAdapter(List<IapOrderInfo.IBean> data) {
        super(R.layout.item_iap_oreder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IapOrderInfo.IBean item) {
        helper.setText(R.id.tv_order_number, item.getOrderId());
        // The order time is parsed with Integer.valueOf. A non-numeric or out-of-int-range value
        // throws NumberFormatException before any formatting.
        helper.setText(R.id.tv_order_time, DateTimeUtils.formatTimestamp(Integer.valueOf(item.getOrderTime())));
        // Appending "" passes a String, so the text overload is used rather than the one that
        // reads an int as a string resource id.
        helper.setText(R.id.tv_order_quantity, item.getComoQuantity() + "");
        helper.setText(R.id.tv_order_state, item.getStrState());

    }
}
