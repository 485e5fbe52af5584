/*
 * Binds replenishment search results into a list with one checkbox per row and tracks which rows
 * are ticked. convert fills in each row's name, barcode, purchase price and stock, and shows
 * whether the item is already in the pending-replenish list. It then restores the checkbox from
 * checkTag and reports each toggle through ReplenishSearchCheckCallback. The host reads the
 * selection through getALLCheckData or getCheckData, and ticks or clears every row with
 * setALLCheckData or deleteALLCheckData.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.RelenishSearchInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplenishSearchAdapter extends BaseQuickAdapter<RelenishSearchInfo.IBean,BaseViewHolder>{
    /**
     * Set of checked layout positions, with key and value always the same index; the selection
     * follows row index rather than the item, so it only matches the right items while the list
     * keeps its order.
     */
    Map<Integer,Integer> checkTag = new HashMap<>();

    private ReplenishSearchCheckCallback mCheckBox;

    public ReplenishSearchAdapter(List<RelenishSearchInfo.IBean> data) {
        super(R.layout.item_replenish_search, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RelenishSearchInfo.IBean item) {
        helper.setText(R.id.tv_one,"商品名称："+item.getName());
        helper.setText(R.id.tv_two,"商品条码："+item.getBarcode());
        helper.setText(R.id.tv_three,"进价："+item.getPrice());

        helper.setText(R.id.tv_five,"是否已加入待补货："+(item.getIsIn() == 1?"是":"否"));

        ImageView imageView = (ImageView) helper.getView(R.id.img);
        ImageLoader2.loadProductImage(mContext, "", imageView);

        // Type 1 marks weighed goods, whose stock is divided by 1000 and then shown with two
        // decimals, e.g. 1500 becomes 1.5; other goods show the raw stock.
        if (item.getType() == 1){//称重
            String stock = NumberFormatUtils.formatTwoDecimals((Double.parseDouble(""+item.getStock()))/1000.0);
            helper.setText(R.id.tv_four,"库存："+stock);
        }else {
            helper.setText(R.id.tv_four,"库存："+item.getStock());
        }
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        // Recycled rows keep the previous row's checked state, so both branches are needed to
        // match the box to checkTag for this position.
        if(checkTag.containsKey(helper.getLayoutPosition())){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    // getLayoutPosition is read when the box is toggled, so the holder's current
                    // position is stored rather than the one it had at bind time.
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    if (mCheckBox != null)mCheckBox.onChecked();
                }else {//非选中
                    checkTag.remove(helper.getLayoutPosition());
                    if (mCheckBox != null)mCheckBox.onUnchecked();
                }

            }
        });
    }
    //删除所有选中的Data
    public void deleteALLCheckData(List<RelenishSearchInfo.IBean> data,boolean isRefresh){
        // The data argument only supplies how many rows to redraw; without isRefresh, visible
        // boxes keep looking ticked until their rows are next bound.
        checkTag.clear();

        if (isRefresh){
            notifyItemRangeChanged(0,data.size());
        }
    }

    public Map<Integer,Integer> getALLCheckData(){
        // Returns the live map, so any change the caller makes alters this adapter's selection.
        return checkTag;
    }

    /**
     * 获取选中的具体数据
     */
    public String getCheckData(){
        String barcodes = "";
        List<RelenishSearchInfo.IBean> data = getData();
        Map<Integer,Integer> checkTag = getALLCheckData();

        for (int i=0;i<data.size();i++){
            if (checkTag.containsKey(i)){
                barcodes = barcodes+data.get(i).getBarcode()+",";
            }
        }

        // Barcodes of checked rows are joined in list order with a comma after each, and the last
        // character is cut off, e.g. rows 0 and 2 of A,B,C give "A,C,", which becomes "A,C"; at
        // least one row must be checked.
        return barcodes.substring(0,barcodes.length()-1);
    }

    public void setALLCheckData(List<RelenishSearchInfo.IBean> data){

        for(int i=0;i<data.size();i++){
            checkTag.put(i, i);
        }

        notifyItemRangeChanged(0,data.size());
    }

    public void setOnClickCheckBox(ReplenishSearchCheckCallback checkBox) {
        this.mCheckBox = checkBox;
    }

    public interface ReplenishSearchCheckCallback{
        void onChecked();
        void onUnchecked();
    }

}
