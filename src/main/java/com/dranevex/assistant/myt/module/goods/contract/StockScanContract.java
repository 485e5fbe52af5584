/*
 * Declares the scan-inventory view, which receives a scan result with its toast text, a save
 * confirmation or a failure message.
 */
package com.dranevex.assistant.myt.module.goods.contract;

import com.dranevex.assistant.myt.module.goods.entity.StockScanInventoryInfo;

/**
 * 类描述：一物一码盘货扫码 StockScanContract
 */
public interface StockScanContract {

    interface StockScanView {

        //查询成功
        void scanSuccess(String toastMsg ,StockScanInventoryInfo scanInventoryInfo);

        //保存盘货成功
        void keepGoodsSuccess(String msg);


        //请求失败
        void requestFail(String msg);

    }


}
