/*
 * Fills one list item per inventory detail row, writing a fixed Chinese label followed by the
 * row's value into each text view of the item layout. BaseQuickAdapter calls convert once for each
 * bound position, passing that position's DataBean.
 */
package com.dranevex.assistant.myt.module.succession.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;

import java.util.List;

public class RecordValueblesGoodsAdapter extends BaseQuickAdapter<InventoryPlanDetailInfo.IBean.DataBean,
        BaseViewHolder> {

    public RecordValueblesGoodsAdapter(List<InventoryPlanDetailInfo.IBean.DataBean> data) {
        // Every row inflates this item layout, and the given list is handed to the base adapter as
        // its data.
        super(R.layout.item_record_valuable_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InventoryPlanDetailInfo.IBean.DataBean item) {

        holder.setText(R.id.tv_name,"商品名称：" + item.getName());
        holder.setText(R.id.tv_barcode,"条形码：" + item.getBarcode());

        holder.setText(R.id.prepare_succession_number,"接班数量：" + item.getLast_stock());
        holder.setText(R.id.stock_modify,"库存修改：" + item.getChange_stock());
        holder.setText(R.id.in_stock_number,"入库：" + item.getIn_stock());
        holder.setText(R.id.sale_number,"销量数量：" + item.getSale_num());
        holder.setText(R.id.stock_number,"库存：" + item.getStock());
        // Two values share this view, joined by a slash: if the getters return 2 and 15.5, the
        // text reads 误差/误差金额：2/15.5. A null value is concatenated as the text null.
        holder.setText(R.id.error_number,"误差/误差金额：" + item.getError_total() + "/" + item.getError_price());
        holder.setText(R.id.tv_inventory_number,"盘点数量：" + item.getCheck_stock());

    }
}
