/*
 * Binds the goods lines of one order to rows showing a thumbnail, name, purchase price, original
 * price and quantity.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class IapOrderDetailAdapter extends BaseQuickAdapter<IapOrderInfo.IBean.GoodsItemBean, BaseViewHolder> {
    public IapOrderDetailAdapter(List<IapOrderInfo.IBean.GoodsItemBean> data) {
        super(R.layout.item_iap_order_detail_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IapOrderInfo.IBean.GoodsItemBean item) {
        ImageView imageView = helper.getView(R.id.image_cart_icon);
        // The thumbnail URL is built from the line's directory and logo file name, the same way as
        // for goods cells.
        String imgUrl = ImageUrls.thumbnailUrl(item.getDirectory(), item.getLogoUrl());
        ImageLoader2.loadProductImage(mContext, imgUrl, imageView);
        helper.setText(R.id.c_goodsName, item.getName());
        helper.setText(R.id.c_price_discout, item.getPurPrice());
        TextView textView = helper.getView(R.id.c_price_original);
        // An original price of 0 means there is none, so no price or strike-through is shown. A
        // non-numeric string throws NumberFormatException.
        if (Double.parseDouble(item.getOriginal_price()) != 0) {
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText(item.getOriginal_price());
        } else {
            // Clearing the flag is needed because rows are recycled. A row that earlier showed a
            // struck-through price would otherwise keep the line.
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("");
        }

        // Converted to String so the count is shown as text and not taken as a string resource id.
        helper.setText(R.id.c_num, item.getGoods_num() + "");
    }
}
