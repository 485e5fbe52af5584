/*
 * View contract for warehouse stock: it supplies separate parameter maps for the initial query and
 * for a modification, and receives StockWarehouseInfo, a modify result string or a failure
 * message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.StockWarehouseInfo;

import java.util.Map;

/**
 * MVP contract for Stock Warehouse
 */
public interface StockWarehouseContract {

    interface StockWarehouseView extends RxContextOwner {
        Map<String, String> getInitParam();

        void requestSeccess(StockWarehouseInfo data);

        void requestFail(String msg);

        Map<String, String> getModifyParam();

        void modifyDataSeccess(String result);
    }
}
