/*
 * Builds and sends goods edit submissions and loads one goods record for a StockManagementContract
 * view. addGoods turns a DataBean into a field map through buildGoodsParams. When a new logo path
 * is set, it attaches that file, then posts the fields with sign, time and session through the
 * builder chain. queryGoods fetches the record through CommonParams.api() with parameters the view
 * supplies. Both report only through the view: an r of 1000 goes to a success callback, and
 * anything else goes to requestFail with the server's i text or a fixed network message.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.a.a.a.a_2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.StockManagementContract;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述： 商品编辑提交与商品详情请求
 */

public class GoodsAddPresenter extends BasePresenter<StockManagementContract.GoodsManagementView> {

    /**
     * Receives every success and failure callback from both requests.
     */
    private StockManagementContract.GoodsManagementView view;
    /**
     * Set in addGoods only when new_logo is non-empty, and it keeps the last file attached.
     */
    private File logoFile;
    private final Map<String, RequestBody> requestBodies;
    /**
     * Used for bindToLifecycle in queryGoods, so a reply that arrives after the bound lifecycle
     * event is not delivered.
     */
    private RxAppCompatActivity activity;

    public GoodsAddPresenter(RxAppCompatActivity activity, StockManagementContract.GoodsManagementView view) {
        this.view = view;
        this.activity = activity;
        this.requestBodies = new HashMap<>();
    }

    //请求数据,参数
    private Map<String, String> buildGoodsParams(GoodsManagementInfo.IBean.DataBean bean) {
        // Adds the bean's fields to the map that CommonParams.newParams() returns. Ids and counts
        // are sent only when non-zero, and text fields only when non-empty. barcode, stock, type,
        // new_price, goods_type, arrived_num, production_place, stock_threshold, takeaway and edit
        // are always put. Each text getter tested with isEmpty() must return non-null, or a
        // NullPointerException is thrown. Example: a bean with id 0 and bill_id 7 yields bill_id=7
        // and no goods_id or id entry.
        Map<String, String> params = CommonParams.newParams();
        params.put("barcode", bean.getBarcode());
        // A non-zero id is sent under both goods_id and id with the same value.
        if (bean.getId() != 0) {
            params.put("goods_id", bean.getId() + "");
        }
        if (bean.getId() != 0) {
            params.put("id", bean.getId() + "");
        }

        if (bean.getBill_id() != 0) {
            params.put("bill_id", bean.getBill_id() + "");
        }

        // These unconditional numeric keys go through String.valueOf or concatenation, so a zero
        // is sent as "0" rather than left out.
        params.put("stock", String.valueOf(bean.getStock()));
        params.put("type", String.valueOf(bean.getType()));
        // new_price always carries getPrice(). The same value is sent again as price further down,
        // but only when it is non-empty.
        params.put("new_price", bean.getPrice());
        params.put("goods_type", bean.getGoods_type() + "");
        params.put("arrived_num", bean.getArrived_num() + "");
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

        // Unlike the other text fields, production_place is put without an emptiness check, so an
        // empty value is still sent.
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

        // edit is fixed at 1 for every map built here, whereas saveGoodsNum in GoodsScanPresenter
        // sends 0.
        params.put("edit", "1");

        return params;
    }

    //请求提交
    public void addGoods(GoodsManagementInfo.IBean.DataBean bean) {

        com.a.a.a.a.b builder = a_2.d();

        //判断图片是否得到
        if (!bean.getNew_logo().isEmpty()) {
            // The logo goes in only when new_logo holds a path. The part is named logo, and its
            // file name is the current millisecond clock reading plus .jpg; for example, a reading
            // of 1234 gives 1234.jpg.
            logoFile = new File(bean.getNew_logo());

            builder.a("logo", System.currentTimeMillis() + ".jpg", logoFile);
        }

        // buildGoodsParams runs twice, once to compute sign and once for the fields sent, and both
        // runs read the same bean. A null session is sent as an empty string.
        builder.a(CommonParams.url("https://api.shop.example/ass/bill/addGoods"))
                .a("sign", CommonParams.sign(buildGoodsParams(bean)))
                .a("time", CommonParams.time())
                .a("session", CommonParams.session() != null ? CommonParams.session() : "")
                .a(buildGoodsParams(bean)).a()
                .b(new com.a.a.a.b.b() {
                    @Override
                    public void a(String response, int id) {
                        // The reply text is decoded as BaseInfo. An r of 1000 passes the i text to
                        // addGoodsSeccess, and any other r passes it to requestFail.
                        BaseInfo info = GsonUtils.fromJson(response, BaseInfo.class);
                        if (info.getR() == 1000) {
                            view.addGoodsSeccess(info.getI());
                        } else {
                            view.requestFail(info.getI());
                        }
                    }

                    @Override
                    public void a(Call call, Exception e, int id) {
                        // A failed call shows the fixed network message, not the exception's text.
                        view.requestFail("网络异常~!");
                    }
                });

    }

    //商品详情数据
    public void queryGoods() {

        // view.getParam() is read twice; the signature is computed from the first result and the
        // request carries the second. The reply is delivered on the main thread.
        CommonParams.api().getGoodsList(CommonParams.sign(view.getParam()), view.getParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("r");
                            if (code == 1000) {
                                // Only the i member is decoded, as a DataBean. The scan and home
                                // presenters instead decode the whole body.
                                GoodsManagementInfo.IBean.DataBean info = GsonUtils.fromJson(jsonObject.optString("i"), GoodsManagementInfo.IBean.DataBean.class);
                                view.requestSeccess(info);
                            } else {
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is printed and reported to the view as a
                            // failure.
                            e.printStackTrace();
                            view.requestFail("网络异常~!");
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Transport failures pass the observer's message through unchanged.
                        view.requestFail(errorMessage);
                    }
                });
    }
}
