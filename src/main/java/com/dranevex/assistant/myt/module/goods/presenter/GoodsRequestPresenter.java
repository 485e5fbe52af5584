/*
 * Forwards a goods submission from a GoodsAddContract view to a StockBillModelImpl, taking the
 * context, url and params from the view. The model's success message is routed to addSeccess and
 * its error message to requestFail.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.GoodsAddContract;
import com.dranevex.assistant.myt.module.goods.model.StockBillModelImpl;

/**
 * @描述： 商品数据请求
 */
public class GoodsRequestPresenter {
    private GoodsAddContract.AddModel model;
    private GoodsAddContract.GoodsAddView view;

    public GoodsRequestPresenter(GoodsAddContract.GoodsAddView view) {
        this.view = view;
        this.model = new StockBillModelImpl();
    }

    // 数据请求
    public void requestData() {
        model.submitAdd(view.getRxContext(), view.getUrl(), view.addParam(), new GoodsAddContract.AddCallback() {
            @Override
            public void onAddSuccess(String message) {
                view.addSeccess(message);
            }

            @Override
            public void onAddError(String message) {
                view.requestFail(message);
            }
        });
    }
}
