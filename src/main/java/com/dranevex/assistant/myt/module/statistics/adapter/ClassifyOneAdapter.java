/*
 * Shows first-level goods categories as rows of name and logo, with the logo URL built from
 * ImageUrls.categoryUrl followed by the item's logo path. The item's isClick flag, set outside
 * this adapter, picks the look: the clicked row gets a white background and the main app color,
 * the others a gray background and dark text.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

/**
 * Description：分类的adapter
 */
public class ClassifyOneAdapter extends BaseQuickAdapter<GoodsManagementClassifyOneInfo.IBean, BaseViewHolder> {
    public ClassifyOneAdapter(List<GoodsManagementClassifyOneInfo.IBean> iBeanList) {
        super(R.layout.item_classfy_one, iBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsManagementClassifyOneInfo.IBean data) {
        holder.setText(R.id.one,data.getCategoryName());
        String url = ImageUrls.categoryUrl +data.getLogo();
        ImageView iView = holder.getView(R.id.img);
        ImageLoader2.loadAvatar(mContext,url,iView);
        // Both branches set background and text color, so a recycled row never carries the
        // highlighted style over to an unclicked item.
        if (data.isClick() ){
            holder.setBackgroundRes(R.id.ll,R.color.white);
            holder.setTextColor(R.id.one, DeviceUtils.getColor2(R.color.app_main));
        }else {
            holder.setBackgroundRes(R.id.ll,R.color.gray_e9);
            holder.setTextColor(R.id.one, DeviceUtils.getColor2(R.color.black_6));
        }
    }
}
