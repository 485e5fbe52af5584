/*
 * Shows each search string as the text of one item view.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;

import java.util.List;

public class IapHomeSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IapHomeSearchAdapter(List<String> data) {
        super(R.layout.item_iap_home_search_flow_, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.flow_text, item);
    }
}
