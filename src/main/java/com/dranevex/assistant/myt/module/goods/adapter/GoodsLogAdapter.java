/*
 * Binds one row per goods change-log entry into item_goods_log, including the change time and
 * before/after pairs for purchase price, selling price and stock. Each pair is joined by " -- ".
 * Goods type 1 adds per-kilogram suffixes and converts stock to kilograms.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.GoodsChangeLogInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

/**
 * 商品修改记录 Adapter
 */

public class GoodsLogAdapter extends BaseQuickAdapter<GoodsChangeLogInfo.IBean.DataBean, BaseViewHolder> {

    public GoodsLogAdapter(List<GoodsChangeLogInfo.IBean.DataBean> mInfos) {
        super(R.layout.item_goods_log, mInfos);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsChangeLogInfo.IBean.DataBean mInfo) {
        holder.setText(R.id.tv_time, mInfo.getChangeTime());
        holder.setText(R.id.tv_one, "商品名称：" + mInfo.getName());
        holder.setText(R.id.tv_two, "商品条形码：" + mInfo.getBarCode());
        // Both prices in each pair get a "/kg" suffix for type 1 only. The values themselves are
        // printed as stored.
        holder.setText(R.id.tv_four, "进货价前后：" + mInfo.getLast_inventory() + (mInfo.getGoods_type() == 1 ? "/kg" : "") +
                " -- " + mInfo.getNow_inventory() + (mInfo.getGoods_type() == 1 ? "/kg" : ""));
        holder.setText(R.id.tv_five, "售价前后：" + mInfo.getLast_price() + (mInfo.getGoods_type() == 1 ? "/kg" : "") +
                " -- " + mInfo.getNow_price() + (mInfo.getGoods_type() == 1 ? "/kg" : ""));
        holder.setText(R.id.tv_six, "操作类型：" + mInfo.getMode_info());
        // Source 1 is labelled as the cashier side, and any other value as the assistant side.
        holder.setText(R.id.tv_seven, "来源：" + (mInfo.getSource() == 1 ? "收银端" : "助手端"));
        holder.setText(R.id.tv_eight, "操作用户：" + mInfo.getUser());
        // Type 1 stock is stored in thousandths of a kilogram, so each side is parsed through its
        // string form, divided by 1000 and formatted. For example, 3000 becomes 3.0 before
        // formatting. Other types show both raw counts.
        if (mInfo.getGoods_type() == 1) {
            holder.setText(R.id.tv_three, "库存操作前后：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getLast_stock() + "") / 1000) + "/kg" +
                    " -- " + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getNow_stock() + "") / 1000) + "/kg");
        } else {
            holder.setText(R.id.tv_three, "库存操作前后：" + mInfo.getLast_stock() +
                    " -- " + mInfo.getNow_stock());
        }

    }
}
