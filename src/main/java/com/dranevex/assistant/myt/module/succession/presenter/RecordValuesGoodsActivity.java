/*
 * Shows a paged, pull-to-refresh list of stock records filtered by a start and end date, and
 * implements the StockRecordView callbacks. getInitParam builds the query for each page, and
 * requestSeccess or requestFail receive the outcome. The page counter and the isMore flag are
 * shared state: refresh and search reset them, load-more advances them, and the callbacks read
 * them to choose between replacing and appending data. Date pickers and the detail screen are
 * started for a result, and their answers either set a date field or trigger a refresh.
 */
package com.dranevex.assistant.myt.module.succession.presenter;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordContract;
import com.dranevex.assistant.myt.module.goods.presenter.StockRecordListPresenter;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordAdapter;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.succession.RecordValuableGoodsDetailActivity;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.DateUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.Map;

/**
 * @description: 贵重物品记录
 */
public class RecordValuesGoodsActivity extends BaseActivity<StockRecordContract.StockRecordView, StockRecordListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockRecordContract.StockRecordView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_border)
    TextView mTvBorder;
    @Bind(R.id.tv_border_two)
    TextView mTvBorderTwo;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.rc_expense)
    RecyclerView mRcExpense;
    @Bind(R.id.wrl_refresh)
    SwipeRefreshLayout mWrlRefresh;

    /**
     * Created once in initData and filled again on every getInitParam call, so it must exist
     * before the first load.
     */
    private Map<String, String> mParams;
    /**
     * Starts at 1 and is sent as page. It moves before each request and is rolled back when a
     * load-more fails.
     */
    private int page = 1;
    /**
     * Read from the launching intent's type extra, with a default of 1. It is passed to the
     * adapter and returned by getQuestType.
     */
    private int mType;
    private StockRecordAdapter mStockRecordAdapter;
    /**
     * True when the latest request was a load-more, which makes the callbacks append rows and roll
     * back the page on failure instead of replacing the list.
     */
    private boolean isMore;
    private Intent mDetailIntent;
    private Intent mDateIntent;

    private void initHeaderText() {


        mTvBorder.setText("全部状态");
        mTvBorder.setVisibility(View.VISIBLE);
        mTvBorder.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
        mTvTitle.setText("贵重物品盘点记录");
        mTvBorder.setVisibility(View.GONE);
    }

    @Override
    public int bindView() {
        return R.layout.activity_delivery;
    }

    @Override
    protected StockRecordListPresenter createPresenter() {
        return new StockRecordListPresenter(this, this);
    }

    @Override
    public Map<String, String> getInitParam() {

        if (!mTvStartTime.getText().toString().isEmpty()) {
            mParams.put("startTime", DateTimeUtils.startOfDayTimestamp(mTvStartTime.getText().toString()));
        }

        if (!mTvEndTime.getText().toString().isEmpty()) {
            mParams.put("endTime", DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString()));
        }

        mParams.put("page", String.valueOf(page));
        mParams.put("c", "20");
        return mParams;
    }

    @Override
    public int getQuestType() {
        return mType;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();

        // The header, parameter map and date fields are all set up before loadStockRecord, so the
        // first request finds mParams created and both dates filled.
        mType = getIntent().getIntExtra("type", 1);
        initHeaderText();
        mParams = CommonParams.newParams();
        mWrlRefresh.setOnRefreshListener(this);
        mDetailIntent = new Intent();
        mDateIntent = new Intent();
        // The default range runs from TimeUtils' start date to today, so even the first load is
        // filtered.
        mTvStartTime.setText(TimeUtils.getStartDate());
        mTvEndTime.setText(DateUtils.getTodayDate());

        mPresenter.loadStockRecord();

    }

    @Override
    public void initListener() {
        super.initListener();

        // A row tap passes the whole record plus its id as bill_id to the detail screen. Request
        // code 666 is matched in onActivityResult.
        mRcExpense.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                StockRecordInfo.IBean.DataBean dataBean = (StockRecordInfo.IBean.DataBean) adapter.getData().get(position);

                mDateIntent.putExtra("data",dataBean);
                mDateIntent.putExtra("bill_id",dataBean.getId());
                mDateIntent.setClass(RecordValuesGoodsActivity.this, RecordValuableGoodsDetailActivity.class);
                startActivityForResult(mDateIntent, 666);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 1 and 2 carry a time extra; a missing extra reads as 0.
        if (data != null) {
            if (requestCode == 1 || requestCode == 2) {
                long timeStamp = data.getLongExtra("time", 0);
                String time = DateTimeUtils.formatDate(timeStamp);
                if (requestCode == 1) {
                    mTvStartTime.setText(time);
                } else if (requestCode == 2) {
                    mTvEndTime.setText(time);
                }
            }
        }

        // This check runs even when data is null, so the detail screen can ask for a refresh with
        // result code 55 without returning an intent.
        if (requestCode == 666 && resultCode == 55){
            onRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts from page 1 with replace semantics, using whatever dates the
                // fields show now.
                isMore = false;
                page = 1;
                mPresenter.loadStockRecord();
                break;
            case R.id.tv_startTime:
                mDateIntent.putExtra("mode", 1);
                mDateIntent.setClass(this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 1);
                break;
            case R.id.tv_endTime:
                mDateIntent.putExtra("mode", 1);
                mDateIntent.setClass(this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 2);
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before loading. For example, at page 2 a load-more asks for 3; if it
        // fails, requestFail returns page to 2, so the next attempt asks for 3 again.
        isMore = true;
        page = page + 1;
        mPresenter.loadStockRecord();
    }

    @Override
    public void onRefresh() {

        isMore = false;
        page = 1;
        mPresenter.loadStockRecord();
    }

    @Override
    public void requestFail(String message) {

        // The page rollback and loadMoreFail apply only once the adapter exists and the failed
        // request was a load-more. If the first load fails, no adapter or list is set.
        if (mStockRecordAdapter != null) {

            if (isMore) {
                page = page - 1;
                mStockRecordAdapter.loadMoreFail();
            }
        }
        ToastUtils.showShort(this, message);
        // Stops the refresh spinner on failure, as requestSeccess does on success.
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void requestSeccess(StockRecordInfo stockRecordInfo) {

        // The first successful response always creates the adapter with its data, load-more
        // listener and empty view, whatever isMore is.
        if (mStockRecordAdapter == null) {
            mStockRecordAdapter = new StockRecordAdapter(stockRecordInfo.getI().getData(), mType);
            mStockRecordAdapter.setOnLoadMoreListener(this);
            mStockRecordAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mRcExpense.setLayoutManager(new LinearLayoutManager(this));
            mRcExpense.setAdapter(mStockRecordAdapter);
        } else {
            if (isMore) {

                // A last_page at or below the current page ends load-more. With last_page 3, page
                // 3 switches the footer to its no-more state, while page 2 keeps loading enabled.
                if (stockRecordInfo.getI().getLast_page() <= page) {
                    mStockRecordAdapter.loadMoreEnd();
                } else {
                    mStockRecordAdapter.loadMoreComplete();
                }

                mStockRecordAdapter.addData(stockRecordInfo.getI().getData());
            } else {
                // A refresh or search replaces the whole list with page 1 data.
                mStockRecordAdapter.setNewData(stockRecordInfo.getI().getData());
            }

        }
        mWrlRefresh.setRefreshing(false);
    }

}
