/*
 * Shows second-level categories as tiles. Each item's isCheck flag switches between main-color
 * text with a colored square border and a plain white tile with dark text.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.List;

/**
 * Description：分类的适配器
 */
public class ClassifyTwoAdapter extends BaseQuickAdapter<GoodsManagementClassifyTwoInfo.IBean, BaseViewHolder> {

    public ClassifyTwoAdapter(List<GoodsManagementClassifyTwoInfo.IBean> iBeanList) {
        super(R.layout.item_classfy_three, iBeanList);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsManagementClassifyTwoInfo.IBean data) {
            holder.setText(R.id.tv_dec, data.getCategoryName());
        // Both states set text color and background, so a tile recycled from a checked item does
        // not stay highlighted.
        if (data.isCheck()) {
            holder.setTextColor(R.id.tv_dec, DeviceUtils.getColor2(R.color.app_main));
            holder.setBackgroundRes(R.id.bg_view, R.drawable.shape_square_border_appcolor);
        } else {
            holder.setBackgroundRes(R.id.bg_view, R.color.white);
            holder.setTextColor(R.id.tv_dec, DeviceUtils.getColor2(R.color.black_3));
        }
    }
}
