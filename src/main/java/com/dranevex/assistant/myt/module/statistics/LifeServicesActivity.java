/*
 * Shows a paged list of life-service records for a date range taken from the launching intent. A
 * list header shows the range and two totals, and tapping its date opens a calendar to change the
 * range. LifeServicePresenter is asked to load on initData, refresh, load more and a new range.
 * queryParam gives the range and page, and queryDataSeccess or requestFail apply the answer. The
 * fields page, isFirst and isHeader decide whether an answer builds the list with its header,
 * replaces the rows or appends a page.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.adapter.LifeServiceAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.LifeServicePresenter;
import com.dranevex.assistant.myt.module.statistics.contract.LifeServiceContract;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;

import java.util.Map;

public class LifeServicesActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LifeServiceContract.LifeServiceView {


    @Bind(R.id.rc_life)
    RecyclerView mRcLife;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private LifeServicePresenter mLifeServicePresenter;

    private LifeServiceAdapter mLifeAdapter;
    private int page = 1;

    private boolean isFirst = true;

    private boolean isHeader = false;

    private String mStBar;

    private String mEtBar;
    /**
     * The date label inside the list header, not in the activity layout. It is null until the
     * first answer builds the header, and a rebuilt header replaces it.
     */
    private TextView mTvDate;

    @Override
    public int bindView() {
        return R.layout.activity_life_services;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mRefresh.setOnRefreshListener(this);
        mStBar = getIntent().getStringExtra("start");
        mEtBar = getIntent().getStringExtra("end");

        mTvTitle.setText("生活服务");
        mLifeServicePresenter = new LifeServicePresenter(this);
        mLifeServicePresenter.loadLifeService();
    }

    /**
     * 获取日历
     */
    private void getCalendarDate() {
        // Paging is reset only once a range is picked, so dismissing the dialog keeps the list as is.
        FragmentManager manager = getSupportFragmentManager();
        CalendarView mCalendarView = new CalendarView(this, true, false, false);//初始化Calendar对话框
        mCalendarView.show(manager, "");
        mCalendarView.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                mStBar = start;
                mEtBar = end;
                if (start.equals(end) && start.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvDate.setText("今日");
                } else if (start.equals(end) && !start.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvDate.setText(start);
                } else {
                    mTvDate.setText(start + "-" + end);
                }

                // With isFirst set, the next answer rebuilds the adapter and header, so the totals
                // and date label match the new range. onRefresh also sets page to 1 and sets
                // isHeader.
                page = 1;
                isFirst = true;
                onRefresh();
            }
        });
    }

    private void initHeadView(View view, LifeServiceInfo info) {

        // The header layout's way row is hidden on this screen.
        view.findViewById(R.id.ll_way).setVisibility(View.GONE);
        final TextView tvTotalPrice = (TextView) view.findViewById(R.id.to_price);
        final TextView tvSale = (TextView) view.findViewById(R.id.sales_price);

        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        // Same label rule as the calendar callback: one day that is today, one other day, or a
        // start-end span.
        if (mStBar.equals(mEtBar) && mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvDate.setText("今日");
        } else if (mStBar.equals(mEtBar) && !mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvDate.setText(mStBar);
        } else {
            mTvDate.setText(mStBar + "-" + mEtBar);
        }
        // A total missing from the answer leaves the header's own text in place instead of showing
        // the price sign followed by null.
        if (null != info.getTotal_price()) {
            tvTotalPrice.setText("¥" + info.getTotal_price());
        }
        if (null != info.getStore_profit()) {
            tvSale.setText("¥" + info.getStore_profit());
        }

        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCalendarDate();
            }
        });


    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        isHeader = false;
        mLifeServicePresenter.loadLifeService();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isHeader = true;
        mLifeServicePresenter.loadLifeService();
    }

    @Override
    public void queryDataSeccess(LifeServiceInfo info) {
        // Past the last page, for example last_page 2 while page is 3 after a load more, the
        // adapter is told the list has ended.
        if (info.getLast_page() < page && mLifeAdapter != null) {//最后一页小于当前页
            //没有更多数据要显示了
            mLifeAdapter.loadMoreEnd();
            mRefresh.setRefreshing(false);
        } else if (isFirst) {//当前页为第一页
            // The header is inflated against the list's parent so its layout params resolve, but
            // it is not attached, because the adapter adds it as a header.
            View headView = getLayoutInflater().inflate(R.layout
                    .view_cash_note_header, (ViewGroup) mRcLife.getParent(), false);
            initHeadView(headView, info);

            // Each reset builds a new adapter and a new header, so old rows and old totals are
            // dropped together.
            mLifeAdapter = new LifeServiceAdapter(info.getData());
            mLifeAdapter.setOnLoadMoreListener(this);
            mLifeAdapter.openLoadAnimation(3);

            mLifeAdapter.addHeaderView(headView);
            mRcLife.setLayoutManager(new LinearLayoutManager(this));
            mRcLife.setAdapter(mLifeAdapter);
            isFirst = false;
            mRefresh.setRefreshing(false);
        } else if (isHeader) {//当前为刷新
            isHeader = false;
            mRefresh.setRefreshing(false);
            mLifeAdapter.setNewData(info.getData());
        } else {//正常请求数据页
            mLifeAdapter.addData(info.getData());
            mLifeAdapter.loadMoreComplete();

        }

    }

    @Override
    public Map<String, String> queryParam() {
        Map<String, String> params = CommonParams.getBaseParams();

        // The range goes out under startTime and endTime, unlike the startDate and endDate keys
        // the goods rank screen sends.
        params.put("startTime", mStBar);
        params.put("endTime", mEtBar);
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    public void requestFail(String msg) {
        mRefresh.setRefreshing(false);
        // A failed page after the first is given back by decrementing page, so the next load more
        // asks for it again. First-load and refresh failures only stop the spinner and show the
        // message.
        if (!isFirst && !isHeader && mLifeAdapter != null) {
            page--;
            mLifeAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, msg);
    }
}
