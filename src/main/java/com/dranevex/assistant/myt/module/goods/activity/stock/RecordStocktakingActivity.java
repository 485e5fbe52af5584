/*
 * Shows the detail of one stocktaking record: the more and less totals and prices, and a paged,
 * checkable goods list split across difference tabs, from which checked goods can be added to a
 * report. The record arrives as the "data" intent extra, and requests go through
 * StockTakingPresenter. The activity supplies request parameters through initPageParam,
 * modifyParam and addReportParam and receives answers through the contract callbacks and
 * requestFail. Two adapters hold the lists: the stocktaking adapter serves the first two tabs, and
 * the no-inventory adapter is made on the first load of the third tab. The shared fields page,
 * isMore, differenceType and isCheck decide which adapter and request each path uses and whether a
 * response replaces or extends a list.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordStocktakingContract;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordStockTakingAdapter;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordStockTakingNoInventoryAdapter;
import com.dranevex.assistant.myt.module.goods.entity.StockNoInventoryGoodsInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordStocktakingInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockTakingPresenter;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.List;
import java.util.Map;

public class RecordStocktakingActivity extends BaseActivity<StockRecordStocktakingContract.StockRecordStocktakingCallback, StockTakingPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockRecordStocktakingContract.StockRecordStocktakingCallback {
    /**
     * Sent as the type of every add-to-report request, whichever tab it comes from.
     */
    private static final String TYPE = "6";
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;

    @Bind(R.id.tv_profit_and_loss)
    TextView mTvProfitAndLoss;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tab_difference)
    TabLayout mTabDifference;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;


    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;

    @Bind(R.id.llParent)
    LinearLayout mLlParent;

    @Bind(R.id.ll2)
    LinearLayout mLl2;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.tv_more_money)
    TextView mTvMoreMoney;
    @Bind(R.id.tv_loss)
    TextView mTvLoss;
    @Bind(R.id.tv_loss_money)
    TextView mTvLossMoney;
    @Bind(R.id.no_rv)
    RecyclerView noRv;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it, onRefresh resets it,
     * and a failed load-more lowers it again, so it returns to the last page that loaded.
     */
    private int page = 1;
    /**
     * The record passed in by the caller. Its state decides the audit button and the adapter mode,
     * its way decides whether the third tab exists, and its id is sent as bill_id when loading the
     * stocktaking list.
     */
    private StockRecordInfo.IBean.DataBean mIBean;
    /**
     * Mirrors the select-all box; tapping the box toggles it, and the adapters' check callbacks
     * set it.
     */
    private boolean isCheck;
    /**
     * Each request map starts from the CommonParams base params and is reused across requests, so
     * keys put by an earlier request stay until they are overwritten.
     */
    private Map<String, String> mModifyParams;
    private Map<String, String> mInitPageParams;
    private Map<String, String> mAddReportedParams;
    /**
     * Bill id taken from the stocktaking response and used for the audit dialog, the no-inventory
     * requests and the finishing result; it stays 0 until the first stocktaking page loads.
     */
    private int billId;
    /**
     * True while a load-more response is pending, so that response appends instead of replacing.
     * onRefresh, an appended page and a failed request set it back to false.
     */
    private boolean isMore;

    private StockRecordStockTakingAdapter mReportAdapter;
    private StockRecordStockTakingNoInventoryAdapter mNoInventoryAdapter;
    /**
     * Value sent as is_diff: 1 for the first tab, 0 for the second and 3 for the no-inventory tab.
     * The value 3 also switches which adapter and request the paging, selection and report paths
     * use.
     */
    private int differenceType = 1;

    @Override
    public int bindView() {
        return R.layout.activity_record_report_loss;
    }

    @Override
    public void initData() {
        super.initData();

        //盘点记录的具体信息
        mIBean = getIntent().getParcelableExtra("data");
        mTvTitle.setText("盘点记录详情");
        mTvRight.setText("审核");
        // The audit action is shown only while the record state is 200; INVISIBLE keeps its space
        // in the title bar.
        mTvRight.setVisibility(mIBean.getState() == 200 ? View.VISIBLE : View.INVISIBLE);
        mLl2.setVisibility(View.GONE);

        mBtnDelete.setText("加入报损");

        mSlRefre.setOnRefreshListener(this);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_inventory_audit));

        // Tabs are added before the listener, so the initial selection fires no tab event; the
        // first page is loaded explicitly at the end of initData, with differenceType still at its
        // default of 1.
        initTab();

        // These maps must exist before loadStocktakingPage, which fills mInitPageParams through
        // initPageParam.
        mModifyParams = CommonParams.getBaseParams();
        mInitPageParams = CommonParams.getBaseParams();
        mAddReportedParams = CommonParams.getBaseParams();
        mPresenter.loadStocktakingPage();
    }

    private void initTab() {
        String[] stringArray = DeviceUtils.getStringArray(R.array.stack_record_difference);
        mTabDifference.addTab(mTabDifference.newTab().setText(stringArray[0]));
        mTabDifference.addTab(mTabDifference.newTab().setText(stringArray[1]));
        // A record whose way is 2 gets only two tabs, so position 2 and differenceType 3 cannot be
        // reached for it.
        if (mIBean.getWay() != 2) {
            mTabDifference.addTab(mTabDifference.newTab().setText(stringArray[2]));
        }

        mTabDifference.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换清空全选
                if (mReportAdapter != null) {
                    mReportAdapter.deleteALLCheckData(null, false);
                }
                // Tab position sets differenceType and which RecyclerView is visible; the
                // no-inventory list has a view of its own.
                if (tab.getPosition() == 0) {
                    differenceType = 1;
                    mCommonRv.setVisibility(View.VISIBLE);
                    noRv.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    mCommonRv.setVisibility(View.VISIBLE);
                    noRv.setVisibility(View.GONE);
                    differenceType = 0;
                } else if (tab.getPosition() == 2) {
                    mCommonRv.setVisibility(View.GONE);
                    noRv.setVisibility(View.VISIBLE);
                    differenceType = 3;
                }
                mAllCheck.setChecked(false);
                isCheck = false;
                // Reloads from page 1, which also clears the checks in both adapters before the
                // new tab's data arrives.
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped rather than read from the box; the other paths that change
                // the box set isCheck with it.
                isCheck = !isCheck;
                // Nothing happens here until the stocktaking list has loaded once, even on the
                // no-inventory tab.
                if (mReportAdapter != null) {
                    List<StockRecordStocktakingInfo.IBean.DataBean> data = mReportAdapter.getData();

                    //未盘点列表只在切到该页后才创建
                    List<StockNoInventoryGoodsInfo.IBean.DataBean> data2 = mNoInventoryAdapter != null ? mNoInventoryAdapter.getData() : null;

                    if (isCheck) {
                        // The current tab picks which adapter's selection is filled or cleared; on
                        // the no-inventory tab before its list exists, only the button look is
                        // updated.
                        if (differenceType != 3) {
                            mReportAdapter.setALLCheckData(data);
                        } else if (mNoInventoryAdapter != null) {
                            mNoInventoryAdapter.setALLCheckData(data2);
                        }
                    } else {
                        if (differenceType != 3) {
                            mReportAdapter.deleteALLCheckData(data, true);
                        } else if (mNoInventoryAdapter != null) {
                            mNoInventoryAdapter.deleteALLCheckData(data2, true);
                        }
                    }
                    setBottomChangeColor(mBtnDelete, isCheck);
                }
            }
        });
        // Only edits to the goods number field are handled. A tap attaches a focus listener, and
        // the value is submitted when the field later loses focus, for example when
        // dispatchTouchEvent moves focus to mLlParent.
        mCommonRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                StockRecordStocktakingInfo.IBean.DataBean item = (StockRecordStocktakingInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_goods_number:
                        //goods_type 为 1 时数量乘以 1000 提交
                        final EditText etGoodNum = (EditText) view.findViewById(R.id.tv_goods_number);
                        etGoodNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    // Empty text sends an empty goods_num. For goods_type 1 the
                                    // entry is scaled and rounded: "2.5" becomes "2500" and
                                    // "4.35" becomes "4350". Text that does not parse is not
                                    // submitted.
                                    String goods_num;
                                    try {
                                        goods_num = etGoodNum.getText().toString().isEmpty() ? "" : (item.getGoods_type() == 1 ? String.valueOf(Math.round(Double.valueOf(etGoodNum.getText().toString()) * 1000)) : etGoodNum.getText().toString());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }

                                    // All four keys are overwritten each time, so the shared map
                                    // carries only the latest edited row to modifyReport.
                                    mModifyParams.put("goods_id", String.valueOf(item.getGoods_id()));
                                    mModifyParams.put("id", String.valueOf(item.getId()));
                                    mModifyParams.put("bill_id", String.valueOf(item.getBill_id()));
                                    mModifyParams.put("goods_num", goods_num);
                                    mPresenter.modifyReport();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void initPageDataSeccess(StockRecordStocktakingInfo stockRecordStocktakingInfo) {
        // billId is taken from every stocktaking response before anything else reads it.
        billId = stockRecordStocktakingInfo.getI().getBill_id();

        mTvMore.setText(stockRecordStocktakingInfo.getI().getMore_total() + "");
        mTvMoreMoney.setText("+￥" + stockRecordStocktakingInfo.getI().getMore_price());
        mTvLoss.setText(stockRecordStocktakingInfo.getI().getLess_total() + "");
        mTvLossMoney.setText("-￥" + stockRecordStocktakingInfo.getI().getLess_price());
        // The net figure is DoubleArithmetic.subtract2 of the more price and the less price.
        mTvProfitAndLoss.setText(DoubleArithmetic.subtract2(stockRecordStocktakingInfo.getI().getMore_price(), stockRecordStocktakingInfo.getI().getLess_price()) + "");

        List<StockRecordStocktakingInfo.IBean.DataBean> list = mPresenter.pairStockRecords(mIBean.getState(), stockRecordStocktakingInfo);

        // The first response creates the adapter, attaches its listeners and sets it on the list.
        // Later responses take the else branch, which updates the load-more state and then either
        // appends or replaces the rows.
        if (mReportAdapter == null) {
            mReportAdapter = new StockRecordStockTakingAdapter(mIBean.getState(), list);
            mReportAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mReportAdapter.setOnLoadMoreListener(this);
            mReportAdapter.setOnClickCheckBox(new StockRecordStockTakingAdapter.CheckChangeListener() {
                @Override
                public void onChecked() {
                    // Checks are keyed by row position in the adapter's map, so all-check holds
                    // only if every index from 0 to size minus 1 is a key. With an empty list the
                    // loop tests nothing and the box gets ticked.
                    boolean isAllCheck = true;

                    if (mReportAdapter != null) {
                        Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                        List<StockRecordStocktakingInfo.IBean.DataBean> data1 = mReportAdapter.getData();
                        for (int i = 0; i < data1.size(); i++) {
                            if (!allCheckData.containsKey(i)) {
                                isAllCheck = false;
                            }
                        }
                    }

                    if (isAllCheck) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // Any check activates the bottom button look, even when not every row is
                    // checked.
                    setBottomChangeColor(mBtnDelete, true);
                }

                @Override
                public void onUnchecked() {
                    Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    // The button look is reset only when no row is left checked; unchecking one of
                    // three checked rows keeps it active.
                    if (allCheckData.isEmpty()) {
                        setBottomChangeColor(mBtnDelete, false);
                    }
                }
            });

            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mReportAdapter);

        } else {
            // With last_page 3, page 2 marks the load complete so more can be requested, and page
            // 3 marks the end.
            if (stockRecordStocktakingInfo.getI().getLast_page() <= page) {
                mReportAdapter.loadMoreEnd();
            } else {
                mReportAdapter.loadMoreComplete();
            }
            // isMore separates a load-more reply, which is appended, from a refresh or tab switch,
            // which replaces the list.
            if (isMore) {
                mReportAdapter.addData(list);
                isMore = false;
            } else {
                mReportAdapter.setNewData(list);
            }
        }
        mSlRefre.setRefreshing(false);
    }

    @Override
    public Map<String, String> initPageParam() {
        // Refilled from current state on every call, so the same map serves first loads, refreshes
        // and load-more. The bill_id here is the record's id from the intent, not billId.
        mInitPageParams.put("is_diff", String.valueOf(differenceType));
        mInitPageParams.put("bill_id", String.valueOf(mIBean.getId()));
        mInitPageParams.put("type", "3");
        mInitPageParams.put("page", String.valueOf(page));
        mInitPageParams.put("c", "4");

        return mInitPageParams;
    }

    @Override
    public Map<String, String> modifyParam() {
        // Returns the map filled by the last focus-loss submit set up in initListener.
        return mModifyParams;
    }

    @Override
    public void modifyAndAddReportSeccess(String msg) {
        // After a successful edit or report addition the list reloads from page 1, which clears
        // all checks.
        onRefresh();
        ToastUtils.showShort(this, msg);

    }

    @Override
    public Map<String, String> addReportParam() {
        // Parameters come from the adapter of the current tab. The no-inventory branch needs that
        // adapter to exist, which onClick checks before calling addReport.
        if (differenceType != 3) {
            List<StockRecordStocktakingInfo.IBean.DataBean> items = mReportAdapter.getData();
            Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();

            mAddReportedParams.put("type", TYPE);
            mAddReportedParams.put("goods_id", mPresenter.getCheckedRecordIds(mReportAdapter));
            mAddReportedParams.put("goods_num", mPresenter.buildGoodsTypes(items, allCheckData));
        } else {
            List<StockNoInventoryGoodsInfo.IBean.DataBean> data = mNoInventoryAdapter.getData();
            Map<Integer, Integer> allCheckData = mNoInventoryAdapter.getALLCheckData();

            mAddReportedParams.put("type", TYPE);
            mAddReportedParams.put("goods_id", mPresenter.getCheckedNoInventoryIds(mNoInventoryAdapter));
            mAddReportedParams.put("goods_num", mPresenter.buildNoInventoryTypes(data, allCheckData));
        }
        return mAddReportedParams;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPresenter.showAuditDialog(billId);
                break;
            case R.id.btn_delete:
                // A selection on the stocktaking tabs, or on the no-inventory tab, starts
                // addReport. No selection, or a tab whose adapter has not loaded yet, shows the
                // select-first prompt. Each matched branch breaks, so the final prompt is skipped.
                if (mReportAdapter != null && differenceType != 3) {
                    Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                    if (allCheckData.isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要处理的商品");
                    } else {
                        mPresenter.addReport();

                    }
                    break;
                }
                if (mNoInventoryAdapter != null && differenceType == 3) {
                    Map<Integer, Integer> allCheckData = mNoInventoryAdapter.getALLCheckData();
                    if (allCheckData.isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要处理的商品");
                    } else {
                        mPresenter.addReport();
                    }
                    break;
                }
                ToastUtils.showShort(this, "请先选择您要处理的商品");
                break;
        }
    }

    @Override
    protected StockTakingPresenter createPresenter() {
        return new StockTakingPresenter(this, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so the next page is sent; requestFail lowers it if the
        // request fails.
        ++page;
        isMore = true;
        if (differenceType != 3) {
            mPresenter.loadStocktakingPage();
        } else {
            mPresenter.loadNoInventoryGoods(billId, page);
        }
    }

    @Override
    public void checkBillSeccess(String msg, boolean isBillGoods) {
        // When isBillGoods is true the screen closes with result code 55. Otherwise the message is
        // shown first.
        if (isBillGoods) {
            mPresenter.finishWithResult(billId);
        } else {
            ToastUtils.showShort(this, msg);
            setResult(55);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Paging and checks are reset before loading, so the reply is handled as a fresh first
        // page.
        page = 1;
        isMore = false;

        if (mReportAdapter != null) {
            mReportAdapter.deleteALLCheckData(null, false);
        }

        if (mNoInventoryAdapter != null) {
            mNoInventoryAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);

        if (differenceType != 3) {
            mPresenter.loadStocktakingPage();
        } else {
            mPresenter.loadNoInventoryGoods(billId, page);
        }
    }

    @Override
    public void requestFail(String msg) {
        mSlRefre.setRefreshing(false);
        // Only a failed load-more rolls back page and reports the failure to the adapter; a failed
        // refresh keeps the list as it is shown.
        if (isMore) {
            isMore = false;
            --page;
            if (differenceType != 3 && mReportAdapter != null) {
                mReportAdapter.loadMoreFail();
            } else if (differenceType == 3 && mNoInventoryAdapter != null) {
                mNoInventoryAdapter.loadMoreFail();
            }
        }
        // A message containing the signature-error text is replaced by a generic network prompt
        // that asks the user to refresh the list.
        if (msg.contains("签名错误")) {
            ToastUtils.showShort(this, "网络异常，请刷新列表！");
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击其他位置隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null) {
                if (this.getCurrentFocus().getWindowToken() != null) {
                    // Moving focus to the parent layout makes an edited goods-number field lose
                    // focus, which submits its value through the listener set in initListener.
                    this.mLlParent.setFocusable(true);
                    this.mLlParent.setFocusableInTouchMode(true);
                    this.mLlParent.requestFocus();
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }

        // The event is passed on in every case, so the tapped view still handles the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void noInventorSeccess(StockNoInventoryGoodsInfo stockNoInventoryGoodsInfo) {
        // The no-inventory adapter is made on the first reply after switching to the third tab;
        // later replies follow the same paging and append rules as initPageDataSeccess.
        if (mNoInventoryAdapter == null) {

            mNoInventoryAdapter = new StockRecordStockTakingNoInventoryAdapter(stockNoInventoryGoodsInfo.getI().getData());

            mNoInventoryAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mNoInventoryAdapter.setOnLoadMoreListener(this);

            noRv.setLayoutManager(new LinearLayoutManager(this));
            noRv.setAdapter(mNoInventoryAdapter);

            mNoInventoryAdapter.setOnClickCheckBox(new StockRecordStockTakingNoInventoryAdapter.CheckChangeListener() {
                @Override
                public void onChecked() {
                    // Same all-check test as the stocktaking list, using the position keys in this
                    // adapter's map.
                    boolean isAllCheck = true;

                    if (mNoInventoryAdapter != null) {
                        Map<Integer, Integer> allCheckData = mNoInventoryAdapter.getALLCheckData();
                        List<StockNoInventoryGoodsInfo.IBean.DataBean> data1 = mNoInventoryAdapter.getData();
                        for (int i = 0; i < data1.size(); i++) {
                            if (!allCheckData.containsKey(i)) {
                                isAllCheck = false;
                            }
                        }
                    }

                    if (isAllCheck) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    setBottomChangeColor(mBtnDelete, true);
                }

                @Override
                public void onUnchecked() {
                    Map<Integer, Integer> allCheckData = mNoInventoryAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (allCheckData.isEmpty()) {
                        setBottomChangeColor(mBtnDelete, false);
                    }
                }
            });

        } else {
            if (stockNoInventoryGoodsInfo.getI().getLast_page() <= page) {
                mNoInventoryAdapter.loadMoreEnd();
            } else {
                mNoInventoryAdapter.loadMoreComplete();
            }
            if (isMore) {
                mNoInventoryAdapter.addData(stockNoInventoryGoodsInfo.getI().getData());
                isMore = false;
            } else {
                mNoInventoryAdapter.setNewData(stockNoInventoryGoodsInfo.getI().getData());
            }
        }
        mSlRefre.setRefreshing(false);
    }
}
