/*
 * Binds the goods lines of one replenishment order, each with an arrived-quantity field and a
 * selection checkbox. The order state given at construction decides whether that field can be
 * edited; only state 100 leaves it editable. Weighed goods show stock, needed quantity and arrived
 * quantity divided by 1000 in kg, and they accept decimal input. Other goods show whole counts.
 * Selection lives in checkTag keyed by layout position, and getCheckData turns the selected
 * positions into comma-separated line ids from the current data.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordDetailInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplenishRecordDetailAdapter extends BaseQuickAdapter<RelenishRecordDetailInfo.IBean.GoodsBean, BaseViewHolder> {
    Map<Integer, Integer> checkTag = new HashMap<>();
    private int state;
    private CheckedChangeCallback mCheckBox;

    public ReplenishRecordDetailAdapter(List<RelenishRecordDetailInfo.IBean.GoodsBean> data, int state) {
        super(R.layout.item_stock_record_report, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelenishRecordDetailInfo.IBean.GoodsBean item) {
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getGoods_name());
        // The purchase price goes into tv_goods_barcode, with "/kg" added for weighed goods.
        helper.setText(R.id.tv_goods_barcode, "进价：" + item.getPur_price() + (item.getGoods_type() == 1?"/kg":""));
        // tv_goods_number is registered as a child click target, so taps on the quantity field
        // reach the item-child listener.
        helper.setText(R.id.tv_number_name, "到货数量：").addOnClickListener(R.id.tv_goods_number);

        EditText EditText = helper.getView(R.id.tv_goods_number);
        if (item.getGoods_type() == 1) {
            // Stock of 1500 gives 1500 / 1000 = 1.5 before two-decimal formatting.
            helper.setText(R.id.tv_before_stock, "原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "/kg");
            helper.setText(R.id.tv_in_price, "需要补货量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getQuantity() + "") / 1000) +  "/kg");
            // Decimal input lets fractional kilograms be typed; the value shown is the stored
            // figure divided by 1000.
            EditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EditText.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getArrived_num() + "") / 1000));
        } else {
            helper.setText(R.id.tv_before_stock, "原库存：" + item.getStock());
            helper.setText(R.id.tv_in_price, "需要补货量：" + item.getQuantity());
            // Unit goods accept whole numbers only.
            EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            EditText.setText(item.getArrived_num() + "");
        }

        // 状态不为 100 时到货数量不可编辑
        if (state != 100) {
            // state never changes after construction, so no row turns this back on. With state 100
            // the field keeps the layout's own focus and click settings.
            EditText.setFocusable(false);
            EditText.setClickable(false);
        }

        CheckBox checkBox = helper.getView(R.id.check);
        // Detach the old listener before setChecked so that rebinding a recycled view does not
        // write to checkTag or fire the callback.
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
                    // The position is read at toggle time, so the key matches the row's current
                    // layout position.
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    if (mCheckBox != null) {
                        mCheckBox.onItemChecked();
                    }
                } else {
                    checkTag.remove(helper.getLayoutPosition());
                    if (mCheckBox != null) {
                        mCheckBox.onItemUnchecked();
                    }
                }
            }
        });
    }

    // 清除所有选中
    public void deleteALLCheckData(List<RelenishRecordDetailInfo.IBean.GoodsBean> allList, boolean isUpdate) {
        // When isUpdate is false, bound checkboxes keep their old ticks until they are rebound.
        checkTag.clear();
        if (isUpdate) {
            notifyItemRangeChanged(0, allList.size());
        }
    }

    // 获取所有选中pos
    public Map<Integer, Integer> getALLCheckData() {
        // Returns the live map, so a caller that changes it changes the selection.
        return checkTag;
    }

    // 全选Data
    public void setALLCheckData(List<RelenishRecordDetailInfo.IBean.GoodsBean> allList) {

        // Selects keys 0 to size-1: four lines give keys 0 to 3. Then it rebinds them all as
        // ticked.
        for (int i = 0; i < allList.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, allList.size());
    }

    // 获取所有选中项的 id，以逗号分隔
    public String getCheckData() {

        List<RelenishRecordDetailInfo.IBean.GoodsBean> list = getData();
        Map<Integer, Integer> mCheckTag  = getALLCheckData();

        String supplier_goods_ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (mCheckTag.containsKey(i)) {
                supplier_goods_ids += list.get(i).getId() + ",";
            }
        }
        // Cutting the trailing comma needs at least one selected line, because an empty string
        // makes substring(0, -1) throw.
        supplier_goods_ids = supplier_goods_ids.substring(0, supplier_goods_ids.length() - 1);
        return supplier_goods_ids;
    }

    public void setOnClickCheckBox(CheckedChangeCallback callback) {
        this.mCheckBox = callback;
    }

    public interface CheckedChangeCallback {
        void onItemUnchecked();

        void onItemChecked();
    }

}
