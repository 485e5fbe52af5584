/*
 * Declares the single callback through which RedDotPresenter delivers a parsed unDoneRedDotInfo.
 */
package com.dranevex.assistant.myt.module.common.reddot;

import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;

public interface RedDotContract {
    interface UnDoneRedDotCallback {
        void unDoneRedDotSeccess(unDoneRedDotInfo unDoneRedDotInfo);
    }

}
