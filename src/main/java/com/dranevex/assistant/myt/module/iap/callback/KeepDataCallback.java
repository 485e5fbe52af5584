/*
 * Reports the keep-data request as a string on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

public interface KeepDataCallback {
    interface Callback {
        void keepDataSeccess(String addressManage);

        void requestFail(String msg);
    }
}
