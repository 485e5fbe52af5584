/*
 * Runs two statistics requests in sequence with the same parameters and reports each one
 * separately. The first response is checked on the main thread in doOnNext, giving onSuccess for
 * result code 1000 or onFailure with its message. The chain then switches back to IO, and flatMap
 * issues statisticsSecond, whose response goes to onSecondSuccess or onFailure by the same code
 * test. Both requests share one subscription bound to the activity lifecycle, so disposal cancels
 * whichever request is in flight.
 */
package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract.StatisticsCallback;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract.StatisticsRequester;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

public class StatisticsRepository implements StatisticsRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final StatisticsCallback callback) {

        CommonParams.getApi().statistics(CommonParams.sign(params),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<StatisticsInfo>() {
                    @Override
                    public void accept(StatisticsInfo requestStatistics) {
                        // The first callback fires here, before the second request is sent,
                        // because observeOn(mainThread) comes ahead of this step.
                        if (requestStatistics.getR() == 1000) {
                            callback.onSuccess(requestStatistics);
                            return;
                        }
                        callback.onFailure(requestStatistics.getI());
                    }
                }).observeOn(Schedulers.io()).flatMap(new Function<StatisticsInfo, ObservableSource<StatisticsInfo>>() {
                    // the second request is sent after the first one has answered
                    @Override
                    public ObservableSource<StatisticsInfo> apply(StatisticsInfo informationStatisticsInfo) {
                        // The second request is made for every first response, whatever its code,
                        // and the same map is signed again here.
                        return CommonParams.getApi().statisticsSecond(CommonParams.sign(params),params);
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<StatisticsInfo>() {
                    @Override
                    public void onSuccess(StatisticsInfo info) {
                        if (info.getR() == 1000) {
                            callback.onSecondSuccess(info);
                        } else {
                            callback.onFailure(info.getI());
                        }
                    }

                    // An error from either request skips doOnNext and flatMap and lands in this
                    // observer's failure path, so this onFailure can come from either call.
                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
