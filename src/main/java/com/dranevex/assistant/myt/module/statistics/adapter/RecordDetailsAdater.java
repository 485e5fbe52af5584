/*
 * Fills one cash-record line per goods item with name, quantity, sale and purchase price, barcode
 * and line profit, plus a thumbnail. For type 1 items the count is held in thousandths, so both
 * the quantity text and the profit scale it by 1/1000.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class RecordDetailsAdater extends BaseQuickAdapter<CashNoteInfo.DataBean.GoodsBean, BaseViewHolder> {

    public RecordDetailsAdater(List<CashNoteInfo.DataBean.GoodsBean> data) {
        super(R.layout.item_records_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashNoteInfo.DataBean.GoodsBean bean) {

        helper.setText(R.id.c_goodsName,bean.getName());
        // Type 1 divides by 1000.0, so count 1500 shows 1.5. Any other type shows the raw count.
        helper.setText(R.id.c_num, (int) bean.getType()==1 ?String.valueOf((bean.getCount()/1000.0)+""):String.valueOf(bean.getCount()));
        helper.setText(R.id.c_price_discout,bean.getRealUnitPrice()+"");
        helper.setText(R.id.c_maxNum,bean.getPurPrice()+"");

        helper.setText(R.id.barcode,bean.getBarCode()+"");
        // Profit is quantity times (realUnitPrice minus purPrice), rounded. For example 1.5 × (10
        // − 6) = 6.0. A purchase price of zero prints "0.0" instead.
        helper.setText(R.id.c_price_original,(Double.valueOf(bean.getPurPrice())==0 ? "0.0" : DateTimeUtils.roundDouble(((int)bean.getType()==1 ? (bean.getCount()/1000.0):bean.getCount())*(Double.valueOf(bean.getRealUnitPrice())-Double.valueOf(bean.getPurPrice()))))+"");

        ImageView imv = helper.getConvertView().findViewById(R.id.image_cart_icon);
        // Without store goods no load is started, so the ImageView is left as it was.
        if(bean.getStore_goods() != null){
            String imageUrl = ImageUrls.thumbnailUrl(bean.getStore_goods().getDirectory(),bean.getStore_goods().getLogo());
            ImageLoader2.loadProductImage(mContext,imageUrl, imv);
        }
    }

}
