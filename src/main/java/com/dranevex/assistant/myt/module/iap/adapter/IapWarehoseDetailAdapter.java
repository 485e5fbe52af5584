/*
 * Binds a warehouse's goods to list or grid cells showing name, purchase price, stock, a
 * crossed-out original price and a thumbnail. The add-to-cart button and the cell are registered
 * for child clicks. Unlike the banner goods cells, an original price of exactly "0.00" is left
 * blank. Other zero forms such as "0" are still shown with a ¥ prefix. The caller picks the
 * layout, and isGrid turns on the two-column margins.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class IapWarehoseDetailAdapter extends BaseQuickAdapter<IapWareHouseDetailInfo.IBean.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor. When true, even positions are spaced as the left column and odd
     * ones as the right.
     */
    private boolean isGrid;

    public IapWarehoseDetailAdapter(int layoutResId, List<IapWareHouseDetailInfo.IBean.DataBean> data, boolean isGrid) {
        super(layoutResId, data);
        this.isGrid = isGrid;
    }

    @Override
    protected void convert(BaseViewHolder helper, IapWareHouseDetailInfo.IBean.DataBean item) {

        helper.setText(R.id.tv_more_name, item.getGoods_name());
        helper.setText(R.id.tv_more_price, item.getPurPrice());

        helper.setText(R.id.tv_more_stock, "库存：" + item.getStock())
                .addOnClickListener(R.id.img_add_cart)
                .addOnClickListener(R.id.rr);

        // The thumbnail URL comes from the goods directory plus the logo file name.
        String imgUrl = ImageUrls.thumbnailUrl(item.getDirectory(), item.getGoods_logo());

         /*给讲价前的价格加上横线*/
        TextView textView = helper.getView(R.id.tv_more_origin);
        // Strike-through is added to the paint's existing flags, so the price before bargaining is
        // crossed out.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A price of "0.00" shows blank; otherwise it gets a ¥ prefix, so "12.50" shows
        // ¥12.50.
        textView.setText(item.getOriginal_price().equals("0.00") ? "" : "¥" + item.getOriginal_price());

        ImageView imageView =  helper.getView(R.id.img_more_icon);
        ImageLoader2.loadProductImage(mContext, imgUrl, imageView);
        if (isGrid){
            LinearLayout linearLayout = helper.getView(R.id.ll_parent);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            // Position 0 gets 5dp on the right and position 1 gets 5dp on the left, which gives a
            // 10dp gap between the columns. Every cell gets 10dp at the bottom.
            if (helper.getLayoutPosition() % 2 == 0) {
                params.setMargins(0, 0, DeviceUtils.dpToPx(5), DeviceUtils.dpToPx(10));
            } else {
                params.setMargins(DeviceUtils.dpToPx(5), 0, 0, DeviceUtils.dpToPx(10));
            }
            // Setting the params again makes the view lay out once more with the new margins.
            linearLayout.setLayoutParams(params);
        }
    }
}
