package com.dranevex.assistant.myt.module.statistics.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract.StatisticsCallback;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract.StatisticsRequester;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

public class StatisticsRepository implements StatisticsRequester {

    @Override
    public void request(RxAppCompatActivity activity, final Map<String, String> params, final StatisticsCallback callback) {

        CommonParams.getApi().statistics(CommonParams.sign(params),params)
                .b(io.reactivex.f.a.b())
                .a(new io.reactivex.b.e<StatisticsInfo>() {
                    @Override
                    public void a(StatisticsInfo requestStatistics) {
                        if (requestStatistics.getR() == 1000) {
                            callback.onSuccess(requestStatistics);
                            return;
                        }
                        callback.onFailure(requestStatistics.getI());
                    }
                }).a(io.reactivex.f.a.b()).a(new io.reactivex.b.f() {
                    // the second request is sent after the first one has answered
                    @Override
                    public Object apply(Object informationStatisticsInfo) {
                        return CommonParams.getApi().statisticsSecond(CommonParams.sign(params),params);
                    }
                })

                .a(io.reactivex.a.b.a.a())
                .a(activity.bindToLifecycle())
                .a(new BaseObserver<StatisticsInfo>() {
                    @Override
                    public void onSuccess(StatisticsInfo info) {
                        if (info.getR() == 1000) {
                            callback.onSecondSuccess(info);
                        } else {
                            callback.onFailure(info.getI());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
