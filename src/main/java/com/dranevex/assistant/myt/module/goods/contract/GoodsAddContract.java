/*
 * Describes adding a category. The view supplies the target URL and request parameters and shows
 * the outcome. The model submits them on behalf of an activity and reports back through
 * AddCallback.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;

import java.util.Map;

/**
 * 类描述：商品管理 - 新增分类
 */
public interface GoodsAddContract {


     /**
      * This view extends RxContextOwner, unlike the other views in this package, which extend
      * RxContextProvider.
      */
     interface GoodsAddView extends RxContextOwner{
         //添加成功
         void addSeccess(String msg);

         //请求失败
         void requestFail(String msg);

         //添加分类请求参数
         Map<String,String> addParam();

         //添加提交的url
         String getUrl();
     }

    /**
     * 添加分类的接口回调
     */
    interface AddCallback {
        //添加成功
        void onAddSuccess(String msg);

        //添加失败
        void onAddError(String msg);
    }

    interface AddModel {
        void submitAdd( RxAppCompatActivity activity,String url, Map<String, String> params, AddCallback callback);

    }

}
