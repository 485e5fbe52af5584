/*
 * Declares the Common request flow: a view that supplies the URL, parameters and lifecycle owner
 * and shows the result, a model that runs one request, and a callback that carries back either a
 * success string or an error message.
 */
package com.dranevex.assistant.myt.common;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;

import java.util.Map;

public interface CommonContract {
    interface CommonView extends RxContextOwner {
        String getCommonUrl();

        Map<String, String> getCommonParam();

        void commonSeccess(String response);

        void requestFail(String fail);
    }

    interface CommonModel {
        void request(RxAppCompatActivity rxAppCompatActivity, String url, Map<String, String> params, CommonCallback callback);
    }

    interface CommonCallback {
        void onSuccess(String response);

        void onError(String msg);
    }
}
