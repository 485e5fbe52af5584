/*
 * Shows the lines of an inventory count: each row has the original stock, the counted stock in an
 * editable field and a checkbox whose ticked positions are kept in checkTag. convert hides the
 * barcode and purchase-price views of the shared report layout, shows weighed goods in kilograms
 * and syncs the checkbox. Unless state is 200, it also blocks focus on the count field. Toggles
 * notify StockInventoryListCheckCallback, and getCheckData turns the ticked positions into a
 * comma-separated goods_id string.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInventoryListAdapter extends BaseQuickAdapter<StockInventoryInfo.IBean,BaseViewHolder>{

    /**
     * Set of checked layout positions, keyed and valued by the same index.
     */
    Map<Integer,Integer> checkTag = new HashMap<>();

    private StockInventoryListCheckCallback mCheckBox;
    /**
     * Compared with 200 in convert; only that value leaves the count field focusable.
     */
    private int state;

    public StockInventoryListAdapter(List<StockInventoryInfo.IBean> data) {
        super(R.layout.item_stock_record_report, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockInventoryInfo.IBean item) {
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name)+item.getName());
        helper.setVisible(R.id.tv_goods_barcode,false);
        helper.setVisible(R.id.tv_in_price,false);
        // Registers the count field for child clicks so the host can react to taps on it.
        helper.addOnClickListener(R.id.tv_goods_number);
        // Goods type 1 is weighed: both stocks are divided by 1000 and shown with two decimals,
        // and the original stock gets a kg suffix, e.g. 2500 becomes 2.5 kg; other goods show the
        // raw values.
        if (item.getGoods_type() == 1) {//称重
            String originStock = NumberFormatUtils.formatTwoDecimals((Double.parseDouble(""+item.getBegin_stock()))/1000.0);
            helper.setText(R.id.tv_before_stock,"原库存："+originStock+"kg");

            String checkStock = NumberFormatUtils.formatTwoDecimals((Double.parseDouble(""+item.getCheck_stock()))/1000.0);
            helper.setText(R.id.tv_goods_number,checkStock);
        }else {
            helper.setText(R.id.tv_before_stock,"原库存："+item.getBegin_stock());

            helper.setText(R.id.tv_goods_number,""+item.getCheck_stock());
        }

        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        // Both branches are needed because a recycled row keeps the previous row's checked state.
        if(checkTag.containsKey(helper.getLayoutPosition())){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    // The position is read when the box is toggled, not captured at bind.
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    if (mCheckBox != null)mCheckBox.onChecked();
                }else {//非选中
                    checkTag.remove(helper.getLayoutPosition());
                    if (mCheckBox != null)mCheckBox.onUnchecked();
                }

            }
        });
        // When state is anything but 200, the count EditText cannot take focus, so it cannot be
        // typed into from the list.
        if(state!=200){
            EditText tv_goods_number = helper.getView(R.id.tv_goods_number);
            tv_goods_number.setFocusable(false);
        }
    }
    //删除所有选中的Data
    public void deleteALLCheckData(List<StockInventoryInfo.IBean> data,boolean isRefresh){
        checkTag.clear();

        // Without isRefresh, visible boxes stay ticked until their rows are rebound.
        if (isRefresh){
            notifyItemRangeChanged(0,data.size());
        }
    }

    public Map<Integer, Integer> getALLCheckData(){
        return checkTag;
    }
    /**
     * 获取选中的具体数据
     */
    public String getCheckData(){
        String goods_ids = "";
        List<StockInventoryInfo.IBean> data = getData();

        for (int i=0;i<data.size();i++){
            if (checkTag.containsKey(i)){
                goods_ids = goods_ids+data.get(i).getGoods_id()+",";
            }
        }

        // Goods ids of checked rows are joined in list order with a comma after each, and the last
        // comma is dropped, e.g. ids 7 and 9 give "7,9"; at least one row must be checked.
        return goods_ids.substring(0,goods_ids.length()-1);
    }

    public void setALLCheckData(List<StockInventoryInfo.IBean> data){

        for(int i=0;i<data.size();i++){
            // Ticks every index up to size-1, then redraws so convert shows all boxes checked.
            checkTag.put(i, i);
        }

        notifyItemRangeChanged(0,data.size());
    }

    public void setOnClickCheckBox(StockInventoryListCheckCallback checkBox) {
        this.mCheckBox = checkBox;
    }

    public interface StockInventoryListCheckCallback{
        void onChecked();
        void onUnchecked();
    }

}
