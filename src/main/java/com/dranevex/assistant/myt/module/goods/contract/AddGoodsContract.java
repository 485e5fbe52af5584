/*
 * Defines the add-goods MVP pieces. The view supplies the DataBean to save and receives success or
 * failure text. The model sends that bean within an activity and reports back through
 * AddGoodsCallback's onSuccess or onError.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

public interface AddGoodsContract {

    interface AddGoodsView extends RxContextOwner {
        GoodsManagementInfo.IBean.DataBean addBean();

        void addSeccess(String msg);

        void requestFail(String msg);
    }

    interface AddGoodsModel {
        void addGoods(RxAppCompatActivity activity, GoodsManagementInfo.IBean.DataBean bean, AddGoodsCallback callback);
    }

    interface AddGoodsCallback {
        void onSuccess(String message);

        void onError(String msg);
    }
}
