/*
 * Lists suppliers with an optional checkbox per row and keeps the ticked positions in checkTag.
 * convert fills in name, phone, address and star level from string-resource labels plus item
 * fields, and registers taps on the row container and the name. It shows or hides the checkbox
 * according to isShow, which is set at construction. Toggles update checkTag and notify
 * StockChooseSupplierCheckCallback, and setALLCheckData or deleteALLCheckData tick or clear every
 * position and redraw the rows.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockChooseSupplierAdapter extends BaseQuickAdapter<StockSupplierInfo.IBean.DataBean,BaseViewHolder>{
    /**
     * Set only in the constructor, so every row shows or hides its checkbox the same way.
     */
    private boolean isShow;
    /**
     * Set of checked layout positions; each key is stored as its own value.
     */
    Map<Integer,Integer> checkTag = new HashMap<>();

    private StockChooseSupplierCheckCallback mCheckBox;

    public StockChooseSupplierAdapter(boolean isShow,List<StockSupplierInfo.IBean.DataBean> data) {
        super(R.layout.item_choose_supplier, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockSupplierInfo.IBean.DataBean item) {
        // addOnClickListener sends taps on ll and tv_supplier_name to the adapter's item-child
        // click listener, which the host sets.
        helper.setText(R.id.tv_supplier_name, item.getName())
                .setText(R.id.tv_supplier_phone, DeviceUtils.getString2(R.string.goods_supplier_phone) + item.getPhone())
                .setText(R.id.tv_supplier_address, DeviceUtils.getString2(R.string.goods_supplier_address) + item.getAddress())
                .setText(R.id.tv_supplier_level, DeviceUtils.getString2(R.string.goods_supplier_star) + item.getLevel() + "星")
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.tv_supplier_name);
                
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check_supplier);
        helper.setVisible(R.id.check_supplier,isShow);
        // With the checkbox hidden, the head layout gets a 15dp left margin, converted to pixels;
        // when isShow is true the margin is left as the layout defines it.
        if (!isShow){
            LinearLayout lLayout = (LinearLayout) helper.getView(R.id.ll_head);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lLayout.getLayoutParams();
            layoutParams.setMargins(DeviceUtils.dpToPx(15), 0, 0, 0);
            lLayout.setLayoutParams(layoutParams);
        }
        // Recycled rows keep the previous row's checked state, so both branches are needed.
        if(checkTag.containsKey(helper.getLayoutPosition())){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    // The position is read at toggle time, so it reflects where the holder sits
                    // now.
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
    public void deleteALLCheckData(List<StockSupplierInfo.IBean.DataBean> data,boolean isRefresh){
        checkTag.clear();

        if (isRefresh){
            // The data list only supplies how many rows to redraw, starting at position 0.
            notifyItemRangeChanged(0,data.size());
        }
    }

    public Map<Integer,Integer> getALLCheckData(){
        return checkTag;
    }

    public void setALLCheckData(List<StockSupplierInfo.IBean.DataBean> data){

        // Adds every index from 0 to size-1, overwriting any that are already present; the redraw
        // makes convert show each box ticked without calling the callback here.
        for(int i=0;i<data.size();i++){
            checkTag.put(i, i);
        }

        notifyItemRangeChanged(0,data.size());
    }

    public void setOnClickCheckBox(StockChooseSupplierCheckCallback checkBox) {
        this.mCheckBox = checkBox;
    }

    public interface StockChooseSupplierCheckCallback{
        void onChecked();
        void onUnchecked();
    }

}
