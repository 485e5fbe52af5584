/*
 * Binds warehouse-entry rows showing name, barcode, original stock, arrived quantity, sale price
 * and purchase price. The quantity, both prices and the ll container report taps to the screen's
 * item-child-click handler. Selection is kept in checkTag by layout position, restored in convert
 * before a new listener is attached, and updated by that listener before the optional
 * CheckChangeListener runs. toPrintLables reads the same checkTag against getData to build label
 * entities for the rows currently selected.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.common.entity.BluePrinterIndo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockWarehouseAdapter extends BaseQuickAdapter<GoodsManagementInfo.IBean.DataBean, BaseViewHolder> {
    /**
     * Keys and values are both the layout position; toPrintLables treats each key as an index into
     * getData.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private StockWarehouseAdapter.CheckChangeListener mCheckBox;

    public StockWarehouseAdapter(List<GoodsManagementInfo.IBean.DataBean> data) {
        super(R.layout.item_stock_warehouse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagementInfo.IBean.DataBean item) {
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getName())
                .setText(R.id.tv_goods_barcode, DeviceUtils.getString2(R.string.goods_barcode) + item.getBarcode());
        if (item.getGoods_type() == 1) {
            // Type 1 stock and arrived quantity are stored in thousandths: 12500 becomes 12.5 kg
            // after formatting; other goods show raw counts.
            helper.setText(R.id.tv_before_stock, "原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "kg");
            helper.setText(R.id.tv_goods_number, NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getArrived_num() + "") / 1000));
        } else {
            helper.setText(R.id.tv_before_stock, "原库存：" + item.getStock());
            helper.setText(R.id.tv_goods_number, item.getArrived_num() + "");
        }

        helper.setText(R.id.tv_price, item.getPrice());
        // The prices are shown as returned by the getters, with no label or scaling.
        helper.setText(R.id.tv_in_price, item.getPurchase_price())
                .addOnClickListener(R.id.tv_goods_number)
                .addOnClickListener(R.id.tv_price)
                .addOnClickListener(R.id.tv_in_price)
                .addOnClickListener(R.id.ll);
        CheckBox checkBox = helper.getView(R.id.check);
        // The listener is cleared before setChecked so that restoring a recycled box does not run
        // the old row's callback.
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
                    // The key is the holder's current layout position, read at the moment of the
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
     * Clears every selection; rows are redrawn only when dataChange is true.
     */
    public void deleteALLCheckData(List<GoodsManagementInfo.IBean.DataBean> goodsInfos, boolean dataChange) {
        checkTag.clear();
        if (dataChange) {
            notifyItemRangeChanged(0, goodsInfos.size());
        }
    }

    /**
     * Marks indexes 0 to size minus one as selected and rebinds them; no CheckChangeListener call
     * is made.
     */
    public void setALLCheckData(List<GoodsManagementInfo.IBean.DataBean> goodsInfos) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, goodsInfos.size());
    }

    /**
     * Returns the map itself, not a copy.
     */
    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }

    public void setOnClickCheckBox(StockWarehouseAdapter.CheckChangeListener listener) {
        mCheckBox = listener;
    }

    /**
     * Walks getData in order and builds one print entity for each index found in checkTag, so the
     * result keeps list order and is empty when nothing is selected.
     */
    public ArrayList<BluePrinterIndo> toPrintLables() {
        ArrayList<BluePrinterIndo> toPrint = new ArrayList<>();
        List<GoodsManagementInfo.IBean.DataBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            GoodsManagementInfo.IBean.DataBean indo = data.get(i);
            if (checkTag.containsKey(i)) {
                // Each entity copies the name, unit, price, production place, norm and barcode of
                // its row.
                BluePrinterIndo entity = new BluePrinterIndo();
                entity.setName(indo.getName());
                entity.setDaiwei(indo.getUnit());
                entity.setJiage(indo.getPrice());
                entity.setChangdi(indo.getProduction_place());
                entity.setZhongliang(indo.getNorm());
                entity.setBarcode(indo.getBarcode());
                Log.e("zxxxxx", indo.getName() + indo.getBarcode() + indo.getUnit() + indo.getNorm() + indo.getProduction_place());
                toPrint.add(entity);
            }
        }
        return toPrint;
    }
}
