/*
 * Fills the goods home summary grid from one GoodsHomeInfo snapshot. The row position, not the
 * label text, picks both the icon from IMGS and which count and percentage are read from
 * data.getI(). The label list only supplies the titles.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.GoodsHomeInfo;

import java.util.List;

public class GoodsHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * One icon per row, indexed by layout position, so the label list is expected to hold at most
     * six entries in this order.
     */
    private final int[] IMGS = {R.drawable.mge_icon_wdsp, R.drawable.mge_icon_ykc_y,
            R.drawable.mge_icon_ykc_n, R.drawable.mge_icon_wkc_n, R.drawable.mge_icon_wkc_y,
            R.drawable.mge_icon_kcyj};

    /**
     * Shared by every bind. It is read on each convert call, so swapping it changes what
     * later-bound rows show.
     */
    private GoodsHomeInfo data;

    public GoodsHomeAdapter(List<String> mInfos, GoodsHomeInfo data) {
        super(R.layout.item_goods_home, mInfos);
        this.data = data;
    }

    /**
     * The position decides the content: 0 is the total count with no percentage, 1 to 5 each show
     * a count with "种" plus a share. Rows 2 and 4 also show a fixed three-month sales note. The
     * other rows clear tv_dec and tv_percent, because recycled holders would otherwise keep old
     * text.
     */
    @Override
    protected void convert(BaseViewHolder holder, final String mInfo) {
        holder.setText(R.id.tv_type, mInfo);
        holder.setBackgroundRes(R.id.iv_pic, IMGS[holder.getLayoutPosition()]);
        switch (holder.getLayoutPosition()) {
            case 0:
                holder.setText(R.id.tv_number, data.getI().getCount() + "种");
                holder.setText(R.id.tv_dec, "");
                holder.setText(R.id.tv_percent, "");
                break;
            case 1:
                holder.setText(R.id.tv_number, data.getI().getHas_stock() + "种");
                holder.setText(R.id.tv_dec, "");
                holder.setText(R.id.tv_percent, "占比" + data.getI().getHas_stock_percent() + "%");
                break;
            case 2:
                holder.setText(R.id.tv_number, data.getI().getHas_stock_no_sale() + "种");
                holder.setText(R.id.tv_dec, "有库存3个月内无销售");
                holder.setText(R.id.tv_percent, "占比" + data.getI().getHas_stock_no_sale_percent() + "%");
                break;
            case 3:
                holder.setText(R.id.tv_number, data.getI().getNo_stock() + "种");
                holder.setText(R.id.tv_dec, "");
                holder.setText(R.id.tv_percent, "占比" + data.getI().getNo_stock_percent() + "%");
                break;
            case 4:
                holder.setText(R.id.tv_dec, "无库存3个月内有销售");
                holder.setText(R.id.tv_number, data.getI().getNo_stock_has_sale() + "种");
                holder.setText(R.id.tv_percent, "占比" + data.getI().getNo_stock_has_sale_percent() + "%");
                break;
            case 5:
                holder.setText(R.id.tv_dec, "");
                holder.setText(R.id.tv_number, data.getI().getStock_warning() + "种");
                holder.setText(R.id.tv_percent, "占比" + data.getI().getStock_warning_percent() + "%");
                break;
        }
    }

    /**
     * Only replaces the reference and does not redraw. Rows already on screen keep the old numbers
     * until the caller triggers a notify on this adapter.
     */
    public void refreshData(GoodsHomeInfo data) {
        this.data = data;
    }

}
