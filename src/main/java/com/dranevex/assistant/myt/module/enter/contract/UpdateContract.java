/*
 * Callback reporting either the parsed latest-version information or a failure message.
 */
package com.dranevex.assistant.myt.module.enter.contract;

import com.dranevex.assistant.myt.module.enter.entity.UpdateInfo;

public interface UpdateContract {
    /**
     * 版本更新接口数据回调结果
     */
    interface UpdateCallback{
        void requestSeccess(UpdateInfo json);
        void requestFail(String msg);
    }

}
