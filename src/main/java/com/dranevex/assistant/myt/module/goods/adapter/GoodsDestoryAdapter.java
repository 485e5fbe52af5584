/*
 * Binds one row per goods stock record into the shared item_goods_log layout, with fields in
 * tv_one to tv_ten. The row shows name, barcode, category path, supplier and six stock totals.
 * Each total is either converted to kilograms or printed raw, depending on the goods type. The
 * time header and divider are hidden, and the two extra lines are shown.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.GoodsDestroyInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

/**
 * 商品销毁记录 Adapter
 */

public class GoodsDestoryAdapter extends BaseQuickAdapter<GoodsDestroyInfo.IBean.DataBean, BaseViewHolder> {

    public GoodsDestoryAdapter(List<GoodsDestroyInfo.IBean.DataBean> mInfos) {
        super(R.layout.item_goods_log, mInfos);
    }

    /**
     * Visibility is set on every bind because item_goods_log is also inflated by GoodsLogAdapter,
     * which shows tv_time and never touches tv_nine or tv_ten.
     */
    @Override
    protected void convert(BaseViewHolder holder, final GoodsDestroyInfo.IBean.DataBean mInfo) {
        holder.setVisible(R.id.tv_time, false);
        holder.setVisible(R.id.line, false);
        holder.setVisible(R.id.tv_nine, true);
        holder.setVisible(R.id.tv_ten, true);
        holder.setText(R.id.tv_one, "商品名称：" + mInfo.getName());
        holder.setText(R.id.tv_two, "商品条形码：" + mInfo.getBarcode());
        // The category starts as the first-level name only and is overwritten by the longer paths
        // below when deeper names are non-empty. Those names must be non-null, because isEmpty()
        // is called on them.
        holder.setText(R.id.tv_three, "类别：" + mInfo.getCategory_first_name());
        if (!mInfo.getCategory_second_name().isEmpty()) {
            holder.setText(R.id.tv_three, "类别：" + mInfo.getCategory_first_name() + "/" + mInfo.getCategory_second_name());
        }
        // A non-empty third name rebuilds the whole first/second/third path, so it replaces
        // whatever the previous branch wrote.
        if (!mInfo.getCategory_third_name().isEmpty()) {
            holder.setText(R.id.tv_three, "类别：" + mInfo.getCategory_first_name() + "/" + mInfo.getCategory_second_name() + "/" + mInfo.getCategory_third_name());
        }
        holder.setText(R.id.tv_four, "供应商：" + mInfo.getSupplier_name());
        // Goods type 1 stores quantities in thousandths of a kilogram. Each value is passed
        // through a string into a double, divided by 1000 and formatted, so a raw 2500 becomes 2.5
        // before formatting and is shown with a kg suffix. A value whose text is not numeric would
        // make parseDouble throw.
        if (mInfo.getGoods_type() == 1) {
            holder.setText(R.id.tv_five, "入库数量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getIn_stock_total() + "") / 1000) + "kg");
            holder.setText(R.id.tv_six, "销售数量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getSale_total() + "") / 1000) + "kg");
            holder.setText(R.id.tv_seven, "库存调整数量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getStock_change_total() + "") / 1000) + "kg");
            holder.setText(R.id.tv_eight, "起始日期库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getStart_time_stock() + "") / 1000) + "kg");
            holder.setText(R.id.tv_nine, "截至日期库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getEnd_time_stock() + "") / 1000) + "kg");
            holder.setText(R.id.tv_ten, "误差数：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(mInfo.getError_num() + "") / 1000) + "kg");
        } else {
            holder.setText(R.id.tv_five, "入库数量：" + mInfo.getIn_stock_total());
            holder.setText(R.id.tv_six, "销售数量：" + mInfo.getSale_total());
            holder.setText(R.id.tv_seven, "库存调整数量:" + mInfo.getStock_change_total());
            holder.setText(R.id.tv_eight, "起始日期库存：" + mInfo.getStart_time_stock());
            holder.setText(R.id.tv_nine, "截至日期库存：" + mInfo.getEnd_time_stock());
            holder.setText(R.id.tv_ten, "误差数：" + mInfo.getError_num());
        }

    }
}
