/*
 * Shows a paged, refreshable list of goods for the bill whose id comes in the "bill_id" extra,
 * titled as not yet inventoried. Every request goes through StockRecordPresenter.loadRecords with
 * the current page, and every reply reaches initPageSuccess or requestFail. The page and isMore
 * fields are shared by those callbacks: onRefresh resets them to page 1 with replace mode, and
 * onLoadMoreRequested advances the page and switches to append mode. The first success creates the
 * adapter. Later successes update its load-more state and either append to or replace the list.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.goods.contract.InitPageContract;
import com.dranevex.assistant.myt.module.goods.adapter.StockNoInventoryingGoodsAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.StockRecordPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

public class NoInventoryGoodRecordActivity extends BaseActivity<InitPageContract.InitPageCallback, StockRecordPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        InitPageContract.InitPageCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    /**
     * This falls back to 0 when the extra is missing.
     */
    private int mBillId;
    /**
     * This holds the 1-based page most recently requested and is compared with last_page to decide
     * whether more pages remain.
     */
    private int page = 1;
    /**
     * This is true only while the pending request came from load-more; it starts false and
     * onRefresh sets it false again.
     */
    private boolean isMore;
    private StockNoInventoryingGoodsAdapter mInventoryGoodsAdapter;

    @Override
    public int bindView() {
        return R.layout.common_activity_header_recycler;
    }

    @Override
    protected StockRecordPresenter createPresenter() {
        return new StockRecordPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();

        mBillId = getIntent().getIntExtra("bill_id", 0);
        mSlRefre.setOnRefreshListener(this);
        mTvTitle.setText("未盘点商品列表");

        mPresenter.loadRecords(mBillId, page);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void requestFail(String failMessage) {

        ToastUtils.showShort(this, failMessage);
        // Only a failed load-more undoes the page++ from onLoadMoreRequested. For example, if page
        // 3 fails, page goes back to 2 and the next load-more asks for 3 again.
        if (isMore) {
            page--;
            mInventoryGoodsAdapter.loadMoreFail();
        }
        mSlRefre.setRefreshing(false);
    }

    @Override
    public void initPageSuccess(String responseData) {

        GoodsManagementInfo goodsManagementInfo = GsonUtils.fromJson(responseData, GoodsManagementInfo.class);

        // The first response builds the adapter with its data and ends load-more if it is already
        // the last page. Load-more complete states are set only from the second response on.
        if (mInventoryGoodsAdapter == null) {

            mInventoryGoodsAdapter = new StockNoInventoryingGoodsAdapter(goodsManagementInfo.getI().getData());
            View view = View.inflate(this, R.layout.view_empty_data, null);
            mInventoryGoodsAdapter.setEmptyView(view);
            mInventoryGoodsAdapter.setOnLoadMoreListener(this);

            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mInventoryGoodsAdapter);
            // For example, last_page 1 with page 1 ends load-more at once, so the adapter never
            // asks for a page 2.
            if (goodsManagementInfo.getI().getLast_page() <= page) {
                mInventoryGoodsAdapter.loadMoreEnd();
            }

        } else {
            // If the reply's page is the last one, load-more ends; otherwise the adapter is told
            // this load finished and may request the next page.
            if (goodsManagementInfo.getI().getLast_page() <= page) {

                mInventoryGoodsAdapter.loadMoreEnd();
            } else {

                mInventoryGoodsAdapter.loadMoreComplete();
            }

            // A load-more appends its rows. A refresh replaces the whole list with page 1.
            if (isMore) {

                mInventoryGoodsAdapter.addData(goodsManagementInfo.getI().getData());
            } else {

                mInventoryGoodsAdapter.setNewData(goodsManagementInfo.getI().getData());
            }
        }

        // The refresh spinner is stopped after every successful reply, whichever branch ran.
        mSlRefre.setRefreshing(false);
    }

    @Override
    public void onRefresh() {

        // Resetting to page 1 with isMore false makes the reply replace the list rather than
        // append to it.
        page = 1;
        isMore = false;
        mPresenter.loadRecords(mBillId, page);
    }

    @Override
    public void onLoadMoreRequested() {

        // The page is advanced before the request is sent; requestFail steps it back if the
        // request fails.
        page++;
        isMore = true;
        mPresenter.loadRecords(mBillId, page);
    }
}
