/*
 * Shows the goods recycle bin as a paged, date-filtered list in which rows can be selected and
 * then restored or cleared. The activity sends requests through a GoodsManagePresenter and also
 * acts as its callback: it supplies the request maps (initPageParam, recoverParam, getParam) and
 * receives results in queryDataSeccess, emptyingSeccess and requestFail. The page and isMore
 * fields drive paging: search, the last-deleted button and pull-to-refresh reset to page 1,
 * load-more advances it, and the response handler appends or replaces rows depending on isMore.
 * Row selection lives in the adapter as a map keyed by row position, which is why search, refresh
 * and the last-deleted button clear it.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeRecycleAdapter;
import com.dranevex.assistant.myt.module.goods.contract.GoodsRecoverContract;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsManagePresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DateUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class HomeRecycleActivity extends BaseActivity<GoodsRecoverContract.GoodsRecoverCallback, GoodsManagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsRecoverContract.GoodsRecoverCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.restore_delete)
    Button mRestoreDelete;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.tv_right_two)
    TextView mTvRightTwo;
    @Bind(R.id.clear_goods)
    Button mClearGoods;
    /**
     * Stays null until the first successful query, and the null checks elsewhere cover clicks that
     * arrive before then.
     */
    private GoodsHomeRecycleAdapter mRecycleAdapter;
    /**
     * Mirrors the select-all checkbox. The row callbacks in queryDataSeccess also set it, so the
     * toggle in initListener starts from the right state.
     */
    private boolean isCheck;
    private Map<String, String> mParams;
    private Intent mIntent;
    private Map<String, String> mInitPageParams;
    private Map<String, String> mClearAndRecoverParams;
    /**
     * Sent as lastTime "1" by initPageParam. Only the last-deleted button sets it, and search and
     * refresh reset it.
     */
    private boolean isLastTime;
    private boolean isEmpty; // 标识j是回收站商品是我的清空还是我的恢复
    /**
     * One-based page index sent with each query. onLoadMoreRequested increments it, and
     * requestFail undoes that when the load fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending. It tells queryDataSeccess to append instead of
     * replace, and it tells requestFail to roll back page.
     */
    private boolean isMore;

    @Override
    public int bindView() {
        return R.layout.activity_home_recycle;
    }

    @Override
    public void initData() {
        super.initData();
        mTvRight.setText("清空回收站");
        mTvTitle.setText("回收站");
        mTvRightTwo.setText("上次删除");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRightTwo.setVisibility(View.VISIBLE);
        mParams = CommonParams.createParams();

        mTvStartTime.setText(TimeUtils.getDefaultStartDate());
        mTvEndTime.setText(DateUtils.getDefaultEndDate());
        mInitPageParams = CommonParams.createParams();
        mClearAndRecoverParams = CommonParams.createParams();
        mRefresh.setOnRefreshListener(this);
        // One intent is reused for both date pickers. The request code passed in onClick, 0x01 or
        // 0x02, tells onActivityResult which label to fill.
        mIntent = new Intent(HomeRecycleActivity.this, MD_Calendar_Activity.class);
        mPresenter.queryData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 处理全选按钮的点击事件
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, so a tap on a checked box clears every row and a tap on an
                // unchecked box selects every row loaded so far, including appended pages.
                isCheck = !isCheck;
                List<GoodsManagementInfo.IBean.DataBean> data;
                if (mRecycleAdapter != null) {
                    data = mRecycleAdapter.getData();
                    if (isCheck) {
                        mRecycleAdapter.setALLCheckData(data);
                    } else {
                        mRecycleAdapter.deleteALLCheckData(data, true);
                    }
                }

                setBottomChangeColor(mRestoreDelete, isCheck);
                setBottomChangeColor(mClearGoods, isCheck);

            }
        });
    }

    @Override
    public Map<String, String> initPageParam() {
        // The map is rebuilt from current state on every query, so changes to page, isLastTime or
        // the date labels take effect on the next request. The dates are parsed back from the two
        // labels, so whatever onActivityResult last wrote there is what gets sent.
        mInitPageParams.put("lastTime", isLastTime ? "1" : "0");
        mInitPageParams.put("page", String.valueOf(page));
        mInitPageParams.put("c", "20");
        mInitPageParams.put("startTime", String.valueOf(DateTimeUtils.startOfDayTimestamp(mTvStartTime.getText().toString())));
        mInitPageParams.put("endTime", String.valueOf(DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString())));
        return mInitPageParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent both labels stay unchanged. An intent without the "time" extra
        // formats the default 0.
        if (data != null) {
            String s = DateTimeUtils.formatDate(data.getLongExtra("time", 0));
            if (requestCode == 0x01) {
                mTvStartTime.setText(s);
            } else if (requestCode == 0x02) {
                mTvEndTime.setText(s);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_search, R.id.restore_delete, R.id.clear_goods, R.id.tv_right_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("确定要清空回收站所有商品数据吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.clearData();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.btn_search:
                // A new search starts from page 1 with the last-deleted filter off and drops the
                // selection. The old positions would point at different goods once the list is
                // replaced.
                page = 1;
                isMore = false;
                isLastTime = false;
                clearSelection();
                mPresenter.queryData();
                break;

            case R.id.tv_startTime:
                mIntent.putExtra("mode", 1);
                startActivityForResult(mIntent, 0x01);
                break;
            case R.id.tv_endTime:
                mIntent.putExtra("mode", 1);
                startActivityForResult(mIntent, 0x02);
                break;

            case R.id.restore_delete:
                if (mRecycleAdapter == null) {
                    ToastUtils.showShort(this, "请添加你要恢复商品");
                    return;
                }

                // Both guards must pass before the presenter runs, because recoverParam reads the
                // adapter and trims a trailing comma, which relies on at least one selected row.
                if (mRecycleAdapter.getALLCheckData().isEmpty()) {
                    ToastUtils.showShort(this, "请添加你要恢复商品");
                    return;
                }
                // Here the flag makes recoverParam send the ids under "id"; the clear branch below
                // sets it so they go under "goods_id".
                isEmpty = false;
                mPresenter.recoverData();

                break;

            case R.id.clear_goods:
                if (mRecycleAdapter == null) {
                    ToastUtils.showShort(this, "请添加你要清除商品");
                    return;
                }

                if (mRecycleAdapter.getALLCheckData().isEmpty()) {
                    ToastUtils.showShort(this, "请添加你要清除商品");
                    return;
                }
                isEmpty = true;
                mPresenter.recoverAndClear();

                break;

            case R.id.tv_right_two:
                // Same reset as search, but with isLastTime set, so the query sends lastTime "1".
                isLastTime = true;
                page = 1;
                isMore = false;
                clearSelection();
                mPresenter.queryData();
                break;
        }
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter(this, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before querying, so initPageParam sends the next page. For example, after the
        // first load page goes from 1 to 2 and that response is appended.
        page++;
        isMore = true;
        mPresenter.queryData();
    }

    /** Selection is keyed by row position, so a new query drops it and greys the buttons. */
    private void clearSelection() {
        if (mRecycleAdapter != null) {
            mRecycleAdapter.deleteALLCheckData(null, false);
        }
        mAllCheck.setChecked(false);
        isCheck = false;
        setBottomChangeColor(mRestoreDelete, false);
        setBottomChangeColor(mClearGoods, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isMore = false;
        isLastTime = false;
        if (mRecycleAdapter != null) {
            mRecycleAdapter.deleteALLCheckData(null, false);
        }
        // Refresh also removes both date entries from the shared mParams map returned by getParam.
        mParams.remove("startTime");
        mParams.remove("endTime");
        mAllCheck.setChecked(false);
        isCheck = false;

        mPresenter.queryData();
    }

    @Override
    public void queryDataSeccess(GoodsManagementInfo info) {
        // The first response builds the adapter and wires load-more, the empty view and the row
        // checkbox callbacks. Later responses reuse that adapter.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new GoodsHomeRecycleAdapter(info.getI().getData());
            mRecycleAdapter.setOnLoadMoreListener(HomeRecycleActivity.this);
            View EmptyView = View.inflate(HomeRecycleActivity.this, R.layout.view_empty_data, null);
            mRecycleAdapter.setEmptyView(EmptyView);
            mRecycleAdapter.setOnClickCheckBox(new GoodsHomeRecycleAdapter.RecycleCheckCallback() {
                @Override
                public void onUnchecked() {
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    boolean isBackChecked = false;
                    if (mRecycleAdapter != null) {
                        Map<Integer, Integer> map = mRecycleAdapter.getALLCheckData();
                        // Because the selection map is keyed by position, this scan asks whether
                        // any loaded row is still selected. With rows 0 and 2 selected and row 2
                        // just unchecked, row 0 keeps both buttons active.
                        for (int i = 0; i < mRecycleAdapter.getData().size(); i++) {
                            if (map.containsKey(i)) {
                                isBackChecked = true;
                            }
                        }
                    }

                    setBottomChangeColor(mRestoreDelete, isBackChecked);
                    setBottomChangeColor(mClearGoods, isBackChecked);
                }

                @Override
                public void onChecked() {
                    // 获取当前页面的所有商品 和map集合的数据源做对比 若对比一致则让全选按钮回显
                    boolean isAllChecked = true;
                    if (mRecycleAdapter != null) {
                        Map<Integer, Integer> map = mRecycleAdapter.getALLCheckData();
                        for (int i = 0; i < mRecycleAdapter.getData().size(); i++) {
                            if (!map.containsKey(i)) {
                                isAllChecked = false;
                            }
                        }

                    }
                    // Select-all is only ever switched on here; onUnchecked switches it off.
                    if (isAllChecked) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }

                    setBottomChangeColor(mRestoreDelete, true);
                    setBottomChangeColor(mClearGoods, true);
                }
            });
            mRvContent.setLayoutManager(new LinearLayoutManager(HomeRecycleActivity.this));
            mRvContent.setAdapter(mRecycleAdapter);
        } else {
            // Once page has reached last_page, for example both are 3, the adapter shows its end
            // state instead of offering another page.
            if (info.getI().getLast_page() <= page) {
                mRecycleAdapter.loadMoreEnd();
            } else {
                mRecycleAdapter.loadMoreComplete();
            }
            // isMore is cleared once used, so a later refresh response replaces rows instead of
            // appending.
            if (isMore) {
                mRecycleAdapter.addData(info.getI().getData());
                isMore = false;
            } else {
                mRecycleAdapter.setNewData(info.getI().getData());
            }
        }
        // Stops the pull-to-refresh spinner on every success, whether or not a swipe started the
        // request.
        mRefresh.setRefreshing(false);
    }

    public Map<String, String> getParam() {
        return mParams;
    }


    @Override
    public void emptyingSeccess(String msg) {
        // After a clear or restore succeeds, this reloads from page 1 and drops the now-stale
        // selection.
        onRefresh();
        ToastUtils.showShort(this, msg);
    }

    @Override
    public Map<String, String> recoverParam() {
        List<GoodsManagementInfo.IBean.DataBean> data = mRecycleAdapter.getData();
        Map<Integer, Integer> alls = mRecycleAdapter.getALLCheckData();
        String goodsId = "";
        // Builds the ids in row order. For example, rows 0 and 2 selected with ids 7 and 9 give
        // "7,9,", and the trailing comma is then cut to leave "7,9".
        for (int i = 0; i < data.size(); i++) {
            if (alls.containsKey(i)) {
                goodsId += (data.get(i).getId()) + ",";
            }
        }

        goodsId = goodsId.substring(0, goodsId.length() - 1);
        mClearAndRecoverParams.put(isEmpty ? "goods_id" : "id", goodsId);
        return mClearAndRecoverParams;
    }

    @Override
    public void requestFail(String errorMsg) {
        mRefresh.setRefreshing(false);
        // Only a failed load-more moves page back, so the next scroll asks for the same page. Page
        // 3 failing returns page to 2, and onLoadMoreRequested raises it to 3 again.
        if (isMore) {
            page--;
            isMore = false;
            if (mRecycleAdapter != null) {
                mRecycleAdapter.loadMoreFail();
            }
        }
        ToastUtils.showShort(this, errorMsg);
    }
}
