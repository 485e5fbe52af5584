/*
 * View side used by InventoryPlanPresenter: it supplies separate parameter maps for loading and
 * for deleting. It then receives the parsed detail, the delete result message, or a failure
 * message from either request.
 */
package com.dranevex.assistant.myt.module.succession.contract;

import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;

import java.util.Map;

public interface InventoryPlanContract {

    interface InitDeleteView{

        Map<String, String> getInitData();

        Map<String, String> getDeleteData();

        void initDataSuccess(InventoryPlanDetailInfo inventoryPlanDetailInfo);

        void deleteDataSuccess(String msg);

        void requestFail(String msg);
    }
}
