/*
 * Binds loss-report rows with an editable loss quantity, a reason line, the purchase price and the
 * original stock, hiding the barcode. Goods of type 1 take decimal input and show kilograms scaled
 * from thousandths; other goods take whole numbers. Taps on the quantity and reason fields go to
 * the screen's item-child-click handler. Selection is kept in checkTag by layout position,
 * restored in convert, updated by each box's listener before the optional CheckChangeListener
 * runs, and changed in bulk by setALLCheckData and deleteALLCheckData.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.RecordReportedLossInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockReportLossAdapter extends BaseQuickAdapter<RecordReportedLossInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * A row is checked exactly when its layout position is a key; the value repeats the position.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private StockReportLossAdapter.CheckChangeListener mCheckBox;
    public StockReportLossAdapter(List<RecordReportedLossInfo.IBean.DataBean> data) {
        super(R.layout.item_stock_record_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordReportedLossInfo.IBean.DataBean item) {
        EditText editText=helper.getView(R.id.tv_goods_number);
        // Only goods of type 1 get the per-kilogram suffix on the price.
        helper.setText(R.id.tv_in_price, "进价：¥" + item.getPurchase_price()+(item.getGoods_type() == 1 ? "/kg" : ""));
        helper.setText(R.id.tv_goods_reason,item.getReason());
        // The shared stock-record layout is relabelled here to read as a loss quantity.
        helper.setText(R.id.tv_number_name,"报损数量：");
        helper.setVisible(R.id.ll_reason,true)
                .addOnClickListener(R.id.tv_goods_number)
                .addOnClickListener(R.id.tv_goods_reason);
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name)+item.getName());
        helper.setVisible(R.id.tv_goods_barcode,false);
        if (item.getGoods_type()==1){
            // Weighed goods accept a decimal point in the quantity; other goods get plain digits
            // only.
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            helper.setText(R.id.tv_before_stock,"原库存："+NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock()+"")/1000)+"kg");
            // A quantity of 750 thousandths appears as 0.75 after formatTwoDecimals.
            editText.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getQty()+"")/1000));
        }else {
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            helper.setText(R.id.tv_before_stock,"原库存："+item.getStock());
            // Non-weighed quantities are shown as stored, with no scaling.
            editText.setText(item.getQty()+"");
        }

        CheckBox checkBox = helper.getView(R.id.check);
        // The box is restored from checkTag on every bind, because a recycled view still carries
        // the previous row's check state.
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Map first, callback second, so a listener reading getALLCheckData sees this
                    // change.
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
     * Clears all selections; rows are redrawn only if dataChange is true.
     */
    public void deleteALLCheckData(List<RecordReportedLossInfo.IBean.DataBean> goodsInfos, boolean dataChange) {
        checkTag.clear();
        if (dataChange) {
            notifyItemRangeChanged(0, goodsInfos.size());
        }
    }

    /**
     * Selects indexes 0 to size minus one, e.g. keys 0 to 4 for five items, then rebinds them.
     */
    public void setALLCheckData(List<RecordReportedLossInfo.IBean.DataBean> goodsInfos) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, goodsInfos.size());
    }

    /**
     * Hands out the live map rather than a copy.
     */
    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }

    public void setOnClickCheckBox(StockReportLossAdapter.CheckChangeListener listener) {
        mCheckBox = listener;
    }
}
