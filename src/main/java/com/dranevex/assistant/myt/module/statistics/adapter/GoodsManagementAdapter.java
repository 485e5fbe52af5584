/*
 * Binds store goods into management rows showing a thumbnail, the name, whether the item is
 * delivered, its stock and its sale price. Type 1 goods are sold by weight: stock is held in grams
 * and shown in kilograms to two decimals, with the price per kilogram. Other types show stock as
 * an integer and the bare price.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

/**
 * Description：商品管理的适配器
 */
public class GoodsManagementAdapter extends BaseQuickAdapter<GoodsManagementInfo.IBean.DataBean, BaseViewHolder> {

    public GoodsManagementAdapter(List<GoodsManagementInfo.IBean.DataBean> iBeanList) {
        super(R.layout.item_gooods_management, iBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsManagementInfo.IBean.DataBean data) {
        ImageView image = holder.getView(R.id.iv_CommodityListOfStore_item_logo);
        String url= ImageUrls.thumbnailUrl(data.getDirectory(), data.getLogo());
        ImageLoader2.loadProductImage(mContext,url,image);

        holder.setText(R.id.tv_CommodityListOfStore_item_name,data.getName());

        // Only takeaway value 1 reads as delivered; 0 and any other value show "不外送" (not
        // delivered).
        if (data.getTakeaway() == 1 ){
            holder.setText(R.id.tv_CommodityListOfStore_item_showcategory,"外送" );
        }else {
            holder.setText(R.id.tv_CommodityListOfStore_item_showcategory,"不外送" );
        }

        if (data.getType() == 1) {
            // Stock is turned into a string and parsed back to a double before dividing, e.g. 2500
            // g becomes 2.5 kg, which is then formatted to two decimals.
            holder.setText(R.id.tv_CommodityListOfStore_item_stock, NumberFormatUtils.formatTwoDecimals(Double.parseDouble(data.getStock() + "") / 1000.0) + "（千克）");
            holder.setText(R.id.tv_CommodityListOfStore_item_salePrice, data.getPrice() + "/千克");
        } else {
            // Non-weighed stock goes through the same string-to-double step and is then formatted
            // as a whole number.
            holder.setText(R.id.tv_CommodityListOfStore_item_stock, NumberFormatUtils.formatInteger(Double.parseDouble(data.getStock() + "")));//库存
            holder.setText(R.id.tv_CommodityListOfStore_item_salePrice, data.getPrice() + "");//售价
        }

    }
}
