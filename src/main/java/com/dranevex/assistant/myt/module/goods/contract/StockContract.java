package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockHomeRelenishInfo;
import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;

/**
 * 类描述：补货 Contract （页面）
 */
public interface StockContract {
    /**
     * 首页的接口
     */
    interface StockHomeView  {

        //初始化页面请求成功
        void queryDataSeccess( StockHomeRelenishInfo stockHomeRelenishInfo);

        //查询首页的红点成功
        void unDoneRedDot( unDoneRedDotInfo unDoneRedDotInfo);

        //请求失败
        void requestFail(String msg);

    }


}
