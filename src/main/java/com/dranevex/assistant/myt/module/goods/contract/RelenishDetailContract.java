/*
 * Defines only the view side of the replenishment detail screen: callbacks for page load, generic
 * success, submit and failure, plus one parameter builder for each kind of request.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordDetailInfo;

import java.util.Map;

/**
 * 类描述：补货详情
 */
public interface RelenishDetailContract {




    /**
     * submitParam returns an int, unlike the other builders here, which return parameter maps.
     */
    interface ReplenishDetailView {
        //初始化页面请求成功
        void initPageSeccess(RelenishRecordDetailInfo relenishRecordDetailInfo);
        //请求成功
        void commonReturnSeccess(String msg);
        //提交成功
        void submitSeccess(String msg);
        //请求失败
        void requestFail(String msg);

        //init请求参数
        Map<String,String> getInitPageParam();
        //建单请求参数
        Map<String,String> createReplenishDataParam();
        //修改请求参数
        Map<String,String> modifyDataParam();
        //加品请求参数
        Map<String,String> addReplenishDataParam();
        //提交参数
        int submitParam();


    }


}
