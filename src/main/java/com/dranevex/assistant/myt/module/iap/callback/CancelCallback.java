/*
 * Reports a cancel request's outcome as a string on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

public interface CancelCallback {
    interface Callback {
        void CancelDataSeccess(String string);

        void requestFail(String msg);
    }
}
