/*
 * Delivers the home screen data on success, or a message on failure.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;

/**
 * 接口承接返回参数
 */
public interface HomeCallback {
    interface Callback {
        void queryHomeDataSeccess(IapHomeInfo work);

        void requestFail(String msg);
    }
}
