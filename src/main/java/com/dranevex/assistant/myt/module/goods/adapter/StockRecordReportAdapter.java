/*
 * Binds each loss report line to an editable row showing name, barcode, original stock, reported
 * quantity, reason and purchase price. The state given at construction decides for all rows
 * whether the quantity can be edited: only state 200 leaves it enabled.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.RecordReportedLossInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

public class StockRecordReportAdapter extends BaseQuickAdapter<RecordReportedLossInfo.IBean.DataBean, BaseViewHolder> {
    private int state;

    public StockRecordReportAdapter(List<RecordReportedLossInfo.IBean.DataBean> data, int state) {
        super(R.layout.item_stock_record_report, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordReportedLossInfo.IBean.DataBean item) {
        LinearLayout tv_goods_barcode = helper.getView(R.id.ll);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_goods_barcode.getLayoutParams();
        // Shifts the ll view 15dp from the left and sets its other margins to 0.
        lp.setMargins(DeviceUtils.dpToPx(15), 0, 0, 0);
        tv_goods_barcode.setLayoutParams(lp);

        EditText etNumber = helper.getView(R.id.tv_goods_number);
        helper.setText(R.id.tv_in_price, "进价：\u00A5" + item.getPurchase_price());
        helper.setText(R.id.tv_goods_reason, item.getReason());
        helper.setText(R.id.tv_number_name, "报损数量：");
        helper.setVisible(R.id.check, false);
        // Shows the reason line and registers the quantity and reason views as child clicks,
        // reported through the adapter's item child click listener; the checkbox is hidden because
        // these rows are not selected.
        helper.setVisible(R.id.ll_reason, true)
                .addOnClickListener(R.id.tv_goods_number)
                .addOnClickListener(R.id.tv_goods_reason);
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getName());
        helper.setText(R.id.tv_goods_barcode, DeviceUtils.getString2(R.string.goods_barcode) + item.getBarcode());
        // Weighed goods (goods_type 1) accept decimal input and show stock and quantity divided by
        // 1000, e.g. qty 750 shows 0.75 before formatting. Other goods accept whole numbers and
        // show raw values.
        if (item.getGoods_type() == 1) {

            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            helper.setText(R.id.tv_before_stock, "原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000.00));
            etNumber.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getQty() + "") / 1000.00));

        } else {
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            helper.setText(R.id.tv_before_stock, "原库存：" + item.getStock());
            etNumber.setText(item.getQty() + "");
        }
        // Any state other than 200 locks the quantity field against both touch and focus.
        if (state != 200) {
            etNumber.setEnabled(false);
            etNumber.setFocusable(false);
        }
    }
}
