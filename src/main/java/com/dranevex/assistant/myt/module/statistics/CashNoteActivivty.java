/*
 * Shows a paged list of records for a date range that arrives in the intent as "start" and "end",
 * above a header of payment totals, and lets the user pull to refresh, load more pages or pick a
 * new range. CashNotePresenter fetches a page on each loadCashNote call, with queryParam supplying
 * the range and page, and answers through queryDataSeccess or requestFail. Three fields steer the
 * flow: page is the page to request, isHeader marks a refresh (replace rows) against a load-more
 * (append rows), and isFirst makes the next success build the adapter and header from scratch.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.CashNoteContract;
import com.dranevex.assistant.myt.module.statistics.adapter.CashNoteAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.CashNotePresenter;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;

import java.util.Map;

public class CashNoteActivivty extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CashNoteContract.CashNoteView {



    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.rc_data)
    RecyclerView mRcData;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;


    /**
     * True until the first successful load builds the adapter and header; set back to true when a
     * new range is picked so the header is rebuilt with that range's totals.
     */
    private boolean isFirst = true;
    /**
     * Set by onRefresh and cleared by a refresh result or by onLoadMoreRequested; it tells
     * queryDataSeccess to replace the list instead of appending, and tells requestFail not to step
     * page back.
     */
    private boolean isHeader = false;
    /**
     * 1-based page number sent as "page"; raised before each load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    private Spinner tvname;
    /**
     * The range end and start as date strings, first read from the intent and later replaced by
     * the calendar picker; they are compared with today's formatted date to choose the header
     * label.
     */
    private String mEtBar;
    private String mStBar;
    private TextView tvdate;
    private TextView tvpacket;
    private TextView tvmember;
    private TextView tvweixin;
    private TextView zhifubao;
    private TextView tvcash;
    private TextView toprice;
    private TextView salesprice;
    private TextView tvReturn;
    private CashNotePresenter mCashNotePresenter;
    private CashNoteAdapter mCashNoteAdapter;

    @Override
    public int bindView() {
        return R.layout.activity_cash_note;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // initHeadView calls equals on mStBar, so the intent must carry a "start" extra.
        mStBar = getIntent().getStringExtra("start");
        mEtBar = getIntent().getStringExtra("end");
        mSwipeLayout.setOnRefreshListener(this);
        mTvTitle.setText("收银记录");
        mCashNotePresenter = new CashNotePresenter(this);
        // At this point isFirst is true and isHeader false, so the first successful result takes
        // the branch that builds the adapter.
        mCashNotePresenter.loadCashNote();
    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request because queryParam reads the current page; after page
        // 1 is shown, this asks for page 2.
        page++;
        isHeader = false;
        mCashNotePresenter.loadCashNote();
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 and setting isHeader makes the result replace the list rather than
        // add to it.
        page = 1;
        isHeader = true;
        mCashNotePresenter.loadCashNote();
    }

    @Override
    public void queryDataSeccess(CashNoteInfo cashNoteInfo) {
        // Once page passes the server's last_page, for example last_page 3 and page 4 after a
        // third load-more, there is nothing to add and the footer switches to its end state. The
        // adapter check keeps a first load, where no adapter exists yet, out of this branch even
        // when last_page is below 1.
        if (cashNoteInfo.getLast_page() < page && mCashNoteAdapter !=null) {
            mCashNoteAdapter.loadMoreEnd();
            mSwipeLayout.setRefreshing(false);
        } else {
            if (isFirst) {
                // The adapter is built from this page's rows. The header is inflated against the
                // RecyclerView's parent without being attached, so its layout params resolve while
                // the adapter owns it.
                mCashNoteAdapter = new CashNoteAdapter(cashNoteInfo.getData());
                mCashNoteAdapter.setOnLoadMoreListener(this);
                mCashNoteAdapter.openLoadAnimation(3);
                View inflate = getLayoutInflater().inflate(R.layout.view_cash_note_header, (ViewGroup) mRcData.getParent(), false);
                initHeadView(inflate, cashNoteInfo);
                mCashNoteAdapter.addHeaderView(inflate);
                mRcData.setLayoutManager(new LinearLayoutManager(this));
                mRcData.setAdapter(mCashNoteAdapter);
                isFirst = false;
                mSwipeLayout.setRefreshing(false);
            } else {
                // Refresh result: the page-1 rows replace the old list and the spinner stops.
                if (isHeader) {
                    isHeader = false;
                    mSwipeLayout.setRefreshing(false);
                    mCashNoteAdapter.setNewData(cashNoteInfo.getData());
                } else {
                    // Load-more result: the new page is appended and the footer is set to accept
                    // another load-more request.
                    mCashNoteAdapter.addData(cashNoteInfo.getData());
                    mCashNoteAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public Map<String, String> queryParam() {
        Map<String, String> commonParams = CommonParams.getCommonParams();
        // startTime and endTime are read from the fields on every call, so a range change applies
        // to the next request.
        commonParams.put("startTime", mStBar);
        commonParams.put("endTime", mEtBar);
        commonParams.put("page", String.valueOf(page));
        return commonParams;
    }

    @Override
    public void requestFail(String data) {
        // Stops the pull spinner; a failed load-more steps the page back and marks the footer failed.
        mSwipeLayout.setRefreshing(false);
        if (!isHeader && mCashNoteAdapter != null) {
            page--;
            mCashNoteAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, data);
    }


    /**
     * Finds the header widgets and fills them from the result's PaymentTotal and TotalReturn. Each
     * amount is written only when the server sent it, so a null leaves the layout's default text.
     * The member, zhifubao and weixin amounts each need both of their parts to be non-null, and
     * the two parts are summed with DeviceUtils.addFloats.
     */
    private void initHeadView(View inflate, CashNoteInfo cashNoteInfo) {
        tvname = (Spinner) inflate.findViewById(R.id.tv_name);
        tvdate = (TextView) inflate.findViewById(R.id.tv_date);
        tvpacket = (TextView) inflate.findViewById(R.id.tv_packet);   //红包
        tvmember = (TextView) inflate.findViewById(R.id.tv_member); //会员
        tvweixin = (TextView) inflate.findViewById(R.id.tv_weixin);   //微信
        zhifubao = (TextView) inflate.findViewById(R.id.zhifubao);   //支付宝
        tvcash = (TextView) inflate.findViewById(R.id.tv_cash); //现金
        salesprice = (TextView) inflate.findViewById(R.id.sales_price);
        toprice = (TextView) inflate.findViewById(R.id.to_price);  //销售额
        tvReturn = (TextView) inflate.findViewById(R.id.tv_return);
        if (cashNoteInfo.getPaymentTotal().getRed_price() != null) {
            tvpacket.setText("¥" + cashNoteInfo.getPaymentTotal().getRed_price());
        }
        if (cashNoteInfo.getPaymentTotal().getTotal_money() != null) {
            toprice.setText("¥" + cashNoteInfo.getPaymentTotal().getTotal_money());
        }
        if (cashNoteInfo.getPaymentTotal().getTotal_profit() != null) {
            salesprice.setText("¥" + cashNoteInfo.getPaymentTotal().getTotal_profit());
        }
        if(cashNoteInfo.getPaymentTotal().getMoney() != null){
            tvcash.setText("¥" + cashNoteInfo.getPaymentTotal().getMoney());
        }
        if(cashNoteInfo.getTotalReturn().getTotal() != null){
            tvReturn.setText("¥" + cashNoteInfo.getTotalReturn().getTotal());
        }
        if (cashNoteInfo.getPaymentTotal().getVip_fee() != null && cashNoteInfo.getPaymentTotal().getVip_money() != null) {
            tvmember.setText("¥"+DeviceUtils.addFloats(cashNoteInfo.getPaymentTotal().getVip_fee(), cashNoteInfo.getPaymentTotal().getVip_money()));
        }
        if (cashNoteInfo.getPaymentTotal().getAlipay() != null && cashNoteInfo.getPaymentTotal().getAlipay_self() != null) {
            zhifubao.setText("¥" + DeviceUtils.addFloats(cashNoteInfo.getPaymentTotal().getAlipay(), cashNoteInfo.getPaymentTotal().getAlipay_self()));
        }
        if (cashNoteInfo.getPaymentTotal().getWeixin() != null && cashNoteInfo.getPaymentTotal().getWeixin_self() != null) {
            tvweixin.setText("¥" + DeviceUtils.addFloats(cashNoteInfo.getPaymentTotal().getWeixin(), cashNoteInfo.getPaymentTotal().getWeixin_self()));
        }

        // A single day equal to today's formatted date gets the today label, any other single day
        // shows that date, and a real range shows the start and end joined by a hyphen.
        if (mStBar.equals(mEtBar) && mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            tvdate.setText("今日");
        } else if (mStBar.equals(mEtBar) && !mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            tvdate.setText(mStBar);
        } else {
            tvdate.setText(mStBar + "-" + mEtBar);
        }
        // The tap listener is attached each time the header is built, and every tap opens the
        // range picker.
        tvdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCalendarDate();
            }
        });
    }
    //获取日期
    private void getCalendarDate() {
        // Paging and isFirst are reset once a range is chosen, so the next successful load rebuilds
        // the adapter and header.
        FragmentManager fragmentManager = getSupportFragmentManager();
        CalendarView calendarView = new CalendarView(this, true, false, false);
        calendarView.show(fragmentManager, "");
        calendarView.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String day1, String day2) {
                page = 1;
                isFirst = true;
                mStBar = day1;
                mEtBar = day2;
                // The visible label is updated at once by the same rules as initHeadView, before
                // the reload finishes.
                if (day1.equals(day2) && day1.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    tvdate.setText("今日");
                } else if (day1.equals(day2) && !day1.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    tvdate.setText(day1);
                } else {
                    tvdate.setText(day1 + "-" + day2);
                }
                // Nulling the adapter keeps the last_page check in queryDataSeccess from ending
                // the list on the new range's first response. onRefresh then asks for page 1 with
                // isHeader set, and because isFirst is true the result builds a fresh adapter and
                // header instead of taking the replace path.
                mCashNoteAdapter = null;
                onRefresh();
            }
        });
    }

}
