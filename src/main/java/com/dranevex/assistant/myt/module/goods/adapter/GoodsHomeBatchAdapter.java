/*
 * Binds each stock batch into the generic six-line layout, filling five lines with entry date,
 * production date, purchase price, original quantity and supplier, and hiding the sixth.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.HomeBatchInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

import java.util.List;

/**
 * 商品首页-批次信息 Adapter
 */

public class GoodsHomeBatchAdapter extends BaseQuickAdapter<HomeBatchInfo.IBean.DataBean, BaseViewHolder> {

    public GoodsHomeBatchAdapter(List<HomeBatchInfo.IBean.DataBean> mInfos) {
        super(R.layout.item_common_six_line, mInfos);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBatchInfo.IBean.DataBean mInfo) {
        holder.setText(R.id.tv_one, "入库日期：" + mInfo.getCreated_at());
        // A production date of 0 means none is set and shows an empty value. Otherwise the value
        // is treated as seconds and multiplied by 1000 for formatMillis, so 1 becomes 1000 ms.
        holder.setText(R.id.tv_two, "生产日期：" + (mInfo.getProduction_date() == 0 ? "" : DateTimeUtils.formatMillis(mInfo.getProduction_date() * 1000)));
        holder.setText(R.id.tv_three, "进价：" + mInfo.getPurchase_price());
        holder.setText(R.id.tv_four, "数量：" + mInfo.getOrigin_stock());
        holder.setText(R.id.tv_five, "供应商：" + mInfo.getSupplier_name());
        // The sixth line of item_common_six_line has no field here, so it is hidden.
        holder.setVisible(R.id.tv_six, false);
    }
}
