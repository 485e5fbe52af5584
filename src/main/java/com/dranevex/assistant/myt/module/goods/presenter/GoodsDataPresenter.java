/*
 * Fetches raw JSON for a fragment from a URL the view chooses. loadData posts the view's signed
 * parameters to that URL on an IO thread. Back on the main thread, it either passes the unparsed
 * body to getDataSeccess or reports a message through requestFail. No loading dialog is involved
 * here, so any progress display is left to the view.
 */
package com.dranevex.assistant.myt.module.goods.presenter;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsDataContract;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsDataPresenter extends BasePresenter<GoodsDataContract.GoodsDataCallback> {

    private GoodsDataContract.GoodsDataCallback view;
    private RxFragment fragment;

    public GoodsDataPresenter(RxFragment fragment, GoodsDataContract.GoodsDataCallback view) {
        this.view = view;
        this.fragment = fragment;
    }

    public void loadData() {
        // The URL and both QuestParam() results are read from the view at call time, so one
        // presenter can serve different endpoints. The subscription follows the fragment's
        // lifecycle, not an activity's.
        CommonParams.getService()
                .request(view.getUrl(), CommonParams.sign(view.QuestParam()), view.QuestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // When r is 1000 the whole body goes to getDataSeccess. A body that is
                            // not JSON is printed and goes to requestFail.
                            if (object.optInt("r") == 1000) {
                                view.getDataSeccess(s);

                            } else {
                                // optInt yields 0 when r is absent, so a JSON body without r also
                                // lands here, with the server's i text as the message.
                                view.requestFail(object.optString("i"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.requestFail(msg);
                    }
                });

    }
}
