/*
 * Lists inventory-count plans with their creation and update times, name and goods count, a button
 * that marks the plan as a valuable-goods count, a status line and a checkbox per row. Taps on the
 * setting button and on the ll_into area reach the host as child clicks. Checkbox toggles update
 * the checkTag set of positions and notify StockInventoryPlanCheckCallback, and setALLCheckData or
 * deleteALLCheckData tick or clear every position and redraw the rows.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInventoryPlanAdapter extends BaseQuickAdapter<StockInventoryPlaningInfo.IBean.DataBean,BaseViewHolder>{

    /**
     * Set of checked layout positions; each key equals its value.
     */
    Map<Integer,Integer> checkTag = new HashMap<>();

    private StockInventoryPlanCheckCallback mCheckBox;

    public StockInventoryPlanAdapter(List<StockInventoryPlaningInfo.IBean.DataBean> data) {
        super(R.layout.item_stock_inventory_plan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockInventoryPlaningInfo.IBean.DataBean item) {

        helper.setText(R.id.tv_create_time,"新建时间："+item.getCreated_at());
        helper.setText(R.id.tv_update_time,"更新时间："+item.getUpdated_at());
        helper.setText(R.id.tv_plan_name,"盘点计划名称："+item.getPlan_name());
        helper.setText(R.id.tv_plan_category,"商品种类："+item.getGoods_count());

        // Registering both views separately lets the host's item-child click listener tell the
        // setting button from the enter area by view id.
        helper.addOnClickListener(R.id.stv_setting);
        helper.addOnClickListener(R.id.ll_into);

        TextView tv_setting= helper.getView(R.id.stv_setting);
        // is_valuable 1 shows the already-set label in the main color with the main-color
        // background, and anything else shows the set-it label in gray; text, color and background
        // are set in both branches so a recycled row never keeps the other state's look.
        if (item.getIs_valuable() == 1) {
            tv_setting.setText("已设为贵重物品盘点");
            tv_setting.setTextColor(DeviceUtils.getColor2(R.color.app_main));
            tv_setting.setBackgroundResource(R.drawable.shape_circle_maincolor);
        } else {
            tv_setting.setText("设为贵重物品盘点");
            tv_setting.setTextColor(DeviceUtils.getColor2(R.color.black_3));
            tv_setting.setBackgroundResource(R.drawable.shape_circle_gray);
        }

        // State 200 shows in red that the plan is being counted now, and any other state shows it
        // as not started in dark text; both text and color are set each time because rows are
        // recycled.
        if(item.getState()==200){
            helper.setText(R.id.tv_is_pandian,"该盘点计划正在盘点中");
            helper.setTextColor(R.id.tv_is_pandian,DeviceUtils.getColor2(R.color.red));
        }else {
            helper.setTextColor(R.id.tv_is_pandian,DeviceUtils.getColor2(R.color.black_3));
            helper.setText(R.id.tv_is_pandian,"该盘点计划未开始");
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
                if (isChecked) {//选中
                    // The position is read at toggle time, so it matches the holder's current row.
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
    public void deleteALLCheckData(List<StockInventoryPlaningInfo.IBean.DataBean> data,boolean isRefresh){
        checkTag.clear();

        // The data list only sets how many rows are redrawn from position 0.
        if (isRefresh){
            notifyItemRangeChanged(0,data.size());
        }
    }

    public Map<Integer, Integer> getALLCheckData(){
        return checkTag;
    }

    public void setALLCheckData(List<StockInventoryPlaningInfo.IBean.DataBean> data){

        // Adds every index from 0 to size-1; the redraw then ticks each visible box.
        for(int i=0;i<data.size();i++){
            checkTag.put(i, i);
        }

        notifyItemRangeChanged(0,data.size());
    }

    public void setOnClickCheckBox(StockInventoryPlanCheckCallback checkBox) {
        this.mCheckBox = checkBox;
    }

    public interface StockInventoryPlanCheckCallback{
        void onChecked();
        void onUnchecked();
    }

}
