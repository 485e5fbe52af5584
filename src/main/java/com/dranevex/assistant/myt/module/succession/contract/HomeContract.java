/*
 * Callbacks a screen implements to receive either a loaded SuccessionHomeInfo or a failure message
 * string.
 */
package com.dranevex.assistant.myt.module.succession.contract;

import com.dranevex.assistant.myt.module.succession.entity.SuccessionHomeInfo;

public interface HomeContract {
    interface View2{

        void requestData(SuccessionHomeInfo homeInfo);

        void requestFail(String msg);
    }
}
