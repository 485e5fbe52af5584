/*
 * View callbacks for loading plan detail: the view supplies the request parameters, then receives
 * either the parsed InventoryPlanDetailInfo or a failure message.
 */
package com.dranevex.assistant.myt.module.succession.contract;

import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;

import java.util.Map;

public interface InitDataContract {
    interface View2{


        Map<String, String> getInitData();


        void initDataSuccess(InventoryPlanDetailInfo inventoryPlanDetailInfo);

        void requestFail(String msg);
    }
}
