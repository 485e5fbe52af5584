/*
 * Shows the goods of one reported-loss bill in a paged, refreshable list, and lets a user edit
 * each item's reason or quantity and pass or fail the bill while it is in state 200. Shared fields
 * carry each request: questType picks the endpoint in getCommonUrl, the parameters in
 * getCommonParam and the branch taken in commonSeccess and requestFail, while page and isMore
 * drive paging. Every request path sets these fields before it calls a presenter's loadData. A
 * modification reloads page 1 on success, and a pass or fail sets result code 55 and closes the
 * screen.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.c.c_2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonContract;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.CommonPresenter;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordReportAdapter;
import com.dranevex.assistant.myt.module.goods.entity.RecordReportedLossInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.Map;

/**
 * 报损记录的详情
 */
public class RecordReportedLossActivity extends BaseRxActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommonContract.CommonView, AltContract.AltView {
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
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.ll_parent)
    LinearLayout mLlParent;

    /**
     * isMore says whether the last list request was a load-more, whose rows are appended, or a
     * refresh, whose rows replace the list; isThrough holds the chosen audit outcome.
     */
    private boolean isMore, isThrough;
    /**
     * questType is 0 for the goods list, 1 for an item change and 2 for the audit; its default of
     * 0 makes the first load in initData a list request.
     */
    private int page = 1, questType;
    private StockRecordReportAdapter mStockWarehouseAdapter;
    private CommonPresenter mActivityPresenter;
    private AltPresenter mStringPresenter;
    /**
     * The bill passed in the "data" extra; its state and id decide what can be edited and which
     * bill each request targets.
     */
    private StockRecordInfo.IBean.DataBean mIBean;
    /**
     * mParams is reused and refilled for every request, while mModificationParams keeps the
     * pending item change until getCommonParam copies it in.
     */
    private Map<String, String> mParams, mModificationParams;


    @Override
    public int bindView() {
        return R.layout.common_activity_permission_header_recycler;
    }


    @Override
    public void commonSeccess(String t) {
        // The first list response builds the adapter without checking the last page; later
        // responses set the load-more state and then append or replace rows.
        if (questType == 0) {
            RecordReportedLossInfo recordReportedLossInfo = GsonUtils.fromJson(t, RecordReportedLossInfo.class);
            if (mStockWarehouseAdapter == null) {
                mStockWarehouseAdapter = new StockRecordReportAdapter(recordReportedLossInfo.getI().getData(), mIBean.getState());
                mStockWarehouseAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_stock_warehouse, null));
                mStockWarehouseAdapter.setOnLoadMoreListener(this);
                mCommonRv.setLayoutManager(new LinearLayoutManager(this));
                mCommonRv.setAdapter(mStockWarehouseAdapter);
            } else {
                // With last_page 3 and page 3 the end of the list is signalled; with page 2
                // loading stays open for another page.
                if (recordReportedLossInfo.getI().getLast_page() <= page) {
                    mStockWarehouseAdapter.loadMoreEnd();
                } else {
                    mStockWarehouseAdapter.loadMoreComplete();
                }
                if (isMore)
                    mStockWarehouseAdapter.addData(recordReportedLossInfo.getI().getData());
                else
                    mStockWarehouseAdapter.setNewData(recordReportedLossInfo.getI().getData());
            }
            mSlRefre.setRefreshing(false);
        } else if (questType == 1) {
            // After an item change the list reloads from page 1 so the edited row shows the
            // server's values.
            onRefresh();
            ToastUtils.showShort(this, t);
        } else if (questType == 2) {
            ToastUtils.showShort(this, t);
            // Result code 55 with an empty intent tells the caller the bill was audited before
            // this screen closes.
            setResult(55, new Intent());
            finish();
        }
    }

    @Override
    public void requestFail(String t) {
        mSlRefre.setRefreshing(false);
        // A failed load-more undoes the page step, so a request that moved page from 2 to 3 falls
        // back to 2 and the next retry asks for page 3 again.
        if (questType == 0 && isMore && mStockWarehouseAdapter != null) {
            page--;
            mStockWarehouseAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, t);
    }

    //触摸隐藏键盘
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // On a touch-down while a view with a window holds focus, focus moves to the parent layout
        // and the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null) {
                if (this.getCurrentFocus().getWindowToken() != null) {
                    // Taking focus away from a quantity field fires its focus listener with false,
                    // and that listener sends the edit; touching elsewhere is what submits a
                    // quantity.
                    mLlParent.setFocusable(true);
                    mLlParent.setFocusableInTouchMode(true);
                    mLlParent.requestFocus();
                    KeyboardUtils.hideSoftInput(RecordReportedLossActivity.this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                com.hss01248.dialog.d.a("温馨提示", "是否通过审核？", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        // Both audit callbacks set questType 2 and differ only in isThrough, which
                        // getCommonParam turns into is_fail.
                        questType = 2;
                        isThrough = false;
                        mStringPresenter.loadData();
                    }

                    @Override
                    public void c() {
                        isThrough = true;
                        questType = 2;
                        mStringPresenter.loadData();
                    }
                }).a(RecordReportedLossActivity.this).a("取消", "不通过", "通过").a();
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more always requests the next page of the goods list.
        questType = 0;
        page += 1;
        isMore = true;
        mActivityPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over at page 1 and clears isMore, so commonSeccess replaces the rows
        // instead of appending them.
        page = 1;
        questType = 0;
        isMore = false;
        mActivityPresenter.loadData();
    }

    @Override
    public void initData() {
        super.initData();
        mIBean = getIntent().getParcelableExtra("data");
        mTvTitle.setText("报损记录详情");
        // Only state 200 shows the audit action; any other state shows its state text in an
        // invisible view.
        mTvRight.setText(mIBean.getState() == 200 ? "审核" : mIBean.getStateStr());
        mTvRight.setVisibility(mIBean.getState() == 200 ? View.VISIBLE : View.INVISIBLE);
        mSlRefre.setOnRefreshListener(this);
        mParams = CommonParams.newParams();
        mModificationParams = CommonParams.newParams();
        mActivityPresenter = new CommonPresenter(this);
        mStringPresenter = new AltPresenter(this);
        // This first load runs with questType 0 and page 1, so it fetches the first page of goods.
        mActivityPresenter.loadData();
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_reported_loss_audit));


    }

    @Override
    public void initListener() {
        super.initListener();
        // Item edits are wired only for state 200, the same state that shows the audit action.
        if (mIBean.getState() == 200) {
            mCommonRv.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                    final RecordReportedLossInfo.IBean.DataBean dataBean = (RecordReportedLossInfo.IBean.DataBean) baseQuickAdapter.getData().get(i);
                    switch (view.getId()) {
                        case R.id.tv_goods_reason:
                            // The anonymous callback stores the picked reason text and the item's
                            // goods_id, then sends the change as questType 1 with page reset to 1.
                            com.hss01248.dialog.d.a("原因", 0, DeviceUtils.getStringArray2(R.array.stock_record_reason), new c_2() {
                                @Override
                                public void a(CharSequence charSequence, int position) {
                                    mModificationParams.clear();
                                    mModificationParams.put("reason", charSequence.toString());
                                    mModificationParams.put("goods_id", String.valueOf(dataBean.getGoods_id()));
                                    page = 1;
                                    questType = 1;
                                    isMore = false;
                                    mStringPresenter.loadData();
                                }
                            }).a(RecordReportedLossActivity.this).a();
                            break;
                        case R.id.tv_goods_number:
                            // findViewById on the clicked view returns the view itself when its id
                            // matches, so this is the clicked quantity field.
                            final EditText goodsNumberEdit = (EditText) view.findViewById(R.id.tv_goods_number);
                            // Each click installs a new listener that replaces the previous one,
                            // and it reads dataBean from that click's row.
                            goodsNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean b) {
                                    // Nothing is sent while the field gains focus; the edit is
                                    // sent only when the field loses focus.
                                    if (!b) {
                                        String goodsNum = goodsNumberEdit.getText().toString();
                                        if (dataBean.getGoods_type() == 1 && !goodsNum.isEmpty()) {
                                            try {
                                                // For goods_type 1 the typed number is scaled by
                                                // 1000 and rounded, so "1.25" is sent as "1250"; an
                                                // empty entry is sent as it is.
                                                goodsNum = String.valueOf(Math.round(Double.parseDouble(goodsNum) * 1000));
                                            } catch (NumberFormatException e) {
                                                // Text that does not parse as a number is dropped
                                                // and no request is made.
                                                return;
                                            }
                                        }
                                        mModificationParams.clear();
                                        mModificationParams.put("goods_num", goodsNum);
                                        mModificationParams.put("goods_id", String.valueOf(dataBean.getGoods_id()));
                                        page = 1;
                                        questType = 1;
                                        isMore = false;
                                        mStringPresenter.loadData();
                                    }
                                }
                            });
                            break;
                    }

                }
            });
        }
    }

    @Override
    public Map<String, String> getCommonParam() {
        // The map is cleared first so values left over from an earlier request type do not leak
        // into this one.
        mParams.clear();
        if (questType == 1) {
            mParams.putAll(mModificationParams);
        } else if (questType == 2) {
            // A pass sends is_fail "0" and a fail sends "1".
            mParams.put("is_fail", isThrough ? "0" : "1");
        }

        // bill_id and page are added for every request type, including item changes and the audit.
        mParams.put("bill_id", String.valueOf(mIBean.getId()));
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    @Override
    public String getCommonUrl() {

        // questType 1 goes to bill/addGoods, 2 to bill/setState, and 0 or any other value to
        // bill/getGoods.
        return questType == 1 ? "bill/addGoods" : questType == 2 ? "bill/setState" : "bill/getGoods";
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        // The activity itself is returned as the lifecycle-aware context for the presenters'
        // requests.
        return RecordReportedLossActivity.this;
    }
}
