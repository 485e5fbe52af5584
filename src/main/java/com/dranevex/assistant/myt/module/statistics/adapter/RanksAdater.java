/*
 * Binds one ranking row per item into the item_count_rank views: barcode, goods name, money,
 * quantity and profit, plus a product image built from the goods' directory and logo. The way
 * value is fixed in the constructor and picks how the quantity is formatted on every bind.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class RanksAdater extends BaseQuickAdapter<RanksInfo.DataBean, BaseViewHolder> {

    /**
     * Set once at construction. With 1 the quantity is shown rounded; with 2 it is divided by
     * 1000, so num 2500 becomes 2.5 before formatAmount. Any other value leaves tv_amount
     * untouched on bind.
     */
    private int way;

    public RanksAdater(List<RanksInfo.DataBean> data , int way) {
        super(R.layout.item_count_rank, data);
        this.way = way;
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksInfo.DataBean bean) {
        helper.setText(R.id.tv_bar, bean.getBarcode()+"");
        // A missing goods object yields an empty category text, so the row still binds without it.
        helper.setText(R.id.tv_category, bean.getGoods() != null ? bean.getGoods().getName() :  "");
        helper.setText(R.id.tv_total, DateTimeUtils.roundDouble(Double.valueOf(bean.getMoney()))+"" );

        if(way == 1){
            helper.setText(R.id.tv_amount, DateTimeUtils.roundDouble(Double.valueOf(bean.getNum())) + "");
        }else if(way == 2){
            // amount is shown divided by 1000
            helper.setText(R.id.tv_amount, DateTimeUtils.formatAmount(Float.valueOf(bean.getNum()) / 1000.0F) +"");
        }

        helper.setText(R.id.tv_profits, DateTimeUtils.roundDouble(Double.valueOf(bean.getProfit()))+"");

        ImageView imv = helper.getConvertView().findViewById(R.id.iv_pic);
        // When goods or its logo is null, no media URL is built and an empty string goes to the
        // loader, so goods is never dereferenced while missing.
        String imageUrl = (bean.getGoods() != null && bean.getGoods().getLogo() != null) ? ImageUrls.mediaUrl(bean.getGoods().getDirectory(),bean.getGoods().getLogoUrl()) : "";
        ImageLoader2.loadProductImage(mContext,imageUrl,imv);
    }

}
