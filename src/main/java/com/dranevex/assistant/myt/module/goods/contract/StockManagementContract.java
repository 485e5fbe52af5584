/*
 * Declares the goods-management view, which receives one category's data or an add-category
 * result, shows failures and supplies request parameters.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;

import java.util.Map;

/**
 * 类描述：商品管理 StockManagementContract
 */
public interface StockManagementContract {

     interface GoodsManagementView{
         //查询分类成功
         void requestSeccess (GoodsManagementInfo.IBean. DataBean data);

         //新增分类成功
         void addGoodsSeccess(String msg);

         //请求失败
         void requestFail(String msg);

         //请求参数
         Map<String,String> getParam();
     }


}
