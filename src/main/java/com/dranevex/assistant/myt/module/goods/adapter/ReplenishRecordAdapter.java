/*
 * Binds replenishment order records into a list showing time, state text, order id, kind count,
 * total purchase price, supplier, arrival time and arrival rate. Only state 100 reveals tv_change
 * and colours the state text in the main colour.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.List;

public class ReplenishRecordAdapter extends BaseQuickAdapter<RelenishRecordInfo.IBean.DataBean, BaseViewHolder> {


    public ReplenishRecordAdapter(List<RelenishRecordInfo.IBean.DataBean> list) {
        super(R.layout.item_stock_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelenishRecordInfo.IBean.DataBean item) {

        helper.setText(R.id.tv_time, item.getCreated_at());
        helper.setText(R.id.tv_state, item.getStateStr());

        helper.setText(R.id.tv_one, "补货单号：" + item.getId());
        helper.setText(R.id.tv_two, "补货商品种类：" + item.getKinds());
        helper.setText(R.id.tv_three, "商品总进价：" + (item.getPrice()));
        helper.setText(R.id.tv_four, "供应商：" + item.getSupplier_name());
        helper.setText(R.id.tv_five, "到货时间：" + item.getArrivedTime());
        // These calls route taps on tv_change and on the whole row rl to the screen's item-child
        // click listener.
        helper.setText(R.id.tv_six, "到货率：" + item.getArrivedRate())
                .addOnClickListener(R.id.tv_change)
                .addOnClickListener(R.id.rl);
        // 仅状态 100 时显示 tv_change
        if (item.getState() == 100) {
            helper.setVisible(R.id.tv_change, true);
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.app_main));
        } else {
            // Both visibility and colour are reset here so a recycled row that last showed a
            // state-100 record does not keep the button or the colour.
            helper.setVisible(R.id.tv_change, false);
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.black_7));
        }
    }
}
