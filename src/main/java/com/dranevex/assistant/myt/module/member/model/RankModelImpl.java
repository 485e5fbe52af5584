/*
 * Serves both member level endpoints through the generic request call, which yields the raw
 * response text. The type chooses the URL before the call and chooses the parsing when the reply
 * comes back. A save reply is read as BaseInfo and its message goes to onFail. A read reply is
 * checked for code 1000 and parsed into a MemberRankBean. Signing and threading match the other
 * member models.
 */
package com.dranevex.assistant.myt.module.member.model;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.member.contract.RankContract;
import com.dranevex.assistant.myt.module.member.entity.MemberRankBean;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.widgets.BaseObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankModelImpl implements RankContract.RankModel {

    @Override
    public void requestRank(RxAppCompatActivity activity, final int type, Map<String, String> param, final RankContract.RankCallback callback) {
        // type 0 reads the level settings, any other value saves them
        String url;
        if (type == 0) {
            url = "hzVip/getVipLevelInfo";
        } else {
            url = "hzVip/setVipLevel";
        }
        // The reply is kept as a plain string and parsed by hand below, because the two endpoints
        // are decoded into different classes.
        CommonParams.getApi().request(url, CommonParams.sign(param), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // Here only type 1 selects the save reply; every other type is parsed as a
                        // level read.
                        if (type == 1) {
                            // the save result message is passed on as text through onFail
                            BaseInfo profile = GsonUtils.fromJson(data, BaseInfo.class);
                            callback.onFail(profile.getI());
                        } else {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                                // getInt throws JSONException when "r" is missing or not numeric,
                                // and that lands in the catch. For example, {"r":1000,...} parses
                                // the full bean, while {"r":1001,"i":"..."} forwards the text in
                                // i.
                                int r = jsonObject.getInt("r");
                                if (r == 1000) {
                                    MemberRankBean profile = GsonUtils.fromJson(data, MemberRankBean.class);
                                    callback.onSuccess(profile);
                                } else {
                                    callback.onFail(jsonObject.getString("i"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFail("网络异常");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg);
                    }
                });
    }
}
