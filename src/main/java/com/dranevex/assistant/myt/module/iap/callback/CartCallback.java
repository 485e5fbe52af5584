/*
 * Receives cart results: the cart contents, the orders created from the cart, and the removal of
 * an entry along with its list position and a type. Failures come either as a message or through
 * acountFail, which carries no details.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapCartAddOrderInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapCartInfo;

public interface CartCallback {
    interface Callback {
        void queryCartDataSeccess(IapCartInfo cartInfo);

        void addOrderCartSeccess(IapCartAddOrderInfo cartAddOrderInfo);

        void requestFail(String msg);

        void acountFail();

        void deleteCartSeccess(String string, int position, int type);
    }
}
