/*
 * Reuses the transaction record layout to show life service orders. Each row shows the account as
 * the order number, the staff name as the cashier, the creation time, the deducted price, the
 * store profit, the category name and a colored state. The pay-way icon slot is hidden and a
 * second image slot is shown instead, loaded from a base URL from CommonParams.url joined with the
 * item's logo path.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

/**
 * Description：生活服务的适配器
 */
public class LifeServiceAdapter extends BaseQuickAdapter<LifeServiceInfo.DataBean, BaseViewHolder> {


    public LifeServiceAdapter(List<LifeServiceInfo.DataBean> lifeServiceInfoList) {
        super(R.layout.view_transaction_record, lifeServiceInfoList);
    }

    @Override
    protected void convert(final BaseViewHolder holder, LifeServiceInfo.DataBean data) {

        holder.setText(R.id.tv_order, "单号：" + data.getAccount());
        // The staff object must be non-null because its username is read directly.
        holder.setText(R.id.tv_name, "收银员：" + data.getStaff().getUsername());
        holder.setText(R.id.time, data.getCreated_at());
        holder.setText(R.id.tv_transaction, "¥" + data.getDeduct_price());
        holder.setText(R.id.tv_profits, "¥" + data.getStore_profit());
        // ll_pic is shown and img_picture is made INVISIBLE, not GONE, so the icon keeps its space
        // in the layout on every bind.
        holder.getConvertView().findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.img_picTwo);
        holder.getConvertView().findViewById(R.id.img_picture).setVisibility(View.INVISIBLE);
        ImageLoader2.loadProductImage(mContext,CommonParams.url("http://api.shop-assistant.example/")+data.getLogo(),imageView);

        // The category must be non-null because its name is read directly.
        holder.setText(R.id.tv_dec, data.getCategory().getName());
        // The state name must be non-null. "成功", "失败" and "取消" (success, failure, cancel) get gray
        // text, and any other state name gets the main app color.
        if (data.getStateName().equals("成功") || data.getStateName().equals("失败") || data.getStateName().equals("取消")) {
            holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.black_6));
        }else {
            holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.app_main));
        }
        holder.setText(R.id.tv_state,data.getStateName());

    }
}
