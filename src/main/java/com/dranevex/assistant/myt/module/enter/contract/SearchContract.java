/*
 * Callback through which a successful address search result reaches its caller.
 */
package com.dranevex.assistant.myt.module.enter.contract;

import com.dranevex.assistant.myt.module.enter.entity.SearchAdressInfo;

public interface SearchContract {
    /*
   查询地理位置接口数据回调结果
    */
    interface SearchCallback{
        void requestSeccess(SearchAdressInfo json);

    }
}
