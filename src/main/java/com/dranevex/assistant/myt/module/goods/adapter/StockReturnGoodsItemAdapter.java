/*
 * Binds the goods lines of a return record, showing the return quantity, the production date in
 * the reason slot, any failure text in the warning view, the purchase price and the original
 * stock. Goods of type 1 take decimal input with amounts scaled from thousandths; other goods take
 * whole numbers. Selection is tracked in checkTag by layout position. Convert detaches the old
 * listener, restores the box and attaches a new listener, which updates checkTag and then calls
 * the optional CheckChangeListener. setALLCheckData and deleteALLCheckData change the whole
 * selection at once.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordReturnInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockReturnGoodsItemAdapter extends BaseQuickAdapter<StockRecordReturnInfo.IBean.DataBean.GoodsBean, BaseViewHolder> {
    private StockReturnGoodsItemAdapter.CheckChangeListener mCheckBox;
    /**
     * A row counts as selected exactly when its layout position is a key.
     */
    private Map<Integer, Integer> checkTag = new HashMap<>();
    public StockReturnGoodsItemAdapter(List<StockRecordReturnInfo.IBean.DataBean.GoodsBean> data) {
        super(R.layout.item_stock_record_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordReturnInfo.IBean.DataBean.GoodsBean item) {
        // The reason row is reused to show the production date, and the barcode line is hidden.
        helper.setVisible(R.id.ll_reason, true);
        helper.setVisible(R.id.tv_goods_barcode, false);
        EditText editText = helper.getView(R.id.tv_goods_number);
        helper.setText(R.id.tv_in_price, "进价：¥" + item.getPurchase_price());
        helper.setText(R.id.tv_number_name, "退货数量：");
        helper.setText(R.id.tv_reason_header, "生产日期：");
        // Shows each line's failure text in the warning view.
        helper.setText(R.id.tv_warning, item.getFail_reason());
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getGoods_name());
        // Removing "00:00:00" keeps only the date part of a midnight timestamp, leaving its
        // separating space in place.
        helper.setText(R.id.tv_goods_reason, item.getProduction_date().replace("00:00:00", ""))
                .addOnClickListener(R.id.tv_goods_number)
                .addOnClickListener(R.id.tv_goods_reason);

        if (item.getGoods_type() == 1) {
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            // Type 1 stock and refund amounts are divided by 1000, e.g. 3200 shows as 3.2 after
            // formatting, with no unit suffix here.
            helper.setText(R.id.tv_before_stock, "原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000));
            editText.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getRefund_num() + "") / 1000));
        } else {
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            helper.setText(R.id.tv_before_stock, "原库存：" + item.getStock());
            // Other goods show the refund count exactly as stored.
            editText.setText(item.getRefund_num() + "");
        }

        CheckBox checkBox = helper.getView(R.id.check);
        // Detaching first means the setChecked calls below cannot fire the listener left over from
        // this holder's earlier bind.
        checkBox.setOnCheckedChangeListener(null);
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // The key and value here are the layout position.
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    if (mCheckBox != null) {
                        mCheckBox.onChecked();
                    }
                } else {
                    checkTag.remove(helper.getLayoutPosition());
                    if (mCheckBox != null) {
                        mCheckBox.onUnchecked();
                    }
                }
            }
        });
    }

    /**
     * Clears the selection; redraws positions 0 to size minus one only when dataChange is true.
     */
    public void deleteALLCheckData(List<StockRecordReturnInfo.IBean.DataBean> goodsInfos, boolean dataChange) {
        checkTag.clear();
        if (dataChange) {
            notifyItemRangeChanged(0, goodsInfos.size());
        }
    }

    /**
     * The size of the passed record list, not of the adapter's own goods list, sets which indexes
     * are marked and redrawn.
     */
    public void setALLCheckData(List<StockRecordReturnInfo.IBean.DataBean> goodsInfos) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, goodsInfos.size());
    }

    /**
     * Returns the live map, so callers see and can change the adapter's own selection.
     */
    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }

    public void setOnClickCheckBox(StockReturnGoodsItemAdapter.CheckChangeListener listener) {
        mCheckBox = listener;
    }

}
