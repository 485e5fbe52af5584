/*
 * Runs an address suggestion search for a keyword against a map web service and binds the request
 * to the activity lifecycle. Successful results go to the callback; failures only show a toast.
 */
package com.dranevex.assistant.myt.module.enter.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.BasePresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.enter.contract.SearchContract;
import com.dranevex.assistant.myt.module.enter.entity.SearchAdressInfo;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchContract.SearchCallback> {
    private RxAppCompatActivity activity;
    private SearchContract.SearchCallback view;

    public SearchPresenter(RxAppCompatActivity activity, SearchContract.SearchCallback view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The keyword is sent as given, with no trimming or empty check here.
     */
    public void search(String keyword) {
        CommonParams.api()
                .suggest(CommonParams.url("http://apis.map.qq.com/ws/place/v1/suggestion"),"YOUR_MAP_API_KEY",keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SearchAdressInfo>bindToLifecycle())
                .subscribe(new BaseObserver<SearchAdressInfo>() {
                    @Override
                    public void onSuccess(SearchAdressInfo searchAdressInfo) {
                        // Status 0 in the reply body means the search succeeded; any other status
                        // shows the reply's message as a short toast, and the callback is not
                        // called.
                        if (searchAdressInfo.getStatus()==0){//正常
                            view.requestSeccess(searchAdressInfo);
                        }else {//失败
                           ToastUtils.showShort(activity,searchAdressInfo.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String searchAdressInfo) {
                        // Failures reported by BaseObserver also surface only as a toast of its
                        // message.
                        ToastUtils.showShort(activity,searchAdressInfo);
                    }
                });
    }
}
