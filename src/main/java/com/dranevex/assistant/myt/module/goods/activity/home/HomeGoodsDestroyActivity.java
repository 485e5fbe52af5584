/*
 * Shows a paged, pull-to-refresh list of GoodsDestroyInfo records loaded through
 * GoodsDestroyPresenter.queryDestroyList. The activity owns the query state (page, isMore and
 * mParams), and getParam exposes it with the page and a fixed "c" value added. initData and
 * onRefresh reset the filter to a range covering today, results from the query-conditions screen
 * are merged into mParams, and load-more advances the page. queryDataSeccess builds the adapter on
 * the first response, then appends or replaces rows depending on isMore. requestFail undoes a
 * failed page step.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsDestroyContract;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsDestoryAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsDestroyPresenter;
import com.dranevex.assistant.myt.module.goods.entity.GoodsDestroyInfo;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

/**
 * 进销存统计页面
 */
public class HomeGoodsDestroyActivity extends BaseActivity<GoodsDestroyContract.GoodsDestroyView, GoodsDestroyPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        GoodsDestroyContract.GoodsDestroyView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;

    /**
     * Created on the first successful response and reused after that, so null means no data has
     * arrived yet.
     */
    private GoodsDestoryAdapter mAdapter;
    /**
     * 1-based page sent by getParam. It is reset to 1 on refresh or new conditions, incremented by
     * load-more, and decremented again if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. It tells queryDataSeccess to append and tells
     * requestFail to roll the page back.
     */
    private boolean isMore;
    /**
     * onRefresh replaces this map with fresh common params, while onActivityResult merges new
     * conditions into the existing map with putAll.
     */
    private Map<String, String> mParams;

    @Override
    public int bindView() {
        return R.layout.common_activity_header_recycler;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("进销存统计");
        mTvRight.setText("查询条件");
        mTvRight.setVisibility(View.VISIBLE);
        mSlRefre.setOnRefreshListener(this);
        // The default filter runs from the start of today's date to the end of the day of the
        // current date-time.
        mParams = CommonParams.getCommonParams();
        mParams.put("startTime", String.valueOf(DateTimeUtils.startOfDayTimestamp(TimeUtils.getTodayDate())));
        mParams.put("endTime", DateTimeUtils.endOfDayTimestamp(TimeUtils.getCurrentDateTime()));
        // The first query runs with page 1 and isMore false, so queryDataSeccess takes the
        // adapter-creation path.
        mPresenter.queryDestroyList();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, HomeQueryConditionsActivity.class);
                intent.putExtra("type", 2);
                // Request code 666 is checked in onActivityResult. This screen sends type 2, while
                // the goods log screen sends type 1.
                startActivityForResult(intent, 666);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 666) {
            switch (resultCode) {
                // Only result code 77 carries new conditions. Any other result code leaves the
                // list and mParams unchanged.
                case 77:
                    // Resetting page and isMore makes the response replace the list instead of
                    // appending to it.
                    page = 1;
                    isMore = false;
                    /**  对map 数据 进行操作 */
                    SerializableMap map = (SerializableMap) data.getSerializableExtra("data");
                    // Keys returned by the conditions screen overwrite the same keys in mParams,
                    // and all other entries stay.
                    mParams.putAll(map.getMap());
                    mPresenter.queryDestroyList();
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // 上拉加载
        page += 1;
        // isMore must be set before the query so the response is appended and a failure can undo
        // the increment.
        isMore = true;
        mPresenter.queryDestroyList();
    }

    @Override
    public void onRefresh() {
        /** 初始化 params 参数 */
        mParams = CommonParams.getCommonParams();
        // 下拉访问去刷新
        page = 1;
        isMore = false;
        // A refresh drops any chosen conditions and goes back to today's range.
        mParams.put("startTime", String.valueOf(DateTimeUtils.startOfDayTimestamp(TimeUtils.getTodayDate())));
        mParams.put("endTime", DateTimeUtils.endOfDayTimestamp(TimeUtils.getCurrentDateTime()));
        mPresenter.queryDestroyList();
    }

    @Override
    public void queryDataSeccess(GoodsDestroyInfo goodsDestroyInfo) {
        // On the first response the adapter is built with its data and attached. isMore and
        // last_page are not checked on this path.
        if (mAdapter == null) {
            mAdapter = new GoodsDestoryAdapter(goodsDestroyInfo.getI().getData());
            mAdapter.setOnLoadMoreListener(this);
            View emptyView = View.inflate(this, R.layout.view_empty_data, null);
            mAdapter.setEmptyView(emptyView);
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mAdapter);
        } else {
            if (isMore) {// 加载更多
                // Example: with last_page 3, loading page 3 calls loadMoreEnd so no more loads are
                // triggered, while page 2 calls loadMoreComplete so the footer can load again.
                if (page >= goodsDestroyInfo.getI().getLast_page()) { // 大于等于总页数
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.addData(goodsDestroyInfo.getI().getData());
            } else { // 刷新
                // A refresh or new conditions replace the whole list.
                mAdapter.setNewData(goodsDestroyInfo.getI().getData());
            }
        }

        // Stops the refresh spinner after any successful response, whether from the first query, a
        // refresh or a load-more.
        mSlRefre.setRefreshing(false);
    }

    @Override
    public Map<String, String> getParam() {
        // Page and "c" are written into the shared map on each call, so they hold the values
        // current at request time.
        mParams.put("page", String.valueOf(page));
        mParams.put("c", "10");

        return mParams;
    }

    @Override
    protected GoodsDestroyPresenter createPresenter() {
        return new GoodsDestroyPresenter(this, this);
    }

    @Override
    public void requestFail(String msg) {
        mSlRefre.setRefreshing(false);
        if (isMore && mAdapter != null) {
            // Example: a failed request for page 3 drops page back to 2, so the next load-more
            // asks for page 3 again.
            page -= 1;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        // Exposes this activity as the RxLifecycle host for the view contract.
        return this;
    }
}
