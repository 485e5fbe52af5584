/*
 * Lists goods that have not yet been counted, using the shared six-line item layout with the sixth
 * line hidden and its checkbox shown. convert fills in name, barcode, sale and purchase price and
 * stock, then syncs the checkbox from checkTag. Toggles update checkTag and call the
 * ThreeListCheckCallback borrowed from GoodsHomeDetailThreeListAdapter. The select-all and clear
 * methods take the list from getData, and judgeCheckIsNull and judgeCheckIsAll let the host test
 * the selection before getCheckGoodsId builds the comma-separated id string.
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

public class StockNoInventoriedGoodsAdapter extends BaseQuickAdapter<StockNoInventoryGoodsInfo.IBean.DataBean, BaseViewHolder>{
    /**
     * Set of checked layout positions, each stored as both key and value.
     */
    Map<Integer,Integer> checkTag = new HashMap<>();

    private GoodsHomeDetailThreeListAdapter.ThreeListCheckCallback mCheckBox;

    public StockNoInventoriedGoodsAdapter(List<StockNoInventoryGoodsInfo.IBean.DataBean> data) {
        super(R.layout.item_common_six_line, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockNoInventoryGoodsInfo.IBean.DataBean item) {
        helper.setText(R.id.tv_one, "商品名称："+item.getName());
        helper.setText(R.id.tv_two, "商品条码："+item.getBarcode());
        helper.setText(R.id.tv_three, "售价："+item.getPrice());
        helper.setText(R.id.tv_four, "进价："+item.getPurchase_price());
        helper.setVisible(R.id.tv_six,false);
        helper.setVisible(R.id.check,true);
        // Goods type 1 is weighed, so stock is divided by 1000 and shown with two decimals, e.g.
        // 750 becomes 0.75; other goods show the raw stock.
        if (item.getGoods_type() == 1) {//称重
            String stock = NumberFormatUtils.formatTwoDecimals((Double.parseDouble(""+item.getStock()))/1000.0);
            helper.setText(R.id.tv_five,"库存："+stock);
        }else {
            helper.setText(R.id.tv_five,"库存："+item.getStock());
        }

        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        // Both branches are needed because a recycled row keeps its previous checked state.
        if(checkTag.containsKey(helper.getLayoutPosition())){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The callback is called with no null check, so setOnClickCheckBox must run before
                // any box can be toggled.
                if (isChecked) {//选中
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    mCheckBox.onChecked();
                }else {//非选中
                    checkTag.remove(helper.getLayoutPosition());
                    mCheckBox.onUnchecked();
                }
            }
        });
    }


    public void deleteALLCheckData(boolean isRefresh){
        List<StockNoInventoryGoodsInfo.IBean.DataBean> data = getData();
        // Clears every tick; with isRefresh false, visible boxes stay ticked until those rows are
        // next bound.
        checkTag.clear();

        if (isRefresh){
            notifyItemRangeChanged(0,data.size());
        }
    }

    public boolean judgeCheckIsNull(){
        // True when no position is ticked; check this before getCheckGoodsId, which needs at least
        // one ticked row.
        return checkTag.size() < 1 ? true : false;
    }

    public boolean judgeCheckIsAll(){
        List<StockNoInventoryGoodsInfo.IBean.DataBean> data = getData();
        // Compares counts only: true when the number of ticked positions equals the number of
        // rows, e.g. 3 of 3.
        return checkTag.size() == data.size() ? true : false;
    }

    public String getCheckGoodsId(){
        String ids = "";
        List<StockNoInventoryGoodsInfo.IBean.DataBean> data = getData();

        for (int i=0;i<data.size();i++){
            if (checkTag.containsKey(i)){
                ids = ids+data.get(i).getId()+",";
            }
        }
        // Ids of ticked rows are joined in list order with a comma after each, and the last comma
        // is cut off, e.g. ids 4 and 8 give "4,8".
        return ids.substring(0,ids.length()-1);
    }

    public void setALLCheckData(){
        List<StockNoInventoryGoodsInfo.IBean.DataBean> data = getData();

        // Ticks every index from 0 to size-1, then redraws so every box shows checked.
        for(int i=0;i<data.size();i++){
            checkTag.put(i, i);
        }

        notifyItemRangeChanged(0,data.size());
    }

    public void setOnClickCheckBox(GoodsHomeDetailThreeListAdapter.ThreeListCheckCallback checkBox) {
        this.mCheckBox = checkBox;
    }

}
