/*
 * Shows account income and expense totals for a date range, with a paged record list below them.
 * The range comes from the start and end intent extras and can be changed in a calendar dialog;
 * the income, expense and all rows set a payType filter. Each action first adjusts page, isFirst,
 * isSingle and type and then calls the presenter's loadAccountBalances. queryParam turns that
 * state into request parameters, and requestData and requestFail apply the result according to the
 * same flags, so the flags must be set before the load call.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.adapter.AccountBalancesAdapter;
import com.dranevex.assistant.myt.module.statistics.contract.AccountBalanceContract;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;
import com.dranevex.assistant.myt.module.statistics.presenter.AccountBalancesPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;

import java.util.Map;

/**
 * 账户收支汇总
 */
public class AccountBalancesActivity extends BaseRxActivity implements BaseQuickAdapter.RequestLoadMoreListener, AccountBalanceContract.AccountBalanceView {
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_income)
    TextView mTvIncome;
    @Bind(R.id.tv_expend)
    TextView mTvExpend;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rc_data)
    RecyclerView mRcData;
    @Bind(R.id.rl_income)
    RelativeLayout mRlIncome;
    @Bind(R.id.rl_expend)
    RelativeLayout mRlExpend;
    @Bind(R.id.rl_all)
    RelativeLayout mRlAll;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.activity_account_balances)
    LinearLayout mActivityAccountBalances;

    /**
     * Start and end date strings, compared against DateTimeUtils.formatDate output and sent as
     * startDate and endDate.
     */
    private String mStBar;
    private String mEtBar;
    private boolean isFirst = true; //是否加载第一页
    private AccountBalancesAdapter mBalancesAdapter;
    /**
     * One-based page number; it goes up before a load-more request and back down if that request
     * fails.
     */
    private int page = 1;
    private AccountBalancesPresenter mBalancesPresenter;
    private int type; //支付类型(1：支出，2：收入)
    private boolean isSingle = false; //是否只看收入或支出

    /**
     * Updates the header only for an unfiltered first-page response, so filtering by type or
     * loading more pages leaves the totals as they were. A null income shows a plain "0"; a
     * present one shows "+" and the formatted amount.
     */
    private void changeData(AccountBalancesInfo info) {
        if (!isSingle) {
            if (isFirst) {
                mTvBalance.setText(info.getBalance() != null ? DateTimeUtils.formatMoney(info.getBalance()) : "0");
                mTvIncome.setText(info.getIncomeTotal() != null ? "+" + DateTimeUtils.formatMoney(info.getIncomeTotal()) : "0");
                mTvExpend.setText(info.getSpendingTotal() != null ? "-" + DateTimeUtils.formatMoney(info.getSpendingTotal()) : "0");
            }
        }
    }

    /**
     * Hands the presenter this activity as its lifecycle-aware context.
     */
    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    //选择时间
    private void getCalendarDate() {
        FragmentManager fm = getSupportFragmentManager();
        // A new dialog is built on every tap of the date label, and the listener is attached to
        // that instance.
        final CalendarView calendarView = new CalendarView(this, true, false, false);
        calendarView.show(fm, "");
        calendarView.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String st, String et) {
                mStBar = st;
                mEtBar = et;
                // Resets paging once a range is chosen, so the response for the new range is treated as
                // page one and replaces the list instead of appending to it.
                page = 1;
                isFirst = true;
                // isSingle is cleared so the header totals refresh, but type is left as is, so a
                // filter picked earlier still goes out as payType.
                isSingle = false;
                // With st and et both equal to today's formatted date the label is 今日; with st and
                // et equal on another day the label is that one date; otherwise it is "st-et".
                if (st.equals(et) && st.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvDate.setText("今日");
                } else if (st.equals(et) && !st.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvDate.setText(st);
                } else {
                    mTvDate.setText(st + "-" + et);
                }
                mBalancesPresenter.loadAccountBalances();
            }
        });
    }

    @Override
    public int bindView() {
        return R.layout.activity_account_balances;
    }

    @Override
    public void initData() {
        super.initData();
        // Both extras must be supplied, because mStBar.equals runs below with no null check.
        mStBar = getIntent().getStringExtra("start");
        mEtBar = getIntent().getStringExtra("end");
        mTvTitle.setText("账户收支");
        if (mStBar.equals(mEtBar) && mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvDate.setText("今日");
        } else if (mStBar.equals(mEtBar) && !mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvDate.setText(mStBar);
        } else {
            mTvDate.setText(mStBar + "-" + mEtBar);
        }
        // The presenter is created here, before the first load; the click handlers and load-more
        // use it and depend on initData having run.
        mBalancesPresenter = new AccountBalancesPresenter(this);
        mBalancesPresenter.loadAccountBalances();
    }

    @OnClick({R.id.tv_date, R.id.rl_income, R.id.rl_expend, R.id.rl_all, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                getCalendarDate();
                break;
            case R.id.rl_income:
                type = 2;
                isFirst = true;
                page = 1;
                // isSingle true means changeData skips the header, so the totals still show the
                // unfiltered figures.
                isSingle = true;
                mBalancesPresenter.loadAccountBalances();
                break;
            case R.id.rl_expend:
                type = 1;
                isFirst = true;
                page = 1;
                isSingle = true;
                mBalancesPresenter.loadAccountBalances();
                break;
            case R.id.rl_all:
                // Sends payType 0, the value used when neither income nor expense is picked, and
                // restores header updates.
                type = 0;
                page = 1;
                isFirst = true;
                isSingle = false;
                mBalancesPresenter.loadAccountBalances();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page and clears isFirst so requestData appends the response instead of
        // replacing the list.
        page++;
        isFirst = false;
        mBalancesPresenter.loadAccountBalances();
    }

    @Override
    public Map<String, String> queryParam() {
        // Starts from the shared base parameters and adds the current range, page and type as
        // strings.
        Map<String, String> map = CommonParams.getBaseParams();
        map.put("startDate", mStBar);
        map.put("endDate", mEtBar);
        map.put("page", String.valueOf(page));
        map.put("payType", String.valueOf(type));
        return map;
    }

    @Override
    public void requestData(AccountBalancesInfo info) {
        changeData(info);
        // The first successful response creates the adapter with its data and wires load-more and
        // the empty view; later responses reuse it, and that first response is not checked against
        // last_page.
        if (mBalancesAdapter == null) {
            mBalancesAdapter = new AccountBalancesAdapter(info.getData());
            mBalancesAdapter.setOnLoadMoreListener(this);
            mBalancesAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mRcData.setLayoutManager(new LinearLayoutManager(this));
            mRcData.setAdapter(mBalancesAdapter);
        } else {
            // With last_page 3, scrolling to page 3 appends and completes; the next scroll
            // requests page 4, 3 < 4, so load-more ends and the page-4 data is not added.
            if (info.getLast_page() < page) {
                mBalancesAdapter.loadMoreEnd();
                // A fresh query that is already past the last page, such as last_page 0 with page
                // 1, still replaces the list so stale rows are cleared.
                if (isFirst) {
                    mBalancesAdapter.setNewData(info.getData());
                }
            } else {
                if (isFirst) {
                    mBalancesAdapter.setNewData(info.getData());
                } else {
                    mBalancesAdapter.addData(info.getData());
                    mBalancesAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
        // A failed first page keeps page at 1 and leaves the list alone; a failed load-more rolls
        // page back, for example 4 to 3, so the retry asks for page 4 again.
        if (!isFirst) {
            page--;
            if (mBalancesAdapter != null) {
                mBalancesAdapter.loadMoreFail();
            }
        }
    }
}
