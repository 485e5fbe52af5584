/*
 * Shows one goods item per row and tracks which rows are ticked for bulk actions such as label
 * printing. The checkTag map is the selection state. convert restores each checkbox from it, and
 * the checkbox listener updates it and reports each change through ThreeListCheckCallback. The
 * select-all, clear, query and print-export methods read or rewrite the same map, keyed by
 * position.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.common.entity.BluePrinterIndo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品首页-各分类  明细 Adapter
 */

public class GoodsHomeDetailThreeListAdapter extends BaseQuickAdapter<GoodsManagementInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * Used as a set: each key is a layout position mapped to itself, and presence means ticked.
     * The map is package-visible and returned live by getALLCheckData.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    /**
     * Called on every checkbox change without a null check, so setOnClickCheckBox must be called
     * before the user can tick a row.
     */
    private ThreeListCheckCallback mCheckBox;

    public GoodsHomeDetailThreeListAdapter(List<GoodsManagementInfo.IBean.DataBean> mInfos) {
        super(R.layout.item_home_three_list, mInfos);
    }

    @Override
    protected void convert(final BaseViewHolder holder, GoodsManagementInfo.IBean.DataBean mInfo) {
        String img = mInfo.getLogo();
        holder.setText(R.id.goods_name, DeviceUtils.getString2(R.string.goods_name) + mInfo.getName());
        // For type 1 the stock is stored in thousandths of a kilogram and divided by 1000.0 to two
        // places, so 1500 shows as 1.5kg. Other types show the raw count.
        holder.setText(R.id.tv_stock, DeviceUtils.getString2(R.string.goods_stock) + (mInfo.getType() == 1 ? DoubleArithmetic.divide2(mInfo.getStock(), 1000.0, 2) + "kg" : mInfo.getStock()));
        holder.setText(R.id.tv_price, "￥" + mInfo.getPrice() + (mInfo.getType() == 1 ? "/kg" : ""));
        // The ll_click child is registered so that taps on it reach the adapter's child-click
        // listener rather than the row click.
        holder.setText(R.id.tv_waimai, DeviceUtils.getString2(R.string.goods_waisong) + (mInfo.getTakeaway() == 1 ? "是" : "否")).addOnClickListener(R.id.ll_click);

        ImageView imgView = holder.getView(R.id.iv_pic);
        final String src = ImageUrls.thumbnailUrl(mInfo.getDirectory(), img);
        ImageLoader2.loadProductImage(mContext, src, imgView);

        // The checked state is restored from checkTag before the new listener is attached, because
        // recycled holders would otherwise show a previous row's tick.
        CheckBox cb = holder.getView(R.id.item_ck);
        boolean flag = checkTag.containsKey(holder.getLayoutPosition());
        if (flag) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The key is read from the holder at change time, so it is the row's current
                    // layout position, not the one at bind time.
                    checkTag.put(holder.getLayoutPosition(), holder.getLayoutPosition());
                    mCheckBox.onChecked();
                } else {
                    checkTag.remove(holder.getLayoutPosition());
                    mCheckBox.onUnchecked();
                }
            }
        });
    }


    /**
     * Returns the internal map itself, so changes made by the caller alter this adapter's
     * selection.
     */
    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    // 判断是数据是否选中
    public boolean judgeCheck() {
        boolean hasCheck = false;
        if (checkTag.size() > 0) hasCheck = true;
        return hasCheck;
    }

    /**
     * Clears the whole selection. With isListen true, the first mList.size() rows are redrawn so
     * their checkboxes untick. With false, only the map is cleared, and visible boxes keep their
     * tick until rebound.
     */
    public void deleteALLCheckData(List<GoodsManagementInfo.IBean.DataBean> mList, boolean isListen) {
        checkTag.clear();
        if (isListen) {
            notifyItemRangeChanged(0, mList.size());
        }
    }

    /**
     * Marks positions 0 to mList.size()-1 as ticked and redraws them. For a list of 3 this stores
     * keys 0, 1 and 2.
     */
    public void setALLCheckData(List<GoodsManagementInfo.IBean.DataBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, mList.size());
    }

    /**
     * Walks the adapter's data by index and builds one print record for each index present in
     * checkTag, copying name, unit, price, origin, spec and barcode. With nothing ticked it
     * returns an empty list. Because keys are layout positions, they are matched directly against
     * data indices.
     */
    public ArrayList<BluePrinterIndo> toPrintLables() {
        ArrayList<BluePrinterIndo> mList = new ArrayList<>();

        List<GoodsManagementInfo.IBean.DataBean> data2 = getData();
        for (int i = 0; i < data2.size(); i++) {
            GoodsManagementInfo.IBean.DataBean mInfo = data2.get(i);
            boolean flag = checkTag.containsKey(i);
            if (flag) {
                BluePrinterIndo printLablesIndo = new BluePrinterIndo();
                printLablesIndo.setName(mInfo.getName());
                printLablesIndo.setDaiwei(mInfo.getUnit());
                printLablesIndo.setJiage(mInfo.getPrice());
                printLablesIndo.setChangdi(mInfo.getProduction_place());
                printLablesIndo.setZhongliang(mInfo.getNorm());
                printLablesIndo.setBarcode(mInfo.getBarcode());
                mList.add(printLablesIndo);
            }
        }
        return mList;
    }


    /**
     * Notified once per checkbox change, so a caller can keep a running count or toggle
     * bulk-action controls.
     */
    public interface ThreeListCheckCallback {
        void onChecked();

        void onUnchecked();
    }

    public void setOnClickCheckBox(ThreeListCheckCallback mCheckBox) {
        this.mCheckBox = mCheckBox;
    }

}
