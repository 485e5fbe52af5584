/*
 * Shows a statistics report for a chosen date range: amounts and profits split across three
 * categories with percent bars, average margin, net profit and stock figures. initData sets today
 * as the range, creates a StatisticsPresenter with this activity as its view and calls
 * loadStatistics. Results come back through queryDataOneSeccess, which fills most views via
 * setData, and queryDataTwoSeccess, which sets the stock total and stops the spinner; requestFail
 * also stops it and shows the message. mStBar and mEtBar hold the range shared by queryParam, the
 * calendar picker, the time label and the extras sent to detail screens.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.StatisticsContract;
import com.dranevex.assistant.myt.module.statistics.presenter.StatisticsPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.CalendarView;
import com.dranevex.assistant.myt.widgets.permission.CustomLinerLayout;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.Map;

/**
 * 报表统计
 */
public class StatisticsActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, StatisticsContract.StatisticsView {


    /**
     * Label for the current range and also the tap target that opens the calendar picker.
     */
    @Bind(R.id.tv_time)
    TextView mTvTime;
    /**
     * 总金额
     */
    @Bind(R.id.tv_total_money)
    TextView mTvTotalMoney;
    /**
     * 结算金额
     */
    @Bind(R.id.tv_pay_money)
    TextView mTvPayMoney;
    /**
     * 结算进度栏
     */
    @Bind(R.id.pbar_cash)
    RoundCornerProgressBar mPbarCash;
    /**
     * 结算占比
     */
    @Bind(R.id.tv_cash_percent)
    TextView mTvCashPercent;
    /**
     * 结算整体布局（点击进入现金报表页面）
     */
    @Bind(R.id.ll_pay_cash)
    LinearLayout mLlPayCash;
    /**
     * 散客金额
     */
    @Bind(R.id.tv_life_money)
    TextView mTvLifeMoney;
    /**
     * 散客进度栏
     */
    @Bind(R.id.pbar_life)
    RoundCornerProgressBar mPbarLife;
    /**
     * 散客占比
     */
    @Bind(R.id.tv_life_percent)
    TextView mTvLifePercent;
    /**
     * 散客整体布局(点击进入散客页面)
     */
    @Bind(R.id.ll_life_money)
    LinearLayout mLlLifeMoney;
    /**
     * 外卖金额
     */
    @Bind(R.id.tv_delivery_money)
    TextView mTvDeliveryMoney;
    /**
     * 外卖进度条
     */
    @Bind(R.id.pbar_wm)
    RoundCornerProgressBar mPbarWm;
    /**
     * 外卖占比
     */
    @Bind(R.id.tv_wm_percent)
    TextView mTvWmPercent;
    /**
     * 外卖整体布局（点击跳转至外卖页面）
     */
    @Bind(R.id.ll_delivry_money)
    LinearLayout mLlDelivryMoney;
    /**
     * 总利润
     */
    @Bind(R.id.tv_total_profits)
    TextView mTvTotalProfits;
    /**
     * 结算利润
     */
    @Bind(R.id.tv_pay_profit)
    TextView mTvPayProfit;
    /**
     * 结算利润进度条
     */
    @Bind(R.id.pbar_cash_profits)
    RoundCornerProgressBar mPbarCashProfits;
    /**
     * 结算利润占比
     */
    @Bind(R.id.tv_cash_profit_percent)
    TextView mTvCashProfitPercent;
    /**
     * 结算利润整体布局（点击进入现金报表页面）
     */
    @Bind(R.id.ll_pay_profits)
    LinearLayout mLlPayProfits;
    /**
     * 散客利润
     */
    @Bind(R.id.tv_life_profits)
    TextView mTvLifeProfits;
    /**
     * 散客利润进度条
     */
    @Bind(R.id.pbar_life_profits_percent)
    RoundCornerProgressBar mPbarLifeProfitsPercent;
    /**
     * 散客利润占比
     */
    @Bind(R.id.tv_life_profit_percent)
    TextView mTvLifeProfitPercent;
    /**
     * 散客利润整体布局（点击进入散客报表页面）
     */
    @Bind(R.id.ll_life_profits)
    LinearLayout mLlLifeProfits;
    /**
     * 外卖利润
     */
    @Bind(R.id.tv_delivery_profits)
    TextView mTvDeliveryProfits;
    /**
     * 外卖利润进度条
     */
    @Bind(R.id.pbar_delivery_profits_percent)
    RoundCornerProgressBar mPbarDeliveryProfitsPercent;
    /**
     * 外卖利润占比
     */
    @Bind(R.id.tv_delivery_profit_percent)
    TextView mTvDeliveryProfitPercent;

    /**
     * 外卖利润整体布局(点击进入外卖报表页面)
     */
    @Bind(R.id.ll_delivry_profits)
    LinearLayout mLlDelivryProfits;
    /**
     * 毛利率
     */
    @Bind(R.id.textView15)
    TextView mTextView15;
    /**
     * 平均毛利率
     */
    @Bind(R.id.tv_gross_yuan)
    TextView mTvGrossYuan;
    /**
     * 毛利率的整体布局
     */
    @Bind(R.id.ll_reported)
    LinearLayout mLlGrossProfits;
    /**
     * 净利润
     */
    @Bind(R.id.tv_retained_yuan)
    TextView mTvRetainedYuan;
    /**
     * 净利润的整体布局
     */
    @Bind(R.id.ll_retained_profits)
    CustomLinerLayout mLlRetainedProfits;

    /**
     * 总入库
     */
    @Bind(R.id.textView16)
    TextView mTextView16;
    /**
     * 累计入库
     */
    @Bind(R.id.tv_put_number)
    TextView mTvPutNumber;
    /**
     * 入库的整个布局
     */
    @Bind(R.id.ll_put_storage)
    LinearLayout mLlPutStorage;
    /**
     * 累计库存
     */
    @Bind(R.id.tv_stock_number)
    TextView mTvStockNumber;
    /**
     * 库存的整个布局
     */
    @Bind(R.id.ll_total_stock)
    LinearLayout mLlTotalStock;
    /**
     * Pull-to-refresh container; initData registers this activity as its listener.
     */
    @Bind(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * Created in initData with this activity as its view; onRefresh and the calendar callback
     * reuse this same instance.
     */
    private StatisticsPresenter mStatisticsPresenter;
    /**
     * Start of the selected range as a formatted date string; written by initData and the calendar
     * callback, read by queryParam and startToActivityData.
     */
    private String mStBar;
    /**
     * End of the selected range, with the same format, writers and readers as mStBar; it equals
     * mStBar for a single-day range.
     */
    private String mEtBar;
    /**
     * 商品排行
     */
    @Bind(R.id.tv_ranks)
    CustomTextView mTvRanks;
    /**
     * 经营趋势
     */
    @Bind(R.id.tv_trend)
    CustomTextView mTvTrend;
    /**
     * 账户余额
     */
    @Bind(R.id.tv_balances)
    CustomTextView mTvBalances;
    /**
     * Back arrow; onClick finishes the activity for this id.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int bindView() {
        // Layout id returned for this screen; every @Bind id above must exist in it, because the
        // binder requires each one.
        return R.layout.activity_statistics;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        // Returns itself; this compiles because BaseRxActivity is, through its class hierarchy, an
        // RxAppCompatActivity.
        return this;
    }

    @Override
    public void initData() {
        // The bound view fields are dereferenced right after this call, so they must already be
        // bound when initData runs.
        super.initData();
        mSwRefresh.setOnRefreshListener(this);
        // Start and end both take today's formatted start-of-day, giving a one-day range that
        // matches the 今日 label set below.
        mStBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        mEtBar = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        mTvTime.setText("今日");
        mTvTitle.setText("统计报表");
        // The range is filled before the presenter is created and loadStatistics is called, so
        // queryParam already returns today's dates during this first load.
        mStatisticsPresenter = new StatisticsPresenter(this);
        mStatisticsPresenter.loadStatistics();
    }

    @OnClick({R.id.tv_time, R.id.iv_back, R.id.ll_pay_cash, R.id.ll_pay_profits, R.id.ll_life_money, R.id.ll_life_profits, R.id.ll_delivry_money, R.id.ll_delivry_profits, R.id.ll_put_storage, R.id.ll_total_stock, R.id.ll_retained_profits, R.id.ll_reported, R.id.tv_ranks, R.id.tv_trend, R.id.tv_balances})
    public void onClick(View view) {
        // One handler serves every clickable view, and ids are matched here, so a new clickable
        // view needs both an id in @OnClick and a case in this switch.
        switch (view.getId()) {
            case R.id.tv_time:
                //点击选择时间段
                getCalendarDate();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The amount row and the profit row of the same category open the same screen.
            case R.id.ll_pay_cash:
            case R.id.ll_pay_profits:
                //现金报表
                startToActivityData(new Intent(this,CashNoteActivivty.class));
                break;
            case R.id.ll_life_money:
            case R.id.ll_life_profits:
                //散客报表
                startToActivityData(new Intent(this,LifeServicesActivity.class));
                break;
            case R.id.ll_delivry_money:
            case R.id.ll_delivry_profits:
                //外卖报表
                startToActivityData(new Intent(this,DelivryActivivty.class));
                break;
            case R.id.ll_retained_profits:
                //净利润
                startActivity(new Intent(this, NetProfitsActivity.class));
                break;
            case R.id.ll_put_storage:
                //入库
                startToActivityData(new Intent(this,PutStorageActivity.class));
                break;
            case R.id.ll_total_stock:
                //库存
                startActivity(new Intent(this, TotalInventoryActivity.class));
                break;
            case R.id.tv_ranks:
                //商品排行
                startToActivityData(new Intent(this,GoodsRankActivity.class));
                break;
            case R.id.tv_trend:
                //经营趋势
                startActivity(new Intent(this, BusinessTrendActivity.class));
                break;
            case R.id.tv_balances:
                //账户余额
                startToActivityData(new Intent(this,AccountBalancesActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Pull to refresh reloads with the range already selected. The spinner is cleared in
     * queryDataTwoSeccess and requestFail.
     */
    @Override
    public void onRefresh() {
        mStatisticsPresenter.loadStatistics();
    }

    @Override
    public void queryDataOneSeccess(StatisticsInfo info) {
        // Unlike queryDataTwoSeccess, this callback does not touch the refresh spinner; it only
        // fills the views through setData.
        setData(info);

    }

    @Override
    public void queryDataTwoSeccess(StatisticsInfo info) {
        // The spinner is stopped before the stock total is parsed and shown, so it is already
        // cleared even if formatting this value throws.
        mSwRefresh.setRefreshing(false);
        mTvStockNumber.setText(DateTimeUtils.formatAmount(Float.valueOf(info.getGoods_price_total())));
    }

    @Override
    public Map<String, String> queryParam() {
        // Adds the range under startDate and endDate on top of the shared base parameters; the
        // fields are read at call time, so the map holds the latest calendar pick.
        Map<String, String> parms = CommonParams.getBaseParams();
        parms.put("startDate", mStBar);
        parms.put("endDate", mEtBar);
        return parms;
    }

    @Override
    public void requestFail(String info) {
        // Ends any spinner started by onRefresh, then passes the message text to
        // ToastUtils.showShort.
        mSwRefresh.setRefreshing(false);
        ToastUtils.showShort(this, info);
    }

    /**
     * 获取日期
     */
    private void getCalendarDate() {
        // A new CalendarView dialog is created and shown on every tap, and its result listener is
        // attached right after show.
        FragmentManager fragmentManager = getSupportFragmentManager();
        CalendarView instance = new CalendarView(this, true, false, false);
        instance.show(fragmentManager, "");
        instance.setOnResultListener(new CalendarView.OnResultListener() {
            @Override
            public void onRangeSelected(String stdate, String endate) {
                // The range fields are updated before the label and the reload, so queryParam and
                // later detail-screen extras use the newly picked dates.
                mStBar = stdate;
                mEtBar = endate;
                // Label choice: a one-day range equal to today shows 今日, any other single day
                // shows that date, and a range from X to Y shows "X-Y".
                if (stdate.equals(endate) && stdate.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText("今日");
                } else if (stdate.equals(endate) && !stdate.equals(DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis()))) {
                    mTvTime.setText(stdate);
                } else {
                    mTvTime.setText(stdate + "-" + endate);
                }
                //获取完后刷新界面
                mStatisticsPresenter.loadStatistics();
            }
        });
    }

    //设置视图的数据
    private void setData(StatisticsInfo info) {
        // The turnover and profit totals go through roundFloat, while the per-category amounts are
        // shown as returned, turned into text by appending "".
        mTvTotalMoney.setText(DateTimeUtils.roundFloat(Float.valueOf(info.getTurnover())) + "");
        mTvPayMoney.setText(info.getCashTotal().getTotal_money() + "");
        mTvLifeMoney.setText(info.getLsTotal().getTotal_money() + "");
        mTvDeliveryMoney.setText(info.getWmTotal().getTotal_money() + "");
        //设置占比
        mTvCashPercent.setText((int) (info.getBusinessCashPercent() + 0.5) + "%");
        mTvLifePercent.setText((int) (info.getBusinessLifePercent() + 0.5) + "%");
        mTvWmPercent.setText((int) (info.getBusinessWMPercent() + 0.5) + "%");
        mPbarCash.setProgress(info.getBusinessCashPercent());
        mPbarLife.setProgress(info.getBusinessLifePercent());
        mPbarWm.setProgress(info.getBusinessWMPercent());
        //设置利润及占比
        mTvTotalProfits.setText(DateTimeUtils.roundFloat(Float.valueOf(info.getTotalProfit())) + "");
        mTvPayProfit.setText(info.getCashTotal().getTotal_profit() + "");
        mTvLifeProfits.setText(info.getLsTotal().getTotal_profit() + "");
        mTvDeliveryProfits.setText(info.getWmTotal().getTotal_profit() + "");
        //设置利润占比
        mTvCashProfitPercent.setText((int) (info.getProfitCashPercent() + 0.5) + "%");
        mTvLifeProfitPercent.setText((int) (info.getProfitLifePercent() + 0.5) + "%");
        mTvDeliveryProfitPercent.setText((int) (info.getProfitWMPercent() + 0.5) + "%");
        //设置进度
        mPbarCashProfits.setProgress(info.getProfitCashPercent());
        mPbarLifeProfitsPercent.setProgress(info.getProfitLifePercent());
        mPbarDeliveryProfitsPercent.setProgress(info.getProfitWMPercent());
        //设置综合盈利信息
        //拼接字符串
        mTvGrossYuan.setText("平均毛利率:" + info.getAvgProfit());
        // Net profit is cast to float and boxed before formatAmount, the same Float path that
        // queryDataTwoSeccess uses for the stock total.
        mTvRetainedYuan.setText(DateTimeUtils.formatAmount(Float.valueOf((float) info.getNetProfit())));
        //设置库存信息
        mTvPutNumber.setText(DateTimeUtils.formatAmount(((Double) info.getWithinTotal())));

    }

    /**
     * Copies the current range into the intent as "start" and "end" before starting it, so the
     * receiving screen can open on the same dates.
     */
    private void startToActivityData(Intent startToActivity) {
        startToActivity.putExtra("start", mStBar);
        startToActivity.putExtra("end", mEtBar);
        startActivity(startToActivity);
    }

}
