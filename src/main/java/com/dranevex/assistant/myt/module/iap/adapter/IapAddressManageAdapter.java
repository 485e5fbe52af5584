/*
 * Binds each address entry to a row showing consignee, phone and full address. Four child views
 * are registered for item-child clicks so the host can tell checking, tapping the row, editing and
 * deleting apart. The checkbox also serves as the default-address marker.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.List;

public class IapAddressManageAdapter extends BaseQuickAdapter<IapAddressManage.IBean, BaseViewHolder> {
    public IapAddressManageAdapter(List<IapAddressManage.IBean> data) {
        super(R.layout.item_iap_address_manage, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IapAddressManage.IBean item) {

        helper.setText(R.id.tv_address_name, item.getConsigneeName());
        helper.setText(R.id.tv_address_phone, item.getMobile());
        helper.setText(R.id.tv_address_detail, item.getFullAddress())
                .addOnClickListener(R.id.check)
                .addOnClickListener(R.id.rel_address)
                .addOnClickListener(R.id.editor)
                .addOnClickListener(R.id.delete);
        CheckBox checkBox = helper.getView(R.id.check);
        // An is_default of 1 marks the default address. Any other value, such as 0, leaves the box
        // unchecked.
        checkBox.setChecked(item.getIs_default() == 1);
        // Text and color are set in both branches because recycled rows keep the state of the item
        // they showed before.
        if (item.getIs_default() == 1) {
            checkBox.setText(DeviceUtils.getString2(R.string.iap_default_address));
            checkBox.setTextColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            checkBox.setText(DeviceUtils.getString2(R.string.iap_setting_default_address));
            checkBox.setTextColor(DeviceUtils.getColor2(R.color.black_6));
        }

    }
}
