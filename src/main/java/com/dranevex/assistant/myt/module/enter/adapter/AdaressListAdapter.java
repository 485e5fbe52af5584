/*
 * Binds each point-of-interest entry from a reverse-geocode result to a row of the shared address
 * list layout, filling its title and detail text.
 */
package com.dranevex.assistant.myt.module.enter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.enter.entity.AddressLatLngInfo;

import java.util.List;

public class AdaressListAdapter extends BaseQuickAdapter<AddressLatLngInfo.ResultBean.PoisBean,BaseViewHolder> {


    public AdaressListAdapter(List<AddressLatLngInfo.ResultBean.PoisBean> data) {
        super(R.layout.item_address_manage_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressLatLngInfo.ResultBean.PoisBean item) {
       // The title goes to the title view and the street address to the detail view, the same
       // pairing the search adapter uses.
       helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.detail,item.getAddress());
    }

}
