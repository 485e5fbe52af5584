/*
 * Shows each goods line of a stock-in order: barcode, name, creation time, purchase price, arrived
 * quantity and line amount. Goods type 1 is weighed, so its arrived number is in grams, is shown
 * in kilograms, and the price gets a "/kg" suffix. Other types use the plain count and price.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

import java.util.List;

/**
 * Description：提排单的详情
 */
public class PutStorageDetailsAdapter extends BaseQuickAdapter<PutStorageInfo.DataBean.Goods1Bean, BaseViewHolder> {
    public PutStorageDetailsAdapter(List<PutStorageInfo.DataBean.Goods1Bean> goods) {
        super(R.layout.item_put_storage_detail, goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, PutStorageInfo.DataBean.Goods1Bean data) {

        holder.setText(R.id.tv_params1,  data.getBarcode());//条形码
        holder.setText(R.id.tv_params2,  data.getName());//品名
        holder.setText(R.id.tv_params3,   data.getCreated_at());//提单时间
        holder.setText(R.id.tv_params4,   data.getGoods_type() == 1? (data.getPurchase_price()+"/kg"): (data.getPurchase_price()) ) ;
        // Weighed goods divide by 1000F, so arrived 2500 shows "2.5kg", while other types show the
        // raw count, e.g. "2500".
        holder.setText(R.id.tv_params5,  data.getGoods_type() == 1?(data.getArrived_num()/1000F+ "kg") : ("" + data.getArrived_num()));
        // The amount is arrived count (kg for weighed goods) × purchase price, e.g. 3 × 2.5 = 7.5.
        holder.setText(R.id.tv_params6,DateTimeUtils.formatAmount(  data.getGoods_type() == 1?(data.getArrived_num()/1000F * Float.valueOf(data.getPurchase_price())): (data.getArrived_num() * Float.valueOf(data.getPurchase_price()))) +"");


    }
}
