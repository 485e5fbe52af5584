/*
 * Shows suppliers as plain text rows, one name per item in the tv view of item_textview.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<SupplierInfo.IBean, BaseViewHolder> {
    public SupplierAdapter(List<SupplierInfo.IBean> data) {
        super(R.layout.item_textview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierInfo.IBean bean) {
        // No fallback is applied, so the row shows whatever getName returns.
        helper.setText(R.id.tv, bean.getName());
    }
}
