package com.dranevex.assistant.myt.module.statistics;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.CalendarView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StatisticsTest extends AppTest {

    // ---- helpers ----

    /** Logs in, opens the home grid's first entry (statistics) and waits for the overview. */
    private static StatisticsActivity overview() {
        MainActivity main = loginAdmin();
        click(item(main.findViewById(R.id.rv_function), 0));
        StatisticsActivity s = next(main, StatisticsActivity.class);
        waitUntil("overview", () -> !text(s, R.id.tv_stock_number).isEmpty());
        return s;
    }

    /** Opens the overview, taps one of its entries and returns the screen it starts. */
    private static <T extends Activity> T report(int entry, Class<T> screen) {
        StatisticsActivity s = overview();
        click(s, entry);
        return next(s, screen);
    }

    /** Lays a list out tall enough to bind every row, and so the load-more row, which asks for the next page. */
    private static RecyclerView laid(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** A row of a list, bound as the list would show it (without laying the list out, which would load more). */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<?> data(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list shows the number of rows. */
    private static void rows(Activity a, int listId, int count) {
        waitUntil(count + " rows", () -> data(a, listId) != null && data(a, listId).size() == count);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps the date label, picks the days (days ago) in the range dialog and confirms. */
    private static void pick(FragmentActivity a, View dateLabel, int fromDaysAgo, int toDaysAgo) {
        click(dateLabel);
        CalendarView dialog = (CalendarView) a.getSupportFragmentManager().findFragmentByTag("");
        View v = dialog.getView();
        MaterialCalendarView calendar = v.findViewById(R.id.calendarView);
        for (int end = 0; end < 2; end++) {
            ((RadioGroup) v.findViewById(R.id.rg1)).check(end == 0 ? R.id.ll_start : R.id.ll_end);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, end == 0 ? -fromDaysAgo : -toDaysAgo);
            calendar.setSelectedDate(c);
            dialog.onDateSelected(calendar, CalendarDay.from(c), true);
        }
        click(v.findViewById(R.id.bt_ok));
    }

    private static List<Float> series(Chart<?> chart, int index) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(index).getEntries()) {
            ys.add(e.b());
        }
        return ys;
    }

    /** Adds a trade-log row of store 101 at today's time. */
    private static void trade(String amount, int payType, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("oid", "T9" + time);
        o.addProperty("store_id", 101);
        o.addProperty("amount", amount);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_way", payType == 2 ? "账户充值" : "短信服务费");
        o.addProperty("time", "D-0 " + time);
        server.table("trade_log").add(o);
    }

    // ---- overview ----

    @Test
    public void overviewShowsTodaysTurnoverSharesProfitsAndStock() {
        JsonObject bill = BackendServer.find(server.table("bills"), "id", 2);
        bill.addProperty("state", 300);
        bill.addProperty("created_at", day(0) + " 07:00:00");
        StatisticsActivity s = overview();
        assertEquals("今日", text(s, R.id.tv_time));
        assertEquals("321.68", text(s, R.id.tv_total_money));
        assertEquals("120.88", text(s, R.id.tv_pay_money));
        assertEquals("38%", text(s, R.id.tv_cash_percent));
        assertEquals("49%", text(s, R.id.tv_life_percent));
        assertEquals("40.93", text(s, R.id.tv_pay_profit));
        assertEquals("X", text(s, R.id.tv_cash_profit_percent));
        assertEquals("平均毛利率:X", text(s, R.id.tv_gross_yuan));
        assertEquals("32.00", text(s, R.id.tv_put_number));
        assertEquals("X", text(s, R.id.tv_stock_number));
    }

    @Test
    public void overviewRangePickerReloadsTheOverview() {
        StatisticsActivity s = overview();
        pick(s, s.findViewById(R.id.tv_time), 1, 1);
        waitUntil("yesterday's turnover", () -> text(s, R.id.tv_total_money).equals("X"));
        assertEquals(day(1), text(s, R.id.tv_time));
        pick(s, s.findViewById(R.id.tv_time), 2, 1);
        waitUntil("two days' turnover", () -> text(s, R.id.tv_total_money).equals("X"));
        assertEquals(day(2) + "-" + day(1), text(s, R.id.tv_time));
    }

    @Test
    public void overviewRefusedShowsTheServersMessage() {
        MainActivity main = loginAdmin();
        server.table("devices").remove(BackendServer.find(server.table("devices"), "id", 101));
        click(item(main.findViewById(R.id.rv_function), 0));
        next(main, StatisticsActivity.class);
        waitUntil("refusal", () -> "店铺不存在".equals(toast()));
        assertTrue(rxErrors.toString(), rxErrors.isEmpty());
    }

    // ---- account income and spending ----

    @Test
    public void accountLogShowsTotalsAndPages() {
        for (int i = 0; i < 10; i++) {
            trade("1.00", 2, "06:00:0" + i);
        }
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        waitUntil("second page", () -> laid(a.findViewById(R.id.rc_data)) != null && data(a, R.id.rc_data).size() == 12);
        assertEquals("764.90", text(a, R.id.tv_balance));
        assertEquals("+52.00", text(a, R.id.tv_income));
        assertEquals("-18.00", text(a, R.id.tv_expend));
        View first = item(a.findViewById(R.id.rc_data), 0);
        assertEquals("-18.0", text(first, R.id.tv_number));
        assertEquals("生活服务扣款", text(first, R.id.tv_way));
        assertEquals("剩余\n764.9", text(first, R.id.tv_remain));
    }

    @Test
    public void accountFiltersIncomeSpendingAndAll() {
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        pick(a, a.findViewById(R.id.tv_date), 3, 0);
        rows(a, R.id.rc_data, 5);
        click(a, R.id.rl_income);
        rows(a, R.id.rc_data, 3);
        assertEquals("+42.0", text(item(a.findViewById(R.id.rc_data), 0), R.id.tv_number));
        click(a, R.id.rl_expend);
        rows(a, R.id.rc_data, 2);
        assertEquals("-18.0", text(item(a.findViewById(R.id.rc_data), 0), R.id.tv_number));
        click(a, R.id.rl_all);
        rows(a, R.id.rc_data, 5);
        assertEquals("+428.40", text(a, R.id.tv_income));
    }

    @Test
    public void accountRangeReloadsLogAndTotals() {
        AccountBalancesActivity a = report(R.id.tv_balances, AccountBalancesActivity.class);
        rows(a, R.id.rc_data, 2);
        pick(a, a.findViewById(R.id.tv_date), 1, 1);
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
        assertEquals(8, series(line, 0).size());
        assertEquals(120.88f, series(line, 0).get(7), 0.001);
        assertEquals(40.93f, series(line, 1).get(7), 0.001);
        assertEquals(day(7) + "" + day(0), text(t, R.id.tv_time));
    }

    @Test
    public void trendSwitchesLineBarAndTable() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        waitUntil("line chart", () -> ((Chart<?>) t.findViewById(R.id.lineChart)).getData() != null);
        click(t, R.id.tv_right);
        Chart<?> bar = t.findViewById(R.id.barChart1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.lineChart).getVisibility());
        assertEquals(120.88f, series(bar, 0).get(7), 0.001);
        click(t, R.id.tv_right);
        assertEquals(View.VISIBLE, t.findViewById(R.id.list_chart).getVisibility());
        rows(t, R.id.rc_total_date, 8);
        View today = item(t.findViewById(R.id.rc_total_date), 7);
        assertEquals(day(0), text(today, R.id.tv_date));
        assertEquals("120.88", text(today, R.id.tv_sales));
        click(t, R.id.tv_right);
        assertEquals(View.VISIBLE, t.findViewById(R.id.lineChart).getVisibility());
    }

    @Test
    public void trendRangeReloadsTheChart() {
        BusinessTrendActivity t = report(R.id.tv_trend, BusinessTrendActivity.class);
        Chart<?> line = t.findViewById(R.id.lineChart);
        waitUntil("line chart", () -> line.getData() != null);
        pick(t, t.findViewById(R.id.tv_time), 2, 1);
        waitUntil("two days", () -> series(line, 0).size() == 2);
        assertEquals(12f, series(line, 0).get(0), 0.001);
    }
}
