/*
 * Callback that receives the audit page data as HzHomeTakeAwayAuditInfo, one shared success
 * message for the synchronize or retry action, or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.HzHomeTakeAwayAuditInfo;

/**
 * MVP contract for HZ Take Away Audit
 */
public interface HzTakeAwayAuditContract {

    interface HzTakeAwayAuditCallback {
        void initPageSeccess(HzHomeTakeAwayAuditInfo data);

        void synchronizingOrAgainSeccess(String msg);

        void requestFail(String msg);
    }
}
