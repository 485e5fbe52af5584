/*
 * Binds each suggestion entry from an address search to a row of the same address list layout that
 * the reverse-geocode adapter uses.
 */
package com.dranevex.assistant.myt.module.enter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.enter.entity.SearchAdressInfo;

import java.util.List;

public class SearchAdaressListAdapter extends BaseQuickAdapter<SearchAdressInfo.DataBean,BaseViewHolder> {


    public SearchAdaressListAdapter(List<SearchAdressInfo.DataBean> data) {
        super(R.layout.item_address_manage_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAdressInfo.DataBean item) {
       // Fills the title and detail text from the entry; the view ids match those of the other
       // address adapter.
       helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.detail,item.getAddress());
    }

}
