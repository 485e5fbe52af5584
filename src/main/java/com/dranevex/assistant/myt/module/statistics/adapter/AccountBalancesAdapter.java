/*
 * Binds each account-balance entry into one row of the item_account_balances layout. The trade
 * time is split into a weekday line over a month.day line, the pay way is shown as is, and the
 * amount and remaining balance are rounded through DateTimeUtils.roundDouble before display.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;

import java.util.List;

/**
 * 账户余额明细的适配器
 */
public class AccountBalancesAdapter extends BaseQuickAdapter<AccountBalancesInfo.DataBean, BaseViewHolder> {




    public AccountBalancesAdapter(List<AccountBalancesInfo.DataBean> accountBalancesInfo) {
        super(R.layout.item_account_balances, accountBalancesInfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountBalancesInfo.DataBean data) {
        // Both values arrive as strings and go through Double.valueOf, so an amount or balance
        // that is not numeric throws NumberFormatException while the row binds.
        String amount = DateTimeUtils.roundDouble(Double.valueOf(data.getAmount())) + "";//金额
        String after = DateTimeUtils.roundDouble(Double.valueOf(data.getAfter())) + "";//余额

        holder.setText(R.id.tv_time,
                TimeUtils.formatPattern("E", data.getTrade_time()) + "\n" +
                TimeUtils.formatPattern("MM.dd", data.getTrade_time()));//时间

        holder.setText(R.id.tv_way, data.getPay_way());//来源
        // Only a pay type name exactly equal to "收入" (income) gets a plus sign, and every other
        // name gets a minus, e.g. amount 12.5 of any other type shows "-12.5".
        holder.setText(R.id.tv_number, data.getPay_type_name().equals("收入")?("+" + amount):("-"+amount) );//数量
        holder.setText(R.id.tv_remain, "剩余\n" + after);//剩余
    }
}
