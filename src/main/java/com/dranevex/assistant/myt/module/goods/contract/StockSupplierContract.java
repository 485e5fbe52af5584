/*
 * Declares the supplier view, with callbacks for page load, setting, deletion and failure. It also
 * declares four parameter builders, one for each kind of request: general, deletion and two
 * settings requests.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;

import java.util.Map;

/**
 * 类描述：补货，商品供应商，设置供应商权重
 */
public interface StockSupplierContract {

    /**
     * 供应商添加删除管理
     */
    interface StockSupplierView{

        //供应商设置成功
        void settingSupplierSeccess( String msg);

        //初始化页面请求成功
        void initPageSeccess( StockSupplierInfo stockSupplierInfo);

        //供应商删除成功
        void deleteSeccess( String msg);

        //请求失败
        void requestFail( String msg);

        Map<String, String> getParam();

        Map<String, String> getDeleteParam();

        Map<String, String> getSettingParam();

        Map<String, String> getReplenishSettingParam();

    }




}
