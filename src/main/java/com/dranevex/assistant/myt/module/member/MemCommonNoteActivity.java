/*
 * Shows one member's records for a date range, paged with pull-to-refresh and load-more. The
 * "type" and "serial" extras choose the record kind and the member. initData sets both dates to
 * today and loads at once. The activity is DetailPresenter's view: searchParam and getUrl describe
 * each request. page and isHeader are set before every loadDetail call, and searchSeccess and
 * searchFail use them to replace or append rows.
 */
package com.dranevex.assistant.myt.module.member;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.member.contract.DetailContract;
import com.dranevex.assistant.myt.module.member.adapter.MemberDetailCommonAdapter;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;
import com.dranevex.assistant.myt.module.member.presenter.DetailPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

public class MemCommonNoteActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, DetailContract.DetailView {

    @Bind(R.id.tv_startTime) TextView mTvStartTime;
    @Bind(R.id.tv_endTime) TextView mTvEndTime;
    @Bind(R.id.btn_search) Button mBtnSearch;
    @Bind(R.id.rc_expense) RecyclerView mRcExpense;
    @Bind(R.id.wrl_refresh) SwipeRefreshLayout mWrlRefresh;
    @Bind(R.id.iv_back) ImageView mIvBack;
    @Bind(R.id.tv_title) TextView mTvTitle;

    private DetailPresenter mRecordPresenter;
    private MemberDetailCommonAdapter mCommonAdapter;
    /**
     * With mType 0 the title shows the recharge text, and with 1 getUrl picks the expense path;
     * page counts from 1.
     */
    private int mType, page = 1;
    private String mCurrentTime, mSerial;
    /**
     * True for a first-page load from initData, search or refresh, and false after load-more. The
     * callbacks use it to decide between replacing and appending, and to undo a failed page step.
     */
    private boolean isHeader = true;

    @Override
    public int bindView() {
        return R.layout.activity_mem_common_note;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mType = getIntent().getIntExtra("type", 0);
        mSerial = getIntent().getStringExtra("serial");

        // Both date fields start as today's date, so the first load covers a single day.
        mCurrentTime = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        mTvStartTime.setText(mCurrentTime);
        mTvEndTime.setText(mCurrentTime);

        mTvTitle.setText(0 == mType ? "会员充值记录" : "会员消费记录");
        mRcExpense.setLayoutManager(new LinearLayoutManager(this));
        mWrlRefresh.setOnRefreshListener(this);
        mRecordPresenter = new DetailPresenter(this);

        // The presenter must exist before this call, which loads page 1 with isHeader still true.
        mRecordPresenter.loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the start field and request 2 from the end field. Each returns a
        // single "time" extra, 0 if absent. Only the text changes here; the list reloads on search
        // or refresh.
        if (null != data) {
            if (1 == requestCode) {
                long startTime = data.getLongExtra("time", 0);
                String sstartTime = DateTimeUtils.formatDate(startTime);
                mTvStartTime.setText(sstartTime);
            } else if (2 == requestCode) {
                long startTime = data.getLongExtra("time", 0);
                String sendTime = DateTimeUtils.formatDate(startTime);
                mTvEndTime.setText(sendTime);
            }
        }
    }

    @OnClick({ R.id.iv_back, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_search })
    public void onClick(View view) {
        Intent date = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                String startTime = mTvStartTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                // If the start is later than the end, a message appears and no request is sent;
                // otherwise the list restarts from page 1.
                if (DateTimeUtils.isDateAfter(startTime, endTime)) {
                    ToastUtils.showShort(this, "开始时间不得大于结束时间...");
                } else {
                    firstQuery();
                }
                break;
            case R.id.tv_startTime:
                // Both fields open the calendar in mode 1 and differ only in request code, which
                // onActivityResult uses to pick the field to fill.
                date = new Intent(this, MD_Calendar_Activity.class);
                date.putExtra("mode", 1);
                startActivityForResult(date, 1);
                break;
            case R.id.tv_endTime:
                date = new Intent(this, MD_Calendar_Activity.class);
                date.putExtra("mode", 1);
                startActivityForResult(date, 2);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isHeader = false;
        // The page moves on before loading so searchParam asks for the next one; searchFail undoes
        // the step on failure.
        page ++;
        mRecordPresenter.loadDetail();
    }

    @Override
    public void onRefresh() {
        firstQuery();
    }

    private void firstQuery() {
        isHeader = true;
        page = 1;
        mRecordPresenter.loadDetail();
    }

    @Override
    public Map<String, String> searchParam() {
        // Builds a new map on each call, so nothing carries over from an earlier request. The
        // dates go as the displayed text, and the page as its decimal string, for example "2".
        Map<String, String> params = CommonParams.getBaseParams();
        params.put("MemberNumber", mSerial);
        params.put("startDate", mTvStartTime.getText().toString());
        params.put("endDate", mTvEndTime.getText().toString());
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    public String getUrl() {
        // Type 1 uses the getVipExpense path; any other value, including the default 0, uses
        // getVipRecharge.
        return 1 == mType ? "hzVip/getVipExpense" : "hzVip/getVipRecharge";
    }

    @Override
    public void searchSeccess(MemberDetailCommonBean mBean) {
        // The first response only creates the adapter with its rows, an empty-state view and the
        // load-more listener; page and isHeader are not checked.
        if (mCommonAdapter == null) {
            mCommonAdapter = new MemberDetailCommonAdapter(mType, mBean.i.data);
            mCommonAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mCommonAdapter.setOnLoadMoreListener(this);
            mRcExpense.setAdapter(mCommonAdapter);
            mWrlRefresh.setRefreshing(false);
        } else {
            // A page past last_page ends load-more. For example, with last_page 3 and page 4 the
            // adapter is told nothing more remains, and a load-more result is dropped while a
            // refresh still replaces the rows.
            if (mBean.i.last_page < page) {
                mCommonAdapter.loadMoreEnd();
                if(isHeader){
                    mCommonAdapter.setNewData(mBean.i.data);
                }
            } else {
                if(isHeader){
                    mCommonAdapter.setNewData(mBean.i.data);
                }else{
                    mCommonAdapter.addData(mBean.i.data);
                    mCommonAdapter.loadMoreComplete();
                }
            }
            mWrlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void searchFail(String info) {
        ToastUtils.showShort(this, info);
        // Only a failed load-more steps page back, for example from 4 to 3, so the next load-more
        // retries that page; a failed first query leaves page at 1.
        if (!isHeader && mCommonAdapter != null) {
            page --;
            mCommonAdapter.loadMoreFail();
        }
        mWrlRefresh.setRefreshing(false);
    }
}
