/*
 * Shows the paged goods change log loaded through GoodsChangeLogPresenter.queryChangeLog, with
 * pull-to-refresh, load-more and a query-conditions screen. The activity holds page, isMore,
 * mParams and the last chosen conditions in mMap, and getParam exposes mParams with only the page
 * added. Unlike the statistics screen, no default time range is set. New conditions replace
 * earlier ones, because mParams is rebuilt from the common params before they are merged. mMap is
 * sent back to the conditions screen each time that screen opens.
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
import com.dranevex.assistant.myt.module.goods.contract.GoodsChangeLogContract;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsLogAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsChangeLogPresenter;
import com.dranevex.assistant.myt.module.goods.entity.GoodsChangeLogInfo;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

/**
 * 商品日志页面
 */
public class HomeGoodsLogActivity extends BaseActivity<GoodsChangeLogContract.GoodsChangeLogView, GoodsChangeLogPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsChangeLogContract.GoodsChangeLogView {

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
     * Created on the first successful response. Null means nothing has loaded yet.
     */
    private GoodsLogAdapter mAdapter;
    /**
     * 1-based page. It is reset to 1 by refresh or new conditions, raised by load-more and lowered
     * again on a failed load-more.
     */
    private int page = 1;
    /**
     * Marks the pending request as a load-more, so the response is appended and a failure rolls
     * the page back.
     */
    private boolean isMore;
    private Map<String, String> mParams;
    /**
     * Last conditions returned with result 77, and null until then. onRefresh clears mParams but
     * not this, so the conditions screen still receives it after a refresh.
     */
    private SerializableMap mMap;

    @Override
    public int bindView() {
        return R.layout.common_activity_header_recycler;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品日志");
        mTvRight.setText("查询条件");
        mTvRight.setVisibility(View.VISIBLE);
        mSlRefre.setOnRefreshListener(this);
        mParams = CommonParams.getCommonParams();
        // The first query uses only the common params and page 1.
        mPresenter.queryChangeLog();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, HomeQueryConditionsActivity.class);
                // The screen sends type 1 and the previous conditions, and the result returns to
                // onActivityResult under 666.
                intent.putExtra("type", 1);
                intent.putExtra("data", mMap);
                startActivityForResult(intent, 666);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 666) {
            switch (resultCode) {
                // Only result code 77 carries conditions. Other codes change nothing.
                case 77:
                    /**  对map 数据 进行操作 */
                    mMap = (SerializableMap) data.getSerializableExtra("data");
                    // Page and isMore are reset so the filtered response replaces the list.
                    page = 1;
                    isMore = false;
                    // Start from the common params so that only the new conditions apply.
                    mParams = CommonParams.getCommonParams();
                    mParams.putAll(mMap.getMap());
                    mPresenter.queryChangeLog();
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // 上拉加载更
        page += 1;
        // isMore is set before querying so the response is appended and a failure undoes the
        // increment.
        isMore = true;
        mPresenter.queryChangeLog();
    }

    @Override
    public void onRefresh() {
        // 初始化参数
        mParams = CommonParams.getCommonParams();
        // 下啦刷新
        page = 1;
        // A refresh drops the conditions from mParams while mMap keeps them.
        isMore = false;
        mPresenter.queryChangeLog();
    }

    @Override
    public void queryDataSeccess(GoodsChangeLogInfo loghomeFirstListInfo) {
        if (mAdapter == null) {
            // No empty view is set for this list.
            mAdapter = new GoodsLogAdapter(loghomeFirstListInfo.getI().getData());
            mAdapter.setOnLoadMoreListener(this);
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mAdapter);
        } else {
            if (isMore) { // 更多数据的 更新
                // Example: with last_page 4, loading page 4 calls loadMoreEnd, while page 3 calls
                // loadMoreComplete so more can load.
                if (page >= loghomeFirstListInfo.getI().getLast_page()) { //  请求的 页面大于等于 总的页面数
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.addData(loghomeFirstListInfo.getI().getData());
            } else { // 下拉刷新
                // A refresh or new conditions replace the whole list.
                mAdapter.setNewData(loghomeFirstListInfo.getI().getData());
            }
        }
        // Stops the refresh spinner after every successful response.
        mSlRefre.setRefreshing(false);
    }

    @Override
    public Map<String, String> getParam() {
        // Only the page is added here, so mParams holds the common params, any conditions and the
        // current page.
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    @Override
    protected GoodsChangeLogPresenter createPresenter() {
        return new GoodsChangeLogPresenter(this, this);
    }

    @Override
    public void requestFail(String msg) {
        mSlRefre.setRefreshing(false);
        if (isMore && mAdapter != null) {
            // Example: a failed request for page 3 drops page back to 2, so a retry asks for page
            // 3 again.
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
