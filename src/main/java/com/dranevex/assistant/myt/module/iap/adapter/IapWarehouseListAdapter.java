/*
 * Binds each warehouse to a cell with its logo and name. The caller passes in the cell layout.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.entity.IapWarehouselistListInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class IapWarehouseListAdapter extends BaseQuickAdapter<IapWarehouselistListInfo.IBean,BaseViewHolder> {
    public IapWarehouseListAdapter(int layoutResId, List<IapWarehouselistListInfo.IBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IapWarehouselistListInfo.IBean item) {
        ImageView imageView = helper.getView(R.id.img_cangku_icon);

        // The logo URL is the fixed warehouseLogoUrl prefix with the file name appended directly,
        // with no directory or thumbnail step. A null logo name gives the prefix followed by
        // "null".
        String imgUrl = ImageUrls.warehouseLogoUrl + item.getWarehouse_logo();
        ImageLoader2.loadProductImage(mContext, imgUrl, imageView);

        helper.setText(R.id.tv_cangku_name,item.getWarehouse_name());

    }
}
