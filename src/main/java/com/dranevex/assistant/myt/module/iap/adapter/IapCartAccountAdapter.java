/*
 * Lists the orders created from a cart checkout, one row per order with order number, warehouse
 * name, item count and amount. countMoney totals those amounts.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;

import java.util.List;

public class IapCartAccountAdapter extends BaseQuickAdapter<IapCartAddOrderInfo.IBean.OrderBean, BaseViewHolder> {

    public IapCartAccountAdapter(List<IapCartAddOrderInfo.IBean.OrderBean> data) {
        super(R.layout.item_iap_cart_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IapCartAddOrderInfo.IBean.OrderBean item) {
        helper.setText(R.id.tv_order_number,"订单号：" + item.getOrderId());
        helper.setText(R.id.tv_warehouse_name,"仓库名称：" + item.getName());
        helper.setText(R.id.tv_number,"商品数：" + item.getNum());
        helper.setText(R.id.tv_money,"金额：" + item.getPrice());
    }

    /**
     * Adds up every order's price string, accumulating through DoubleArithmetic.add2. An empty
     * list gives 0. A null price throws NullPointerException and a non-numeric one throws
     * NumberFormatException.
     */
    public double countMoney() {
        List<IapCartAddOrderInfo.IBean.OrderBean> data = getData();
        double money = 0;
        for (int i = 0; i < data.size(); i++) {
            money = DoubleArithmetic.add2(money,Double.parseDouble(data.get(i).getPrice()));
        }
        return  money;
    }
}
