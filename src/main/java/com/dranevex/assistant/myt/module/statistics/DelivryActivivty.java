/*
 * Shows a paged, pull-to-refresh list of takeaway delivery records for a date range read from the
 * intent extras "start" and "end". Each load goes through WaiMaiPresenter, and queryParam supplies
 * the range and current page as request parameters. The result returns through queryDataSeccess or
 * requestFail. The fields page and isHeader record which kind of load is pending: refresh resets
 * page to 1 and sets isHeader, while load-more increments page and clears isHeader. The adapter
 * and its header, which shows totals and the range, are built from the first successful result,
 * and picking a new range in the calendar drops them so they are rebuilt.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.app.FragmentManager;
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
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.adapter.WaiMaiAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.WaiMaiPresenter;
import com.dranevex.assistant.myt.module.statistics.contract.WaiMaiContract;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;

import java.util.Map;

public class DelivryActivivty extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, WaiMaiContract.WaiMaiView {

  @Bind(R.id.iv_back)
  ImageView mIvBack;
  @Bind(R.id.tv_title)
  TextView mTvTitle;
  @Bind(R.id.rc_life)
  RecyclerView mRcData;
  @Bind(R.id.refresh)
  SwipeRefreshLayout mSwipeLayout;
  private CalendarView mCalendarView;
  private boolean isFirst = true;
  /**
   * True while a pull-to-refresh load is pending, so its result replaces the list instead of being
   * appended.
   */
  private boolean isHeader = false;
  /**
   * 1-based page number sent with each request; raised before a load-more and rolled back by
   * requestFail if that load fails.
   */
  private int page = 1;
  /**
   * Range bounds are kept as strings and compared with DateTimeUtils.formatDate of today's start
   * when labelling the header.
   */
  private String mStBar;
  private String mEtBar;
  /**
   * Null until the first successful result; queryDataSeccess treats null as the signal to build
   * the adapter and header.
   */
  private WaiMaiAdapter mCashNoteAdapter;
  private WaiMaiPresenter mDeliveryPresenter;
  /**
   * Date label inside the list header, assigned in initHeadView, so it stays null until the first
   * result has arrived.
   */
  private TextView tvdate;

  @Override
  public int bindView() {
    return R.layout.activity_life_services;
  }

  @Override
  public void initData() {
    super.initData();
    // queryParam puts these values into the request, so they are read before the first load is
    // started.
    mStBar = getIntent().getStringExtra("start");
    mEtBar = getIntent().getStringExtra("end");
    mTvTitle.setText("外卖送货");
    mSwipeLayout.setOnRefreshListener(this);
    mDeliveryPresenter = new WaiMaiPresenter(this);
    mDeliveryPresenter.loadWaiMai();
  }


  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }

  @Override
  public void onLoadMoreRequested() {
    // The page is raised before the request so queryParam sends the next page number.
    page++;
    isHeader = false;
    mDeliveryPresenter.loadWaiMai();
  }

  @Override
  public void onRefresh() {
    // Restarts at page 1 and flags a refresh so the result replaces the existing data instead of
    // being added to it.
    page = 1;
    isHeader = true;
    mDeliveryPresenter.loadWaiMai();
  }

  @Override
  public void queryDataSeccess(WaiMaiInfo result) {
    // Past the last page ends load-more, for example last_page 3 with page now 4. This happens
    // only once an adapter exists, so a first load still builds the list. A refresh at page 1 with
    // last_page 0 also lands here, which is why the spinner is stopped too.
    if (result.getLast_page() < page && mCashNoteAdapter != null) {
      mCashNoteAdapter.loadMoreEnd();
      mSwipeLayout.setRefreshing(false);
    } else {
      // First result, or first after a new range: the header is added and the layout manager set
      // before the adapter is attached to the list.
      if (mCashNoteAdapter == null) {
        mCashNoteAdapter = new WaiMaiAdapter(result.getData());
        mCashNoteAdapter.setOnLoadMoreListener(this);
        mCashNoteAdapter.openLoadAnimation(3);
        View headerView = View.inflate(DelivryActivivty.this, R.layout.view_cash_note_header, null);

        initHeadView(headerView, result);

        mCashNoteAdapter.addHeaderView(headerView);
        mRcData.setLayoutManager(new LinearLayoutManager(this));
        mRcData.setAdapter(mCashNoteAdapter);
        mSwipeLayout.setRefreshing(false);
      } else {
        // The flag is cleared here so that a later load-more result is appended rather than
        // treated as a refresh.
        if (isHeader) {
          isHeader = false;
          mSwipeLayout.setRefreshing(false);
          mCashNoteAdapter.setNewData(result.getData());
        } else {
          mCashNoteAdapter.addData(result.getData());
          mCashNoteAdapter.loadMoreComplete();
        }
      }
    }
  }

  @Override
  public void requestFail(String reason) {
    mSwipeLayout.setRefreshing(false);
    // Only a failed load-more rolls the page back. For example, page 3 failing returns it to 2, so
    // the next load-more asks for page 3 again. A failed refresh keeps page 1.
    if (!isHeader && mCashNoteAdapter != null && page > 1) {
      page--;
      mCashNoteAdapter.loadMoreFail();
    }
    ToastUtils.showShort(this, reason);
  }

  @Override
  public RxAppCompatActivity getRxContext() {
    return this;
  }

  @Override
  public Map<String, String> queryParam() {
    // startTime, endTime and page are added to the map from CommonParams.getCommonParams(),
    // replacing any entries with the same keys.
    Map<String, String> params = CommonParams.getCommonParams();
    params.put("startTime", mStBar);
    params.put("endTime", mEtBar);
    params.put("page", String.valueOf(page));
    return params;
  }
  //点击时间跳出日历

  private void getCalendarDate() {
    // Opens the calendar dialog; the listener set below handles the range the user picks.
    FragmentManager fragmentManager = getSupportFragmentManager();
    CalendarView calendarView = new CalendarView(DelivryActivivty.this, true, false, false);
    calendarView.show(fragmentManager, "");
    calendarView.setOnResultListener(new CalendarView.OnResultListener() {
      @Override
      public void onRangeSelected(String startDay, String endDay) {
        page = 1;
        isFirst = true;
        mStBar = startDay;
        mEtBar = endDay;
        // Same labelling rule as initHeadView: one day equal to today shows 今日, any other single
        // day shows that date, and a range shows start-end.
        if (startDay.equals(endDay) && startDay
            .equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
          tvdate.setText("今日");
        } else if (startDay.equals(endDay) && !startDay
            .equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
          tvdate.setText(startDay);
        } else {
          tvdate.setText(startDay + "-" + endDay);
        }
        // Dropping the adapter sends the next result through the first-load branch, which builds a
        // fresh adapter and header for the new range.
        mCashNoteAdapter = null;
        onRefresh();
      }
    });
  }

  /**
   * Fills the header from the first result and hides the ll_way row. The date label opens the
   * calendar when tapped.
   */
  private void initHeadView(View headerView, WaiMaiInfo result) {
    tvdate = (TextView) headerView.findViewById(R.id.tv_date);
    headerView.findViewById(R.id.ll_way).setVisibility(View.GONE);
    TextView tvToPrice = (TextView) headerView.findViewById(R.id.to_price);
    TextView tvSalesPrice = (TextView) headerView.findViewById(R.id.sales_price);
    // Totals are written only when present; otherwise the header keeps its layout text.
    if (result.getTotalPrice() != null) {
      tvToPrice.setText("¥" + result.getTotalPrice());
    }

    if (result.getTotalProfit() != null) {
      tvSalesPrice.setText("¥" + result.getTotalProfit());
    }

    // equals is called on mStBar, so the "start" extra or a calendar pick must have set it.
    if (mStBar.equals(mEtBar) && mStBar
        .equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
      tvdate.setText("今日");
    } else if (mStBar.equals(mEtBar) && !mStBar
        .equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
      tvdate.setText(mStBar);
    } else {
      tvdate.setText(mStBar + "-" + mEtBar);
    }
    tvdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getCalendarDate();
      }
    });
  }


}
