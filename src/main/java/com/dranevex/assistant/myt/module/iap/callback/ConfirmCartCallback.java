/*
 * Reports a cart confirmation as a string on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

public interface ConfirmCartCallback {
    interface Callback {
        void confirmCartDataSeccess(String s);

        void requestFail(String msg);
    }
}
