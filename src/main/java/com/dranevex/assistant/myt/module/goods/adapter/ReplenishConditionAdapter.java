/*
 * Binds replenishment-candidate goods rows whose numeric lines depend on mType, which is fixed at
 * construction. Mode 1 shows the stock warning threshold and mode 2 the recommended purchase
 * quantity. Modes 3 and 4 show sales, and mode 4 also shows a purchase price range. Weighed goods
 * (type 1) have their quantities divided by 1000 and shown in kg. Selection lives in checkTag
 * keyed by layout position. getCheckData maps the selected positions back to barcodes in the
 * current data, so the list must not change between ticking and reading.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.goods.entity.ReplenishConditionAddInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补货条件列表适配器
 */
public class ReplenishConditionAdapter extends BaseQuickAdapter<ReplenishConditionAddInfo.IBean.DataBean, BaseViewHolder> {
    /**
     * Only the keys are read; each value repeats its key.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    /**
     * Optional: the checkbox listener checks it for null before each call.
     */
    private CheckedChangeCallback mCheckBox;
    private int mType;

    public ReplenishConditionAdapter(int type, List<ReplenishConditionAddInfo.IBean.DataBean> data) {
        super(R.layout.item_replenish_search, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplenishConditionAddInfo.IBean.DataBean item) {

        helper.setVisible(R.id.tv_six, true);
        helper.setText(R.id.tv_one, "商品名称：" + item.getName());
        helper.setText(R.id.tv_two, "商品条码：" + item.getBarcode());
        // getIsIn of 1 shows yes; any other value shows no.
        helper.setText(R.id.tv_six, "是否已加入待补货：" + (item.getIsIn() == 1?"是":"否"));

        ImageView img = helper.getView(R.id.img);
        String logo = ImageUrls.thumbnailUrl(item.getDirectory(), item.getLogo());
        ImageLoader2.loadProductImage(this.mContext, logo, img);

        // 称重商品（type == 1）按千克显示
        switch (mType) {
            // An mType outside 1 to 4 sets none of tv_three to tv_five, so a recycled row keeps
            // whatever text those views last held.
            case 1:
                helper.setText(R.id.tv_three, "进价：" + item.getPurchase_price());

                if (item.getType() == 1) {
                    // Weighed quantities are in thousandths of a kilogram: a threshold of 2500
                    // becomes 2500 / 1000 = 2.5 before two-decimal formatting and the "kg" suffix.
                    // Appending "" only turns the value into a string so parseDouble can read it.
                    helper.setText(R.id.tv_five, "库存预警值：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock_threshold() + "") / 1000) + "kg");
                    helper.setText(R.id.tv_four, "本店库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "kg");
                } else {
                    // Unit goods show the raw counts unchanged.
                    helper.setText(R.id.tv_five, "库存预警值：" + item.getStock_threshold());
                    helper.setText(R.id.tv_four, "本店库存：" + item.getStock());
                }
                break;
            // Mode 2 swaps the threshold for the recommended quantity from getNum, using the same
            // gram-to-kg conversion for weighed goods.
            case 2:
                helper.setText(R.id.tv_three, "进价：" + item.getPurchase_price());
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_five, "推荐进货数量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getNum() + "") / 1000) + "kg");
                    helper.setText(R.id.tv_four, "库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "kg");
                } else {
                    helper.setText(R.id.tv_five, "推荐进货数量：" + item.getNum());
                    helper.setText(R.id.tv_four, "本店库存：" + item.getStock());
                }
                break;
            // Mode 3 shows sales in place of the threshold, converted the same way for weighed
            // goods.
            case 3:
                helper.setText(R.id.tv_three, "进价：" + item.getPurchase_price());
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_five, "销量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getSalesNum() + "") / 1000) + "kg");
                    helper.setText(R.id.tv_four, "库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "kg");
                } else {
                    helper.setText(R.id.tv_five, "销量：" + item.getSalesNum());
                    helper.setText(R.id.tv_four, "本店库存：" + item.getStock());
                }
                break;
            // Mode 4 shows sales and stock as in mode 3, but it replaces the single purchase price
            // with a min-to-max range.
            case 4:
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_five, "销量：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getSalesNum() + "") / 1000) + "kg");
                    helper.setText(R.id.tv_four, "库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.getStock() + "") / 1000) + "kg");
                } else {
                    helper.setText(R.id.tv_five, "销量：" + item.getSalesNum());
                    helper.setText(R.id.tv_four, "库存：" + item.getStock());
                }

                // Both bounds at 0 print a single "0"; otherwise bounds of 3 and 5 print "3 ---
                // 5".
                if (item.getMin_pur_price() == 0 && item.getMax_pur_price() == 0) {
                    helper.setText(R.id.tv_three, "进价：0");
                } else {
                    helper.setText(R.id.tv_three, "进价：" + item.getMin_pur_price() + " --- " + item.getMax_pur_price());
                }
                break;
        }

        CheckBox checkBox = helper.getView(R.id.check);
        // Detach the previous listener first: setChecked on a recycled view would otherwise fire
        // the old listener, which writes to checkTag and calls the callback.
        checkBox.setOnCheckedChangeListener(null);
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Reads the holder's position when the tick changes, not when the row was bound, so the
        // key follows the row's current place.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
    public void deleteALLCheckData(List<ReplenishConditionAddInfo.IBean.DataBean> allList, boolean isUpdate) {
        // When isUpdate is false, bound checkboxes keep their old ticks until they are rebound.
        checkTag.clear();
        if (isUpdate) {
            notifyItemRangeChanged(0, allList.size());
        }
    }

    // 获取所有选中pos
    public Map<Integer, Integer> getALLCheckData() {
        // Returns the live map, not a copy.
        return checkTag;
    }

    // 全选Data
    public void setALLCheckData(List<ReplenishConditionAddInfo.IBean.DataBean> allList) {

        // Selects keys 0 to size-1 and then rebinds that range so every checkbox shows ticked.
        for (int i = 0; i < allList.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, allList.size());
    }

    // 获取所有选中商品的条码，以逗号分隔
    public String getCheckData() {

        List<ReplenishConditionAddInfo.IBean.DataBean> list = getData();
        Map<Integer, Integer> mCheckTag = getALLCheckData();

        // Walks the data in order and joins the barcodes of selected positions: rows 1 and 3 give
        // "x1,x3,".
        String barcodes = "";
        for (int i = 0; i < list.size(); i++) {
            if (mCheckTag.containsKey(i)) {
                barcodes += list.get(i).getBarcode() + ",";
            }
        }
        // Cutting the trailing comma needs at least one selected row, because an empty string
        // makes substring(0, -1) throw.
        barcodes = barcodes.substring(0, barcodes.length() - 1);
        return barcodes;
    }

    public void setOnClickCheckBox(CheckedChangeCallback callback) {
        this.mCheckBox = callback;
    }

    public interface CheckedChangeCallback {
        void onItemUnchecked();

        void onItemChecked();
    }
}
