/*
 * View contract that receives the supplier query result as SupplierInfo, or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;

/**
 * MVP contract for Supplier
 */
public interface SupplierContract {

    interface SupplierView extends RxContextOwner {
        void queryDataSeccess(SupplierInfo data);

        void requestFail(String msg);
    }
}
