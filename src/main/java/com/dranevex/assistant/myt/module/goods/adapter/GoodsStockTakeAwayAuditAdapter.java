/*
 * Binds takeaway stock-audit goods rows and tracks which rows the user has ticked. convert fills
 * name, barcode, price, category and thumbnail, and adds the audit reason when type is 1. It then
 * restores each checkbox from checkTag, which is keyed by layout position. The bulk methods select
 * all, clear or read that map. getCheckBarCode and getCheckId turn the selected positions back
 * into comma-separated values from the current data, so positions must still match the data list
 * when they are read. Ticking or unticking a row reports to the callback set with
 * setOnClickCheckBox.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.goods.entity.HzHomeTakeAwayAuditInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsStockTakeAwayAuditAdapter extends BaseQuickAdapter<HzHomeTakeAwayAuditInfo.IBean.DataBean, BaseViewHolder> {
    private int type;

    /**
     * Selected rows keyed by layout position; only the keys are read, and each value just repeats
     * its key.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private CheckedChangeCallback mCheckBox;

    public interface CheckedChangeCallback {
        void onItemUnchecked();

        void onItemChecked();
    }

    public void setOnClickCheckBox(CheckedChangeCallback callback) {
        this.mCheckBox = callback;
    }

    public GoodsStockTakeAwayAuditAdapter(List<HzHomeTakeAwayAuditInfo.IBean.DataBean> data, int type) {
        super(R.layout.item_stock_takeaway_audit, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HzHomeTakeAwayAuditInfo.IBean.DataBean item) {

        helper.setText(R.id.goods_name, DeviceUtils.getString2(R.string.goods_name) + item.getGoods().getName());
        helper.setText(R.id.tv_stock, DeviceUtils.getString2(R.string.goods_barcode) + item.getGoods().getBarcode());
        // Weighed goods (type 1) get a "/kg" suffix after the formatted price; other types show
        // the plain price.
        helper.setText(R.id.tv_price, "￥" + DateTimeUtils.formatMoney(item.getGoods().getPrice()) + (item.getGoods().getType() == 1 ? "/kg" : ""));

        // The subcategory is added with an arrow only when it is non-empty: Fruit and Apple give
        // "Fruit -> Apple", while an empty sub gives just "Fruit".
        String category = item.getGoods().getCategoryName() + (item.getGoods().getSubName().isEmpty() ? "" : " -> " + item.getGoods().getSubName());
        helper.setText(R.id.tv_waimai, DeviceUtils.getString2(R.string.stack_add_goods_category) + category)
                .addOnClickListener(R.id.ll_click);
        ImageView imageView = helper.getView(R.id.iv_pic);
        String logo = ImageUrls.thumbnailUrl(item.getGoods().getDirectory(), item.getGoods().getLogo());
        ImageLoader2.loadProductImage(this.mContext, logo, imageView);

        CheckBox checkBox = helper.getView(R.id.item_ck);

        TextView reason = helper.getView(R.id.tv_reason);
        // The reason line appears only in type 1; setType switches this for every row at once.
        if (type == 1) {
            reason.setVisibility(View.VISIBLE);
            reason.setText(item.getReason());
        } else{
            reason.setVisibility(View.GONE);
        }

        // Recycled views must be reset from checkTag, else a reused checkbox would show the tick
        // of the row it last held.
        if (checkTag.containsKey(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // mCheckBox is called with no null check, so setOnClickCheckBox must be called before any
        // row can be toggled.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkTag.put(helper.getLayoutPosition(), helper.getLayoutPosition());
                    mCheckBox.onItemChecked();
                } else {
                    checkTag.remove(helper.getLayoutPosition());
                    mCheckBox.onItemUnchecked();
                }
            }
        });
    }

    // 清除所有选中
    public void deleteALLCheckData(List<HzHomeTakeAwayAuditInfo.IBean.DataBean> allList, boolean isUpdate) {
        // When isUpdate is false the map is emptied, but bound rows keep showing their ticks until
        // they are rebound.
        checkTag.clear();
        if (isUpdate) {
            notifyItemRangeChanged(0, allList.size());
        }
    }

    // 获取所有选中pos
    public Map<Integer, Integer> getALLCheckData() {
        // Returns the live map, so a caller that changes it changes the adapter's selection.
        return checkTag;
    }

    // 全选Data
    public void setALLCheckData(List<HzHomeTakeAwayAuditInfo.IBean.DataBean> allList) {
        // Selects positions 0 to size-1: three rows give keys 0, 1 and 2. Then it rebinds that
        // range so every checkbox shows ticked.
        for (int i = 0; i < allList.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, allList.size());
    }

    // 判断是否有选择
    public boolean judgeCheck() {
        // True when at least one row is selected; the string builders below need that to hold.
        return checkTag.size() > 0 ? true : false;
    }

    // 获取所有选中商品的条码，以逗号分隔
    public String getCheckBarCode() {
        // Walks the data in list order, so values come out in row order, not tick order. With rows
        // 0 and 2 ticked it builds "b0,b2," and then cuts the trailing comma to "b0,b2". An empty
        // selection leaves an empty string, and substring(0, -1) then throws.
        String deleteId = "";
        List<HzHomeTakeAwayAuditInfo.IBean.DataBean> allList = getData();
        Map<Integer, Integer> all = getALLCheckData();
        for (int i = 0; i < allList.size(); i++) {
            if (all.containsKey(i)) {
                deleteId += allList.get(i).getGoods().getBarcode() + ",";
            }
        }
        deleteId = deleteId.substring(0, deleteId.length() - 1);
        return deleteId;
    }

    public String getCheckId() {
        // Same walk as getCheckBarCode but joins goods ids, so it needs the same non-empty
        // selection.
        String deleteId = "";
        List<HzHomeTakeAwayAuditInfo.IBean.DataBean> allList = getData();
        Map<Integer, Integer> all = getALLCheckData();
        for (int i = 0; i < allList.size(); i++) {
            if (all.containsKey(i)) {
                deleteId += allList.get(i).getGoods().getId() + ",";
            }
        }
        deleteId = deleteId.substring(0, deleteId.length() - 1);
        return deleteId;
    }

    /**
     * Needs a full refresh because every bound row decides the reason line's visibility from type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
