/*
 * Connects an account-balance view to an AccountBalancesRepository. The view supplies the
 * lifecycle context and the query parameters, and the repository's result or error text is routed
 * back to the view's requestData or requestFail.
 */
package com.dranevex.assistant.myt.module.statistics.presenter;

import com.dranevex.assistant.myt.module.statistics.model.AccountBalancesRepository;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;

public class AccountBalancesPresenter {

    private AccountBalanceContract.AccountBalanceRequester model;
    private AccountBalanceContract.AccountBalanceView view;

    public AccountBalancesPresenter(AccountBalanceContract.AccountBalanceView view){
        this.view = view;
        // The repository is created here, so this presenter always uses AccountBalancesRepository
        // as its requester.
        model = new AccountBalancesRepository();
    }

    public void loadAccountBalances(){
        // queryParam() is read at call time, so each load sends the view's current parameters.
        model.request(view.getRxContext(), view.queryParam(), new AccountBalanceContract.AccountBalanceCallback() {
            @Override
            public void onSuccess(AccountBalancesInfo info) {
                view.requestData(info);
            }

            @Override
            public void onFailure(String error) {
                view.requestFail(error);
            }
        });
    }
}
