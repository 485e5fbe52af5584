/*
 * Defines how an address request reports back: the parsed address data on success, or a message on
 * failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;

public interface AddressCallback {
    interface Callback {
        void initAddressDataSeccess(IapAddressManage addressManage);

        void requestFail(String msg);
    }
}
