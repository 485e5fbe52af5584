/*
 * Shows goods in the recycle bin using the same row layout as the goods list, and tracks ticked
 * rows for bulk actions. checkTag holds the selection keyed by position. convert restores each box
 * from it, and the checkbox listener updates it and notifies the optional RecycleCheckCallback.
 * Select-all and clear rewrite the same map.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品首页-回收站 Adapter
 */

public class GoodsHomeRecycleAdapter extends BaseQuickAdapter<GoodsManagementInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * Used as a set of ticked layout positions, each mapped to itself. It is package-visible and
     * handed out live by getALLCheckData.
     */
    Map<Integer, Integer> checkTag = new HashMap<>();
    private RecycleCheckCallback mCheckBox;

    public GoodsHomeRecycleAdapter(List<GoodsManagementInfo.IBean.DataBean> mInfos) {
        super(R.layout.item_home_three_list, mInfos);
    }

    @Override
    protected void convert(final BaseViewHolder holder, GoodsManagementInfo.IBean.DataBean mInfo) {
        holder.setText(R.id.goods_name, DeviceUtils.getString2(R.string.goods_name) + mInfo.getName());
        // The layout's view ids are reused for different fields here. tv_waimai carries the
        // deleted stock and tv_stock carries the barcode. For type 1 the deleted stock is divided
        // by 1000.0 into kilograms, so 2000 shows as 2.0 before formatting.
        holder.setText(R.id.tv_waimai, DeviceUtils.getString2(R.string.goods_stock) + (mInfo.getType() == 1 ? DateTimeUtils.formatAmount(mInfo.getDel_stock() / 1000.0) + "kg" : mInfo.getDel_stock()));
        holder.setText(R.id.tv_price, "￥" + mInfo.getPrice() + (mInfo.getType() == 1 ? "/kg" : ""));
        // Registers ll_click so its taps go to the adapter's child-click listener.
        holder.setText(R.id.tv_stock, "条形码：" + mInfo.getBarcode()).addOnClickListener(R.id.ll_click);

        ImageView imgView = holder.getView(R.id.iv_pic);
        final String src = ImageUrls.thumbnailUrl(mInfo.getDirectory(), mInfo.getLogo());
        ImageLoader2.loadProductImage(mContext, src, imgView);

        // The box state is restored before the listener is replaced, so a recycled holder shows
        // this row's tick, not the previous row's.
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
                    checkTag.put(holder.getLayoutPosition(), holder.getLayoutPosition());
                    // The callback is optional here; changes still update checkTag when no
                    // listener is set.
                    if (mCheckBox != null) {
                        mCheckBox.onChecked();
                    }
                } else {
                    checkTag.remove(holder.getLayoutPosition());
                    if (mCheckBox != null) {
                        mCheckBox.onUnchecked();
                    }
                }
            }
        });
    }

    public Map<Integer, Integer> getALLCheckData() {
        return checkTag;
    }

    /**
     * Empties the selection. The first mList.size() rows are redrawn only when isListen is true.
     */
    public void deleteALLCheckData(List<GoodsManagementInfo.IBean.DataBean> mList, boolean isListen) {
        checkTag.clear();
        if (isListen) {
            notifyItemRangeChanged(0, mList.size());
        }
    }

    /**
     * Ticks positions 0 to mList.size()-1 and redraws them, so a list of 4 yields keys 0 to 3.
     */
    public void setALLCheckData(List<GoodsManagementInfo.IBean.DataBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            checkTag.put(i, i);
        }
        notifyItemRangeChanged(0, mList.size());
    }


    public interface RecycleCheckCallback {
        void onChecked();

        void onUnchecked();
    }

    public void setOnClickCheckBox(RecycleCheckCallback mCheckBox) {
        this.mCheckBox = mCheckBox;
    }

}
