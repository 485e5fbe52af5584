/*
 * View contract for stock records: getInitParam gives the request fields and getQuestType gives an
 * int that selects the query kind, and the parsed StockRecordInfo or a failure message comes back.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;

import java.util.Map;

/**
 * MVP contract for Stock Record
 */
public interface StockRecordContract {

    interface StockRecordView extends RxContextOwner {
        Map<String, String> getInitParam();

        int getQuestType();

        void requestSeccess(StockRecordInfo data);

        void requestFail(String msg);
    }
}
