/*
 * Declares only a callback, which receives either a PutStorageInfo or a failure message.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;

public interface PutStorageContract {

    interface PutStorageCallback {

        void queryDataSeccess(PutStorageInfo info);

        void requestFail(String msg);
    }
}
