/*
 * Binds delivery order rows into view_transaction_record: receiver, phone, order id, creation
 * time, total, state and profit, plus an icon picked from the source field. Tapping the row's ll
 * view opens DelivryDetailsActivity with the tapped order passed as a Parcelable extra.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.DelivryDetailsActivity;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;

import java.util.List;

public class WaiMaiAdapter extends BaseQuickAdapter<WaiMaiInfo.DataBean, BaseViewHolder> {
    public WaiMaiAdapter(List<WaiMaiInfo.DataBean> data) {
        super(R.layout.view_transaction_record, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, WaiMaiInfo.DataBean bean) {

        helper.setText(R.id.tv_name,bean.getReceiverName()+"");
        // The title view is cleared on every bind, so a recycled row does not keep an earlier
        // title.
        helper.setText(R.id.title,"");
        helper.setText(R.id.tv_phone,bean.getReceiverPhone());
        helper.setText(R.id.tv_order,bean.getId()+"");
        helper.setText(R.id.time,bean.getCreated_at()+"");
        helper.setText(R.id.tv_transaction,bean.getTotalPrice()+"");
        helper.setText(R.id.tv_state,bean.getStateName());
        helper.setText(R.id.tv_profits,bean.getProfit()+"");
       // Source 2 gets icon_dianhua as its background, and every other source value gets icon_wx.
       if(bean.getSource()==2){
           helper.setBackgroundRes(R.id.img_picture,R.drawable.icon_dianhua);
       }else {
           helper.setBackgroundRes(R.id.img_picture,R.drawable.icon_wx);
       }
        helper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, DelivryDetailsActivity.class);
                // The item is read from getData() only when the click happens, at the holder's
                // layout position minus one. The cast requires DataBean to be Parcelable,
                // otherwise a ClassCastException is thrown.
                intent.putExtra("data",(Parcelable) getData().get(helper.getLayoutPosition()-1));
                mContext.startActivity(intent);
            }
        });
    }

}
