/*
 * Wires every view field of StatisticsActivity to its layout view and sends clicks back to the
 * activity. bind looks up each id through the ButterKnife Finder, casts the view to the field's
 * declared type and assigns it directly to the target's package-private fields. For the fifteen
 * clickable ids it also installs a debouncing listener that calls target.onClick with the clicked
 * view, and the activity's switch then picks the action by id. unbind clears the same 43 fields so
 * the activity no longer holds its views.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomLinerLayout;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

/**
 * The type parameter lets this binder serve StatisticsActivity or any subclass of it; ButterKnife
 * finds this class through the $$ViewBinder suffix on the activity's class name.
 */
public class StatisticsActivity$$ViewBinder<T extends StatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for views that need both a field and a click listener, so each such view is
    // looked up once and that instance receives both.
    View view;
    // findRequiredView fails with an error that quotes this description if the id is not present
    // in source, so a layout without tv_time stops binding here instead of leaving a null field;
    // the text names both the field and the method because both depend on this view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    // castView casts to the field's declared type, TextView here, and reports the id and the field
    // text if the view is of another class.
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Each tap passes through the debouncing base class before doClick, which drops taps that
        // arrive before the listener has re-enabled itself.
        @Override
        public void doClick(View p0) {
          // Every clickable view forwards to the same onClick, and the activity tells them apart
          // only by view.getId(), so the ids wired here and the cases in its switch have to stay
          // in step.
          target.onClick(p0);
        }
      });
    // Display-only views use the one-line form: look up, cast and assign, with no listener and
    // nothing kept in the view holder.
    target.mTvTotalMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'"), R.id.tv_total_money, "field 'mTvTotalMoney'");
    target.mTvPayMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney'"), R.id.tv_pay_money, "field 'mTvPayMoney'");
    // The generic castView infers RoundCornerProgressBar from the field's type, so the cast
    // follows whatever type the activity declares for mPbarCash.
    target.mPbarCash = finder.castView((View) finder.findRequiredView(source, R.id.pbar_cash, "field 'mPbarCash'"), R.id.pbar_cash, "field 'mPbarCash'");
    target.mTvCashPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_cash_percent, "field 'mTvCashPercent'"), R.id.tv_cash_percent, "field 'mTvCashPercent'");
    // Same pattern as tv_time: the whole row is stored in a field and also made clickable.
    view = finder.findRequiredView(source, R.id.ll_pay_cash, "field 'mLlPayCash' and method 'onClick'");
    target.mLlPayCash = finder.castView(view, R.id.ll_pay_cash, "field 'mLlPayCash'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The life and delivery rows repeat the cash layout: an amount text, a progress bar, a percent
    // text and a clickable container.
    target.mTvLifeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_life_money, "field 'mTvLifeMoney'"), R.id.tv_life_money, "field 'mTvLifeMoney'");
    target.mPbarLife = finder.castView((View) finder.findRequiredView(source, R.id.pbar_life, "field 'mPbarLife'"), R.id.pbar_life, "field 'mPbarLife'");
    target.mTvLifePercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_life_percent, "field 'mTvLifePercent'"), R.id.tv_life_percent, "field 'mTvLifePercent'");
    view = finder.findRequiredView(source, R.id.ll_life_money, "field 'mLlLifeMoney' and method 'onClick'");
    target.mLlLifeMoney = finder.castView(view, R.id.ll_life_money, "field 'mLlLifeMoney'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvDeliveryMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_delivery_money, "field 'mTvDeliveryMoney'"), R.id.tv_delivery_money, "field 'mTvDeliveryMoney'");
    target.mPbarWm = finder.castView((View) finder.findRequiredView(source, R.id.pbar_wm, "field 'mPbarWm'"), R.id.pbar_wm, "field 'mPbarWm'");
    target.mTvWmPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_wm_percent, "field 'mTvWmPercent'"), R.id.tv_wm_percent, "field 'mTvWmPercent'");
    view = finder.findRequiredView(source, R.id.ll_delivry_money, "field 'mLlDelivryMoney' and method 'onClick'");
    target.mLlDelivryMoney = finder.castView(view, R.id.ll_delivry_money, "field 'mLlDelivryMoney'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The profit block mirrors the amount block above, with one set of amount, bar, percent and
    // clickable row for each of the three categories.
    target.mTvTotalProfits = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_profits, "field 'mTvTotalProfits'"), R.id.tv_total_profits, "field 'mTvTotalProfits'");
    target.mTvPayProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_profit, "field 'mTvPayProfit'"), R.id.tv_pay_profit, "field 'mTvPayProfit'");
    target.mPbarCashProfits = finder.castView((View) finder.findRequiredView(source, R.id.pbar_cash_profits, "field 'mPbarCashProfits'"), R.id.pbar_cash_profits, "field 'mPbarCashProfits'");
    target.mTvCashProfitPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_cash_profit_percent, "field 'mTvCashProfitPercent'"), R.id.tv_cash_profit_percent, "field 'mTvCashProfitPercent'");
    view = finder.findRequiredView(source, R.id.ll_pay_profits, "field 'mLlPayProfits' and method 'onClick'");
    target.mLlPayProfits = finder.castView(view, R.id.ll_pay_profits, "field 'mLlPayProfits'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvLifeProfits = finder.castView((View) finder.findRequiredView(source, R.id.tv_life_profits, "field 'mTvLifeProfits'"), R.id.tv_life_profits, "field 'mTvLifeProfits'");
    target.mPbarLifeProfitsPercent = finder.castView((View) finder.findRequiredView(source, R.id.pbar_life_profits_percent, "field 'mPbarLifeProfitsPercent'"), R.id.pbar_life_profits_percent, "field 'mPbarLifeProfitsPercent'");
    target.mTvLifeProfitPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_life_profit_percent, "field 'mTvLifeProfitPercent'"), R.id.tv_life_profit_percent, "field 'mTvLifeProfitPercent'");
    view = finder.findRequiredView(source, R.id.ll_life_profits, "field 'mLlLifeProfits' and method 'onClick'");
    target.mLlLifeProfits = finder.castView(view, R.id.ll_life_profits, "field 'mLlLifeProfits'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvDeliveryProfits = finder.castView((View) finder.findRequiredView(source, R.id.tv_delivery_profits, "field 'mTvDeliveryProfits'"), R.id.tv_delivery_profits, "field 'mTvDeliveryProfits'");
    target.mPbarDeliveryProfitsPercent = finder.castView((View) finder.findRequiredView(source, R.id.pbar_delivery_profits_percent, "field 'mPbarDeliveryProfitsPercent'"), R.id.pbar_delivery_profits_percent, "field 'mPbarDeliveryProfitsPercent'");
    target.mTvDeliveryProfitPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_delivery_profit_percent, "field 'mTvDeliveryProfitPercent'"), R.id.tv_delivery_profit_percent, "field 'mTvDeliveryProfitPercent'");
    view = finder.findRequiredView(source, R.id.ll_delivry_profits, "field 'mLlDelivryProfits' and method 'onClick'");
    target.mLlDelivryProfits = finder.castView(view, R.id.ll_delivry_profits, "field 'mLlDelivryProfits'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTextView15 = finder.castView((View) finder.findRequiredView(source, R.id.textView15, "field 'mTextView15'"), R.id.textView15, "field 'mTextView15'");
    target.mTvGrossYuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_gross_yuan, "field 'mTvGrossYuan'"), R.id.tv_gross_yuan, "field 'mTvGrossYuan'");
    // The field is mLlGrossProfits but the id looked up is ll_reported; the description strings
    // carry the field name, so an error here names mLlGrossProfits rather than the id.
    view = finder.findRequiredView(source, R.id.ll_reported, "field 'mLlGrossProfits' and method 'onClick'");
    target.mLlGrossProfits = finder.castView(view, R.id.ll_reported, "field 'mLlGrossProfits'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvRetainedYuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_retained_yuan, "field 'mTvRetainedYuan'"), R.id.tv_retained_yuan, "field 'mTvRetainedYuan'");
    view = finder.findRequiredView(source, R.id.ll_retained_profits, "field 'mLlRetainedProfits' and method 'onClick'");
    // mLlRetainedProfits is declared as CustomLinerLayout in the activity, so castView casts to
    // that class here, not to a plain LinearLayout.
    target.mLlRetainedProfits = finder.castView(view, R.id.ll_retained_profits, "field 'mLlRetainedProfits'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTextView16 = finder.castView((View) finder.findRequiredView(source, R.id.textView16, "field 'mTextView16'"), R.id.textView16, "field 'mTextView16'");
    target.mTvPutNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_put_number, "field 'mTvPutNumber'"), R.id.tv_put_number, "field 'mTvPutNumber'");
    view = finder.findRequiredView(source, R.id.ll_put_storage, "field 'mLlPutStorage' and method 'onClick'");
    target.mLlPutStorage = finder.castView(view, R.id.ll_put_storage, "field 'mLlPutStorage'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvStockNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_stock_number, "field 'mTvStockNumber'"), R.id.tv_stock_number, "field 'mTvStockNumber'");
    view = finder.findRequiredView(source, R.id.ll_total_stock, "field 'mLlTotalStock' and method 'onClick'");
    target.mLlTotalStock = finder.castView(view, R.id.ll_total_stock, "field 'mLlTotalStock'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_ranks, tv_trend and tv_balances are CustomTextView fields that take the same click path
    // as the rows above.
    view = finder.findRequiredView(source, R.id.tv_ranks, "field 'mTvRanks' and method 'onClick'");
    target.mTvRanks = finder.castView(view, R.id.tv_ranks, "field 'mTvRanks'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_trend, "field 'mTvTrend' and method 'onClick'");
    target.mTvTrend = finder.castView(view, R.id.tv_trend, "field 'mTvTrend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_balances, "field 'mTvBalances' and method 'onClick'");
    target.mTvBalances = finder.castView(view, R.id.tv_balances, "field 'mTvBalances'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The refresh layout is only assigned here; the activity registers its OnRefreshListener in
    // initData.
    target.mSwRefresh = finder.castView((View) finder.findRequiredView(source, R.id.sw_refresh, "field 'mSwRefresh'"), R.id.sw_refresh, "field 'mSwRefresh'");
    // iv_back is clickable like the rows above; the activity's onClick finishes the screen for
    // this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mTvTitle is the last lookup; bind returns only if every required view above exists in the
    // layout.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind so the activity stops referencing its views; the
    // listeners attached in bind are not removed here.
    target.mTvTime = null;
    target.mTvTotalMoney = null;
    target.mTvPayMoney = null;
    target.mPbarCash = null;
    target.mTvCashPercent = null;
    target.mLlPayCash = null;
    target.mTvLifeMoney = null;
    target.mPbarLife = null;
    target.mTvLifePercent = null;
    target.mLlLifeMoney = null;
    target.mTvDeliveryMoney = null;
    target.mPbarWm = null;
    target.mTvWmPercent = null;
    target.mLlDelivryMoney = null;
    target.mTvTotalProfits = null;
    target.mTvPayProfit = null;
    target.mPbarCashProfits = null;
    target.mTvCashProfitPercent = null;
    target.mLlPayProfits = null;
    target.mTvLifeProfits = null;
    target.mPbarLifeProfitsPercent = null;
    target.mTvLifeProfitPercent = null;
    target.mLlLifeProfits = null;
    target.mTvDeliveryProfits = null;
    target.mPbarDeliveryProfitsPercent = null;
    target.mTvDeliveryProfitPercent = null;
    target.mLlDelivryProfits = null;
    target.mTextView15 = null;
    target.mTvGrossYuan = null;
    target.mLlGrossProfits = null;
    target.mTvRetainedYuan = null;
    target.mLlRetainedProfits = null;
    target.mTextView16 = null;
    target.mTvPutNumber = null;
    target.mLlPutStorage = null;
    target.mTvStockNumber = null;
    target.mLlTotalStock = null;
    target.mTvRanks = null;
    target.mTvTrend = null;
    target.mTvBalances = null;
    target.mSwRefresh = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
