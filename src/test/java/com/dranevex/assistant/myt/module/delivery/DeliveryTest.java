/*
 * Tests the delivery orders screen, the order detail screen, and the detail screen opened from a
 * push notification, all against the test server's orders. orders() logs in as admin, opens
 * DeliveryActivity from home grid position 3 and waits until the order list has an adapter. The
 * filter test narrows the list first by state through the title popup and then by a one-day date
 * range. It waits for paging to settle before each change. pushed() sends the push library's
 * notification-opened broadcast and starts whatever activity that broadcast produced.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.member.PartTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryTest extends PartTest {

    /**
     * Reads the tv_order background as a GradientDrawable and returns its fill colour as an ARGB
     * int, so it can be compared with constants such as 0xFF1E88E5.
     */
    private static int badge(RecyclerView list, int row) {
        return ((GradientDrawable) item(list, row).findViewById(R.id.tv_order).getBackground()).getColor().getDefaultColor();
    }

    private static String orderNumber(RecyclerView list, int row) {
        return text(item(list, row), R.id.tv_order_number);
    }

    /**
     * Grid position 3 on the home screen is the delivery entry.
     */
    private DeliveryActivity orders() {
        DeliveryActivity d = open(loginAdmin(), 3, DeliveryActivity.class);
        RecyclerView list = d.findViewById(R.id.rc_expense);
        // Only the adapter's arrival is awaited here; later pages may still be loading, which is
        // why the filter test waits for settled() before changing anything.
        waitUntil("orders", () -> list.getAdapter() != null);
        return d;
    }

    @Test
    public void ordersByStateAndDateRange() {
        DeliveryActivity d = orders();
        RecyclerView list = d.findViewById(R.id.rc_expense);
        assertEquals("全部订单", text(d, R.id.tv_title));
        // With no filter all seven orders are listed, newest number first.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("2024100100802", orderNumber(list, 0));
        assertEquals("待配送", text(item(list, 0), R.id.tv_order_state));
        assertEquals("陈静   13822223333", text(item(list, 0), R.id.tv_people));
        // each row's source badge keeps its own colour: phone blue, WeChat green, H5 orange
        assertEquals(0xFF1E88E5, badge(list, 0));
        assertEquals(0xFF43A047, badge(list, 1));
        assertEquals(0xFFFB8C00, badge(list, 3));
        // Waiting for every page keeps a late page of the unfiltered list from landing among the
        // filtered rows.
        waitUntil("all pages", () -> settled(list));

        click(d, R.id.tv_title);
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = states.getContentView().findViewById(R.id.recyclerView);
        // Entry 4 of the state popup picks the completed state, and the title takes that state's
        // name.
        click(item(choices, 4).findViewById(R.id.btn_order_state));
        // Checking both the count and row 1's number shows the list has really been reloaded, not
        // just shortened.
        waitUntil("completed orders", () -> list.getAdapter().getItemCount() == 3 && orderNumber(list, 1).equals("2024100100805"));
        assertEquals("已完成", text(d, R.id.tv_title));
        assertEquals("2024100100804", orderNumber(list, 0));
        waitUntil("all pages", () -> settled(list));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        click(d, R.id.tv_startTime);
        pickDate(d, 12, today);
        click(d, R.id.tv_endTime);
        pickDate(d, 12, today);
        // The date fields show yyyy-MM-dd, so the expected text is built from today's date rather
        // than fixed.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        assertEquals(date, text(d, R.id.tv_startTime));
        assertEquals(date, text(d, R.id.tv_endTime));
        click(d, R.id.btn_search);
        // Two of the three completed orders fall within today's range, and 804 stays first.
        waitUntil("today's completed orders", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2024100100804", orderNumber(list, 0));
    }

    @Test
    public void orderDetail() {
        DeliveryActivity d = orders();
        // Row 1 is order 801, which opens in the detail screen.
        click(item(d.findViewById(R.id.rc_expense), 1));
        OrderDetailActivity o = next(d, OrderDetailActivity.class);
        waitUntil("detail", () -> text(o, R.id.tv_detail_orderNum).length() > 0);
        assertEquals("2024100100801", text(o, R.id.tv_detail_orderNum));
        assertEquals("新订单", text(o, R.id.tv_detail_orderState));
        assertEquals("杭州市西湖区文三路150号3幢201", text(o, R.id.tv_detail_orderAddress));
        assertEquals("备注信息：请尽快送达", text(o, R.id.tv_remark));
        RecyclerView goods = o.findViewById(R.id.re_order);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("可口可乐330ml", text(item(goods, 0), R.id.tv_name));
        // The last goods row also carries the delivery fee and the total paid.
        assertEquals("￥3.00", text(item(goods, 2), R.id.tv_peisong));
        assertEquals("￥29.80", text(item(goods, 2), R.id.tv_detail_orderPayMoney));
    }

    /** Taps a push notification: the push service's notification-opened broadcast, with the order id in its extras. */
    private static JPushDetailActivity pushed(int id) {
        // The EXTRA_EXTRA payload is a JSON string holding the order id, for example {"id":802}.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":" + id + "}"));
        idle();
        // Robolectric only records the intent the receiver started, so start() builds the detail
        // screen from that recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        return start(JPushDetailActivity.class, started);
    }

    @Test
    public void pushedOrderDetail() {
        loginAdmin();
        JPushDetailActivity p = pushed(802);
        waitUntil("pushed order", () -> text(p, R.id.tv_detail_orderNum).length() > 0);
        assertEquals("802", text(p, R.id.tv_detail_orderNum));
        assertEquals("陈静", text(p, R.id.tv_detail_orderName));
        assertEquals("支付方式：货到付款", text(p, R.id.tv_payway));
        RecyclerView goods = p.findViewById(R.id.re_order);
        assertEquals("￥25.50", text(item(goods, 1), R.id.tv_detail_orderPayMoney));

        // another store's order is refused
        JPushDetailActivity other = pushed(901);
        waitUntil("refusal", () -> "网络异常".equals(toast()));
        assertEquals("", text(other, R.id.tv_detail_orderNum));

        // a notification sent without extras opens nothing
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        idle();
        // Without EXTRA_EXTRA the broadcast starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
