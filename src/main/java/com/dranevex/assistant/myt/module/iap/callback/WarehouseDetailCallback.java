/*
 * Delivers warehouse goods data and the cart goods count as a string, or a failure message.
 * initPageparam returns the paging parameters as a map.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;

import java.util.Map;

public interface WarehouseDetailCallback {
    interface Callback {
        void initWarehouseSeccess(IapWareHouseDetailInfo info);
        void getCartGoodsNumSeccess(String num);
        void requestFail(String msg);

        Map<String, String> initPageparam();
    }
}
