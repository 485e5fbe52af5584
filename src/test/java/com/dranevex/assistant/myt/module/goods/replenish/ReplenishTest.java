/*
 * Drives the replenishment screens reached from the goods management tab, checking what they show
 * against the rows the test server's tables hold afterwards. fromTab opens an entry of the
 * replenish tab page. waiting and records build on it: waiting waits for the grouped waiting list,
 * and records widens the record list's date range until both seeded orders show. Tests then act on
 * rows through the base class's row and flat lookups, and poll with waitUntil because server
 * answers arrive after the tap. cart reads store 101's replenishment cart straight from the server
 * tables, so each screen action can be checked against stored data, where weighed quantities are
 * kept in thousandths.
 */
package com.dranevex.assistant.myt.module.goods.replenish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RecordRelenishActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RecordRelenishDetailActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RelenishCommonActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RelenishSearchActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.ReplenishListActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ChooseSupplierActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.StockScanAddActivity;
import com.dranevex.assistant.myt.module.goods.home.GoodsTestBase;
import com.dranevex.assistant.myt.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Replenishment: the waiting list, adding goods by condition, keyword and scan, the records and an order's detail. */
public class ReplenishTest extends GoodsTestBase {

    /**
     * Takes the main screen as a parameter so a test can log in as another account before opening
     * the tab; it returns whatever screen the tapped entry starts, cast by the caller.
     */
    private static Activity fromTab(MainActivity main, int id, Class<? extends Activity> screen) {
        GoodsManagementActivity g = goods(main);
        click(g, R.id.rb_replenish);
        // Page 2 of the view pager holds the replenish tab's entries, so the id is looked up there
        // rather than on the activity.
        click(page(g, 2).findViewById(id));
        return next(g, screen);
    }

    private static ReplenishListActivity waiting(MainActivity main) {
        ReplenishListActivity l = (ReplenishListActivity) fromTab(main, R.id.ll_wait_replenish, ReplenishListActivity.class);
        // The grouped list is filled only after the server answers; waiting for its expandable
        // adapter keeps later flat() lookups from reading an empty list.
        waitUntil("waiting list", () -> ((ExpandableListView) l.findViewById(R.id.id_elv_listview)).getExpandableListAdapter() != null);
        return l;
    }

    /**
     * Logs in as admin, checks the default range first, then sets an earlier start date and
     * searches, so callers get a list holding both orders, with order 1 at position 1.
     */
    private static RecordRelenishActivity records() {
        RecordRelenishActivity r = (RecordRelenishActivity) fromTab(loginAdmin(), R.id.ll_replenish_record, RecordRelenishActivity.class);
        loaded(r, R.id.rc_expense);
        // the last seven days by default: only order 1; order 2 is two weeks old
        assertEquals(1, rows(r, R.id.rc_expense));
        click(r, R.id.tv_startTime);
        // The long literal keeps the product from overflowing: 30 * 86400000 = 2,592,000,000 ms,
        // above Integer.MAX_VALUE (2,147,483,647), so an int multiplication would wrap negative.
        calendar(r, new Intent().putExtra("time", System.currentTimeMillis() - 30 * 86400000L));
        click(r, R.id.btn_search);
        waitUntil("a month of orders", () -> rows(r, R.id.rc_expense) == 2);
        // Waits for the list again after the count reached two, so any page request started by the
        // short list has finished before the caller's own taps send requests.
        loaded(r, R.id.rc_expense);
        return r;
    }

    /** Touches a view as a finger does, so the permission widgets judge the touch. */
    private static void touch(View v) {
        // Both events share the same down time t and the up event comes 10 ms later, making one
        // complete press at point (1, 1) inside the view; idle() then lets the resulting toast or
        // alert appear before the caller checks.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Rows come back in table order, and tests index them directly (get(0), get(1)), so they
     * depend on the seeded order of store 101's cart rows.
     */
    private static List<JsonObject> cart() {
        return table("replenish_cart", c -> c.get("store_id").getAsInt() == 101);
    }

    /**
     * The position is flat, counting supplier header rows as well as goods rows, so in the seeded
     * waiting list 1 and 3 are goods and 0 and 2 are headers.
     */
    private static void editQuantity(Activity l, int position, String quantity) {
        click(flat(l, position).findViewById(R.id.tv_goods_number));
        typeInDialog(quantity);
    }

    /**
     * The weighed goods at flat row 3 shows 10.00; the typed 4.35 is stored as 4.35 × 1000 = 4350
     * in cart row 1, while the goods at flat row 1 is counted in units and stores 30 unchanged.
     */
    @Test
    public void waitingListEditsQuantitiesInGramsForWeighedGoods() {
        ReplenishListActivity l = waiting(loginAdmin());
        assertEquals("共2种商品", text(l, R.id.tv_dec));
        assertEquals("杭州饮品批发", text(flat(l, 0), R.id.supplier_name));
        assertEquals("商品名称：雪碧330ml", text(flat(l, 1), R.id.tv_goods_name));
        assertEquals("鲜果园", text(flat(l, 2), R.id.supplier_name));
        assertEquals("10.00", text(flat(l, 3), R.id.tv_goods_number));
        // A lone "." is not a number, so the save is refused with a toast and nothing is written.
        editQuantity(l, 3, ".");
        toastIs("请输入正确的数量");
        editQuantity(l, 3, "4.35");
        toastIs("修改成功");
        assertEquals(4350, cart().get(1).get("quantity").getAsInt());
        waitUntil("shown", () -> "4.35".equals(text(flat(l, 3), R.id.tv_goods_number)));
        editQuantity(l, 1, "30");
        waitUntil("saved", () -> cart().get(0).get("quantity").getAsInt() == 30);
    }

    /**
     * The printer button here changes the supplier of checked goods: with nothing checked it only
     * toasts, and with flat row 1 checked it starts the supplier picker with is_quest false.
     */
    @Test
    public void checkedGoodsGetASupplierOrAreDeleted() {
        ReplenishListActivity l = waiting(loginAdmin());
        click(l, R.id.printer);
        toastIs("请先选择您要更改的商品");
        click(flat(l, 1).findViewById(R.id.check));
        click(l, R.id.printer);
        Intent choose = started(ChooseSupplierActivity.class);
        assertFalse(choose.getBooleanExtra("is_quest", true));
        // receiveResult hands back supplier 3 as if the picker had finished with request code 111,
        // and the screen then saves it for the checked cart row.
        shadowOf(l).receiveResult(choose, 111, new Intent().putExtra("supplier_id", 3));
        toastIs("修改成功");
        assertEquals(3, cart().get(0).get("supplier_id").getAsInt());
        // Moving goods 2 to supplier 3 regroups the list, so that supplier's header moves to flat
        // row 0.
        waitUntil("regrouped", () -> "日用百货商行".equals(text(flat(l, 0), R.id.supplier_name)));

        click(l, R.id.delete);
        toastIs("请先选择您要删除的商品");
        // After the regroup flat row 2 is the header of the other group; ticking its
        // supplier_check selects the goods under it, so after deletion only goods 2 remains.
        click(flat(l, 2).findViewById(R.id.supplier_check));
        click(l, R.id.delete);
        confirm();
        toastIs("删除成功");
        assertEquals(1, cart().size());
        assertEquals(2, cart().get(0).get("goods_id").getAsInt());
    }

    /**
     * Submitting needs the 补货提交 right: without it the touch shows the refusal toast and no confirm
     * alert; with it, the two supplier groups become two orders and the cart empties.
     */
    @Test
    public void submitMakesOrdersAndNeedsTheRight() {
        permission("clerk", "商品管理,补货管理");
        ReplenishListActivity l = waiting(login("clerk", "clerk123", "101"));
        touch(l.findViewById(R.id.tv_right));
        toastIs("很抱歉，您没有该操作的权限");
        assertFalse(dialog() instanceof AlertDialog && dialog().isShowing());

        permission("clerk", "商品管理,补货管理,补货提交");
        MainActivity again = login("clerk", "clerk123", "101");
        // Polls the stored permission string until it holds the new right, so the next screen
        // reads the updated rights instead of the earlier login's.
        waitUntil("the new rights", () -> com.dranevex.assistant.myt.utils.LoginPrefs.getUserPermission().contains("补货提交"));
        l = waiting(again);
        // The order count is read before submitting so the check is relative to however many
        // orders are seeded.
        int orders = server.table("replenish_orders").size();
        touch(l.findViewById(R.id.tv_right));
        confirm();
        toastIs("已生成2张补货单");
        assertEquals(orders + 2, server.table("replenish_orders").size());
        assertTrue(cart().isEmpty());
        // l was reassigned above, so it is not effectively final; the lambda needs this final
        // copy.
        ReplenishListActivity empty = l;
        waitUntil("empty list", () -> empty.findViewById(R.id.none_data).getVisibility() == View.VISIBLE);
        touch(l.findViewById(R.id.tv_right));
        confirm();
        toastIs("待补货列表中还没有商品");
    }

    /**
     * Opens the three add-by-condition modes from tv_stock, tv_sale and tv_peer: the stock-warning
     * mode hides the date bar, while the sales modes show it and are searched one day at a time.
     */
    @Test
    public void addGoodsByCondition() {
        ReplenishListActivity l = waiting(loginAdmin());
        click(l, R.id.tv_stock);
        RelenishCommonActivity c = next(l, RelenishCommonActivity.class);
        assertEquals("库存预警商品", text(c, R.id.tv_title));
        assertEquals(View.GONE, c.findViewById(R.id.ll_date).getVisibility());
        loaded(c, R.id.rc_expense);
        // below their thresholds: 雪碧 (5/10), 东方树叶 (0/10), 奥利奥
        assertEquals(3, rows(c, R.id.rc_expense));
        click(c, R.id.btn_delete);
        toastIs("请先选择您要添加的商品");
        int position = -1;
        // Row order is not fixed, so the loop finds the 东方树叶 row by its text; if none matched,
        // position would stay -1 and the row lookup below would fail.
        for (int i = 0; i < 3; i++) {
            if (text(row(c, R.id.rc_expense, i), R.id.tv_one).contains("东方树叶")) {
                position = i;
            }
        }
        click(row(c, R.id.rc_expense, position).findViewById(R.id.check));
        click(c, R.id.btn_delete);
        confirm();
        toastIs("已加入待补货列表");
        // The cart held two rows; adding one goods gives three.
        assertEquals(3, cart().size());
        click(c, R.id.iv_back);
        // Delivering the closed screen's result makes the waiting list reload, which is why its
        // count label can reach 共3种商品.
        result(l, c);
        waitUntil("reloaded", () -> "共3种商品".equals(text(l, R.id.tv_dec)));

        click(l, R.id.tv_sale);
        RelenishCommonActivity sale = next(l, RelenishCommonActivity.class);
        assertEquals("销量补货商品", text(sale, R.id.tv_title));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ll_date).getVisibility());
        loaded(sale, R.id.rc_expense);
        assertTrue(rows(sale, R.id.rc_expense) > 0);
        // Two days ago holds only a 可口可乐 sale; ten days ago holds none, so the list empties.
        searchDay(sale, 2);
        waitUntil("that day's sales", () -> rows(sale, R.id.rc_expense) == 1 && text(row(sale, R.id.rc_expense, 0), R.id.tv_one).contains("可口可乐"));
        searchDay(sale, 10);
        waitUntil("no sales", () -> rows(sale, R.id.rc_expense) == 0);
        click(sale, R.id.iv_back);
        result(l, sale);

        click(l, R.id.tv_peer);
        RelenishCommonActivity peer = next(l, RelenishCommonActivity.class);
        assertEquals(View.VISIBLE, peer.findViewById(R.id.ll_date).getVisibility());
        loaded(peer, R.id.rc_expense);
        searchDay(peer, 2);
        waitUntil("that day's peer sales", () -> rows(peer, R.id.rc_expense) == 1 && text(row(peer, R.id.rc_expense, 0), R.id.tv_one).contains("乐事薯片"));
        searchDay(peer, 9);
        waitUntil("no peer sales", () -> rows(peer, R.id.rc_expense) == 0);
    }

    /** Searches the sales of the one day the given number of days ago. */
    private static void searchDay(RelenishCommonActivity c, int daysAgo) {
        // The same Intent answers both the start and end pickers, so the search covers a single
        // day; for daysAgo 2 the offset is 2 × 86400000 = 172,800,000 ms, computed as a long.
        Intent day = new Intent().putExtra("time", System.currentTimeMillis() - daysAgo * 86400000L);
        click(c, R.id.tv_startTime);
        calendar(c, day);
        click(c, R.id.tv_endTime);
        calendar(c, day);
        click(c, R.id.btn_search);
    }

    /**
     * An empty keyword is refused, 薯片 finds one goods not yet in the cart, and adding it flips its
     * marker; back then returns result code 55 to the waiting list. The scan button needs the
     * camera permission: without it only a toast shows, and with it the scan screen is started
     * with type 7.
     */
    @Test
    public void addGoodsByKeywordAndScan() {
        ReplenishListActivity l = waiting(loginAdmin());
        click(l, R.id.et_search);
        RelenishSearchActivity s = next(l, RelenishSearchActivity.class);
        click(s, R.id.btn_search);
        toastIs("请输入要查找的关键字");
        ((TextView) s.findViewById(R.id.et_search)).setText("薯片");
        click(s, R.id.btn_search);
        loaded(s, R.id.rv_content);
        assertEquals(1, rows(s, R.id.rv_content));
        assertEquals("是否已加入待补货：否", text(row(s, R.id.rv_content, 0), R.id.tv_five));
        click(row(s, R.id.rv_content, 0).findViewById(R.id.check));
        click(s, R.id.delete);
        confirm();
        toastIs("已加入待补货列表");
        waitUntil("marked", () -> "是否已加入待补货：是".equals(text(row(s, R.id.rv_content, 0), R.id.tv_five)));
        click(s, R.id.iv_back);
        // Waits half a second after back before reading the result code the finishing screen set.
        idleFor(500);
        assertEquals(55, shadowOf(s).getResultCode());
        result(l, s);
        waitUntil("reloaded", () -> "共3种商品".equals(text(l, R.id.tv_dec)));

        click(l, R.id.et_scan);
        toastIs("没有获取拍照权限，请前往开启");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(l, R.id.et_scan);
        // started() reads the intent of the scan screen without launching it, so only its type
        // extra is checked.
        assertEquals(7, started(StockScanAddActivity.class).getIntExtra("type", 0));
    }

    /**
     * Narrows the two orders by state through the status popup, then by supplier through the
     * picker, and checks that a row's tv_change button opens the picker for that order.
     */
    @Test
    public void recordsFilterByStateAndSupplier() {
        RecordRelenishActivity r = records();
        assertEquals("补货单号：1", text(row(r, R.id.rc_expense, 1), R.id.tv_one));
        click(r, R.id.tv_border);
        // popup(2) taps the third item of the status popup, the one that keeps only done orders.
        popup(2);
        waitUntil("done orders", () -> rows(r, R.id.rc_expense) == 1);
        loaded(r, R.id.rc_expense);
        assertEquals("已完成", text(row(r, R.id.rc_expense, 0), R.id.tv_state));
        assertEquals("已完成", text(r, R.id.tv_border));
        click(r, R.id.btn_supplier);
        Intent choose = started(ChooseSupplierActivity.class);
        // The result carries both the id and the name; the button shows the name at once, before
        // any search.
        shadowOf(r).receiveResult(choose, 111, new Intent().putExtra("supplier_id", 1).putExtra("supplier_name", "杭州饮品批发"));
        assertEquals("杭州饮品批发", text(r, R.id.btn_supplier));
        click(r, R.id.btn_search);
        waitUntil("supplier 1", () -> rows(r, R.id.rc_expense) == 1 && text(row(r, R.id.rc_expense, 0), R.id.tv_one).equals("补货单号：1"));
        // the search resets the status filter, and its label with it
        assertEquals("全部状态", text(r, R.id.tv_border));
        loaded(r, R.id.rc_expense);
        // A row's tv_change opens the supplier picker with is_quest true and the order's id in its
        // bundle.
        click(row(r, R.id.rc_expense, 0).findViewById(R.id.tv_change));
        Intent change = started(ChooseSupplierActivity.class);
        assertTrue(change.getBooleanExtra("is_quest", false));
        assertEquals(1, change.getBundleExtra("bundle").getInt("id"));
    }

    /**
     * Opens the order at the position through its rl container and waits until the detail's goods
     * list has loaded.
     */
    private static RecordRelenishDetailActivity order(RecordRelenishActivity r, int position) {
        click(row(r, R.id.rc_expense, position).findViewById(R.id.rl));
        RecordRelenishDetailActivity d = next(r, RecordRelenishDetailActivity.class);
        loaded(d, R.id.common_rv);
        return d;
    }

    private static JsonObject orderGoods(int id) {
        // get(0) throws if no row has the id, so callers pass ids that exist.
        return table("replenish_order_goods", x -> x.get("id").getAsInt() == id).get(0);
    }

    @Test
    public void orderDetailEditsArrivalsAndAccepts() {
        // Copies order-goods row 2 into a new row 9 for goods 6, a weighed goods, ordering 5000
        // thousandths (5.00 kg) with nothing arrived yet, so order 1 shows three goods; the copy
        // leaves row 2 unchanged.
        JsonObject apples = orderGoods(2).deepCopy();
        apples.addProperty("id", 9);
        apples.addProperty("goods_id", 6);
        apples.addProperty("quantity", 5000);
        apples.addProperty("arrived_num", 0);
        server.table("replenish_order_goods").add(apples);
        RecordRelenishActivity r = records();
        RecordRelenishDetailActivity d = order(r, 1);
        assertEquals("验收入库", text(d, R.id.tv_right));
        assertEquals(3, rows(d, R.id.common_rv));
        // 5000 thousandths show as 5.00 with the /kg unit.
        assertEquals("需要补货量：5.00/kg", text(row(d, R.id.common_rv, 2), R.id.tv_in_price));
        TextView arrived = row(d, R.id.common_rv, 2).findViewById(R.id.tv_goods_number);
        click(arrived);
        arrived.requestFocus();
        arrived.setText("4.35");
        // the field saves when it loses focus (the screen moves focus away on the next touch; Robolectric keeps no current focus for that)
        arrived.clearFocus();
        toastIs("修改成功");
        // The typed 4.35 arrival is stored as 4350.
        assertEquals(4350, orderGoods(9).get("arrived_num").getAsInt());

        click(d, R.id.tv_right_two);
        // Only checks that pressing tv_right_two added some fragment to the screen.
        assertTrue(d.getSupportFragmentManager().getFragments().size() > 0);

        // Goods 1's stock is read before acceptance so its +20 arrival can be checked relatively.
        int stock = goodsRow(1).get("stock").getAsInt();
        click(d, R.id.tv_right);
        confirm();
        toastIs("验收入库成功");
        assertEquals(55, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
        assertEquals(stock + 20, goodsRow(1).get("stock").getAsInt());
        // Goods 6 starts at 12500 thousandths; accepting adds the 4350 arrived, giving 16850.
        assertEquals(12500 + 4350, goodsRow(6).get("stock").getAsInt());
        result(r, d);
        waitUntil("accepted", () -> "已完成".equals(text(row(r, R.id.rc_expense, 1), R.id.tv_state)));
    }

    /**
     * Order 1's goods 可口可乐 has a shortfall of 24 − 20 = 4: it can go back to the cart or into a
     * new order. A goods with no shortfall is refused with a toast.
     */
    @Test
    public void orderShortfallGoesBackToTheListOrToANewOrder() {
        RecordRelenishDetailActivity d = order(records(), 1);
        click(d, R.id.btn_one);
        // Pressing btn_one with nothing checked must not open a confirm alert.
        assertFalse(dialog() instanceof AlertDialog && dialog().isShowing());
        // 可口可乐: 24 ordered, 20 arrived
        click(row(d, R.id.common_rv, 1).findViewById(R.id.check));
        click(d, R.id.btn_delete);
        confirm();
        toastIs("已加入待补货列表");
        waitUntil("selection cleared", () -> !((android.widget.CheckBox) row(d, R.id.common_rv, 1).findViewById(R.id.check)).isChecked());
        // Finds goods 1's cart row and checks it holds the shortfall, 24 − 20 = 4.
        assertEquals(4, cart().stream().filter(c -> c.get("goods_id").getAsInt() == 1).findFirst().get().get("quantity").getAsInt());
        click(row(d, R.id.common_rv, 1).findViewById(R.id.check));
        click(d, R.id.btn_one);
        confirm();
        toastIs("已生成新的补货单");
        // The new order brings the order table to three rows.
        assertEquals(3, server.table("replenish_orders").size());
        click(row(d, R.id.common_rv, 0).findViewById(R.id.check));
        click(d, R.id.btn_one);
        confirm();
        toastIs("所选商品没有缺货");
    }

    @Test
    public void doneOrderCannotBeAccepted() {
        // A done order hides its accept button by giving it zero width, and its quantity fields
        // cannot take focus, so arrivals cannot be edited.
        RecordRelenishDetailActivity d = order(records(), 0);
        assertEquals(0, d.findViewById(R.id.tv_right).getLayoutParams().width);
        assertFalse(row(d, R.id.common_rv, 0).findViewById(R.id.tv_goods_number).isFocusable());
    }
}
