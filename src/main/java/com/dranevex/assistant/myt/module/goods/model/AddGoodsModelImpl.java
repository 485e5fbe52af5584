/*
 * Sends one goods record to the editGoods endpoint as a signed form map built from a
 * GoodsManagementInfo bean, always with edit set to "1". The request runs on the io scheduler, its
 * result is delivered on the main thread, and it is tied to the activity lifecycle through
 * RxLifecycle's bindToLifecycle. A response code r of 1000 passes the server's i text to
 * onSuccess; any other code, or a transport failure, goes to onError.
 */
package com.dranevex.assistant.myt.module.goods.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.AddGoodsContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddGoodsModelImpl implements AddGoodsContract.AddGoodsModel {

    @Override
    public void addGoods(RxAppCompatActivity activity, GoodsManagementInfo.IBean.DataBean data,
                         AddGoodsContract.AddGoodsCallback callback) {
        // Starts from the common parameter map; every field below is added to it before signing.
        Map<String, String> map = CommonParams.getParams();
        map.put("barcode", data.getBarcode());
        // A zero id leaves both goods_id and id out of the request; a nonzero id is sent under
        // both keys.
        if (data.getId() != 0) {
            map.put("goods_id", data.getId() + "");
        }
        if (data.getId()!=0) {
            map.put("id", data.getId() + "");
        }
        if (data.getBill_id()!=0) {
            map.put("bill_id", data.getBill_id()+"");
        }
        // Numeric fields are turned into strings, and string fields are put as the bean returns
        // them.
        map.put("stock", String.valueOf(data.getStock()));
        map.put("type", String.valueOf(data.getType()));
        map.put("new_price", data.getPrice());
        map.put("goods_type", data.getGoods_type() + "");
        map.put("arrived_num", data.getArrived_num() + "");
        map.put("big_barcode1", data.getBig_barcode1());
        map.put("big_barcode2", data.getBig_barcode2());
        map.put("big_price1", data.getBig_price1());
        map.put("big_price2", data.getBig_price2());
        map.put("price_copper", data.getPrice_copper());
        map.put("price_silver", data.getPrice_silver());
        map.put("price_platinum", data.getPrice_platinum());
        map.put("price_diamond", data.getPrice_diamond());
        map.put("replenish_usually", String.valueOf(data.getReplenish_usually()));
        map.put("brand", data.getBrand());
        map.put("name_en", data.getName_en());
        map.put("logo", data.getLogo());
        map.put("directory", data.getDirectory());

        if (data.getBill_id()!=0) {
            map.put("bill_id", String.valueOf(data.getBill_id()));
        }
        if (data.getArrived_num()!=0) {
            map.put("arrived_num", String.valueOf(data.getArrived_num()));
        }
        // Category, subclass and the two conversion numbers are sent only when nonzero.
        if (data.getCategory_id()!=0) {
            map.put("category_id", String.valueOf(data.getCategory_id()));
        }
        if (data.getSubclass_id()!=0) {
            map.put("subclass_id", data.getSubclass_id() + "");
        }
        if (data.getConversion_number1()!=0) {
            map.put("conversion_number1", String.valueOf(data.getConversion_number1()));
        }
        if (data.getConversion_number2()!=0) {
            map.put("conversion_number2", String.valueOf(data.getConversion_number2()));
        }
        map.put("description", data.getDescription());
        map.put("name", data.getName());
        map.put("norm", data.getNorm());
        // Production date and shelf life are likewise sent only when nonzero.
        if (data.getProduction_date()!=0) {
            map.put("production_date", data.getProduction_date() + "");
        }
        map.put("production_place", data.getProduction_place());
        if (data.getShelf_life()!=0) {
            map.put("shelf_life", String.valueOf(data.getShelf_life()));
        }
        map.put("stock_threshold", String.valueOf(data.getStock_threshold()));
        map.put("takeaway", data.getTakeaway() + "");
        map.put("unit", data.getUnit());
        map.put("price", data.getPrice());
        map.put("supplier_name", data.getSupplier_name());
        map.put("purchase_price", data.getPurchase_price());
        map.put("edit","1");
        // The signature is computed from the finished map at this point, so any new field has to
        // be put before this call to be covered by it.
        CommonParams
                .getApi()
                .editGoods(CommonParams.sign(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BaseInfo>() {
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // 1000 is the success code; in both branches the i field carries the text
                        // handed to the callback.
                        if (info.getR() == 1000) {
                            callback.onSuccess(info.getI());
                        } else {
                            callback.onError(info.getI());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                });
    }
}
