/*
 * Shows a paged ranking of goods for a date range, sorted by one of three keys and filtered by a
 * goods type picked from a popup menu. initData reads the range from the launching intent and asks
 * RanksPresenter to load. queryParam turns the current state into request parameters, and
 * queryDataSeccess or requestFail handle the answer. The fields page, isFirst and isHeader are
 * shared by every trigger (range pick, tab change, menu pick, pull to refresh, load more). Each
 * trigger sets some of them before calling loadRanks, and queryDataSeccess reads them to decide
 * whether to replace the list, refresh it or append a page.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.adapter.RanksAdater;
import com.dranevex.assistant.myt.module.statistics.presenter.RanksPresenter;
import com.dranevex.assistant.myt.module.statistics.contract.RanksContract;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;
import com.dranevex.assistant.myt.widgets.PopupMenu;

import java.util.Map;

public class GoodsRankActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,RanksContract.RanksView {
    @Bind(R.id.v_line1)
    View mvLine1;
    @Bind(R.id.v_line2)
    View mvLine2;
    @Bind(R.id.v_line3)
    View mvLine3;
    private PopupMenu mPopupMenu;

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_search)
    ImageView mTvSearch;
    @Bind(R.id.rg_type)
    RadioGroup mRgType;
    @Bind(R.id.rc_data)
    RecyclerView mRcData;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvRankType;

    private RanksAdater mRanksAdater;
    private String mStBar;
    private String mEtBar;
    private RanksPresenter mGoodssRankPresenter;
    /**
     * The 1-based page number sent with each request. Load more increments it, and requestFail
     * steps it back when a load-more page fails.
     */
    private int page = 1;

    /**
     * The goods type id, taken from the popup menu position. It is sent as goodsType and is also
     * passed to the adapter and to the detail and search screens.
     */
    private int way = 1;

    /**
     * The sort keys sent as orderBy, indexed by TypeNumber: 0 for the total tab, 1 for the amount
     * tab and 2 for the profits tab.
     */
    String[] type = new String[]{"money", "num","profit"};

    private int TypeNumber = 0;

    /**
     * True from a reset until its first answer is shown. While it is set, the next answer replaces
     * the list instead of being appended.
     */
    private boolean isFirst = true;

    /**
     * Set by pull to refresh so that its answer replaces the rows. Load more clears it, and so
     * does the refresh branch once it has applied the answer.
     */
    private boolean isHeader = false;

    @Override
    public int bindView() {
        return R.layout.activity_goods_rank;
    }

    /**
     * 获取日历
     */
    private void getCalendarDate() {
        FragmentManager manager = getSupportFragmentManager();
        CalendarView mCalendarView = new CalendarView(this, true, false, true);//初始化Calendar对话框
        mCalendarView.show(manager, "");
        mCalendarView.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                // The picked range replaces the one from the intent and is used by every later
                // request and by the search screen.
                mStBar = start;
                mEtBar = end;
                // Label rule: if start and end are equal and match today's formatted date, the
                // today label is shown. If they are equal on another day, that date is shown. A
                // span shows the two strings joined by a dash.
                if (start.equals(end) && start.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText("今日");
                } else if (start.equals(end) && !start.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText(start);
                } else {
                    mTvTime.setText(start + "-" + end);
                }

                // Going back to page 1 with isFirst set makes queryDataSeccess swap the whole list
                // for the new range instead of appending to it.
                page = 1;
                isFirst = true;
                mGoodssRankPresenter.loadRanks();
            }
        });
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mStBar = getIntent().getStringExtra("start");
        mEtBar = getIntent().getStringExtra("end");

        // For a multi-day range whose end matches today's formatted date, the end is replaced with
        // TimeUtils.getToday(). The label and the request then use that value.
        if (!mStBar.equals(mEtBar) && mEtBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mEtBar = TimeUtils.getToday();
        }

        if (mStBar.equals(mEtBar) && mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvTime.setText("今日");
        } else if (mStBar.equals(mEtBar) && !mStBar.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
            mTvTime.setText(mStBar);
        } else {
            mTvTime.setText(mStBar + "-" + mEtBar);
        }
        mPopupMenu = new PopupMenu(this);
        // Starts on the total tab, which matches the initial TypeNumber of 0.
        mRgType.check(R.id.rb_total);
        mTvRankType.setText("收银商品排名");
        mSwipeLayout.setOnRefreshListener(this);

        initRightPic(mTvRankType, R.drawable.btn_down, true);
        mGoodssRankPresenter = new RanksPresenter(this);
        // The first load runs with page 1 and isFirst true, so its answer builds the adapter.
        mGoodssRankPresenter.loadRanks();
    }

    /**
     * Shows the first view as the underline of the selected tab and hides the other two. INVISIBLE
     * keeps their space, so the tab row does not shift.
     */
    private void setVisibleLine(View vLine, View v2, View v3) {
        vLine.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                isFirst = true;
                // Each tab sets TypeNumber before loadRanks so that queryParam sends the matching
                // orderBy key; for example, the profits tab sends profit.
                switch (checkedId) {
                    case R.id.rb_total:

                        TypeNumber = 0;
                        mGoodssRankPresenter.loadRanks();
                        setVisibleLine(mvLine1, mvLine2, mvLine3);
                        break;
                    case R.id.rb_amount:
                        TypeNumber = 1;
                        mGoodssRankPresenter.loadRanks();
                        setVisibleLine(mvLine2, mvLine1, mvLine3);
                        break;
                    case R.id.rb_profits:
                        TypeNumber = 2;
                        mGoodssRankPresenter.loadRanks();
                        setVisibleLine(mvLine3, mvLine2, mvLine1);
                        break;
                }
            }
        });
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(PopupMenu.MENUITEM menuItem, String text, int pos) {
                mTvRankType.setText(text);
                page = 1;
                isFirst = true;
                way = pos;
                // Dropping the adapter makes the next answer build a new one with the new way
                // passed to its constructor. The item click handler ignores taps until then.
                mRanksAdater = null;
                mGoodssRankPresenter.loadRanks();
            }
        });

        // One intent is reused for every tap; each tap overwrites its way and data extras before
        // the detail screen starts.
        final Intent detailIntent = new Intent(this, RanksDetailsActivity.class);
        mRcData.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While a new goods type loads, the rows still shown belong to the old type.
                if (mRanksAdater == null) return;
                detailIntent.putExtra("way", way);
                // The row at the tapped position is cast to Parcelable so it can travel as an
                // intent extra.
                detailIntent.putExtra("data", (Parcelable) mRanksAdater.getData().get(position));
                startActivity(detailIntent);
            }
        });

    }

    @OnClick({R.id.tv_time, R.id.iv_back, R.id.tv_title,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                getCalendarDate();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                mPopupMenu.showAsDropDownAt(R.id.tv_title);
                break;
            case R.id.tv_search:
                // Search opens with the current range and goods type, and its type extra is always
                // set to rank.
                Intent intent = new Intent(this, SearchRanksActivity.class);
                intent.putExtra("start", mStBar);
                intent.putExtra("end", mEtBar);
                intent.putExtra("type", "rank");
                intent.putExtra("way", way);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing isHeader makes this page's answer go to the append branch.
        isHeader = false;
        page++;
        mGoodssRankPresenter.loadRanks();

    }

    @Override
    public void onRefresh() {
        page = 1;
        isHeader = true;
        mGoodssRankPresenter.loadRanks();
    }


    @Override
    public void queryDataSeccess(RanksInfo info) {

        // Past the last page, for example last_page 3 while page is 4 after a load more, the
        // adapter is told that no more data exists. If isFirst is still set after a reset, the
        // rows are still replaced, so the previous filter's rows do not stay on screen.
        if (info.getLast_page() < page && mRanksAdater != null) {//最后一页小于当前页
            //没有更多数据要显示了
            mRanksAdater.loadMoreEnd();
            mSwipeLayout.setRefreshing(false);
            if (isFirst) {
                mRanksAdater.setNewData(info.getData());
                isFirst = false;
            }
        } else if (isFirst) {//当前页为第一页
            // The adapter is built only on the first answer after start, or after a menu pick
            // cleared it. Other resets reuse it through setNewData.
            if (mRanksAdater == null) {
                if (info.getNext_page_url() == null) {

                    mSwipeLayout.setRefreshing(false);
                }
                mRanksAdater = new RanksAdater(info.getData(), way);

                mRcData.setLayoutManager(new LinearLayoutManager(this));
                View emptyView = View.inflate(this, R.layout.view_empty_data, null) ;
                // The adapter shows this view whenever its data list is empty.
                mRanksAdater.setEmptyView(emptyView);
                mRanksAdater.setOnLoadMoreListener(this);

                mRcData.setAdapter(mRanksAdater);
            } else {
                mRanksAdater.setNewData(info.getData());
            }
            mSwipeLayout.setRefreshing(false);
            isFirst = false;
        } else if (isHeader) {//当前为刷新
            isHeader = false;
            mSwipeLayout.setRefreshing(false);
            mRanksAdater.setNewData(info.getData());
        } else {//正常请求数据页
            // A plain load more appends the page, and loadMoreComplete lets the adapter accept the
            // next load-more request.
            mRanksAdater.addData(info.getData());

            mRanksAdater.loadMoreComplete();
        }

    }

    @Override
    public Map<String, String> queryParam() {
        Map<String, String> params = CommonParams.getBaseParams();
        params.put("startDate",mStBar);
        params.put("endDate",mEtBar);
        params.put("page", String.valueOf(page));
        // TypeNumber picks the key; for example, 2 sends orderBy=profit.
        params.put("orderBy", type[TypeNumber]);
        params.put("goodsType", String.valueOf(way));
        return params;
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
        mSwipeLayout.setRefreshing(false);
        // Only a failed load-more page is undone: page goes back one so the retry asks for the
        // same page, and the adapter shows its failed state. A failed first load or refresh leaves
        // page unchanged and only stops the spinner.
        if (mRanksAdater != null && !isFirst && !isHeader) {
            page--;
            mRanksAdater.loadMoreFail();
        }
    }
}
