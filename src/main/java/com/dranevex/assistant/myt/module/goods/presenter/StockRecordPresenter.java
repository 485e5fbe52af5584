/*
 * Loads pages of goods not counted in a stock-check bill and passes the raw response text to an
 * InitPageContract view. loadRecords writes the paging parameters into one reusable map, signs it,
 * and calls getNoCheckGoods on the io scheduler, delivering on the main thread under the activity
 * lifecycle. Only the result code is read here; parsing the page data is left to the view's
 * initPageSuccess.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.module.goods.contract.InitPageContract;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class StockRecordPresenter extends BasePresenter<InitPageContract.InitPageCallback> {
    private InitPageContract.InitPageCallback view;
    private RxAppCompatActivity activity;
    /**
     * Shared across calls: each load overwrites the same four keys in this map.
     */
    private Map<String, String> params;

    public StockRecordPresenter(InitPageContract.InitPageCallback view, RxAppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
        params = CommonParams.newParams();
    }

    /**
     * position becomes "page", and each page asks for 20 entries through "c"; "return_ten" is
     * fixed at "0".
     */
    public void loadRecords(int billId, int position) {
        params.put("return_ten", "0");
        params.put("bill_id", String.valueOf(billId));
        params.put("page", String.valueOf(position));
        params.put("c", "20");
        CommonParams.api().getNoCheckGoods(CommonParams.sign(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())

                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            int r = jsonObject.optInt("r");
                            if (r == 1000) {
                                // The view receives the unparsed body string, so it must do its
                                // own mapping of the page data.
                                view.initPageSuccess(s);

                            } else {
                                // Any code other than 1000, including 0 for a missing "r", sends
                                // the "i" text to requestFail.
                                view.requestFail(jsonObject.optString("i"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is reported to the view as a failed request.
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        view.requestFail(s);
                    }
                });
    }
}
