/*
 * Shows one summary card per stock-in order: the id, quantity, generation method, total purchase
 * amount, source, operator and creation time, each prefixed with its Chinese label.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;

import java.util.List;

/**
 * Description：提排单
 */
public class PutStorageAdapter extends BaseQuickAdapter<PutStorageInfo.DataBean, BaseViewHolder> {
    public PutStorageAdapter(List<PutStorageInfo.DataBean> dataBeanList) {
        super(R.layout.item_put_storage, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, PutStorageInfo.DataBean data) {


        holder.setText(R.id.tv_params1, "单号：" + data.getId());
        // The weight is appended only when it is non-zero. For example, 10 pieces and 2.5 kg show
        // "数量：10/2.5kg", while weight 0 gives just "数量：10".
        holder.setText(R.id.tv_params2, "数量：" + String.valueOf(data.getTotal_number()) + (data.getTotal_weight() ==0 ?"":"/" + String.valueOf(data.getTotal_weight()) + "kg"));
        holder.setText(R.id.tv_params3, "生成方式：" + data.getWayName());
        holder.setText(R.id.tv_params4, "金额：" + data.getTotalPurPrice());
        holder.setText(R.id.tv_params5, "来源：" + data.getSourceName());
        // The staff object must be non-null because its username is read directly.
        holder.setText(R.id.tv_params6, "操作用户：" + data.getStaff().getUsername());
        holder.setText(R.id.tv_params7, "提单时间：" + data.getCreated_at());

    }
}
