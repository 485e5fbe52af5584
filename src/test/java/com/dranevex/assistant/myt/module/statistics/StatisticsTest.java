/*
 * Runs the app's statistics screens end to end under Robolectric. Each test logs in, opens a
 * screen from the home grid, the statistics overview or the goods home, waits for the in-process
 * backend's answer, then checks the text, chart entries and list rows shown, or the rows the
 * backend holds after a save. The shared helpers bind list rows without laying the lists out, step
 * the date-range dialog one tap at a time, and seed or read the backend's tables through the
 * server field. Tests that seed data call their seeding helper before opening the screen they
 * check.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.widgets.CalendarView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.yuyh.library.imgsel.ImgSelActivity;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * loginAdmin, click, next, start, waitUntil, toast, dialog, dialogText, result, recreate, server
 * and rxErrors are inherited from AppTest and used here without being defined.
 */
public class StatisticsTest extends AppTest {

    // ---- helpers ----

    /** Logs in, opens the home grid's first entry (statistics) and waits for the overview. */
    private static StatisticsActivity overview() {
        // Position 0 of the home grid is taken to be the statistics entry. If the grid were
        // reordered, the tap would start a different screen from the one passed to next.
        MainActivity main = loginAdmin();
        click(item(main, R.id.rv_function, 0));
        StatisticsActivity s = next(main, StatisticsActivity.class);
        // The wait ends only when the stock total shows something other than "0". A store whose
        // stock really summed to zero would keep this wait from ever ending.
        waitUntil("overview", () -> !text(s, R.id.tv_stock_number).equals("0"));
        return s;
    }

    /** Opens the overview, taps one of its entries and returns the screen it starts. */
    private static <T extends Activity> T report(int entry, Class<T> screen) {
        StatisticsActivity s = overview();
        // Unlike the grid position used in overview, entry here is a view id on the overview, such
        // as R.id.tv_trend or R.id.ll_pay_cash.
        click(s, entry);
        return next(s, screen);
    }

    /** A row of a list, bound as the list would show it (without laying the list out, which would load more). */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView list, int position) {
        // The adapter's generic type is cast away, which is why the method carries
        // @SuppressWarnings.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        int type = adapter.getItemViewType(position);
        try {
            // A fresh holder is created and bound at the position, so the returned view is a
            // detached copy of the row. Clicks on it reach whatever listeners the adapter set
            // while binding.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, position);
            return holder.itemView;
        } catch (IllegalStateException shown) {
            // a header has one view, already shown in the list (ending animations drops the views of a replaced adapter)
            list.setItemAnimator(null);
            for (int i = 0; i < list.getChildCount(); i++) {
                // A header's view is matched by view type alone, so the first attached child with
                // the header's type is returned.
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) {
                    return list.getChildAt(i);
                }
            }
            // If no attached child has the type, the original exception is rethrown, and the test
            // fails with the adapter's own message.
            throw shown;
        }
    }

    private static View item(Activity a, int listId, int position) {
        return item((RecyclerView) a.findViewById(listId), position);
    }

    private static List<?> data(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // Returns null while the list has no adapter yet. Otherwise it assumes a BaseQuickAdapter,
        // whose data list counts only the bound records. Header and load-more rows are left out,
        // so a header list of 8 records has its first record at adapter position 1.
        return list.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list shows the number of rows and has loaded its further pages (its last row no longer says it is loading). */
    private static void rows(Activity a, int listId, int count) {
        RecyclerView list = a.findViewById(listId);
        // The null check comes first so the other two calls are skipped while no adapter is set.
        // loading would otherwise call getItemCount on a null adapter. The condition is checked
        // again on each poll, so binding the last row can keep starting further page loads until
        // the count is reached.
        waitUntil(count + " rows", () -> data(a, listId) != null && !loading(list) && data(a, listId).size() == count);
    }

    /** Binds the list's last row, as scrolling to the end does: a load-more row asks for the next page and says so. */
    private static boolean loading(RecyclerView list) {
        // getItemCount includes any load-more row. Binding position count - 1 is therefore what
        // asks the adapter for the next page when more pages exist.
        View last = item(list, list.getAdapter().getItemCount() - 1);
        return last instanceof TextView && ((TextView) last).getText().toString().equals("正在加载...");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The first view of a class in a view tree. */
    private static <T extends View> T find(View root, Class<T> kind) {
        // This is a pre-order, depth-first search. The root itself is returned if it matches, and
        // null comes back only when no view in the tree is of the kind.
        if (kind.isInstance(root)) {
            return kind.cast(root);
        }
        // Views that are not ViewGroups end the loop at once, because the instanceof test fails
        // before any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        // Subtracting through Calendar rolls across month and year ends. For example, day(1) on
        // the first of March gives the last day of February.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The pattern yields strings such as 2024-05-09, which is the form the screens' date
        // labels are compared against in the tests.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps the date label, picks the days (days ago) in the range dialog, start and end in turn, and confirms. */
    private static void pick(FragmentActivity a, View dateLabel, int... daysAgo) {
        click(dateLabel);
        // The range dialog is looked up as the fragment with the empty tag. If no such fragment is
        // showing, the cast yields null and the next line throws.
        CalendarView dialog = (CalendarView) a.getSupportFragmentManager().findFragmentByTag("");
        View v = dialog.getView();
        MaterialCalendarView calendar = v.findViewById(R.id.calendarView);
        for (int n = 0; n < daysAgo.length; n++) {
            ((RadioGroup) v.findViewById(R.id.rg1)).check(n % 2 == 0 ? R.id.ll_start : R.id.ll_end);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -daysAgo[n]);
            calendar.setSelectedDate(c);
            // setSelectedDate only moves the calendar's visible selection. The dialog's own
            // onDateSelected is called with the same day so it records the pick as a user tap
            // would.
            dialog.onDateSelected(calendar, CalendarDay.from(c), true);
        }
        // Confirming is a separate tap, so the screen reloads once per pick call however many days
        // were tapped.
        click(v.findViewById(R.id.bt_ok));
    }

    private static List<Float> series(Chart<?> chart, int index) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(index).getEntries()) {
            // Collects e.b() from each entry of the data set at the index, in entry order, so
            // get(7) of an 8-entry series is the last entry.
            ys.add(e.b());
        }
        return ys;
    }

    /** Adds a 1.00 income of store 101 to the trade log at today's time. */
    private static void income(String time) {
        JsonObject o = new JsonObject();
        // The oid is built from the time, so each distinct time gives a distinct id. Two calls
        // with the same time would add two rows sharing one oid.
        o.addProperty("oid", "T9" + time);
        o.addProperty("store_id", 101);
        o.addProperty("amount", "1.00");
        o.addProperty("pay_type", 2);
        o.addProperty("pay_way", "账户充值");
        o.addProperty("time", "D-0 " + time);
        // The row is appended to the trade_log table as built here; nothing is checked against the
        // rows already there.
        server.table("trade_log").add(o);
    }

    /** Marks the goods part's stock-in bill 2 (10 kg of bananas at 3.20) as completed today. */
    private static void stockInToday() {
        JsonObject bill = BackendServer.find(server.table("bills"), "id", 2);
        // The bill found by id 2 is changed where it sits in the table. Only state and created_at
        // are set; its goods and amounts stay as seeded.
        bill.addProperty("state", 300);
        bill.addProperty("created_at", day(0) + " 07:00:00");
    }

    // ---- overview ----

    @Test
    public void overviewShowsTodaysTurnoverSharesProfitsAndStock() {
        // Must run before overview() opens the screen, so that the first load already includes the
        // bill.
        stockInToday();
        StatisticsActivity s = overview();
        assertEquals("今日", text(s, R.id.tv_time));
        assertEquals("321.68", text(s, R.id.tv_total_money));
        assertEquals("120.88", text(s, R.id.tv_pay_money));
        assertEquals("38%", text(s, R.id.tv_cash_percent));
        assertEquals("49%", text(s, R.id.tv_life_percent));
        assertEquals("40.93", text(s, R.id.tv_pay_profit));
        assertEquals("72%", text(s, R.id.tv_cash_profit_percent));
        assertEquals("平均毛利率:17.79%", text(s, R.id.tv_gross_yuan));
        // Ten kilograms at 3.20 gives 32.00, the stock-in total expected from the seeded bill.
        assertEquals("32.00", text(s, R.id.tv_put_number));
        assertEquals("448.99", text(s, R.id.tv_stock_number));
    }

    @Test
    public void overviewRangePickerReloadsTheOverview() {
        StatisticsActivity s = overview();
        // Start and end both set to yesterday make a one-day range. The label then shows that
        // single date rather than a start-end pair.
        pick(s, s.findViewById(R.id.tv_time), 1, 1);
        waitUntil("yesterday's turnover", () -> text(s, R.id.tv_total_money).equals("40.2"));
        assertEquals(day(1), text(s, R.id.tv_time));
        // Two days ago to yesterday is a two-day range, so the label joins both dates with a
        // hyphen.
        pick(s, s.findViewById(R.id.tv_time), 2, 1);
        waitUntil("two days' turnover", () -> text(s, R.id.tv_total_money).equals("52.2"));
        assertEquals(day(2) + "-" + day(1), text(s, R.id.tv_time));
    }

    @Test
    public void overviewRefusedShowsTheServersMessage() {
        MainActivity main = loginAdmin();
        // Device 101 is removed only after login has succeeded. The statistics request is the
        // first one made without it.
        server.table("devices").remove(BackendServer.find(server.table("devices"), "id", 101));
        click(item(main, R.id.rv_function, 0));
        next(main, StatisticsActivity.class);
        waitUntil("refusal", () -> "店铺不存在".equals(toast()));
        // The toast alone does not show that the refusal was handled. rxErrors must also stay
        // empty, and its content becomes the failure message if it is not.
        assertTrue(rxErrors.toString(), rxErrors.isEmpty());
    }

    // ---- account income and spending ----

    @Test
    public void accountLogShowsTotalsAndPages() {
        // Ten incomes at 06:00:00 through 06:00:09. The bound of 10 keeps the seconds a single
        // digit after the "0" prefix.
        for (int i = 0; i < 10; i++) {
            income("06:00:0" + i);
        }
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        // 12 rows are the ten seeded incomes plus the two entries the log already shows today, as
        // accountFiltersIncomeSpendingAndAll opens with.
        rows(a, R.id.rc_data, 12);
        assertEquals("764.90", text(a, R.id.tv_balance));
        // The ten seeded incomes of 1.00 make up 10.00 of the +52.00 income total.
        assertEquals("+52.00", text(a, R.id.tv_income));
        assertEquals("-18.00", text(a, R.id.tv_expend));
        View first = item(a, R.id.rc_data, 0);
        assertEquals("-18.0", text(first, R.id.tv_number));
        assertEquals("生活服务扣款", text(first, R.id.tv_way));
        // The remaining balance is shown on two lines, so the expected text contains a newline.
        assertEquals("剩余\n764.9", text(first, R.id.tv_remain));
    }

    @Test
    public void accountFiltersIncomeSpendingAndAll() {
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        rows(a, R.id.rc_data, 2);
        // Three days ago through today widens the log from 2 to 5 rows.
        pick(a, a.findViewById(R.id.tv_date), 3, 0);
        rows(a, R.id.rc_data, 5);
        click(a, R.id.rl_income);
        // The income filter keeps 3 of the 5 rows, and the spending filter below keeps the other
        // 2.
        rows(a, R.id.rc_data, 3);
        assertEquals("+42.0", text(item(a, R.id.rc_data, 0), R.id.tv_number));
        click(a, R.id.rl_expend);
        rows(a, R.id.rc_data, 2);
        assertEquals("-18.0", text(item(a, R.id.rc_data, 0), R.id.tv_number));
        click(a, R.id.rl_all);
        rows(a, R.id.rc_data, 5);
        // Switching back to all restores the 5 rows, and the income total then covers the whole
        // three-day range.
        assertEquals("+428.40", text(a, R.id.tv_income));
    }

    @Test
    public void accountRangeReloadsLogAndTotals() {
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        rows(a, R.id.rc_data, 2);
        pick(a, a.findViewById(R.id.tv_date), 1, 1);
        // The wait is on the totals because yesterday also has 2 rows. rows alone could pass on
        // the log still showing today's entries.
        waitUntil("yesterday's totals", () -> text(a, R.id.tv_income).equals("+300.00"));
        rows(a, R.id.rc_data, 2);
        assertEquals(day(1), text(a, R.id.tv_date));
        assertEquals("-35.50", text(a, R.id.tv_expend));
    }

    // ---- business trend ----

    @Test
    public void trendDrawsSalesAndProfitLines() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        Chart<?> line = t.findViewById(R.id.lineChart);
        waitUntil("line chart", () -> line.getData() != null);
        // Seven days ago through today inclusive is 8 points. Index 7, the last point, is today
        // and matches the overview's 120.88 turnover and 40.93 profit.
        assertEquals(8, series(line, 0).size());
        assertEquals(120.88f, series(line, 0).get(7), 0.001);
        assertEquals(40.93f, series(line, 1).get(7), 0.001);
        // The range label joins the two dates with nothing between them.
        assertEquals(day(7) + "" + day(0), text(t, R.id.tv_time));
    }

    @Test
    public void trendSwitchesLineBarAndTable() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        waitUntil("line chart", () -> ((Chart<?>) t.findViewById(R.id.lineChart)).getData() != null);
        // Each tap on the right title button moves to the next view: line chart, then bar chart,
        // then table, then back to the line chart.
        click(t, R.id.tv_right);
        Chart<?> bar = t.findViewById(R.id.barChart1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.lineChart).getVisibility());
        assertEquals(120.88f, series(bar, 0).get(7), 0.001);
        click(t, R.id.tv_right);
        assertEquals(View.VISIBLE, t.findViewById(R.id.list_chart).getVisibility());
        // The table lists the same 8 days in the same order, so position 7 is today's row.
        rows(t, R.id.rc_total_date, 8);
        View today = item(t, R.id.rc_total_date, 7);
        assertEquals(day(0), text(today, R.id.tv_date));
        assertEquals("120.88", text(today, R.id.tv_sales));
        click(t, R.id.tv_right);
        assertEquals(View.VISIBLE, t.findViewById(R.id.lineChart).getVisibility());
    }

    @Test
    public void trendSwitchWaitsForTheFirstTrend() {
        StatisticsActivity s = overview();
        click(s, R.id.tv_trend);
        // the server answers nothing while its lock is held
        synchronized (server) {
            BusinessTrendActivity t = next(s, BusinessTrendActivity.class);
            // The trend has not arrived while the lock is held. The tap must then leave the line
            // chart showing instead of switching views.
            click(t, R.id.tv_right);
            assertEquals(View.VISIBLE, t.findViewById(R.id.lineChart).getVisibility());
        }
    }

    @Test
    public void trendRangeDialogSurvivesRotation() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        click(t, R.id.tv_time);
        // recreate rebuilds the activity, and the dialog is looked up again on the new instance
        // because the old one's fragment manager is gone.
        BusinessTrendActivity again = recreate(t);
        CalendarView dialog = (CalendarView) again.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.rg).getVisibility());
        click(dialog.getView().findViewById(R.id.bt_ok));
        // After confirming, no fragment remains under the empty tag, so the dialog was dismissed
        // rather than only hidden.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void trendRangeReloadsTheChart() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        Chart<?> line = t.findViewById(R.id.lineChart);
        waitUntil("line chart", () -> line.getData() != null);
        pick(t, t.findViewById(R.id.tv_time), 2, 1);
        // The wait is on the point count, since the chart object stays the same and only its data
        // is replaced. Two days ago and yesterday give 2 points, the first being 12.
        waitUntil("two days", () -> series(line, 0).size() == 2);
        assertEquals(12f, series(line, 0).get(0), 0.001);
    }

    // ---- cash-register, life-service and take-away records ----

    @Test
    public void cashRecordsShowPayWayTotalsAndOrders() {
        CashNoteActivivty c = report(R.id.ll_pay_cash, CashNoteActivivty.class);
        // The 8 rows counted are orders only. The totals header sits at adapter position 0, so the
        // first order is at position 1.
        rows(c, R.id.rc_data, 8);
        View header = item(c, R.id.rc_data, 0);
        assertEquals("今日", text(header, R.id.tv_date));
        assertEquals("¥120.88", text(header, R.id.to_price));
        assertEquals("¥40.93", text(header, R.id.sales_price));
        assertEquals("¥36.20", text(header, R.id.tv_cash));
        assertEquals("¥83.08", text(header, R.id.tv_member));
        assertEquals("¥29.10", text(header, R.id.tv_weixin));
        assertEquals("¥22.50", text(header, R.id.zhifubao));
        View first = item(c, R.id.rc_data, 1);
        assertEquals("单号：20013", text(first, R.id.tv_order));
        assertEquals("¥4.2", text(first, R.id.tv_transaction));
    }

    @Test
    public void cashRangeReloadsTotalsAndOrders() {
        CashNoteActivivty c = report(R.id.ll_pay_profits, CashNoteActivivty.class);
        rows(c, R.id.rc_data, 8);
        // The header's view comes from item's fallback path, so it is the row attached to the
        // list, and tapping its date label reaches the screen's range picker.
        pick(c, item(c, R.id.rc_data, 0).findViewById(R.id.tv_date), 2, 1);
        // Two days ago through yesterday leaves 3 orders under the header.
        rows(c, R.id.rc_data, 3);
        View header = item(c, R.id.rc_data, 0);
        assertEquals(day(2) + "-" + day(1), text(header, R.id.tv_date));
        assertEquals("¥52.20", text(header, R.id.to_price));
        assertEquals("¥1.00", text(header, R.id.tv_packet));
        assertEquals("¥4.50", text(header, R.id.tv_return));
    }

    @Test
    public void cashRecordDetailShowsGoodsAndWeighedQuantity() {
        CashNoteActivivty c = report(R.id.ll_pay_cash, CashNoteActivivty.class);
        rows(c, R.id.rc_data, 8);
        // The tap goes to the ll view inside the row, not to the row's root view.
        click(item(c, R.id.rc_data, 1).findViewById(R.id.ll));
        RecordDetailsActivity d = next(c, RecordDetailsActivity.class);
        assertEquals("￥4.20", text(d, R.id.tv_transaction));
        assertEquals("收银员：clerk", text(d, R.id.tv_name));
        // Only the shape of the submit time is checked: four-digit year, then month, day, hours,
        // minutes and seconds in two digits each.
        assertTrue(text(d, R.id.time).matches("提单时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        View line = item(d, R.id.rc_record, 0);
        assertEquals("香蕉", text(line, R.id.c_goodsName));
        assertEquals("0.75", text(line, R.id.c_num));
        assertEquals("1.8", text(line, R.id.c_price_original));
    }

    @Test
    public void lifeServiceRecordsAndRange() {
        LifeServicesActivity l = report(R.id.ll_life_money, LifeServicesActivity.class);
        rows(l, R.id.rc_life, 2);
        View header = item(l, R.id.rc_life, 0);
        assertEquals("¥158.00", text(header, R.id.to_price));
        assertEquals("¥2.30", text(header, R.id.sales_price));
        View first = item(l, R.id.rc_life, 1);
        assertEquals("单号：LS202401002", text(first, R.id.tv_order));
        assertEquals("电费缴纳", text(first, R.id.tv_dec));
        assertEquals("成功", text(first, R.id.tv_state));
        pick(l, header.findViewById(R.id.tv_date), 3, 1);
        // The wait is on the header total because the range also has 2 rows. A rows check alone
        // could pass before the reload.
        waitUntil("range totals", () -> text(item(l, R.id.rc_life, 0), R.id.to_price).equals("¥0.00"));
        rows(l, R.id.rc_life, 2);
        header = item(l, R.id.rc_life, 0);
        assertEquals(day(3) + "-" + day(1), text(header, R.id.tv_date));
        assertEquals("¥0.00", text(header, R.id.to_price));
        // With the header at 0, position 2 is the second and last record of the range.
        assertEquals("处理中", text(item(l, R.id.rc_life, 2), R.id.tv_state));
    }

    @Test
    public void takeawayOrdersRangeAndDetail() {
        DelivryActivivty w = report(R.id.ll_delivry_money, DelivryActivivty.class);
        // One order today plus the header means the order is at position 1.
        rows(w, R.id.rc_life, 1);
        View header = item(w, R.id.rc_life, 0);
        assertEquals("¥42.80", text(header, R.id.to_price));
        assertEquals("¥14.00", text(header, R.id.sales_price));
        assertEquals("刘洋", text(item(w, R.id.rc_life, 1), R.id.tv_name));
        pick(w, header.findViewById(R.id.tv_date), 3, 0);
        rows(w, R.id.rc_life, 3);
        header = item(w, R.id.rc_life, 0);
        assertEquals("¥54.20", text(header, R.id.to_price));
        assertEquals("¥17.60", text(header, R.id.sales_price));
        // Three orders over three days ago through today put the last one at position 3, after the
        // header.
        View last = item(w, R.id.rc_life, 3);
        assertEquals("已完成", text(last, R.id.tv_state));
        click(last.findViewById(R.id.ll));
        DelivryDetailsActivity d = next(w, DelivryDetailsActivity.class);
        assertEquals("收货人：周敏", text(d, R.id.tv_name));
        assertEquals("13644445555", text(d, R.id.tv_phone));
        View line = item(d, R.id.rc_record, 0);
        assertEquals("1.5kg", text(line, R.id.c_num));
        // Each goods line of the take-away detail shows its own profit besides the weighed
        // quantity.
        assertEquals("利润：3.6", text(line, R.id.c_maxNum));
    }

    // ---- goods sales ranking ----

    @Test
    public void rankingListsTodaysGoodsByAmount() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        rows(g, R.id.rc_data, 5);
        View first = item(g, R.id.rc_data, 0);
        assertEquals("康师傅红烧牛肉面", text(first, R.id.tv_category));
        assertEquals("31.5", text(first, R.id.tv_total));
        // The sales total 31.5, quantity 7.0 and profit 10.5 of the top row show the list is
        // ordered by sales amount.
        assertEquals("7.0", text(first, R.id.tv_amount));
        assertEquals("10.5", text(first, R.id.tv_profits));
        assertEquals("奥利奥夹心饼干", text(item(g, R.id.rc_data, 1), R.id.tv_category));
    }

    @Test
    public void rankingSortGoodsTypeAndRangeReload() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        rows(g, R.id.rc_data, 5);
        click(g, R.id.rb_amount);
        // The wait is on the second row's name, since the row count stays 5 when only the order
        // changes.
        waitUntil("by quantity", () -> text(item(g, R.id.rc_data, 1), R.id.tv_category).equals("东方树叶500ml"));
        rows(g, R.id.rc_data, 5);
        click(g, R.id.tv_title);
        // The goods-type menu is a popup window, reached through the application shadow's latest
        // popup. Its textView2 entry switches the ranking to weighed goods, as the title asserted
        // next shows.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView2));
        assertEquals("称重商品排名", text(g, R.id.tv_title));
        rows(g, R.id.rc_data, 2);
        assertEquals("1.50", text(item(g, R.id.rc_data, 0), R.id.tv_amount));
        pick(g, g.findViewById(R.id.tv_time), 1, 1);
        // Yesterday's weighed ranking has a single row, bananas at 2.00.
        rows(g, R.id.rc_data, 1);
        View banana = item(g, R.id.rc_data, 0);
        assertEquals("香蕉", text(banana, R.id.tv_category));
        assertEquals("2.00", text(banana, R.id.tv_amount));
    }

    @Test
    public void rankingRangeEndingOnATapOnTodayQueriesToday() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        rows(g, R.id.rc_data, 5);
        // The third day lands on the start radio again, making today both start and end. The label
        // then reads as today's and the list shows today's 5 goods again.
        pick(g, g.findViewById(R.id.tv_time), 2, 1, 0);
        assertEquals("今日", text(g, R.id.tv_time));
        rows(g, R.id.rc_data, 5);
    }

    @Test
    public void rankedItemOpensItsDetail() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        rows(g, R.id.rc_data, 5);
        click(g, R.id.tv_title);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView2));
        rows(g, R.id.rc_data, 2);
        // The first row of the weighed ranking is the apple, so its detail shows kilograms in the
        // quantity label and value.
        click(item(g, R.id.rc_data, 0));
        RanksDetailsActivity d = next(g, RanksDetailsActivity.class);
        assertEquals("红富士苹果", text(d, R.id.title));
        assertEquals("2100001", text(d, R.id.tv_bar));
        assertEquals("13.20", text(d, R.id.tv_total));
        assertEquals("销售数量（kg）", text(d, R.id.amount_name));
        assertEquals("1.50kg", text(d, R.id.tv_amount));
    }

    @Test
    public void rankingSearchByGoodsName() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        click(g, R.id.tv_search);
        SearchRanksActivity r = next(g, SearchRanksActivity.class);
        // The keyword is set straight into the field before the search button is tapped; no key
        // events are sent.
        type(r, R.id.ed_import, "奥利奥");
        click(r, R.id.search);
        rows(r, R.id.rc_message, 1);
        click(item(r, R.id.rc_message, 0));
        RanksDetailsActivity d = next(r, RanksDetailsActivity.class);
        assertEquals("奥利奥夹心饼干", text(d, R.id.title));
        assertEquals("3", text(d, R.id.tv_amount));
    }

    @Test
    public void rankingSearchRefusesAnEmptyNameAndShowsTheServersRefusal() {
        GoodsRankActivity g = report(R.id.tv_ranks, GoodsRankActivity.class);
        click(g, R.id.tv_search);
        SearchRanksActivity r = next(g, SearchRanksActivity.class);
        // With the field empty, the refusal comes from the screen itself before any request. The
        // server's refusal is tested only after device 101 is removed.
        click(r, R.id.search);
        assertEquals("请输入搜索内容!!!", toast());
        server.table("devices").remove(BackendServer.find(server.table("devices"), "id", 101));
        type(r, R.id.ed_import, "奥利奥");
        click(r, R.id.search);
        waitUntil("refusal", () -> "店铺不存在".equals(toast()));
    }

    // ---- net profit ----

    private static String spending(String key) {
        // toString gives the JSON text of the stored value. Strings therefore come back quoted, as
        // "\"6500.00\"", and lists as array text such as "[]".
        return BackendServer.find(server.table("spending"), "store_id", 101).get(key).toString();
    }

    @Test
    public void netProfitLoadsTheExpenseSettings() {
        NetProfitsActivity n = report(R.id.ll_retained_profits, NetProfitsActivity.class);
        // Five rows are the four fixed expenses followed by one added expense.
        rows(n, R.id.rc_life, 5);
        View wage = item(n, R.id.rc_life, 0);
        assertEquals("工资", text(wage, R.id.tv_title));
        assertEquals("6000.00", text(wage, R.id.et_money));
        View net = item(n, R.id.rc_life, 4);
        assertEquals("网络费", text(net, R.id.tv_title));
        assertEquals("100.00", text(net, R.id.et_money));
    }

    @Test
    public void netProfitEditAddDeleteAndSave() {
        NetProfitsActivity n = report(R.id.ll_retained_profits, NetProfitsActivity.class);
        rows(n, R.id.rc_life, 5);
        click(n, R.id.bt_editor);
        RecyclerView list = n.findViewById(R.id.rc_life);
        assertEquals(View.INVISIBLE, item(list, 0).findViewById(R.id.ll_control).getVisibility());
        // In edit mode only the added expense at position 4 shows its rename and delete controls.
        // The fixed ones at the top keep them hidden.
        assertEquals(View.VISIBLE, item(list, 4).findViewById(R.id.ll_control).getVisibility());
        type(item(list, 0), R.id.et_money, "6500");
        click(item(list, 4).findViewById(R.id.tv_editor));
        // dialog() is read afresh for each step, so the fields typed into belong to the dialog
        // that is showing at that moment.
        type(dialog().getWindow().getDecorView(), R.id.tv_title, "宽带费");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("宽带费", text(item(list, 4), R.id.tv_title));
        click(n, R.id.bt_add);
        type(dialog().getWindow().getDecorView(), R.id.tv_title, "快递费");
        type(dialog().getWindow().getDecorView(), R.id.et_money, "50");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Adding a sixth expense grows the list from 5 to 6. Deleting the one at position 4 then
        // brings it back to 5, leaving the newly added one.
        rows(n, R.id.rc_life, 6);
        click(item(list, 4).findViewById(R.id.tv_delete));
        rows(n, R.id.rc_life, 5);
        click(n, R.id.tv_right);
        waitUntil("saved", () -> spending("staff_wage").equals("\"6500.00\""));
        // The saved other list holds only the new expense, with its amount of 50 stored as
        // "50.00". Both the renamed and the deleted row are gone.
        assertEquals("[{\"n\":\"快递费\",\"v\":\"50.00\"}]", spending("other"));
    }

    @Test
    public void netProfitWithoutAddedExpensesShowsTheFourFixedOnes() {
        NetProfitsActivity n = report(R.id.ll_retained_profits, NetProfitsActivity.class);
        rows(n, R.id.rc_life, 5);
        click(n, R.id.bt_editor);
        click(item(n, R.id.rc_life, 4).findViewById(R.id.tv_delete));
        click(n, R.id.tv_right);
        // Deleting the only added expense saves an empty list as "[]".
        waitUntil("saved", () -> spending("other").equals("[]"));
        NetProfitsActivity again = start(NetProfitsActivity.class);
        rows(again, R.id.rc_life, 4);
        // Opened again directly, the screen lists only the four fixed expenses, with 房租 last at
        // position 3.
        assertEquals("房租", text(item(again, R.id.rc_life, 3), R.id.tv_title));
    }

    @Test
    public void netProfitRefusesAMissingNameOrAmount() {
        NetProfitsActivity n = report(R.id.ll_retained_profits, NetProfitsActivity.class);
        rows(n, R.id.rc_life, 5);
        click(n, R.id.bt_add);
        type(dialog().getWindow().getDecorView(), R.id.tv_title, "快递费");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A name without an amount is refused first. The next dialog then has an amount without a
        // name.
        assertEquals("请输入金额", toast());
        click(n, R.id.bt_add);
        type(dialog().getWindow().getDecorView(), R.id.et_money, "50");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请输入名称", toast());
        rows(n, R.id.rc_life, 5);
        type(item(n, R.id.rc_life, 1), R.id.et_money, "");
        click(n, R.id.tv_right);
        waitUntil("refusal", () -> "请填写工资、电费、水费和房租".equals(toast()));
        // Emptying the fixed row at position 1 makes the save fail, and the stored electricity
        // bill keeps its earlier 800.00.
        assertEquals("\"800.00\"", spending("electricity_bill"));
    }

    // ---- stock-in bills ----

    @Test
    public void stockInBillsListAndABillsGoods() {
        stockInToday();
        PutStorageActivity p = report(R.id.ll_put_storage, PutStorageActivity.class);
        rows(p, R.id.rc_data, 1);
        View row = item(p, R.id.rc_data, 0);
        assertEquals("单号：2", text(row, R.id.tv_params1));
        // 0/10.0kg pairs a received amount of 0 with the bill's 10.0 kg.
        assertEquals("数量：0/10.0kg", text(row, R.id.tv_params2));
        assertEquals("生成方式：手动新建", text(row, R.id.tv_params3));
        // The bill amount is 10 kg × 3.20 = 32.0.
        assertEquals("金额：32.0", text(row, R.id.tv_params4));
        assertEquals("来源：鲜果园", text(row, R.id.tv_params5));
        click(row);
        PutStorageDetailsActivity d = next(p, PutStorageDetailsActivity.class);
        View line = item(d, R.id.rc_data, 0);
        assertEquals("香蕉", text(line, R.id.tv_params2));
        assertEquals("10.0kg", text(line, R.id.tv_params5));
        assertEquals("32.00", text(line, R.id.tv_params6));
    }

    // ---- goods list, goods detail, category picker ----

    private static JsonObject goods(int id) {
        return BackendServer.find(server.table("goods"), "id", id);
    }

    @Test
    public void goodsListShowsTheStoresGoods() {
        TotalInventoryActivity t = report(R.id.ll_total_stock, TotalInventoryActivity.class);
        // Nine rows are the store's goods, in the order the apple's position 5 below relies on.
        rows(t, R.id.rv_data, 9);
        View cola = item(t, R.id.rv_data, 0);
        assertEquals("可口可乐330ml", text(cola, R.id.tv_CommodityListOfStore_item_name));
        assertEquals("48", text(cola, R.id.tv_CommodityListOfStore_item_stock));
        assertEquals("外送", text(cola, R.id.tv_CommodityListOfStore_item_showcategory));
        View apple = item(t, R.id.rv_data, 5);
        // A weighed item's price is shown per kilogram.
        assertEquals("8.80/千克", text(apple, R.id.tv_CommodityListOfStore_item_salePrice));
    }

    @Test
    public void goodsListSearchesByName() {
        TotalInventoryActivity t = report(R.id.ll_total_stock, TotalInventoryActivity.class);
        rows(t, R.id.rv_data, 9);
        // The right title button reveals the search bar, which starts hidden.
        click(t, R.id.tv_right);
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_search).getVisibility());
        type(t, R.id.et_dec, "苹果");
        ((EditText) t.findViewById(R.id.et_dec)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        rows(t, R.id.rv_data, 1);
        assertEquals("红富士苹果", text(item(t, R.id.rv_data, 0), R.id.tv_CommodityListOfStore_item_name));
    }

    @Test
    public void goodsDetailFromTheStatisticsListIsReadOnly() {
        TotalInventoryActivity t = report(R.id.ll_total_stock, TotalInventoryActivity.class);
        rows(t, R.id.rv_data, 9);
        click(item(t, R.id.rv_data, 0));
        TotalInventoryDetailActivity d = next(t, TotalInventoryDetailActivity.class);
        assertEquals("可口可乐330ml", text(d, R.id.tv_md_goodsdetail_showName));
        assertEquals("2.00", text(d, R.id.tv_md_goodsdetail_showPurchasePrice));
        assertEquals("48", text(d, R.id.tv_md_goodsdetail_showStock));
        assertEquals("杭州饮品批发", text(d, R.id.tv_md_goodsdetail_showSupplier));
        assertEquals("收银商品", text(d, R.id.tv_md_goodsdetail_showType));
        // Opened from the statistics list, the detail hides its save button and keeps the name
        // field from taking focus.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.tv_right).getVisibility());
        assertFalse(d.findViewById(R.id.tv_md_goodsdetail_showName).isFocusable());
    }

    /** Opens the goods part's all-goods list (as its goods home starts it) and from its first row the goods detail for editing. */
    private static TotalInventoryDetailActivity editor() {
        return editor(0, "可口可乐330ml");
    }

    /** Opens the goods detail for editing from the given row of the goods part's all-goods list. */
    private static TotalInventoryDetailActivity editor(int position, String name) {
        loginAdmin();
        // The goods home is started directly, with the extra key spelled pege_name as the app
        // reads it.
        HomeGoodsListActivity home = start(HomeGoodsListActivity.class, new Intent().putExtra("pege_name", "我的商品"));
        click(home, R.id.all_goods);
        HomeGoodsListDetaiiActivity list = next(home, HomeGoodsListDetaiiActivity.class);
        rows(list, R.id.rv_list, 9);
        // The tap goes to the row's ll_click view, which is where that list takes taps.
        click(item(list, R.id.rv_list, position).findViewById(R.id.ll_click));
        TotalInventoryDetailActivity d = next(list, TotalInventoryDetailActivity.class);
        // The name check confirms the position opened the expected goods before any test edits it.
        assertEquals(name, text(d, R.id.tv_md_goodsdetail_showName));
        return d;
    }

    @Test
    public void goodsDetailEditAndSave() {
        // Position 5 of the all-goods list is the red Fuji apple, goods id 6, a weighed item.
        TotalInventoryDetailActivity d = editor(5, "红富士苹果");
        assertEquals("5.00", text(d, R.id.tv_md_goodsdetail_showWarning));
        type(d, R.id.tv_md_goodsdetail_showPrice, "9.50");
        type(d, R.id.tv_md_goodsdetail_showStock, "15");
        type(d, R.id.tv_md_goodsdetail_showWarning, "4.06");
        type(d, R.id.tv_md_goodsdetail_showBrand, "烟台果园");
        type(d, R.id.tv_md_goodsdetail_showShelflife, "");
        click(d, R.id.tv_right);
        waitUntil("saved", () -> "保存成功".equals(toast()));
        assertEquals("9.50", goods(6).get("price").getAsString());
        // The stock of 15 is stored as 15000, multiplied by 1000 as the warning below is.
        assertEquals(15000, goods(6).get("stock").getAsInt());
        // a weighed warning is kept in grams, rounded
        assertEquals(4060, goods(6).get("stock_threshold").getAsInt());
        assertEquals("烟台果园", goods(6).get("brand").getAsString());
        // an emptied shelf life keeps the stored one
        assertEquals(15, goods(6).get("shelf_life").getAsInt());
        // The detail sets result code 55 and finishes after a successful save.
        assertEquals(55, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
    }

    @Test
    public void goodsDetailSaveRefusals() {
        TotalInventoryDetailActivity d = editor();
        type(d, R.id.tv_md_goodsdetail_showName, "");
        click(d, R.id.tv_right);
        // An empty name is refused locally, before any price check.
        assertEquals("请填写必填项", toast());
        type(d, R.id.tv_md_goodsdetail_showName, "可口可乐330ml");
        type(d, R.id.tv_md_goodsdetail_showPrice, "1.50");
        click(d, R.id.tv_right);
        // A price of 1.50 is below the cola's purchase price of 2.00, so it is refused.
        assertEquals("售价不能小于进价", toast());
        type(d, R.id.tv_md_goodsdetail_showPrice, "3.00");
        type(d, R.id.tv_md_goodsdetail_showBeforbarCode, "6901234500028");
        click(d, R.id.tv_right);
        waitUntil("refusal", () -> "该条码已被其他商品使用".equals(toast()));
        // The barcode of another goods item is refused by the server, and goods 1 keeps its own
        // barcode.
        assertEquals("6901234500011", goods(1).get("barcode").getAsString());
    }

    @Test
    public void goodsDetailChoosesASupplier() {
        TotalInventoryDetailActivity d = editor();
        click(d, R.id.btn_md_goodsdetail_showSupplier);
        waitUntil("supplier list", () -> dialog() != null && dialog().isShowing());
        // The supplier list is the only RecyclerView in the dialog's window, so find picks it from
        // the dialog's decor view.
        RecyclerView suppliers = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        View second = item(suppliers, 1);
        assertEquals("鲜果园", text(second, R.id.tv));
        click(second);
        assertEquals("鲜果园", text(d, R.id.tv_md_goodsdetail_showSupplier));
        click(d, R.id.tv_right);
        // The second supplier, 鲜果园, is stored as supplier_id 2.
        waitUntil("saved", () -> goods(1).get("supplier_id").getAsInt() == 2);
    }

    @Test
    public void goodsDetailChoosesATwoLevelCategory() {
        TotalInventoryDetailActivity d = editor();
        click(d, R.id.tv_md_goodsdetail_showOneCategory);
        ClassifyActivity c = next(d, ClassifyActivity.class);
        // The top-level categories load 4 rows and the first category's subclasses 2 rows. Both
        // waits finish before any tap.
        rows(c, R.id.rv_one, 4);
        rows(c, R.id.rv_two, 2);
        click(item(c, R.id.rv_one, 1));
        // The wait is on the first subclass name, since the second category also shows 2
        // subclasses.
        waitUntil("snack subclasses", () -> text(item(c, R.id.rv_two, 0), R.id.tv_dec).equals("膨化食品"));
        click(item(c, R.id.rv_two, 1));
        click(c, R.id.tv_right);
        // result carries the category screen's result back into the detail screen.
        result(d, c);
        assertEquals("零食->饼干", text(d, R.id.tv_md_goodsdetail_showOneCategory));
        click(d, R.id.tv_right);
        waitUntil("saved", () -> goods(1).get("category_id").getAsInt() == 2);
        // The chosen pair is stored as category 2 and subclass 22.
        assertEquals(22, goods(1).get("subclass_id").getAsInt());
    }

    @Test
    public void goodsDetailScansPackBarcodes() {
        TotalInventoryDetailActivity d = editor();
        click(d, R.id.getpackageBarcode2);
        // Without the camera permission the tap only shows the toast and starts no scan screen.
        assertEquals("没有获取拍照权限，请前往开启", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(d, R.id.getpackageBarcode2);
        ScanActivity scan = next(d, ScanActivity.class);
        // deliverScanResult hands the barcode to the scanner view as if it had been read, and must
        // report it was taken.
        assertTrue(((ZBarView) scan.findViewById(R.id.zbarview)).deliverScanResult("26901234500011"));
        result(d, scan);
        assertEquals("26901234500011", text(d, R.id.tv_md_goodsdetail_showTwoPackBarcode));
        type(d, R.id.tv_md_goodsdetail_showTwoPackNurms, "24");
        click(d, R.id.tv_right);
        // A second pack barcode and count without a price are refused with a dialog, and nothing
        // is saved until the price is filled in.
        assertTrue(dialogText().startsWith("大包装的条形码、价格、规格数是一起"));
        type(d, R.id.tv_md_goodsdetail_showTwoPackPrice, "60.00");
        click(d, R.id.tv_right);
        waitUntil("saved", () -> goods(1).get("big_barcode2").getAsString().equals("26901234500011"));
        assertEquals(24, goods(1).get("conversion_number2").getAsInt());
    }

    @Test
    public void goodsDetailUploadsAPhoto() throws Exception {
        TotalInventoryDetailActivity d = editor();
        File picture = new File(d.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cola.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×40 PNG is written into the app's pictures folder so the picker has one image to
            // offer.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(d, R.id.img_md_goodsdetail_showPhoto);
        ImgSelActivity pictures = next(d, ImgSelActivity.class);
        GridView grid = find(pictures.getWindow().getDecorView(), GridView.class);
        // The first grid cell is clicked with a null view, standing in for tapping the only
        // picture.
        grid.performItemClick(null, 0, 0);
        result(d, pictures);
        waitUntil("upload", () -> !server.uploads.isEmpty());
        // The uploaded logo's stored name begins with the goods id, goods1_ for the cola.
        assertTrue(goods(1).get("logo").getAsString().startsWith("goods1_"));
    }
}
