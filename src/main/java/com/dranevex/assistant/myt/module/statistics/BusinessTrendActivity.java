/*
 * Shows sales and profit per date for a chosen date range, as a line chart, a bar chart or a list.
 * initData sets a default range, creates the presenter and asks it to load. queryParam exposes the
 * range as request parameters, and requestData or requestFail receive the outcome. setData turns
 * the result into axis lists and redraws whichever view is active. Tapping the right-hand text
 * cycles the view through the switchOver counter, and tapping the time text opens a calendar that
 * changes the range and reloads.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.adapter.BusinessTrendAdapter;
import com.dranevex.assistant.myt.module.statistics.contract.BusinessTrendContract;
import com.dranevex.assistant.myt.module.statistics.presenter.BusinessTrendPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;
import com.dranevex.assistant.myt.widgets.mpchart.ChartHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusinessTrendActivity extends BaseRxActivity implements BusinessTrendContract.BusinessTrendView {


    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.barChart1)
    BarChart mBarChart1;
    @Bind(R.id.lineChart)
    LineChart mLineChart;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_sales)
    TextView mTvSales;
    @Bind(R.id.tv_profits)
    TextView mTvProfits;
    @Bind(R.id.ll_total)
    LinearLayout mLlTotal;
    @Bind(R.id.rc_total_date)
    RecyclerView mRcTotalDate;
    @Bind(R.id.list_chart)
    LinearLayout mListChart;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;

    private BusinessTrendPresenter mBusinessTrendPresenter;
    /**
     * Start and end of the current range, sent as startDate and endDate; both are set before the
     * first load.
     */
    private String mStBar;
    private String mEtBar;

    private BusinessTrendInfo mTrendInfo;
    private List<Float> mYAxisValues1;
    private List<Float> mYAxisValues2;
    private List<String> titles;
    private List<List<Float>> yAxisValues;

    /**
     * X positions 0..n-1, one per date, used only by the bar chart.
     */
    private List<Integer> xAxisValues;

    /**
     * Holds the same trend object once per date, so the adapter gets one item per date.
     */
    private List<BusinessTrendInfo> mRecycData;
    private BusinessTrendAdapter mBusinessTrendAdapter;

    /**
     * switchOver % 3 picks the view a tap switches to: 1 gives bar, 2 gives list, 0 gives line. It
     * starts at 1 because the line chart is shown first.
     */
    private int switchOver = 1;
    private boolean isFirst = true;
    /**
     * These three flags record the visible view so setData can redraw the right one after a
     * reload.
     */
    private boolean isLine = true;
    private boolean isBar = false;
    private boolean isList = false;

    @Override
    public void initData() {
        super.initData();

        mRecycData = new ArrayList<>();

        mStBar = TimeUtils.getStartDate();
        // The default range runs from TimeUtils.getStartDate() to today's start, formatted by
        // DateTimeUtils.
        mEtBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        mTvTime.setText(mStBar + "" + mEtBar);
        mTvTitle.setText("");
        mBusinessTrendPresenter = new BusinessTrendPresenter(this);
        // The presenter is created and asked to load only after mStBar and mEtBar are set, since
        // queryParam reads them.
        mBusinessTrendPresenter.loadBusinessTrend();

        mTvRight.setText("");
        mTvRight.setVisibility(View.VISIBLE);
        changePicture(R.drawable.button_quxian, mTvRight);

    }

    @Override
    public int bindView() {
        return R.layout.activity_business_trend;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }


    @OnClick({R.id.tv_time, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                getCalendarDate();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                // Until a trend has arrived there is nothing to chart, so the switch waits for it.
                if (mTrendInfo == null) {
                    break;
                }
                // Trace: the first tap has switchOver 1 and shows the bar chart, the second has 2
                // and shows the list, the third has 3 and returns to the line chart. Each branch
                // also swaps the right-hand icon.
                if (switchOver % 3 == 0) {
                    isLine = true;
                    isBar = false;
                    isList = false;

                    mLineChart.setVisibility(View.VISIBLE);
                    mBarChart1.setVisibility(View.GONE);
                    mListChart.setVisibility(View.GONE);

                    changePicture(R.drawable.zhuzhuangtu, mTvRight);

                    // Reuses the lists built by the last setData, so a mode switch needs no new
                    // request.
                    ChartHelper.setupLineChart(mLineChart, mTrendInfo.getDateTimeList(), yAxisValues, titles, false, null);
                } else if (switchOver % 3 == 1) {
                    isLine = false;
                    isBar = true;
                    isList = false;

                    mLineChart.setVisibility(View.GONE);
                    mListChart.setVisibility(View.GONE);

                    mBarChart1.setVisibility(View.VISIBLE);

                    changePicture(R.drawable.biaoge, mTvRight);
                    ChartHelper.setupBarChart(mBarChart1, xAxisValues, mYAxisValues1, mYAxisValues2, "", "", mTrendInfo.getDateTimeList());

                } else if (switchOver % 3 == 2) {

                    isLine = false;
                    isBar = false;
                    isList = true;

                    mLineChart.setVisibility(View.GONE);
                    mBarChart1.setVisibility(View.GONE);

                    mListChart.setVisibility(View.VISIBLE);

                    changePicture(R.drawable.button_quxian, mTvRight);

                    // The adapter and layout manager are created on the first switch to the list;
                    // later switches only hand the data over again.
                    if (mBusinessTrendAdapter == null) {
                        mBusinessTrendAdapter = new BusinessTrendAdapter(mRecycData);
                        mRcTotalDate.setLayoutManager(new LinearLayoutManager(this));
                        mRcTotalDate.setAdapter(mBusinessTrendAdapter);
                    } else {
                        mBusinessTrendAdapter.setNewData(mRecycData);

                    }
                }
                // Only reached when data exists, so a tap before the first result does not advance
                // the cycle.
                switchOver++;
                break;
        }
    }

    @Override
    public Map<String, String> queryParam() {
        // The base parameters are extended with the range and an empty goodsType on each call, so
        // a new range is picked up by the next load.
        Map<String, String> map = CommonParams.getBaseParams();
        map.put("startDate", mStBar);
        map.put("endDate", mEtBar);
        map.put("goodsType", "");

        return map;
    }

    @Override
    public void requestData(BusinessTrendInfo trendInfo) {
        setData(trendInfo);
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    private void getCalendarDate() {
        FragmentManager fm = getSupportFragmentManager();
        CalendarView editNameFragment = new CalendarView(this, true, false, false);
        editNameFragment.show(fm, "");
        editNameFragment.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String dateFrom, String dateEnd) {

                mStBar = dateFrom;
                mEtBar = dateEnd;

                // A single day equal to today gives an empty label, a single other day shows that
                // date, and a real range shows both ends joined.
                if (dateFrom.equals(dateEnd) && dateFrom.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText("");
                } else if (dateFrom.equals(dateEnd) && !dateFrom.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText(dateFrom);
                } else {
                    mTvTime.setText(dateFrom + "" + dateEnd);
                }
                // Reloads with the new mStBar and mEtBar; the result comes back through
                // requestData.
                mBusinessTrendPresenter.loadBusinessTrend();
            }
        });
    }

    //更改按钮图片大小
    private void changePicture(int resourceRoundPic, TextView textView) {

        Drawable drawable = getResources().getDrawable(resourceRoundPic);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }


    private void setData(BusinessTrendInfo trendInfo) {
        mTrendInfo = trendInfo;

        // Cleared first so that repeated loads do not pile up items from earlier ranges.
        mRecycData.clear();

        for (int i = 0; i < trendInfo.getDateTimeList().size(); i++) {
            mRecycData.add(trendInfo);
        }


        xAxisValues = new ArrayList<>();
        for (int i = 0; i < trendInfo.getDateTimeList().size(); i++) {
            xAxisValues.add(i);
        }

        mYAxisValues1 = new ArrayList<>();
        mYAxisValues2 = new ArrayList<>();

        // Loops over the money list and reads the profit list at the same index, so the profit
        // list must have at least as many entries.
        for (int i = 0; i < trendInfo.getCashMoneyTotalList().size(); i++) {
            mYAxisValues1.add(Float.valueOf(trendInfo.getCashMoneyTotalList().get(i)));
            mYAxisValues2.add(Float.valueOf(trendInfo.getCashProfitTotalList().get(i)));
        }

        yAxisValues = new ArrayList<>();
        yAxisValues.add(mYAxisValues1);
        yAxisValues.add(mYAxisValues2);

        // With no dates, one zero point is added to each series and the end date is appended to
        // the trend's own date list. Example: end date D gives x [0], y [0] and [0], and dates
        // [D], so each chart still has one point.
        if (mTrendInfo.getDateTimeList().size() == 0) {
            xAxisValues.add(0);
            mYAxisValues1.add(0f);
            mYAxisValues2.add(0f);
            mTrendInfo.getDateTimeList().add(mEtBar);
        }

        titles = new ArrayList<>();
        titles.add("");
        titles.add("");

        // The first result always draws the line chart, matching the initial isLine state.
        if (isFirst || isLine) {
            isFirst = false;
            ChartHelper.setupLineChart(mLineChart, trendInfo.getDateTimeList(), yAxisValues, titles, false, null);
        } else if (isBar) {
            ChartHelper.setupBarChart(mBarChart1, xAxisValues, mYAxisValues1, mYAxisValues2, "", "", mTrendInfo.getDateTimeList());
        } else if (isList) {
            // isList is set only in the branch that creates the adapter, so the adapter exists by
            // the time this runs.
            mBusinessTrendAdapter.setNewData(mRecycData);
        }
    }
}
