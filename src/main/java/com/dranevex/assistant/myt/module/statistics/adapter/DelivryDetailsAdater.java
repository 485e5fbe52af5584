/*
 * Lists the goods of a takeaway order: name, quantity, purchase price, unit price, profit, barcode
 * and a product image. The nested store goods' type sets the unit: type 0 counts pieces, and any
 * other type treats the count as grams and shows kilograms.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

/**
 * Description：外卖订单的适配器
 */
public class DelivryDetailsAdater extends BaseQuickAdapter<WaiMaiInfo.DataBean.GoodsBean,BaseViewHolder> {

    public DelivryDetailsAdater(List<WaiMaiInfo.DataBean.GoodsBean> goodsBeanList) {
        super(R.layout.item_delivry_details, goodsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaiMaiInfo.DataBean.GoodsBean data) {
        ImageView cartIcon = (ImageView) holder.getConvertView().findViewById(R.id.image_cart_icon);
        holder.setText(R.id.c_goodsName, data.getName());
        // For example, count 1500 with a non-zero type shows "1.5kg", and with type 0 it shows
        // "1500".
        holder.setText(R.id.c_num, data.getStore_goods().getType() ==0? String.valueOf(data.getCount() ): String.valueOf(data.getCount()/1000.0)+"kg");
        holder.setText(R.id.c_price_original,"进价："+data.getPurPrice());
        holder.setText(R.id.c_price_discout,"￥"+data.getUnitPrice() );
        // Profit is (unit price − purchase price) × quantity, with the quantity in kilograms for
        // weighed goods. For example, 2500 g at unit price 12 and purchase price 8 gives 4 × 2.5 =
        // 10, which is then rounded.
        holder.setText(R.id.c_maxNum,"利润："+ DateTimeUtils.roundDouble((Double.valueOf(data.getUnitPrice())-Double.valueOf(data.getPurPrice()))*(data.getStore_goods().getType()==0?data.getCount():data.getCount()/1000.0)) );
        holder.setText(R.id.tv_code,"条形码： "+data.getBarCode());
        // Without a logo, the Glide request on the view is cleared before the default icon is set,
        // so an earlier load for a recycled row cannot finish later and overwrite the default.
        if (data.getStore_goods().getLogo()!=null){
            String url= ImageUrls.mediaUrl(data.getStore_goods().getDirectory(), data.getStore_goods().getLogo());
            ImageLoader2.loadProductImage(mContext,url,cartIcon);
        } else {
            Glide.clear(cartIcon);
            cartIcon.setImageResource(R.drawable.icon_shangpin_default);
        }

    }
}
