/*
 * Contract for loading cash-note data. The view supplies the parameters and is given either a
 * CashNoteInfo or a failure message. The requester performs the call for an Rx activity context
 * and answers through a CashNoteCallback.
 */
package com.dranevex.assistant.myt.module.statistics.contract;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.base.RxContextOwner;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;

import java.util.Map;

public interface CashNoteContract {

    interface CashNoteView extends RxContextOwner {

        void queryDataSeccess(CashNoteInfo result);

        void requestFail(String msg);

        Map<String, String> queryParam();
    }

    interface CashNoteRequester {

        void request(RxAppCompatActivity context, Map<String, String> map, CashNoteCallback callback);
    }

    interface CashNoteCallback {

        void onSuccess(CashNoteInfo result);

        void onFailure(String msg);
    }
}
