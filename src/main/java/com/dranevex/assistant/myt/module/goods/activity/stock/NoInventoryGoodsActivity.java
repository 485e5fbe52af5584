/*
 * Shows a paged, pull-to-refresh list of goods for one bill, lets the user select rows, and asks
 * the presenter to clear stock or delete the selected goods. initData reads bill_id and requests
 * page 1, and the presenter answers through initPageSeccess or requestFail. Those handlers use
 * isMore to tell a load-more response from a first load or a refresh. Selection state lives in
 * four places: the adapter, the all-check box, the isCheck flag and the button colours, and the
 * handlers keep these in step. A successful delete or clear drops the selection and reloads from
 * page 1.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeDetailThreeListAdapter;
import com.dranevex.assistant.myt.module.goods.adapter.StockNoInventoriedGoodsAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockNoInventoryContract;
import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.module.goods.presenter.NoInventoryGoodsPresenter;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * 未盘点商品列表，可清空所选商品的库存或删除所选商品
 */

public class NoInventoryGoodsActivity extends BaseActivity<StockNoInventoryContract.StockNoInventoryCallback, NoInventoryGoodsPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockNoInventoryContract.StockNoInventoryCallback {
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    @Bind(R.id.supplier_check)
    CheckBox mSupplierCheck;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_one)
    Button mBtnOne;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    /**
     * Stays null until the first successful response, which is why the click handlers check it
     * first.
     */
    private StockNoInventoriedGoodsAdapter mGoodsAdapter;
    /**
     * Goes up on load-more, back down if that request fails, and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding. It tells the response handlers to append
     * the results or roll back the page.
     */
    private boolean isMore;
    /**
     * Read from the intent, defaulting to 0 when no bill_id extra is present, and passed with
     * every presenter request.
     */
    private int mBill_id;
    private boolean isCheck;

    @Override
    protected NoInventoryGoodsPresenter createPresenter() {
        return new NoInventoryGoodsPresenter(this, this);
    }

    @Override
    public int bindView() {
        return R.layout.common_activity_header_recycler;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("未盘点商品");
        mBtnOne.setText("清空库存");
        mBtnDelete.setText("删除商品");
        mBtnOne.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        mSlRefre.setOnRefreshListener(this);
        mBill_id = getIntent().getIntExtra("bill_id", 0);
        mPresenter.loadGoodsPage(mBill_id, page);
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on each click rather than read from the box. It only matches
                // the box because the row callbacks and the success handler set both together.
                isCheck = !isCheck;
                if (mGoodsAdapter != null) {
                    mGoodsAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(mBtnOne, true);
                        setBottomChangeColor(mBtnDelete, true);
                        mGoodsAdapter.setALLCheckData();
                    } else {
                        setBottomChangeColor(mBtnOne, false);
                        setBottomChangeColor(mBtnDelete, false);
                        mGoodsAdapter.deleteALLCheckData(true);
                    }
                }
            }
        });
    }

    @Override
    public void initPageSeccess(StockNoInventoryGoodsInfo goodsInfo) {
        // The first response builds the adapter and its wiring. Later responses either append a
        // page or replace the whole list.
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new StockNoInventoriedGoodsAdapter(goodsInfo.getI().getData());
            mGoodsAdapter.setOnClickCheckBox(new GoodsHomeDetailThreeListAdapter.ThreeListCheckCallback() {
                @Override
                public void onUnchecked() {
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    // A single uncheck clears select-all, but the buttons are greyed only once no
                    // row is left checked.
                    if (mGoodsAdapter.judgeCheckIsNull()) {
                        setBottomChangeColor(mBtnOne, false);
                        setBottomChangeColor(mBtnDelete, false);
                    }
                }

                @Override
                public void onChecked() {
                    // Select-all is ticked only when every row is checked, while any single check
                    // enables both buttons.
                    if (mGoodsAdapter.judgeCheckIsAll()) {
                        mAllCheck.setChecked(true);
                        isCheck = true;
                    }
                    setBottomChangeColor(mBtnOne, true);
                    setBottomChangeColor(mBtnDelete, true);
                }
            });
            mGoodsAdapter.setOnLoadMoreListener(this);
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mGoodsAdapter);
        } else if (isMore) {
            // For example, with last_page 3 and page 3 the adapter is told no more pages exist.
            // With page 2 it is told loading finished and can request again.
            if (goodsInfo.getI().getLast_page() <= page) {
                mGoodsAdapter.loadMoreEnd();
            } else {
                mGoodsAdapter.loadMoreComplete();
            }
            mGoodsAdapter.addData(goodsInfo.getI().getData());
            isMore = false;
        } else {
            // Neither a first load nor a load-more means a refresh, so page 1 replaces the current
            // rows.
            mGoodsAdapter.setNewData(goodsInfo.getI().getData());
        }
        // The spinner is stopped on every path, including the first load.
        mSlRefre.setRefreshing(false);
    }


    @Override
    public void requestFail(String msg) {
        // A failed load-more undoes the page++: page 2 failing goes back to 1, so the next attempt
        // asks for 2 again.
        if (isMore && mGoodsAdapter != null) {
            isMore = false;
            page--;
            mGoodsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, msg);
        mSlRefre.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the request, so the response is routed to the append branch.
        isMore = true;
        page++;
        mPresenter.loadGoodsPage(mBill_id, page);
    }

    @Override
    public void onRefresh() {
        // Clearing isMore makes the response replace the list instead of appending it.
        isMore = false;
        page = 1;
        mPresenter.loadGoodsPage(mBill_id, page);

    }

    @OnClick({R.id.iv_back, R.id.btn_delete, R.id.btn_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns result code 55 to the calling screen before closing.
                setResult(55);
                finish();
                break;
            case R.id.btn_delete:
                if (mGoodsAdapter != null && !mGoodsAdapter.judgeCheckIsNull()) {
                    // The third argument selects the action: true deletes the goods, while the
                    // btn_one branch passes false to clear their stock.
                    mPresenter.confirmDeleteOrClear(mBill_id, mGoodsAdapter.getCheckGoodsId(), true);
                }
                break;
            case R.id.btn_one:
                if (mGoodsAdapter != null && !mGoodsAdapter.judgeCheckIsNull()) {
                    mPresenter.confirmDeleteOrClear(mBill_id, mGoodsAdapter.getCheckGoodsId(), false);
                }
                break;
        }
    }

    @Override
    public void deleteOrClearDataSeccess(String msg) {
        if (mGoodsAdapter != null) {
            // The selection is dropped before reloading page 1, and the flag, box and colours are
            // reset to match an empty selection.
            mGoodsAdapter.deleteALLCheckData(true);
        }
        onRefresh();
        isCheck = false;
        mAllCheck.setChecked(false);
        setBottomChangeColor(mBtnOne, false);
        setBottomChangeColor(mBtnDelete, false);
        ToastUtils.showShort(this, msg);
    }
}
