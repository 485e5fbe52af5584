/*
 * Lists one row per category, showing its name, its count with "种" and its percentage share, with
 * no click or selection handling.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;

import java.util.List;

public class GoodsHomeDetailAdapter extends BaseQuickAdapter<HomeFirstListInfo.IBean, BaseViewHolder> {

    public GoodsHomeDetailAdapter(List<HomeFirstListInfo.IBean> mInfos) {
        super(R.layout.item_goods_home_detail, mInfos);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeFirstListInfo.IBean mInfo) {
        holder.setText(R.id.tv_type, mInfo.getCategoryName());
        holder.setText(R.id.tv_number, mInfo.getCount() + "种");
        holder.setText(R.id.tv_percent, "占比" + mInfo.getCount_percent() + "%");
    }

}
