/*
 * Connects an add-goods view to AddGoodsModelImpl. submitAdd reads the activity and the form bean
 * from the view, passes them to the model, and forwards the model's success or error message back
 * to the view.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.dranevex.assistant.myt.module.goods.contract.AddGoodsContract;
import com.dranevex.assistant.myt.module.goods.model.AddGoodsModelImpl;

public class ReplenishAddPresenter {
    private AddGoodsContract.AddGoodsView view;
    private AddGoodsContract.AddGoodsModel model;

    public ReplenishAddPresenter(AddGoodsContract.AddGoodsView view) {
        this.view = view;
        this.model = new AddGoodsModelImpl();
    }

    public void submitAdd() {
        // getRxContext and addBean are read at the moment submitAdd runs, so the view must have
        // its current form data ready before the call.
        model.addGoods(view.getRxContext(), view.addBean(), new AddGoodsContract.AddGoodsCallback() {
            @Override
            public void onSuccess(String msg) {
                view.addSeccess(msg);
            }

            @Override
            public void onError(String msg) {
                view.requestFail(msg);
            }
        });
    }
}
