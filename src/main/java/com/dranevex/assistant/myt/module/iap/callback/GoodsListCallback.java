/*
 * Receives the goods list page, the banner activity data, the cart goods count as a string, and an
 * add-to-cart success with no payload. Failures arrive as a message.
 */
package com.dranevex.assistant.myt.module.iap.callback;

import com.dranevex.assistant.myt.module.iap.entity.IapBannerActivityInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;

public interface GoodsListCallback {
    interface Callback {
        void initGoodsListSeccess(IapWareHouseDetailInfo info);
        void getBannerSeccess(IapBannerActivityInfo info);
        void getCartGoodsNumSeccess(String info);
        void addCartDSeccess();
        void requestFail(String msg);
    }
}
