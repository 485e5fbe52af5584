/*
 * Splits the replenishment records screen into a view that supplies query parameters and shows
 * results or errors, a model that runs the query, and RecordCallback for its outcome.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextProvider;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordInfo;

import java.util.Map;

/**
 * 类描述：补货记录 RelenishRecordContract
 */
public interface RelenishRecordContract {





    interface RelenishRecordView extends RxContextProvider {

        /**
         * Builds the request parameters for the records query; the model's queryRecords takes a
         * map of this kind as params.
         */
        Map<String,String> getParam();
        //查询记录加载成功
        void queryDataSeccess(RelenishRecordInfo relenishRecordInfo);

        //请求失败
        void requestFail(String msg);
    }

    /**
     * 查询记录加载的接口回调
     */
    interface RecordCallback {
        //加载成功
        void onRecordLoaded(RelenishRecordInfo relenishRecordInfo);

        //加载失败
        void onRecordError(String msg);
    }

    /**
     * 记录loader
     */
    interface RecordModel {
        void queryRecords(RxAppCompatActivity activity, Map<String,String> params, RecordCallback callback);
    }

}
