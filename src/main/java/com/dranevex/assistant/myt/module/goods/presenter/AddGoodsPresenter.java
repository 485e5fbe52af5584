/*
 * Sends one goods record, and optionally a local logo image, to the add-goods endpoint and reports
 * the outcome to the view. addGoods flattens the goods bean into a string map through buildParams,
 * adds a signature, a timestamp and the session, and sends the request. The anonymous callback
 * then reads the reply: result code 1000 goes to addGoodsSeccess, and any other code or a
 * transport failure goes to requestFail. The only state kept between calls is the last logo file.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.a.a.a.a_2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.GoodsBatchContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加商品的业务实现类
 */

public class AddGoodsPresenter extends BasePresenter<GoodsBatchContract.AddGoodsBatchCallback> {

    /**
     * Receives every outcome of addGoods, either the server message on success or an error text on
     * failure.
     */
    private GoodsBatchContract.AddGoodsBatchCallback view;
    private RxAppCompatActivity activity;
    /**
     * Set only when the bean carries a non-empty logo path. It keeps the last logo sent and is
     * never cleared afterwards.
     */
    private File logoFile;

    public AddGoodsPresenter(GoodsBatchContract.AddGoodsBatchCallback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    //构建添加商品的参数
    private Map<String, String> buildParams(GoodsManagementInfo.IBean.DataBean bean) {
        // Starts from the shared base parameters and then adds the goods fields. The string
        // getters below are called with isEmpty, so they must not return null or a
        // NullPointerException is thrown.
        Map<String, String> params = CommonParams.baseParams();
        // barcode, stock, type, new_price, goods_type, arrived_num, production_place,
        // stock_threshold, takeaway and edit are always put, so a zero stock still goes out as
        // "0". The other keys appear only when their value is non-zero or non-empty.
        params.put("barcode", bean.getBarcode());
        // A zero id leaves out both goods_id and id. An id of 42 sends goods_id=42 and id=42.
        if (bean.getId() != 0) {
            params.put("goods_id", bean.getId() + "");
        }
        if (bean.getId() != 0) {
            params.put("id", bean.getId() + "");
        }
        if (bean.getBill_id() != 0) {
            params.put("bill_id", bean.getBill_id() + "");
        }
        params.put("stock", String.valueOf(bean.getStock()));
        params.put("type", String.valueOf(bean.getType()));
        // new_price is filled from getPrice even when the price is empty, while the price key
        // further down is added only for a non-empty price.
        params.put("new_price", bean.getPrice());
        params.put("goods_type", "" + bean.getGoods_type());
        params.put("arrived_num", "" + bean.getArrived_num());
        if (!bean.getBig_barcode1().isEmpty()) {
            params.put("big_barcode1", bean.getBig_barcode1());
        }
        if (!bean.getBig_barcode2().isEmpty()) {
            params.put("big_barcode2", bean.getBig_barcode2());
        }
        if (!bean.getBig_price1().isEmpty()) {
            params.put("big_price1", bean.getBig_price1());
        }
        if (!bean.getBig_price2().isEmpty()) {
            params.put("big_price2", bean.getBig_price2());
        }
        if (!bean.getPrice_copper().isEmpty()) {
            params.put("price_copper", bean.getPrice_copper());
        }
        if (!bean.getPrice_silver().isEmpty()) {
            params.put("price_silver", bean.getPrice_silver());
        }
        if (!bean.getPrice_platinum().isEmpty()) {
            params.put("price_platinum", bean.getPrice_platinum());
        }
        if (!bean.getPrice_diamond().isEmpty()) {
            params.put("price_diamond", bean.getPrice_diamond());
        }
        if (!bean.getBrand().isEmpty()) {
            params.put("brand", bean.getBrand());
        }
        if (!bean.getName_en().isEmpty()) {
            params.put("name_en", bean.getName_en());
        }
        if (bean.getBill_id() != 0) {
            params.put("bill_id", String.valueOf(bean.getBill_id()));
        }
        if (bean.getArrived_num() != 0) {
            params.put("arrived_num", String.valueOf(bean.getArrived_num()));
        }
        if (bean.getCategory_id() != 0) {
            params.put("category_id", String.valueOf(bean.getCategory_id()));
        }
        if (bean.getSubclass_id() != 0) {
            params.put("subclass_id", bean.getSubclass_id() + "");
        }
        if (bean.getConversion_number1() != 0) {
            params.put("conversion_number1", String.valueOf(bean.getConversion_number1()));
        }
        if (bean.getConversion_number2() != 0) {
            params.put("conversion_number2", String.valueOf(bean.getConversion_number2()));
        }
        if (!bean.getDescription().isEmpty()) {
            params.put("description", bean.getDescription());
        }
        if (!bean.getName().isEmpty()) {
            params.put("name", bean.getName());
        }
        if (!bean.getNorm().isEmpty()) {
            params.put("norm", bean.getNorm());
        }
        if (bean.getProduction_date() != 0) {
            params.put("production_date", bean.getProduction_date() + "");
        }
        params.put("production_place", bean.getProduction_place());
        if (bean.getShelf_life() != 0) {
            params.put("shelf_life", String.valueOf(bean.getShelf_life()));
        }
        params.put("stock_threshold", String.valueOf(bean.getStock_threshold()));
        params.put("takeaway", bean.getTakeaway() + "");
        if (!bean.getUnit().isEmpty()) {
            params.put("unit", bean.getUnit());
        }
        if (!bean.getPrice().isEmpty()) {
            params.put("price", bean.getPrice());
        }
        if (!bean.getSupplier_name().isEmpty()) {
            params.put("supplier_name", bean.getSupplier_name());
        }
        if (!bean.getPurchase_price().isEmpty()) {
            params.put("purchase_price", bean.getPurchase_price());
        }
        // edit is always "1" for maps built here.
        params.put("edit", "1");
        return params;
    }

    /**
     * Each call builds and sends a separate request. The result arrives later through the callback
     * below.
     */
    public void addGoods(GoodsManagementInfo.IBean.DataBean addGoodsInfo) {
        com.a.a.a.a.b builder = a_2.d();
        // A logo is attached only when getNew_logo is non-empty. The path is wrapped in a File and
        // passed with the field name logo and a file name made of the current epoch milliseconds
        // plus .jpg, such as 1234567.jpg.
        if (!addGoodsInfo.getNew_logo().isEmpty()) {
            logoFile = new File(addGoodsInfo.getNew_logo());
            builder.a("logo", System.currentTimeMillis() + ".jpg", logoFile);
        }
        // buildParams runs twice. One map becomes the request parameters and a second map is
        // handed to CommonParams.sign, so the signature input holds the base and goods fields but
        // not time or session. A null session is sent as an empty string.
        builder.a(CommonParams.url("https://api.shop.example/ass/bill/addGoods"))
                .a(buildParams(addGoodsInfo))
                .a("sign", CommonParams.sign(buildParams(addGoodsInfo)))
                .a("time", CommonParams.timestamp())
                .a("session", CommonParams.session() != null ? CommonParams.session() : "")
                .a()
                .b(new com.a.a.a.b.b() {
                    @Override
                    public void a(String s, int id) {
                        // The reply body is mapped to BaseInfo. A result code r of 1000 passes
                        // message i to addGoodsSeccess, and any other code passes i to
                        // requestFail.
                        BaseInfo info = GsonUtils.fromJson(s, BaseInfo.class);
                        if (info.getR() == 1000) {
                            view.addGoodsSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void a(Call call, Exception e, int id) {
                        // Every transport failure is reported with the same fixed network-error
                        // text. The exception itself is neither shown nor logged.
                        view.requestFail("网络异常~!");
                    }
                });
    }

}
