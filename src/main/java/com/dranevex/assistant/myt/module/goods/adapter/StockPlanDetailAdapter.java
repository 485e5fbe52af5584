/*
 * Binds inventory plan detail lines to rows with name, barcode, original and counted stock and
 * purchase price, plus a selection checkbox. Selections live in checkTag keyed by layout position.
 * User clicks, setALLCheckData and deleteALLCheckData change it, and getALLCheckData hands out the
 * live map. Each click is forwarded to the optional CheckBoxListener set via setOnClickCheckBox.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockPlanDetailAdapter extends BaseQuickAdapter<InventoryPlanDetailInfo.IBean.DataBean, BaseViewHolder> {
    private CheckBoxListener mCheckBox;
    /**
     * Selected layout positions, each mapped to itself, so only whether a key is present is ever
     * read.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private final DisplayMetrics mDm = DeviceUtils.getAppContext().getResources().getDisplayMetrics();

    public StockPlanDetailAdapter(List<InventoryPlanDetailInfo.IBean.DataBean> data) {
        super(R.layout.item_stock_record_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryPlanDetailInfo.IBean.DataBean item) {

        helper.setText(R.id.tv_goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getName());
        helper.setText(R.id.tv_goods_barcode, DeviceUtils.getString2(R.string.goods_barcode) + item.getBarcode());
        helper.setText(R.id.tv_number_name, "盘点库存：");
        EditText etNumber = helper.getView(R.id.tv_goods_number);

        LinearLayout llEt = helper.getView(R.id.ll_et);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llEt.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) llEt.getLayoutParams();
        lp.height = DeviceUtils.dpToPx(20);
        llEt.setLayoutParams(lp);
        if (mDm.heightPixels > 2000) {
            etNumber.setTextSize(DeviceUtils.dpToPx(4));
        } else {
            etNumber.setTextSize(DeviceUtils.dpToPx(5));
        }

        etNumber.setGravity(Gravity.BOTTOM);
        lp2.setMargins(0, 0, 0, 0);
        etNumber.setLayoutParams(lp2);


        // Weighed goods (goods_type 1) show stock and counted stock divided by 1000 with a /kg
        // suffix, e.g. check_stock 1500 shows 1.5 before formatting; other goods show the raw
        // values.
        if (item.getGoods_type() == 1) {
            helper.setText(R.id.tv_before_stock, "原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000.00) + "/kg");
            etNumber.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getCheck_stock() + "") / 1000.00) + "/kg");

        } else {
            helper.setText(R.id.tv_before_stock, "原库存：" + item.getStock());
            etNumber.setText(item.getCheck_stock() + "");
        }
        helper.setText(R.id.tv_in_price, "进价：" + item.getPurchase_price())
                .addOnClickListener(R.id.ll);

        etNumber.setBackgroundColor(DeviceUtils.getColor2(R.color.white));

        // Not focusable, so the counted stock is shown but cannot be typed into here.
        etNumber.setFocusable(false);

        CheckBox checkBox = helper.getView(R.id.check);

        // Detaches the listener left over from the view's previous row first; otherwise setting
        // the checked state would fire it, editing checkTag and calling the callbacks for a row
        // nobody touched.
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
                    // The position is read when the box changes rather than captured at bind time,
                    // so it reflects where the row sits now.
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
     * 清空所有勾选状态
     */
    public void deleteALLCheckData(List<InventoryPlanDetailInfo.IBean.DataBean> data, boolean b) {
        // Rows are redrawn only when b is true; otherwise checkboxes keep their old look until
        // they are rebound.
        checkTag.clear();
        if (b) {
            notifyItemRangeChanged(0, data.size());
        }

    }

    /**
     * 获取所有选中项的位置
     *
     * @return 选中项位置
     */
    public Map<Integer, Integer> getALLCheckData() {
        // Returns the map itself, not a copy, so later clicks show up in what the caller holds.
        return checkTag;
    }

    /**
     * Adds positions 0 to size-1, e.g. three items give keys 0, 1 and 2, then redraws them.
     * Because binding detaches the listener before setting the state, no onChecked calls fire.
     */
    public void setALLCheckData(List<InventoryPlanDetailInfo.IBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, data.size());
    }

    public interface CheckBoxListener {
        void onChecked();

        void onUnchecked();
    }

    /**
     * 设置监听
     */
    public void setOnClickCheckBox(CheckBoxListener mCheckBox) {
        this.mCheckBox = mCheckBox;
    }
}
