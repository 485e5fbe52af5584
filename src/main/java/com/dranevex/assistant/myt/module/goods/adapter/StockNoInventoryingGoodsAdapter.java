/*
 * Binds each uncounted goods record to a six-line row of name, barcode, purchase price, current
 * and opening stock, sales during counting and a difference. Weighed goods, where goods_type or
 * type is 1, show every stock figure divided by 1000 and labeled per kg; other goods show the raw
 * numbers.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

/**
 * 未盘点商品或未盘点改库存
 */
public class StockNoInventoryingGoodsAdapter extends BaseQuickAdapter<GoodsManagementInfo.IBean.DataBean, BaseViewHolder> {
    public StockNoInventoryingGoodsAdapter(List<GoodsManagementInfo.IBean.DataBean> data) {
        super(R.layout.item_common_six_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagementInfo.IBean.DataBean item) {
        helper.setText(R.id.tv_one, "商品名称：" + item.getName());
        helper.setText(R.id.tv_two, "商品条码：" + item.getBarcode());
        helper.setText(R.id.tv_four, "进价：" + item.getPurchase_price());
        helper.setVisible(R.id.tv_seven, true);
        //称重商品
        if (item.getGoods_type() == 1 || item.getType() == 1) {
            // The number goes through its string form into a double, so a raw 2500 becomes 2.5
            // before two-decimal formatting.
            helper.setText(R.id.tv_three, "当前库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "/kg");
            helper.setText(R.id.tv_five, "开始盘点库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getBegin_stock() + "") / 1000.00) + "/kg");
            helper.setText(R.id.tv_six, "盘点期间销售：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getSale_total() + "") / 1000.00) + "/kg");
            // The difference is the opening stock with a minus sign in front unless begin_stock is
            // 0, e.g. 2500 shows as -2.5 before formatting, while 0 shows with no sign.
            helper.setText(R.id.tv_seven, "差异：" + (item.getBegin_stock() == 0 ? "" : "-") + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getBegin_stock() + "") / 1000) + "/kg");
        } else {
            helper.setText(R.id.tv_three, "当前库存：" + item.getStock());
            helper.setText(R.id.tv_five, "开始盘点库存：" + item.getBegin_stock());
            helper.setText(R.id.tv_six, "盘点期间销售：" + item.getSale_total());
            helper.setText(R.id.tv_seven, "差异：" + (item.getBegin_stock() == 0 ? "" : "-") + item.getBegin_stock());
        }
    }
}
