/*
 * Binds stock-taking rows, showing each item's name, barcode, old stock, new stock and purchase
 * price. Goods of type 1 are scaled from thousandths into kilograms. Selection lives in checkTag,
 * keyed by layout position. Convert restores each checkbox from checkTag before attaching a fresh
 * listener, so selection survives view recycling. That listener updates checkTag first and only
 * then calls any CheckChangeListener set through setOnClickCheckBox, so a caller reading
 * getALLCheckData inside onChecked or onUnchecked already sees the new state.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.MyApplication;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordStocktakingInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockRecordStockTakingAdapter extends BaseQuickAdapter<StockRecordStocktakingInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * A row counts as selected exactly when its layout position is a key; the value repeats the
     * same position.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    /**
     * Set once by the constructor; convert compares it with 200 when preparing the new-stock
     * field.
     */
    private int state;
    private StockRecordStockTakingAdapter.CheckChangeListener mCheckBox;
    public StockRecordStockTakingAdapter(int state,List<StockRecordStocktakingInfo.IBean.DataBean> data) {
        super(R.layout.item_stock_record_report, data);
        this.state=state;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordStocktakingInfo.IBean.DataBean item) {
        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name)+item.getName())
                .setText(R.id.tv_goods_barcode,DeviceUtils.getString2(R.string.goods_barcode)+item.getBarcode());

        if (item.getGoods_type()==1){
            // Type 1 amounts are held in thousandths of a kilogram, so a stock of 2500 becomes 2.5
            // before formatTwoDecimals and gets a kg suffix; other types show the raw count.
            helper.setText(R.id.tv_before_stock,"原库存："+NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock()+"")/1000)+"kg");
            helper.setText(R.id.tv_goods_number, NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getNewStock()+"")/1000));
        }else {
            helper.setText(R.id.tv_before_stock,"原库存："+item.getStock());
            helper.setText(R.id.tv_goods_number, item.getNewStock()+"");
        }

        // Registering tv_goods_number and ll as child-click views lets the screen's
        // item-child-click handler react to taps on them.
        helper.setText(R.id.tv_in_price, "进价：¥" + item.getPurchase_price()+(item.getGoods_type() == 1 ? "/kg" : ""))
                .addOnClickListener(R.id.tv_goods_number)
                .addOnClickListener(R.id.ll);
        CheckBox checkBox = helper.getView(R.id.check);
        checkBox.setOnCheckedChangeListener(null);
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Set after the state is restored; the listener from this holder's earlier bind was
        // detached above, so setChecked fires nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The position is read when the box changes rather than captured at bind time,
                    // so a recycled holder records the row it currently shows.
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
        // Whatever the state or the audit permission read from LoginPrefs, the field ends up
        // clickable and focusable.
        EditText editText=helper.getView(R.id.tv_goods_number);
        if (state == 200){
            if (LoginPrefs.getUserPermission().contains(MyApplication.instance.getResources().getString(R.string.main_goods_stock_inventory_audit))) {
                editText.setClickable(true);
                editText.setFocusable(true);
            } else {
                editText.setClickable(true);
                editText.setFocusable(true);
            }
        }else {
            editText.setClickable(true);
            editText.setFocusable(true);
        }
    }

    /**
     * Clears every selection; rows 0 to size minus one are redrawn only when dataChange is true,
     * so a caller about to reload the list can skip the redraw.
     */
    public void deleteALLCheckData(List<StockRecordStocktakingInfo.IBean.DataBean> goodsInfos, boolean dataChange) {
        checkTag.clear();
        if (dataChange) {
            notifyItemRangeChanged(0, goodsInfos.size());
        }
    }

    /**
     * A list of 3 puts keys 0, 1 and 2; the rebind then shows them checked without firing the
     * listener, because convert detaches it before setChecked.
     */
    public void setALLCheckData(List<StockRecordStocktakingInfo.IBean.DataBean> goodsInfos) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, goodsInfos.size());
    }

    /**
     * Returns the live map itself, so changes made through it show up on the next bind.
     */
    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }

    public void setOnClickCheckBox(StockRecordStockTakingAdapter.CheckChangeListener listener) {
        mCheckBox = listener;
    }
}
