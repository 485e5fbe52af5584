/*
 * Shows one handover record: surplus and missing totals, a remark, and a paged goods list filtered
 * by a two-tab difference switch. Every reload goes through mPresenter.loadDetail, which is passed
 * this activity as its view. getInitData builds the query from billId, differenceType and page,
 * and results arrive in initDataSuccess or requestFail. Tab changes and pull-to-refresh reset to
 * page 1 with isMore false, while load-more bumps page and sets isMore. The response handlers use
 * isMore to choose between replacing the list and appending to it.
 */
package com.dranevex.assistant.myt.module.succession;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.module.succession.contract.InitDataContract;
import com.dranevex.assistant.myt.module.succession.adapter.RecordValueblesGoodsAdapter;
import com.dranevex.assistant.myt.module.succession.presenter.InventoryPlanDetailPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

/**
 * 记录交接班详情
 */
public class RecordValuableGoodsDetailActivity extends BaseActivity<InitDataContract.View2, InventoryPlanDetailPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, InitDataContract.View2 {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_more_name)
    TextView mTvMoreName;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.tv_more_money)
    TextView mTvMoreMoney;
    @Bind(R.id.tv_lack_name)
    TextView mTvLackName;
    @Bind(R.id.tv_loss)
    TextView mTvLoss;
    @Bind(R.id.tv_loss_money)
    TextView mTvLossMoney;
    @Bind(R.id.ll1)
    LinearLayout mLl1;
    @Bind(R.id.ll2)
    LinearLayout mLl2;
    @Bind(R.id.tab_difference)
    TabLayout mTabDifference;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.iv_remark)
    TextView mIvRemark;
    @Bind(R.id.valuable_bottom)
    LinearLayout mValuableBottom;
    @Bind(R.id.llParent)
    LinearLayout mLlParent;
    /**
     * Read from the "bill_id" intent extra; it is 0 when the extra is missing.
     */
    private int billId;
    /**
     * Map from CommonParams that getInitData refills on each request. Its keys are overwritten
     * each time, not accumulated.
     */
    private Map<String, String> mParams;
    /**
     * 1 while the first tab is selected and 0 for the second; it is sent as is_diff.
     */
    private int differenceType = 1;
    /**
     * Current page, starting at 1. It is incremented before a load-more request and rolled back if
     * that request fails.
     */
    private int page = 1;
    private RecordValueblesGoodsAdapter mValueblesGoodsAdapter;
    /**
     * True while the latest request is a load-more, so its response is appended instead of
     * replacing the list.
     */
    private boolean isMore;
    /**
     * Last remark received; the remark click handler reads it.
     */
    private String remark;

    /**
     * 初始化两个TAB
     */
    private void initTab() {
        // Only indexes 0 and 1 are read, so the array needs at least two entries. The listener is
        // added after both tabs, so the automatic selection of the first added tab triggers no
        // reload; the first load comes from initData.
        String[] difference = DeviceUtils.getStringArray2(R.array.stack_record_difference);
        mTabDifference.addTab(mTabDifference.newTab().setText(difference[0]));
        mTabDifference.addTab(mTabDifference.newTab().setText(difference[1]));
        mTabDifference.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    differenceType = 1;
                } else {
                    differenceType = 0;
                }
                // Switching filters restarts paging. For example, picking the second tab makes
                // getInitData send is_diff 0 and page 1.
                page = 1;
                isMore = false;
                mPresenter.loadDetail();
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
    public int bindView() {
        return R.layout.activity_record_report_loss;
    }

    @Override
    protected InventoryPlanDetailPresenter createPresenter() {
        return new InventoryPlanDetailPresenter(this, this);
    }

    @Override
    public Map<String, String> getInitData() {
        // Values are taken from the fields at call time, so billId, differenceType and page must
        // be updated before loadDetail runs. inventory_state and c are sent as fixed values.
        mParams.put("bill_id", String.valueOf(billId));
        mParams.put("is_diff", String.valueOf(differenceType));
        mParams.put("inventory_state", "1");
        mParams.put("c", "20");
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    // 初始化数据
    @Override
    public void initData() {
        super.initData();
        billId = getIntent().getIntExtra("bill_id", 0);
        // mParams must be assigned before the loadDetail call below, because getInitData writes
        // into it.
        mParams = CommonParams.getParams();
        mTvTitle.setText("交班记录详情");
        mTvMoreName.setText("交接多出商品：");
        mTvLackName.setText("交接缺少商品：");
        initTab();
        mSlRefre.setOnRefreshListener(this);
        mCommonRv.setBackgroundColor(DeviceUtils.getColor2(R.color.white));
        mLlBottom.setVisibility(View.GONE);
        mLl1.setVisibility(View.GONE);
        mLl2.setVisibility(View.GONE);
        mValuableBottom.setVisibility(View.VISIBLE);
        mPresenter.loadDetail();
    }

    @Override
    public void initDataSuccess(InventoryPlanDetailInfo entity) {
        remark = entity.getI().getRemark();
        mIvRemark.setText(entity.getI().getRemark());
        mTvMore.setText(String.valueOf(entity.getI().getMore_total()));
        mTvMoreMoney.setText("+￥" + entity.getI().getMore_price());
        mTvLoss.setText(String.valueOf(entity.getI().getLess_total()));
        mTvLossMoney.setText("-￥" + entity.getI().getLess_price());
        // The first response creates the adapter and attaches it to the list with a vertical
        // layout manager; later responses reuse it.
        if (mValueblesGoodsAdapter == null) {
            mValueblesGoodsAdapter = new RecordValueblesGoodsAdapter(entity.getI().getData());
            mValueblesGoodsAdapter.setOnLoadMoreListener(this);
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mValueblesGoodsAdapter);
        } else {
            // For a load-more, an empty page ends paging through loadMoreEnd; otherwise
            // loadMoreComplete lets the adapter ask for the next page. The data is appended either
            // way, while refresh and tab changes replace the list.
            if (isMore) {
                if (entity.getI().getData().size() < 1) {
                    mValueblesGoodsAdapter.loadMoreEnd();
                } else {
                    mValueblesGoodsAdapter.loadMoreComplete();
                }
                mValueblesGoodsAdapter.addData(entity.getI().getData());
            } else {
                mValueblesGoodsAdapter.setNewData(entity.getI().getData());
            }
        }
        // Runs after every success, so a pull-to-refresh spinner stops whichever branch ran.
        mSlRefre.setRefreshing(false);
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
        // A failed load-more undoes its page increment, so the retry asks for the same page. For
        // example, page goes from 2 to 3, the request fails, page returns to 2, and the next
        // attempt requests 3. A failure outside load-more only shows the message and stops
        // refreshing.
        if (isMore) {
            page--;
            mValueblesGoodsAdapter.loadMoreFail();
        }
        mSlRefre.setRefreshing(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //	返回
                finish();
                break;
            case R.id.iv_remark:  //	交班记录详情备注
                // A null or empty remark is replaced by a fixed message before it is passed to
                // d.a; the three callback methods are empty.
                d.a("", (remark == null || remark.equals("")) ? "该记录无备注信息" : remark, new b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("确定", "").a(false).a();
                break;
        }
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Incremented first so getInitData sends the next page.
        page++;
        isMore = true;
        mPresenter.loadDetail();
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Resetting page and isMore makes initDataSuccess replace the list through setNewData.
        page = 1;
        isMore = false;
        mPresenter.loadDetail();
    }
}
