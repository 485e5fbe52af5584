/*
 * Fills each item_member row with a member's logo, id, phone, name, balance and level label, and
 * picks a switch image from the member's state.
 */
package com.dranevex.assistant.myt.module.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class MemberHomeAdapter extends BaseQuickAdapter<MemberBean.IBean.DataBean, BaseViewHolder> {

    public MemberHomeAdapter(List<MemberBean.IBean.DataBean> data) {
        super(R.layout.item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean.IBean.DataBean item) {


        ImageView mHeader = helper.getView(R.id.iv_header);
        ImageLoader2.loadProductImage(mContext, item.getLogo(), mHeader);
        helper.setText(R.id.tv_serial_number, "会员编号：" + item.getId());
        helper.setText(R.id.tv_phone, "手机号码：" + item.getPhone());
        helper.setText(R.id.tv_name, "会员姓名：" + item.getName());
        helper.setText(R.id.tv_money, "账户余额：￥" + item.getRemain());
        // The level becomes an index into the member_level1 array. Levels 0 and 1 both pick entry
        // 0, and level 3 picks entry 2. The array is read through the app context, not the
        // adapter's context.
        helper.setText(R.id.tv_percent, "会员等级：" + DeviceUtils.getAppContext().getResources().getStringArray(R.array.member_level1)[item.getLevel() == 0 ? 0 : item.getLevel() - 1]);

        // Only state 0 selects the jinyongzhuangtai image; every other value, not just 1, gets
        // zhengchang.
        if (item.getState() == 0) {
            helper.setBackgroundRes(R.id.iv_switch, R.drawable.jinyongzhuangtai);
        } else {
            helper.setBackgroundRes(R.id.iv_switch, R.drawable.zhengchang);
        }
    }
}
