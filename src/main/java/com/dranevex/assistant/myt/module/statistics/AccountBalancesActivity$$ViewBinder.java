/*
 * Connects AccountBalancesActivity's package-visible view fields to views in its inflated layout
 * and routes taps to its onClick. bind looks up eleven view ids in source, casts each view to its
 * field's type and stores it on the target. Five of them, tv_date, rl_income, rl_expend, rl_all
 * and iv_back, also get a debounced click listener that calls target.onClick. unbind clears the
 * same eleven fields, so bind has to run before the activity touches any of them.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class AccountBalancesActivity$$ViewBinder<T extends AccountBalancesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, and castView then casts the view to the declared field type.
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
        target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'");
        target.mTvIncome = finder.castView(view, R.id.tv_income, "field 'mTvIncome'");
        view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
        target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
        // The description names both the field and the method because this view is also wired to
        // onClick below.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being dispatched, then forwards the view to the activity's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rc_data, "field 'mRcData'");
        target.mRcData = finder.castView(view, R.id.rc_data, "field 'mRcData'");
        view = finder.findRequiredView(source, R.id.rl_income, "field 'mRlIncome' and method 'onClick'");
        target.mRlIncome = finder.castView(view, R.id.rl_income, "field 'mRlIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_expend, "field 'mRlExpend' and method 'onClick'");
        target.mRlExpend = finder.castView(view, R.id.rl_expend, "field 'mRlExpend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_all, "field 'mRlAll' and method 'onClick'");
        target.mRlAll = finder.castView(view, R.id.rl_all, "field 'mRlAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The root layout is bound as a field too, so its id has to exist in
        // activity_account_balances.
        view = finder.findRequiredView(source, R.id.activity_account_balances, "field 'mActivityAccountBalances'");
        target.mActivityAccountBalances = finder.castView(view, R.id.activity_account_balances, "field 'mActivityAccountBalances'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBalance = null;
        target.mTvIncome = null;
        target.mTvExpend = null;
        target.mTvDate = null;
        target.mRcData = null;
        target.mRlIncome = null;
        target.mRlExpend = null;
        target.mRlAll = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mActivityAccountBalances = null;
    }
}
