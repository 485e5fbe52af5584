/*
 * Splits the first-level home list into view, model and callback. The view's getPosition tells
 * what to load. The model requests it within an RxAppCompatActivity and reports to
 * HomeFirstListCallback. Results meant for the view arrive through queryDataSeccess or
 * requestFail.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;

/**
 * MVP contract for Home First List
 */
public interface HomeFirstListContract {

    interface HomeFirstListView extends RxContextOwner {
        int getPosition();

        void queryDataSeccess(HomeFirstListInfo data);

        void requestFail(String msg);
    }

    interface HomeFirstListModel {
        void requestFirstList(RxAppCompatActivity activity, int position, HomeFirstListCallback callback);
    }

    interface HomeFirstListCallback {
        void onFirstListLoaded(HomeFirstListInfo data);

        void onFirstListFailed(String msg);
    }
}
