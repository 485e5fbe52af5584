/*
 * Shows the goods lines of one stock-in bill passed in the launching Intent, lets the user select
 * lines and act on them, and hands auditing, regeneration, remarks and line edits to
 * StockBillPresenter dialogs. The presenter calls back into this activity both for request
 * parameters (initParam, deleteParam, addGoodsParam) and with results (initDataSeccess,
 * checkSeccess, deleteAndAddSeccess, remarkSeccess, requestFail). page, isMore and mLoadingMore
 * are shared by onRefresh, onLoadMoreRequested and these callbacks. Together they decide whether a
 * result replaces the list, extends it, or is rolled back on failure. The selection lives in the
 * adapter's checked-position map and is mirrored by isCheck and the select-all box.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.StockWarehouseAdapter;
import com.dranevex.assistant.myt.module.goods.contract.GoodsInitContract;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockBillPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.List;
import java.util.Map;

/**
 * 入库详情
 */

public class RecordToStockActivity extends BaseActivity<GoodsInitContract.GoodsInitCallback, StockBillPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsInitContract.GoodsInitCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    private StockWarehouseAdapter mStockWarehouseAdapter;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    /**
     * Bill read from the "data" extra at the start of initData. Every handler below dereferences
     * it, and its state decides which actions are offered.
     */
    private StockRecordInfo.IBean.DataBean mIBean;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.ll_remark)
    LinearLayout mLlMark;
    @Bind(R.id.et_remark)
    TextView etRemark;
    /**
     * Mirrors the select-all box. The box's click listener flips it and uses the new value to
     * choose between checking and clearing every line.
     */
    private boolean isCheck;
    private Map<String, String> mModifyParams;
    private Map<String, String> mInitParams;
    private Map<String, String> mAddGoodParams;
    private Map<String, String> mDeleteParams;
    /**
     * Page number sent by initParam, starting at 1. onLoadMoreRequested raises it before the
     * request, and requestFail lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Set by load-more and cleared by refresh. It tells initDataSeccess whether to append the
     * returned lines or replace the list.
     */
    private boolean isMore;
    /**
     * True only while a load-more request is outstanding, so requestFail knows whether to roll
     * back page.
     */
    private boolean mLoadingMore;

    @Override
    public void initData() {
        super.initData();
        mIBean = getIntent().getParcelableExtra("data");
        mTvTitle.setText("入库记录详情");
        mLlMark.setVisibility(View.VISIBLE);
        // In state 200 the right text shows a fixed label and opens the audit dialog. Any other
        // state shows the bill's own state text.
        mTvRight.setText((mIBean.getState() == 200 ? "审核" : mIBean.getReStateStr()));
        // Outside states 200 and 400, the bottom button is relabelled and the right text stops
        // taking clicks. States 200 and 400 keep the layout's defaults.
        if (mIBean.getState() == 200 || mIBean.getState() == 400) {

        } else {
            mBtnDelete.setText("加入补货");
            mTvRight.setClickable(false);
        }
        etRemark.setText(mIBean.getRemark());
        mLlBottom.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_warehouse_audit));
        mSlRefre.setOnRefreshListener(this);
        // Each request kind gets its own map, which the matching param method fills on every call.
        // The same keys are put each time, so repeated requests overwrite values instead of adding
        // entries.
        mModifyParams = CommonParams.createParams();
        mInitParams = CommonParams.createParams();
        mAddGoodParams = CommonParams.createParams();
        mDeleteParams = CommonParams.createParams();
        // The first load runs with page 1 and isMore false, and its result creates the adapter.
        mPresenter.loadData();
    }

    /**
     * On the first result this only builds the adapter, its empty view, the load-more and checkbox
     * listeners and the list. Later results first settle the load-more footer and then append or
     * replace the data. Both paths stop the refresh spinner and clear mLoadingMore.
     */
    @Override
    public void initDataSeccess(GoodsManagementInfo data) {
        if (mStockWarehouseAdapter == null) {
            mStockWarehouseAdapter = new StockWarehouseAdapter(data.getI().getData());
            View view = View.inflate(this, R.layout.view_empty_stock_warehouse, null);
            mStockWarehouseAdapter.setEmptyView(view);
            mStockWarehouseAdapter.setOnLoadMoreListener(this);
            mStockWarehouseAdapter.setOnClickCheckBox(new StockWarehouseAdapter.CheckChangeListener() {
                @Override
                public void onUnchecked() {
                    // Unchecking any line clears select-all. The bottom button turns grey only
                    // once no checked line is left.
                    Map<Integer, Integer> dataAll = mStockWarehouseAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (dataAll.isEmpty()) {
                        setBottomChangeColor(false);
                    }
                }

                @Override
                public void onChecked() {
                    // Select-all is marked only when every position from 0 to size-1 is a key in
                    // the checked map. For example, with 3 lines and keys {0,2}, position 1 is
                    // missing and the box stays unchecked. The button is coloured either way,
                    // because at least one line is now checked.
                    boolean isAllcheck = true;
                    if (mStockWarehouseAdapter != null) {
                        Map<Integer, Integer> dataAll = mStockWarehouseAdapter.getALLCheckData();

                        for (int i = 0; i < mStockWarehouseAdapter.getData().size(); i++) {
                            if (!dataAll.containsKey(i)) {
                                isAllcheck = false;
                            }
                        }
                    }
                    if (isAllcheck) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    setBottomChangeColor(true);
                }
            });
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mStockWarehouseAdapter);
        } else {
            if (data.getI() != null) {
                // A last_page at or below the current page means there is nothing further. With
                // last_page 3, page 3 ends loading, while page 2 lets the next scroll ask for page
                // 3.
                if (data.getI().getLast_page() <= page) {
                    mStockWarehouseAdapter.loadMoreEnd();

                } else {
                    mStockWarehouseAdapter.loadMoreComplete();
                }
            }
            if (data.getI() == null) {
                // No body, so the current list is kept as it is.
            } else if (isMore) {
                mStockWarehouseAdapter.addData(data.getI().getData());
            } else {
                mStockWarehouseAdapter.setNewData(data.getI().getData());
            }
        }
        mSlRefre.setRefreshing(false);
        mLoadingMore = false;
    }

    /**
     * The selection only changes the button's colour. The button still takes clicks, and onClick
     * checks for a selection itself.
     */
    private void setBottomChangeColor(boolean isAllcheck) {
        if (isAllcheck) {
            mBtnDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            mBtnDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before acting, so the first click selects every
                        // loaded line and the next one clears them all.
                        isCheck = !isCheck;
                        if (mStockWarehouseAdapter != null) {
                            List<GoodsManagementInfo.IBean.DataBean> data = mStockWarehouseAdapter.getData();
                            if (isCheck) {
                                setBottomChangeColor(true);
                                mStockWarehouseAdapter.setALLCheckData(data);

                            } else {
                                setBottomChangeColor(false);
                                mStockWarehouseAdapter.deleteALLCheckData(data, true);

                            }
                        }
                    }
                });
        // A click on a line's price, quantity or in-price field opens the detail when the bill is
        // in state 300 and the edit dialog otherwise. A click on the line container always opens
        // the detail.
        mCommonRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsManagementInfo.IBean.DataBean bean = (GoodsManagementInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.tv_price://成本
                    case R.id.tv_goods_number://入库数量
                    case R.id.tv_in_price://进价
                        if (mIBean.getState() == 300) {
                            mPresenter.openDetail(bean,mIBean.getState());
                        } else {
                            mPresenter.showEditDialog(bean, mIBean.getId());
                        }
                        break;

                    case R.id.ll:
                        mPresenter.openDetail(bean,mIBean.getState());
                        break;
                }
            }
        });
    }

    @Override
    public int bindView() {
        return R.layout.activity_record_tostock;
    }

    @Override
    protected StockBillPresenter createPresenter() {
        return new StockBillPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        if (mStockWarehouseAdapter != null) {
            // The selection is cleared before reloading so checked positions cannot point at lines
            // from the old list.
            mStockWarehouseAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        // Going back to page 1 with isMore false makes the next result replace the list rather
        // than extend it.
        page = 1;
        isMore = false;
        mPresenter.loadData();

    }

    @Override
    public void checkSeccess(String data) {
        ToastUtils.showShort(this, data);
        // Returns result code 55 with an empty Intent before closing. This class itself reloads
        // when a screen it opened returns 55 under request 666.
        setResult(55, new Intent());
        finish();
    }

    @Override
    public void requestFail(String data) {
        mSlRefre.setRefreshing(false);
        // Any failure stops the spinner, but only a failed load-more steps page back. For example,
        // a failed request for page 3 leaves page at 2, so the next load-more asks for page 3
        // again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            if (mStockWarehouseAdapter != null) {
                mStockWarehouseAdapter.loadMoreFail();
            }
        }
        ToastUtils.showShort(this, data);
    }

    @Override
    public Map<String, String> deleteParam() {
        mDeleteParams.put("bill_id", mIBean.getId() + "");
        // The adapter is dereferenced here. onClick opens the delete or add dialog only once the
        // adapter exists and has a checked line.
        mDeleteParams.put("id", mPresenter.joinCheckedIds(mStockWarehouseAdapter));
        return mDeleteParams;
    }

    @Override
    public Map<String, String> addGoodsParam() {
        // Same bill id as deleteParam, but it sends the checked lines' barcodes joined by the
        // presenter instead of their ids.
        mAddGoodParams.put("bill_id", mIBean.getId() + "");
        mAddGoodParams.put("barcode", mPresenter.joinCheckedBarcodes(mStockWarehouseAdapter));
        return mAddGoodParams;
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request because initParam reads it at call time. The flags
        // make the result append and let a failure undo the increment.
        page++;
        isMore = true;
        mLoadingMore = true;
        mPresenter.loadData();
    }

    @Override
    public Map<String, String> initParam() {
        mInitParams.put("bill_id", mIBean.getId() + "");
        mInitParams.put("page", page + "");
        return mInitParams;
    }

    public Map<String, String> moveryGoodsParam() {
        return mModifyParams;
    }


    @Override
    public void deleteAndAddSeccess(String msg) {
        // Reloading from page 1 also clears the selection the action just used.
        onRefresh();
        ToastUtils.showShort(this, msg);
    }


    @Override
    public void remarkSeccess(String msg, String remark) {
        // The new remark is shown in place without a reload. The audit dialog later takes its
        // remark from this view's text.
        etRemark.setText(remark);
        ToastUtils.showShort(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_delete, R.id.et_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // State 200 audits with the current remark text and state 400 regenerates. Other
                // states do nothing here, and initData also makes the right text non-clickable for
                // them.
                if (mIBean.getState() == 200) {
                    mPresenter.showAuditDialog(mIBean.getId(), etRemark.getText().toString());
                } else if (mIBean.getState() == 400) {
                    mPresenter.showRegenerateDialog(mIBean.getId());

                }
                break;
            case R.id.btn_delete:
                // The bottom button needs an adapter with at least one checked line. Otherwise the
                // same prompt toast appears whether the adapter is missing or the selection is
                // empty.
                if (mStockWarehouseAdapter != null) {
                    if (mStockWarehouseAdapter.getALLCheckData().isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要处理的商品");
                    } else {
                        mPresenter.showDeleteOrAddDialog(mIBean);
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择您要处理的商品");
                }
                break;
            case R.id.et_remark:
                mPresenter.showRemarkDialog(mIBean);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 666 with result 55 triggers a reload from page 1. Any other request or
            // result is ignored.
            case 666:
                if (55 == resultCode) {
                    onRefresh();
                }
                break;
        }
    }
}
