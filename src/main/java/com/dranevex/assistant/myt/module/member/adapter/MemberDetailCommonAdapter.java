/*
 * Binds one recharge or spending record per row of item_member_detail_record, and the type fixed
 * at construction chooses the fields. Type 0 shows the pay method, the record id and rechargeTime
 * formatted by formatTimestamp. Any other type shows the remaining balance, the order id and
 * spentTime formatted as milliseconds. Cashier and amount are set the same way for both.
 */
package com.dranevex.assistant.myt.module.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;
import com.dranevex.assistant.myt.utils.DateTimeUtils;

import java.util.List;

public class MemberDetailCommonAdapter extends BaseQuickAdapter<MemberDetailCommonBean.IBean.DataBean, BaseViewHolder> {

    private int type;//这个0 是充值明细 1是消费明细

    public MemberDetailCommonAdapter(int type, List<MemberDetailCommonBean.IBean.DataBean> data) {
        super(R.layout.item_member_detail_record, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailCommonBean.IBean.DataBean item) {


        if (type == 0) {
            helper.setText(R.id.tv_pay_name, mContext.getResources().getString(R.string.member_pay_style));
            helper.setText(R.id.tv_pay, item.payWay);
        } else {
            helper.setText(R.id.tv_pay_name, mContext.getResources().getString(R.string.member_pay_number));
            helper.setText(R.id.tv_totalpay, "¥" + item.vipRemainPay);
        }

        // Type 0 rows show the record's own id; every other type shows oid instead.
        helper.setText(R.id.tv_odd, type == 0 ? String.valueOf(item.id) : String.valueOf(item.oid));
        helper.setText(R.id.tv_cashier, item.casher);
        String temp;
        if (type == 0) {
            temp = DateTimeUtils.formatTimestamp(item.rechargeTime);
        } else {
            // spentTime arrives as text and is parsed to a long before formatMillisDateTime
            // formats it.
            temp = DateTimeUtils.formatMillisDateTime(Long.parseLong(item.spentTime));
        }
        helper.setText(R.id.tv_date, temp);
        helper.setText(R.id.tv_figure, "¥" + item.price);
    }
}
