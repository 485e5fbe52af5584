/*
 * Binds goods without a stock-taking record into a shared six-line layout, showing name, barcode,
 * sale price, purchase price and stock, with a checkbox for selection. The layout's sixth line
 * stays hidden. Selected rows are kept in checkTag by layout position. Convert sets each box from
 * checkTag before attaching a listener, and that listener writes checkTag before calling the
 * optional CheckChangeListener. setALLCheckData, deleteALLCheckData and getALLCheckData let the
 * screen select, clear or read all selections at once.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockRecordStockTakingNoInventoryAdapter extends BaseQuickAdapter<StockNoInventoryGoodsInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * Keys and values are both the layout position; presence of a key is what marks the row
     * checked.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private StockRecordStockTakingNoInventoryAdapter.CheckChangeListener mCheckBox;

    public StockRecordStockTakingNoInventoryAdapter(List<StockNoInventoryGoodsInfo.IBean.DataBean> data) {
        super(R.layout.item_common_six_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockNoInventoryGoodsInfo.IBean.DataBean item) {
        // The checkbox is forced visible here because the layout is shared with screens that may
        // not show it.
        helper.setVisible(R.id.check, true);
        helper.setText(R.id.tv_one, "商品名称：" + item.getName());
        helper.setText(R.id.tv_two, "商品条码：" + item.getBarcode());
        helper.setText(R.id.tv_three, "售价：" + item.getPrice());
        helper.setText(R.id.tv_four, "进价：" + item.getPurchase_price());

        helper.setVisible(R.id.tv_six, false);
        // Either goods_type 1 or type 1 switches to kilograms: a stock of 1500 becomes 1.5 before
        // formatting and is suffixed /kg.
        if (item.getGoods_type()==1|| item.getType() == 1) {
            helper.setText(R.id.tv_five, "库存："+ NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock()+"")/1000)+"/kg");
        } else {
            helper.setText(R.id.tv_five, "库存：" + item.getStock());
        }

        CheckBox checkBox = helper.getView(R.id.check);
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The live layout position is used, so the key matches the row the holder
                    // currently displays.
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
     * Empties the selection; the redraw of positions 0 to size minus one happens only when
     * dataChange is true.
     */
    public void deleteALLCheckData(List<StockNoInventoryGoodsInfo.IBean.DataBean> goodsInfos, boolean dataChange) {
        checkTag.clear();
        if (dataChange) {
            notifyItemRangeChanged(0, goodsInfos.size());
        }
    }

    /**
     * Marks every index of the given list as selected and rebinds those rows so their boxes show
     * checked.
     */
    public void setALLCheckData(List<StockNoInventoryGoodsInfo.IBean.DataBean> goodsInfos) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, goodsInfos.size());
    }

    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }

    public void setOnClickCheckBox(StockRecordStockTakingNoInventoryAdapter.CheckChangeListener listener) {
        mCheckBox = listener;
    }

}
