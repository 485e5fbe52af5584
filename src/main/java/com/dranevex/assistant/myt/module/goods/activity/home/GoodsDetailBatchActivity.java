/*
 * Shows one goods item's batch list and lets the user set a purchase price for it. initData reads
 * the goods id from the intent and asks the presenter for page 1. The presenter answers through
 * queryBatchSeccess or requestFail. Each load-more request goes back through the same query with
 * the next page number and the typed text. The page and isMore fields are shared by these
 * callbacks to tell a first load from an appended page.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.goods.contract.HomeBatchContract;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeBatchAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.PurchasePricePresenter;
import com.dranevex.assistant.myt.module.goods.entity.HomeBatchInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

/**
 * 类描述：批量处理 GoodsDetailBatchActivity
 * 【商品管理-商品详情页面 下的 批量】（批量设置进货价）
 */
public class GoodsDetailBatchActivity extends BaseActivity<HomeBatchContract.HomeBatchCallback, PurchasePricePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HomeBatchContract.HomeBatchCallback {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_purchase)
    EditText mEtPurchase;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.rv_batch)
    RecyclerView mRvBatch;
    private GoodsHomeBatchAdapter mBatchAdapter;
    private int page = 1;
    private int mGoodsId;
    private boolean isMore;

    @Override
    public int bindView() {
        return R.layout.activity_goods_detail_batch;
    }

    @Override
    protected PurchasePricePresenter createPresenter() {
        return new PurchasePricePresenter(this, this);
    }

    @Override
    public void handlingParam() {
        page = 1;
        isMore = false;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "id" extra gives 0, and that value is still passed to the presenter.
        mGoodsId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText(DeviceUtils.getString2(R.string.goods_batch));
        mPresenter.queryBatch(mGoodsId, page, "");
        mPresenter.watchPurchasePrice(mGoodsId, mEtPurchase);
    }

    @Override
    public void requestFail(String msg) {
        if (isMore && mBatchAdapter != null) {
            // Undoes the increment made in onLoadMoreRequested, so a failed request for page 3
            // leaves page at 2 and the next scroll asks for page 3 again.
            page -= 1;
            mBatchAdapter.loadMoreFail();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryBatchSeccess(HomeBatchInfo homeBatchInfo) {

        // The first response only creates the adapter, with the empty-data view and the load-more
        // listener, and does not check last_page.
        if (mBatchAdapter == null) {
            mBatchAdapter = new GoodsHomeBatchAdapter(homeBatchInfo.getI().getData());
            mBatchAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mBatchAdapter.setOnLoadMoreListener(this);
            mRvBatch.setLayoutManager(new LinearLayoutManager(this));
            mRvBatch.setAdapter(mBatchAdapter);
        } else {
            if (isMore) {
                // With last_page 3, a response for page 3 ends loading and a response for page 2
                // re-arms it; in both cases the page's rows are still appended.
                if (homeBatchInfo.getI().getLast_page() <= page) {
                    //屏幕上显示已加载全部
                    mBatchAdapter.loadMoreEnd();
                } else {
                    mBatchAdapter.loadMoreComplete();
                }
                mBatchAdapter.addData(homeBatchInfo.getI().getData());
            } else {
                mBatchAdapter.setNewData(homeBatchInfo.getI().getData());
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        page += 1;
        isMore = true;
        // Later pages pass the current text of the price field as the query argument, while the
        // first load passed an empty string.
        mPresenter.queryBatch(mGoodsId, page, mEtPurchase.getText().toString());
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                mPresenter.submitPrice(mEtPurchase);
                break;
        }
    }


}
