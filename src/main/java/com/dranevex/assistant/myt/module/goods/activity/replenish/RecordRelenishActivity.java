/*
 * Shows a paged, filterable list of replenishment records with pull-to-refresh and load-more. The
 * presenter created in initData loads records, and getParam exposes through the view contract the
 * request map built from the current page, status code, date range, keyword and optional supplier
 * id. Results come back through queryDataSeccess or requestFail. page and isMore are the shared
 * paging state: onLoadMoreRequested advances them, every fresh load resets them to page 1, and the
 * success callback uses isMore to append or replace. Date pickers, the supplier picker and the
 * record detail screen are opened for a result, and onActivityResult routes each request code back
 * into the filters or a reload.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.contract.RelenishRecordContract;
import com.dranevex.assistant.myt.module.goods.activity.stock.ChooseSupplierActivity;
import com.dranevex.assistant.myt.module.goods.adapter.ReplenishRecordAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishRecordPresenter;
import com.dranevex.assistant.myt.module.goods.entity.RelenishRecordInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.widgets.RecyclerPopupMenu;

import java.util.Arrays;
import java.util.Map;

/**
 * 补货记录列表
 */
public class RecordRelenishActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
        RelenishRecordContract.RelenishRecordView, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_border)
    TextView mTvBorder;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.rc_expense)
    RecyclerView mRcExpense;
    @Bind(R.id.wrl_refresh)
    SwipeRefreshLayout mWrlRefresh;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_supplier)
    TextView mBtnSupplier;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    /**
     * 默认值
     **/
    private int page = 1;
    /**
     * Status code sent as the state parameter: 100 and 300 for menu rows 1 and 2, otherwise the
     * row position itself. Search resets it to 0.
     */
    private int state;
    /**
     * Set by load-more and cleared by every reload from page 1. It decides whether a response is
     * appended and whether a failure steps page back.
     */
    private boolean isMore;
    private ReplenishRecordAdapter mRecordAdapter;
    private RecyclerPopupMenu mStatePopMenu;
    private String[] mStringArr;
    /**
     * One request map reused for every load. getParam overwrites the same keys each time, while
     * supplier_id stays until onRefresh removes it.
     */
    private Map<String, String> mEmptyParams;
    /**
     * One Intent reused for the calendar, detail and per-record supplier screens; setClass
     * retargets it before each launch.
     */
    private Intent mIntent;
    private ReplenishRecordPresenter mRecordPresenter;
    /**
     * Supplier picker for the filter button, launched with is_quest false, unlike the per-record
     * launch, which passes true.
     */
    private Intent mChooseSupplier;

    @Override
    public int bindView() {
        return R.layout.activity_goods_manage_record_common;
    }

    /**
     * @return 更多参数
     */
    @Override
    public Map<String, String> getParam() {
        mEmptyParams.put("page", String.valueOf(page));
        mEmptyParams.put("state", String.valueOf(state));
        // The start date text is parsed to milliseconds and divided by 1000 to send seconds; for
        // example, 5000 ms is sent as 5.
        mEmptyParams.put("startTime", String.valueOf(DateTimeUtils.parseDateToMillis(mTvStartTime.getText().toString()) / 1000));
        // The end time comes from DateTimeUtils already as text, so it is not divided here.
        mEmptyParams.put("endTime", DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString()));
        mEmptyParams.put("keyword", mEtSearch.getText().toString());
        // c is a fixed 20 on every page.
        mEmptyParams.put("c", "20");
        return mEmptyParams;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("补货记录");
        mTvBorder.setText("全部状态");
        mBtnSupplier.setVisibility(View.VISIBLE);
        mTvBorder.setVisibility(View.VISIBLE);
        // Both dates are set before the first load below because getParam parses their text.
        mTvStartTime.setText(TimeUtils.getDefaultStartDate());
        mTvEndTime.setText(TimeUtils.getDefaultEndDate());
        // The map is created before the presenter's first load because getParam writes into it.
        mEmptyParams = CommonParams.createParamMap();
        mWrlRefresh.setOnRefreshListener(this);
        mIntent = new Intent();
        // This array feeds both the popup rows and the label set on selection, so a selected
        // position indexes the same entry in both.
        mStringArr = DeviceUtils.getStringArray2(R.array.replenish_record_state);
        mStatePopMenu = new RecyclerPopupMenu(this, Arrays.asList(mStringArr));
        mTvBorder.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
        mRecordPresenter = new ReplenishRecordPresenter(this);
        // The first load runs with page 1, state 0, the default dates and an empty keyword.
        mRecordPresenter.loadRecords();
        mChooseSupplier = new Intent(this, ChooseSupplierActivity.class);
        mChooseSupplier.putExtra("is_quest", false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Choosing a status reloads through onRefresh, which also clears the keyword and the
        // supplier filter.
        mStatePopMenu.setOnItemSelectListener(new RecyclerPopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Row position maps to the status code: 1 gives 100 and 2 gives 300, and any other
                // position passes through, so 0 stays 0 and 3 stays 3.
                if (position == 1) {
                    state = 100;
                } else if (position == 2) {
                    state = 300;
                } else {
                    state = position;
                }
                //选项
                mTvBorder.setText(mStringArr[position]);
                //刷新
                onRefresh();
                mStatePopMenu.dismiss();
            }
        });
        mRcExpense.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and every row is cast to DataBean.
                RelenishRecordInfo.IBean.DataBean dataBean = (RelenishRecordInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping the row area opens the detail screen with the record id and state.
                    case R.id.rl: {
                        mIntent.setClass(RecordRelenishActivity.this, RecordRelenishDetailActivity.class);
                        mIntent.putExtra("oid", dataBean.getId());
                        mIntent.putExtra("state", dataBean.getState());
                        // The supplier button also uses 666, so onActivityResult tells the two
                        // apart only by resultCode, 111 or 55.
                        startActivityForResult(mIntent, 666);
                        break;
                    }
                    // Any other child view opens the supplier picker for this record. It passes
                    // from=1 and the record id in a bundle, with is_quest true, and uses code 248
                    // so the list reloads on return.
                    default: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 1);
                        bundle.putInt("id", dataBean.getId());
                        mIntent.putExtra("bundle", bundle);
                        mIntent.putExtra("is_quest", true);
                        mIntent.setClass(RecordRelenishActivity.this, ChooseSupplierActivity.class);
                        startActivityForResult(mIntent, 248);
                        break;
                    }
                }
            }
        });
    }

    /**
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picks read data here; code 248 and the 55 result of 666 act without it.
        if (data != null) {
            if (requestCode == 1 || requestCode == 2) {
                // A missing time extra defaults to 0 and is formatted as is.
                String mapData = DateTimeUtils.formatDate(data.getLongExtra("time", 0));
                if (requestCode == 1) {
                    mTvStartTime.setText(mapData);
                } else if (requestCode == 2) {
                    mTvEndTime.setText(mapData);
                }
            }
        }
        // Reloads page 1 whatever the result, keeping the current filters, unlike onRefresh, which
        // clears them.
        if (requestCode == 248) {
            page = 1;
            isMore = false;
            mRecordPresenter.loadRecords();
        }
        if (requestCode == 666) {
            // 111 carries a chosen supplier. The name labels the button and the id joins the
            // request map, but no reload starts here, so the filter applies at the next search,
            // code-248 return or load-more.
            if (resultCode == 111 && data != null) {
                String supplier_name = data.getStringExtra("supplier_name");
                int supplier_id = data.getIntExtra("supplier_id", 0);
                mBtnSupplier.setText(supplier_name);
                mEmptyParams.put("supplier_id", String.valueOf(supplier_id));
            } else if (resultCode == 55) {
                onRefresh();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_border, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_search, R.id.btn_supplier})
    public void onClick(View v) {
        // Reached only for the six ids given click listeners.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_border: {
                mStatePopMenu.showAsDropDown(mTvBorder);
                break;
            }
            case R.id.btn_search: {
                // Search resets the status to 0 and its label to the first status, and restarts at
                // page 1, keeping the keyword and supplier filter.
                state = 0;
                mTvBorder.setText(mStringArr[0]);
                isMore = false;
                page = 1;
                mRecordPresenter.loadRecords();
                break;
            }
            case R.id.tv_startTime: {
                mIntent.setClass(this, MD_Calendar_Activity.class);
                // Request codes 1 and 2 tell onActivityResult which date field receives the picked
                // time. The list is not reloaded until the next load.
                startActivityForResult(mIntent, 1);
                break;
            }
            case R.id.tv_endTime: {
                mIntent.setClass(this, MD_Calendar_Activity.class);
                startActivityForResult(mIntent, 2);
                break;
            }
            case R.id.btn_supplier: {
                startActivityForResult(mChooseSupplier, 666);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the supplier id, its label and the keyword before loading, so a
        // pull-down shows the unfiltered list for the current status and dates.
        page = 1;
        isMore = false;
        mEmptyParams.remove("supplier_id");
        mBtnSupplier.setText("选择供应商");
        mEtSearch.setText("");
        mRecordPresenter.loadRecords();
    }

    @Override
    public void queryDataSeccess(RelenishRecordInfo callBack) {
        // The first response builds the adapter and ends load-more if it is already the last page.
        // Completion of load-more is signalled from the second response on.
        if (mRecordAdapter == null) {
            mRecordAdapter = new ReplenishRecordAdapter(callBack.getI().getData());
            mRecordAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mRecordAdapter.setOnLoadMoreListener(this);
            mRcExpense.setLayoutManager(new LinearLayoutManager(this));
            mRcExpense.setAdapter(mRecordAdapter);
            // For example, last_page 1 with page 1 stops load-more at once, while last_page 3
            // leaves it enabled.
            if (callBack.getI().getLast_page() <= page) {
                mRecordAdapter.loadMoreEnd();
            }
        } else {
            if (callBack.getI().getLast_page() <= page) {
                mRecordAdapter.loadMoreEnd();
            } else {
                mRecordAdapter.loadMoreComplete();
            }
            // true appends the next page; false replaces the list, as after a refresh, search or
            // status change.
            if (isMore) {
                mRecordAdapter.addData(callBack.getI().getData());
            } else {
                mRecordAdapter.setNewData(callBack.getI().getData());
            }
        }
        // Stops the refresh spinner in either branch.
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void requestFail(String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
        // Only a failed load-more steps page back, for example from 3 to 2, so a retry asks for
        // the same page. A failed first load leaves page at 1.
        if (isMore && mRecordAdapter != null) {
            page--;
            mRecordAdapter.loadMoreFail();
        }
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before loading so getParam sends the next page, and isMore makes the
        // success callback append.
        page++;
        isMore = true;
        mRecordPresenter.loadRecords();
    }
}
