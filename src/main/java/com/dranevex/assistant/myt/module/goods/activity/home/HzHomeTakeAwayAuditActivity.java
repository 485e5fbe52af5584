/*
 * Shows a tabbed, paged list of takeaway goods audit records. The user can select rows to sync
 * them or resubmit them for audit, or tap a row to open a detail screen. Tab position picks an
 * audit state, and every fetch goes through the presenter's queryAuditPage using the shared page,
 * state and isMore fields. Results come back to initPageSeccess, which replaces or appends rows,
 * or to requestFail. The adapter holds the selection, and the select-all box and bottom buttons
 * are kept in step with it. Refresh, tab change and resume each reset paging and clear the
 * selection.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsStockTakeAwayAuditAdapter;
import com.dranevex.assistant.myt.module.goods.contract.HzTakeAwayAuditContract;
import com.dranevex.assistant.myt.module.goods.entity.HzHomeTakeAwayAuditInfo;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsAuditPresenter;
import com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 外卖审核
 */

public class HzHomeTakeAwayAuditActivity extends BaseActivity<HzTakeAwayAuditContract.HzTakeAwayAuditCallback, GoodsAuditPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HzTakeAwayAuditContract.HzTakeAwayAuditCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tab_category)
    TabLayout mTabCategory;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.swi_refresh)
    SwipeRefreshLayout swiRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.bt_synchronization)
    Button mBtSynchronization;
    @Bind(R.id.bt_again)
    Button mBtAgain;
    /**
     * Null until the first successful load, so every handler that uses it checks for null first.
     */
    private GoodsStockTakeAwayAuditAdapter mGoodsStockTakeAwayAuditAdapter;//审核商品列表适配器
    /**
     * Created once in initData and reused for each row tap, so extras from an earlier tap stay
     * unless they are overwritten or removed.
     */
    private Intent mTotalInventoryDetailIntent;//进入盘点详情的页面意图
    /**
     * One-based page number. It is incremented before a load-more request and rolled back in
     * requestFail if that request fails.
     */
    private int page = 1;//页数
    /**
     * Tells initPageSeccess whether a result is appended (true) or replaces the list (false). It
     * is cleared once the result is handled.
     */
    private boolean isMore;//是否是加载更多
    /**
     * Tab 0 maps to 0, tab 1 to -1 and any later tab to 1. It starts at 0, matching tab 0, for
     * requests made before any tab event.
     */
    private int state;//请求的审核状态：-1、0、1
    /**
     * Passed to the adapter on creation and again through setType on every later result, so rows
     * render for the current tab.
     */
    private int type;//当前选中的标签位置
    private boolean isCheck; //判断选择全部状态


    @Override
    public int bindView() {
        return R.layout.activity_home_take_away_auditt;
    }

    @Override
    protected GoodsAuditPresenter createPresenter() {
        return new GoodsAuditPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("外卖商品审核");//设置标题
        swiRefresh.setOnRefreshListener(this);
        //添加tablayout数据
        String[] stringArray = DeviceUtils.getStringArray2(R.array.hz_takeaway);
        // Built before any row can be tapped. The row click handler dereferences it without a null
        // check.
        mTotalInventoryDetailIntent = new Intent(this, TotalInventoryDetailActivity.class);
        for (int i = 0; i < stringArray.length; i++) {
            mTabCategory.addTab(mTabCategory.newTab().setText(stringArray[i]));//设置tabLayout标题
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mTabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab always starts again from page 1 and replaces the list, never appending
                // to it.
                isMore = false;
                page = 1;
                type = tab.getPosition();
                mAllCheck.setChecked(false);//选择的全部按钮改正为不选状态
                // Only the tab at position 1 (state -1) shows the resubmit button. The other tabs
                // hide it.
                if (tab.getPosition() == 0) {
                    state = 0;
                    mPresenter.queryAuditPage(state, page);//查询对应状态的数据
                    mBtAgain.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    state = -1;
                    mPresenter.queryAuditPage(state, page);//查询对应状态的数据
                    mBtAgain.setVisibility(View.VISIBLE);//显示重新发起审核
                } else {
                    state = 1;
                    mPresenter.queryAuditPage(state, page);//查询对应状态的数据
                    mBtAgain.setVisibility(View.GONE);//隐藏重新发起审核
                }
                // Before the first load there is no adapter and so no selection to clear.
                if (mGoodsStockTakeAwayAuditAdapter != null) {
                    mGoodsStockTakeAwayAuditAdapter.deleteALLCheckData(null, false);//清空所有选中数据
                }
                setBottomChangeColor(mBtSynchronization, false);//底部按钮不可点击状态
                setBottomChangeColor(mBtAgain, false);//底部按钮不可点击状态

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //添加条目点击事件
        mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every adapter item is a DataBean. Any other item type would throw a
                // ClassCastException here.
                HzHomeTakeAwayAuditInfo.IBean.DataBean data = ((HzHomeTakeAwayAuditInfo.IBean.DataBean) adapter.getData().get(position));

                //修改实体类结构
                if (data.getGoods().getCategoryName() != null && !data.getGoods().getCategoryName().isEmpty()) {
                    GoodsManagementInfo.IBean.DataBean.CategoryFirstBean category_first = new GoodsManagementInfo.IBean.DataBean.CategoryFirstBean();
                    category_first.setCategoryName(data.getGoods().getCategoryName());
                    data.getGoods().setCategory_first(category_first);
                    if (data.getGoods().getSubName() != null && !data.getGoods().getSubName().isEmpty()) {
                        GoodsManagementInfo.IBean.DataBean.CategorySecondBean category_second = new GoodsManagementInfo.IBean.DataBean.CategorySecondBean();
                        category_second.setCategoryName(data.getGoods().getSubName());
                        data.getGoods().setCategory_second(category_second);
                    }
                }
                mTotalInventoryDetailIntent.putExtra("data", data.getGoods());//传递数据
                if (state == 1) {
                    mTotalInventoryDetailIntent.putExtra("input", false);//state为1时传入不可输入标记
                } else {
                    mTotalInventoryDetailIntent.removeExtra("input");//复用的意图不保留上次的标记
                }
                // No result is read here. onResume reloads the list when this screen comes back
                // into view.
                startActivityForResult(mTotalInventoryDetailIntent, 666);//进入详情
            }
        });
        //选择全部添加事件
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs, the click has already toggled the box, so
                // isChecked gives the new state.
                isCheck = mAllCheck.isChecked();//与选择全部按钮的状态保持一致
                // With no adapter yet, the click changes only the box and leaves the buttons as
                // they were.
                if (mGoodsStockTakeAwayAuditAdapter != null) {
                    List data = mGoodsStockTakeAwayAuditAdapter.getData();
                    if (isCheck) {//选择全部
                        mGoodsStockTakeAwayAuditAdapter.setALLCheckData(data);//选择全部信息
                    } else {//取消选择全部
                        mGoodsStockTakeAwayAuditAdapter.deleteALLCheckData(data, true);//删除全部选中信息
                    }
                    setBottomChangeColor(mBtSynchronization, isCheck);//改变底部按钮颜色状态
                    setBottomChangeColor(mBtAgain, isCheck);
                }
            }
        });
    }

    /**
     * 初始化列表数据
     *
     * @param iBean 数据源
     */
    @Override
    public void initPageSeccess(HzHomeTakeAwayAuditInfo iBean) {
        // The first success builds the adapter with the type and data of that response. Later
        // responses take the else branch.
        if (mGoodsStockTakeAwayAuditAdapter == null) {
            //设置数据
            mGoodsStockTakeAwayAuditAdapter = new GoodsStockTakeAwayAuditAdapter(iBean.getI().getData(), type);
            mGoodsStockTakeAwayAuditAdapter.setOnLoadMoreListener(this);//添加加载更多
            View view = View.inflate(this, R.layout.view_empty_data, null);
            mGoodsStockTakeAwayAuditAdapter.setEmptyView(view);//添加空数据
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mGoodsStockTakeAwayAuditAdapter.setOnClickCheckBox(new GoodsStockTakeAwayAuditAdapter.CheckedChangeCallback() {
                @Override
                public void onItemChecked() {//选择了一个
                    // Stays true only if every index from 0 to size-1 is in the selection map. For
                    // example, with 3 rows and keys {0, 2} it becomes false and the select-all box
                    // is left unchanged. An empty list leaves it true.
                    boolean hasData = true;
                    if (mGoodsStockTakeAwayAuditAdapter != null) {
                        Map<Integer, Integer> alLCheckData = mGoodsStockTakeAwayAuditAdapter.getALLCheckData();
                        for (int i = 0; i < mGoodsStockTakeAwayAuditAdapter.getData().size(); i++) {
                            if (!(alLCheckData.containsKey(i))) {
                                hasData = false;
                            }
                        }
                    }
                    if (hasData) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // Checking any single row is enough to make both bottom buttons active.
                    setBottomChangeColor(mBtSynchronization, true);//底部按钮可点击
                    setBottomChangeColor(mBtAgain, true);
                }

                @Override
                public void onItemUnchecked() {//取消当前按钮
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    // True if any row index is still selected. For example, unchecking the last
                    // selected row leaves the map without row keys, so both buttons become
                    // inactive.
                    boolean hasData = false;
                    Map<Integer, Integer> alLCheckData = mGoodsStockTakeAwayAuditAdapter.getALLCheckData();
                    for (int i = 0; i < mGoodsStockTakeAwayAuditAdapter.getData().size(); i++) {
                        if (alLCheckData.containsKey(i)) {
                            hasData = true;
                        }
                    }
                    setBottomChangeColor(mBtSynchronization, hasData);//根据选择的数据个数，显示底部按钮是否可点击
                    setBottomChangeColor(mBtAgain, hasData);
                }
            });
            mRvContent.setAdapter(mGoodsStockTakeAwayAuditAdapter);
        } else {
            mGoodsStockTakeAwayAuditAdapter.setType(type);
            //下拉刷新
            if (!isMore) {
                mGoodsStockTakeAwayAuditAdapter.setNewData(iBean.getI().getData());
            } else {
                // When the server's last page is at or below the page just fetched, more loading
                // is disabled. For example, last_page 3 with page 3 calls loadMoreEnd, while page
                // 2 calls loadMoreComplete.
                if (iBean.getI().getLast_page() <= page) {
                    mGoodsStockTakeAwayAuditAdapter.loadMoreEnd();//加载全部完成
                } else {
                    mGoodsStockTakeAwayAuditAdapter.loadMoreComplete();//加载更多成功
                }
                mGoodsStockTakeAwayAuditAdapter.addData(iBean.getI().getData());//添加数据
                isMore = false;
            }
        }

        // Runs for both first and later results, so the refresh spinner stops either way.
        swiRefresh.setRefreshing(false);//加载完成，关闭刷新

    }

    /**
     * Also wired to these three ids by the view binder. Each case maps to one of the bound
     * buttons.
     */
    @OnClick({R.id.iv_back, R.id.bt_synchronization, R.id.bt_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_synchronization://点击了同步
                if (mGoodsStockTakeAwayAuditAdapter != null) {
                    // Returns without a request when nothing is selected, even though the button
                    // may look active.
                    if (!mGoodsStockTakeAwayAuditAdapter.judgeCheck()) {//判断是否选择了数据
                        return;
                    }
                    // The barcodes of all selected rows are sent to the presenter as one string.
                    String barCode = mGoodsStockTakeAwayAuditAdapter.getCheckBarCode();
                    mPresenter.confirmSync(barCode);//同步选中的商品
                }
                break;
            case R.id.bt_again:
                if (mGoodsStockTakeAwayAuditAdapter != null) {
                    if (!mGoodsStockTakeAwayAuditAdapter.judgeCheck())//判断是否选择了数据
                        return;
                    // Resubmits by the selected record ids rather than by barcode, unlike sync.
                    mPresenter.confirmResubmit(mGoodsStockTakeAwayAuditAdapter.getCheckId());//进行重新审核逻辑
                }
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so the response is matched against the new value
        // in initPageSeccess.
        page++;//页数加1
        isMore = true;//变成加载更多
        mPresenter.queryAuditPage(state, page);//进行加载更多的逻辑
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onRefresh() {
        // Clears the selection before the request, because the reloaded rows may not line up with
        // the old selected indices.
        isMore = false;
        page = 1;
        if (mGoodsStockTakeAwayAuditAdapter != null) {
            mGoodsStockTakeAwayAuditAdapter.deleteALLCheckData(null, false);//清空所有选中数据
        }
        isCheck = false;
        mAllCheck.setChecked(false);//选择的全部按钮改正为不选状态
        setBottomChangeColor(mBtSynchronization, false);
        setBottomChangeColor(mBtAgain, false);
        // Reuses the state of the current tab, so a refresh stays on the same audit status.
        mPresenter.queryAuditPage(state, page);//根据之前请求的类型，进行重新搜索
    }

    /**
     * 请求失败回调
     *
     * @param info 提示的语句
     */
    @Override
    public void requestFail(String info) {
        ToastUtils.showShort(this, info);
        swiRefresh.setRefreshing(false);//关闭刷新状态
        // Only a failed load-more rolls back the page. A failed refresh or tab load keeps the
        // current list and page 1.
        if (isMore && mGoodsStockTakeAwayAuditAdapter != null) {
            page--;//加载失败，页数回退
            isMore = false;
            mGoodsStockTakeAwayAuditAdapter.loadMoreFail();
        }
    }

    /**
     * 同步或重新审核成功回调
     *
     * @param info 提示的语句
     */
    @Override
    public void synchronizingOrAgainSeccess(String info) {
        // Refreshes first, which also clears the selection, so the synced or resubmitted rows are
        // reloaded with their new status.
        onRefresh();//重新加载数据
        ToastUtils.showShort(this, info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including first start and coming back from
        // the detail screen, using the current tab's state.
        onRefresh();
    }
}
