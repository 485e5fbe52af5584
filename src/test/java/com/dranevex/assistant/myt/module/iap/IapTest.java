/*
 * Robolectric tests drive the Iap screens (home, banner, warehouses, goods, search, cart,
 * checkout, orders and consignee addresses) by clicking real views and then check both what the
 * screens show and what the shared backend server's tables now hold. Each test starts from an
 * admin login through the AppTest helpers, opens the Iap home from the main function grid, and
 * moves between screens with next, result and returnTo. Answers arrive asynchronously, so every
 * check that depends on a load polls with waitUntil instead of asserting at once. Several tests
 * edit rows of the server's tables before opening a screen, so that the first load already reads
 * the changed data. The private helpers lay lists out at a large fixed size so that the rows asked
 * for exist, and they read the server's tables only while holding its lock.
 */
package com.dranevex.assistant.myt.module.iap;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.enter.MapAddressManageActivity;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.module.iap.fragment.IapCartFragment;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;
import com.dranevex.assistant.myt.utils.SharedPreferenceUtils;
import com.tencent.map.geolocation.TencentLocationManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import cn.bingoogolapple.badgeview.BGABadgeImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IapTest extends AppTest {

    /** Lays the list out and gives the row view at the adapter position. */
    private static View row(View list, int position) {
        // The cast assumes the view is a RecyclerView; any other list type fails here with a
        // ClassCastException rather than a clear assertion.
        RecyclerView rv = (RecyclerView) list;
        // Measuring at 20000 by 20000 makes the list lay out and bind far more rows than a phone
        // screen would, so findViewHolderForAdapterPosition finds rows well below the fold. Laying
        // out a paged list's footer row in this way is also what lets a waiting test pull in the
        // next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 20000, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the position is past the bound rows; it becomes a failed assertion
        // naming the position instead of a NullPointerException further on.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static View row(Activity screen, int listId, int position) {
        return row(screen.findViewById(listId), position);
    }

    /** Rows of data in a list (-1 before its adapter is set). */
    private static int count(Activity screen, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        // Returning -1 keeps a wait for "> 0" or "== 0" false until the adapter exists, so an
        // empty list (0) is never confused with a list that has not loaded yet.
        return adapter == null ? -1 : ((BaseQuickAdapter) adapter).getData().size();
    }

    /** The paged list has no request running: its last row reads that there is no more. */
    private static boolean settled(Activity screen, int listId) {
        View list = screen.findViewById(listId);
        // getItemCount includes the adapter's footer row as well as its data rows, so the last
        // position is the load-more row and not a goods or order row. Laying it out through row
        // may itself start the next page, which is why tests poll this check until it holds.
        View last = row(list, ((RecyclerView) list).getAdapter().getItemCount() - 1);
        return last instanceof TextView && "没有更多数据".equals(((TextView) last).getText().toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the decor view, so ids inside fragments and included layouts are found as
        // well as ids in the activity's own content.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void search(Activity screen, int id, String text) {
        EditText field = (EditText) screen.findViewById(id);
        field.setText(text);
        // The text is set before the editor action fires, so the screen's search listener reads
        // the new keyword; idle then runs the posted work that the search queued.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static String badge(Activity screen) {
        // Reads the text the badge helper shows over the add-to-cart icon; the tests compare it
        // with the number of lines in the cart, e.g. "2" before an add and "3" after.
        return ((BGABadgeImageView) screen.findViewById(R.id.img_addToCard)).getBadgeViewHelper().getBadgeText();
    }

    /** A row of the stand-in's store, read while no request is answered. */
    private static JsonObject row(String table, String field, Object value) {
        // Holding the server's lock keeps this read from overlapping a reply the server thread is
        // building. Callers that want a new row take deepCopy of the result first, as
        // homeShowsSectionsAndOpensTheirScreens does before it changes the id.
        synchronized (server) {
            return BackendServer.find(server.table(table), field, value);
        }
    }

    private IapActivity openIap() {
        MainActivity main = loginAdmin();
        // Position 2 of the main screen's function grid is the tile that starts IapActivity; if
        // the tiles are reordered, next fails because a different activity starts.
        click(row(main, R.id.rv_function, 2));
        IapActivity iap = next(main, IapActivity.class);
        // The home list is filled by a request, so the first data row is awaited before any test
        // reads sections or banner pages.
        waitUntil("home sections", () -> count(iap, R.id.list_item) > 0);
        return iap;
    }

    /** The home's banner page at a position, as the banner shows it. */
    private static View bannerPage(IapActivity iap, int position) {
        // The banner view's first child is taken to be its ViewPager, inside the home list's first
        // row.
        ViewPager pager = (ViewPager) ((ViewGroup) row(iap, R.id.list_item, 0).findViewById(R.id.banner)).getChildAt(0);
        // Passing false skips the smooth scroll, so scrollX lands on the page at once and the
        // layout below can be matched against it.
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        // ViewPager keeps pages beside the current one as children in no fixed order, so the shown
        // page is found by its left edge equalling the scroll offset rather than by child index.
        for (int n = 0; n < pager.getChildCount(); n++) {
            if (pager.getChildAt(n).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(n);
            }
        }
        // Reached when no laid-out child starts at the scroll offset, e.g. when the banner has
        // fewer pages than the position asked for.
        throw new AssertionError("no banner page " + position);
    }

    /** The flat row of the cart list (groups and their goods in order), laid out. */
    private static View cartRow(Activity screen, int flat) {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.exp_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Height 20000 makes every flat row a child, so the child index is the flat position minus
        // the first visible one. In the cart openCart waits for, with both groups expanded and one
        // goods each, 0 and 2 are warehouse headers and 1 and 3 their goods.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static int groups(Activity screen) {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.exp_list);
        // -1 before the adapter is set, so "== 2" or "== 1" waits stay false until the cart has
        // loaded.
        return list.getExpandableListAdapter() == null ? -1 : list.getExpandableListAdapter().getGroupCount();
    }

    private static int quantity(int goodsId) {
        JsonObject line = row("carts", "goods_id", goodsId);
        // A missing cart row counts as 0, which is how the tests check that a deleted or refused
        // goods left no line behind.
        return line == null ? 0 : line.get("quantity").getAsInt();
    }

    /** Presses the confirming button of the alert on screen, after checking its message. */
    private static void confirm(String message) {
        // The cast fails if the latest dialog is not an AlertDialog, e.g. a plain quantity box.
        AlertDialog alert = (AlertDialog) dialog();
        assertTrue(alert.isShowing());
        assertEquals(message, dialogText());
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private IapActivity openCart() {
        IapActivity iap = openIap();
        click(iap, R.id.rb_cart);
        // Two warehouse groups is the cart as seeded; tests that change the cart beforehand only
        // change quantities or minimums, so the group count still holds.
        waitUntil("cart", () -> groups(iap) == 2);
        return iap;
    }

    /** Checks out the cart's first goods (1001 x2 of warehouse 1) and opens the checkout screen. */
    private IapAccountActivity checkout(IapActivity iap) {
        // Flat row 1 is the first goods under the first warehouse; ticking it alone makes the
        // button's count read 1 before checkout is pressed.
        click(cartRow(iap, 1).findViewById(R.id.supplier_child_check));
        assertEquals("去结算(1)", text(iap, R.id.bt_account));
        click(iap, R.id.bt_account);
        return next(iap, IapAccountActivity.class);
    }

    private static IapOrderDetailActivity openOrder(IapActivity iap, int oid) {
        click(iap, R.id.rb_order);
        // Only orders on the loaded pages can be found; an order outside the list's default time
        // range is not listed, which is why orderDetailBuysAgain moves an order's time to today
        // first.
        waitUntil("orders", () -> count(iap, R.id.rc_expense) > 0);
        RecyclerView list = (RecyclerView) iap.findViewById(R.id.rc_expense);
        List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int n = 0; n < data.size(); n++) {
            // Matching by oid instead of by position keeps the helper working whatever order the
            // server returns the rows in.
            if (((IapOrderInfo.IBean) data.get(n)).getOid() == oid) {
                click(row(list, n));
                return next(iap, IapOrderDetailActivity.class);
            }
        }
        throw new AssertionError("no order " + oid);
    }

    /** The first view of a class under a root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and in pre-order: the root itself wins over its children, and the first
        // match in child order is returned; null when nothing under the root matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int n = 0; root instanceof ViewGroup && n < ((ViewGroup) root).getChildCount(); n++) {
            T found = find(((ViewGroup) root).getChildAt(n), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a category and a subcategory on the category screen the given one opened, and hands the choice back. */
    private static void pickCategory(Activity from, int one, int two) {
        ClassifyActivity classify = next(from, ClassifyActivity.class);
        // Both lists are awaited, since the first tap below needs the top-level rows and the
        // subcategory wait compares against the list already shown.
        waitUntil("categories", () -> count(classify, R.id.rv_one) == 4 && count(classify, R.id.rv_two) > 0);
        click(row(classify, R.id.rv_one, one));
        // The subcategory list counts as reloaded once its first cid, divided by ten in integer
        // division, equals the chosen position plus one; e.g. picking position 1 waits for cids in
        // 20..29 (cid 21 / 10 = 2). The seeded cids are expected to follow that scheme.
        waitUntil("subcategories", () -> ((GoodsManagementClassifyTwoInfo.IBean) ((BaseQuickAdapter) ((RecyclerView) classify.findViewById(R.id.rv_two))
                .getAdapter()).getData().get(0)).getCid() / 10 == one + 1);
        click(row(classify, R.id.rv_two, two));
        // tv_right confirms the choice; result then hands the category screen's result to the
        // screen that opened it.
        click(classify, R.id.tv_right);
        result(from, classify);
    }

    @Test
    public void homeShowsSectionsAndOpensTheirScreens() {
        // The first row is the banner, so the sections below start at list position 1.
        IapActivity iap = openIap();
        // hot goods, warehouse tile, new goods, fresh goods
        assertEquals(4, count(iap, R.id.list_item));
        // The hot-goods section holds its own horizontal list with the same id, found inside row 1
        // rather than on the activity.
        AdapterView<?> strip = (AdapterView<?>) row(iap, R.id.list_item, 1).findViewById(R.id.list_item);
        assertEquals(4, strip.getAdapter().getCount());
        // performItemClick with a null view and position 2 reaches the item listener directly; the
        // third hot goods is expected to carry id 1005.
        strip.performItemClick(null, 2, 0);
        assertEquals(1005, next(iap, IapGoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
        click(row(iap, R.id.list_item, 2).findViewById(R.id.ll_warehourse));
        next(iap, IapWarehouseListActivity.class);
        click(row(iap, R.id.list_item, 3).findViewById(R.id.rr_all_goods));
        IapGoodsListActivity goods = next(iap, IapGoodsListActivity.class);
        // The new-goods section's "all goods" opens a list of the type-2 goods, three as seeded.
        waitUntil("type 2 goods", () -> count(goods, R.id.ev_warehouse) == 3);
        assertEquals("雪碧330ml(整箱24罐)", text(row(goods, R.id.ev_warehouse, 0), R.id.tv_more_name));

        // back on the searched list, its keyword's rows are loaded again from the first page
        waitUntil("all pages", () -> settled(goods, R.id.ev_warehouse));
        search(goods, R.id.ed_search, "雪碧");
        waitUntil("searched goods", () -> count(goods, R.id.ev_warehouse) == 1 && settled(goods, R.id.ev_warehouse));
        // The copy keeps the searched goods' name but gets a new id, so it matches the same
        // keyword and shows as a second row once the list reloads.
        JsonObject copy = row("iap_goods", "id", 1003).deepCopy();
        copy.addProperty("id", 2000);
        synchronized (server) {
            server.table("iap_goods").add(copy);
        }
        returnTo(goods);
        // Waiting on the name as well as the count shows that the reload kept the keyword and did
        // not fall back to the unfiltered list.
        waitUntil("the keyword's rows", () -> count(goods, R.id.ev_warehouse) == 2
                && text(row(goods, R.id.ev_warehouse, 1), R.id.tv_more_name).startsWith("雪碧"));
    }

    @Test
    public void bannerOpensWarehouseGoodsAndActivity() {
        IapActivity iap = openIap();
        click(bannerPage(iap, 0));
        // The warehouse detail takes its id as a String extra, whereas the goods detail takes an
        // int extra named "id".
        assertEquals("1", next(iap, IapWarehouseDetailActivity.class).getIntent().getStringExtra("warehouse_id"));
        click(bannerPage(iap, 1));
        assertEquals(1004, next(iap, IapGoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
        click(bannerPage(iap, 2));
        IapActivityListActivity act = next(iap, IapActivityListActivity.class);
        // The activity list shows its own goods (two) along with the activity's title and content
        // read from the server.
        waitUntil("activity goods", () -> count(act, R.id.ev_warehouse) == 2);
        assertEquals("生鲜节", text(act, R.id.tv_title));
        assertEquals("生鲜整箱直发，满500元免运费", text(act, R.id.act_content));
        click(row(act, R.id.ev_warehouse, 1).findViewById(R.id.img_add_cart));
        // The badge counts cart lines: two seeded lines plus the one just added make "3".
        waitUntil("badge", () -> "3".equals(badge(act)));
        // An add from a list row puts in 1 of goods 1008, which had no cart line before.
        assertEquals(1, row("carts", "goods_id", 1008).get("quantity").getAsInt());
    }

    @Test
    public void warehouseListSearchesAndOpensWarehouse() {
        IapActivity iap = openIap();
        click(row(iap, R.id.list_item, 2).findViewById(R.id.ll_warehourse));
        IapWarehouseListActivity list = next(iap, IapWarehouseListActivity.class);
        // All three seeded warehouses load before the search narrows them to one.
        waitUntil("warehouses", () -> count(list, R.id.ev_warehouse) == 3);
        search(list, R.id.ed_search, "百货");
        waitUntil("found warehouse", () -> count(list, R.id.ev_warehouse) == 1);
        assertEquals("城西百货仓", text(row(list, R.id.ev_warehouse, 0), R.id.tv_cangku_name));
        click(list, R.id.btn_switch);
        // On this screen the switch moves away from the grid, whereas on the warehouse detail
        // screen the same button ends on a grid.
        assertFalse(((RecyclerView) list.findViewById(R.id.ev_warehouse)).getLayoutManager() instanceof GridLayoutManager);
        click(row(list, R.id.ev_warehouse, 0));
        assertEquals("2", next(list, IapWarehouseDetailActivity.class).getIntent().getStringExtra("warehouse_id"));
    }

    @Test
    public void warehouseDetailShowsGoodsSearchesAndAddsToCart() {
        // Nine copies of goods 1001 under new ids 2000..2008 add to the three goods of warehouse
        // 1, giving twelve, which spans a second page of ten.
        synchronized (server) {
            for (int n = 0; n < 9; n++) {
                JsonObject copy = row("iap_goods", "id", 1001).deepCopy();
                copy.addProperty("id", 2000 + n);
                server.table("iap_goods").add(copy);
            }
        }
        IapActivity iap = openIap();
        click(bannerPage(iap, 0));
        IapWarehouseDetailActivity wh = next(iap, IapWarehouseDetailActivity.class);
        waitUntil("first page", () -> count(wh, R.id.rv_warehouse) == 10);
        // Laying out adapter position 10, the footer just after the first ten rows, is what brings
        // the second page; the wait then sees 10 + 2 = 12.
        row(wh, R.id.rv_warehouse, 10);
        waitUntil("second page", () -> count(wh, R.id.rv_warehouse) == 12);
        click(wh, R.id.btn_switch);
        assertTrue(((RecyclerView) wh.findViewById(R.id.rv_warehouse)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals("杭州鲜丰仓", text(wh, R.id.warehouse_name));
        // Freight and minimum order come from the warehouse row and are shown with two decimals.
        assertEquals("运费：10.00   起送价：50.00", text(wh, R.id.warehouse_freight_up));
        assertEquals("2", badge(wh));
        // rate 6, minimum 4: the add puts in 6, the least multiple of 6 from 4
        JsonObject sprite = row("iap_goods", "id", 1003);
        // The edits are made after the first page loaded but before the search, so the searched
        // load is the one that reads them.
        sprite.addProperty("rates", 6);
        sprite.addProperty("minBuyNum", 4);
        sprite.addProperty("stock", 100);
        search(wh, R.id.et_search, "雪碧");
        waitUntil("searched goods", () -> count(wh, R.id.rv_warehouse) == 1);
        click(row(wh, R.id.rv_warehouse, 0).findViewById(R.id.img_add_cart));
        waitUntil("badge", () -> "3".equals(badge(wh)));
        // The cart line gets the whole rounded-up quantity: 4 rounded up to a multiple of 6 is 6.
        assertEquals(6, row("carts", "goods_id", 1003).get("quantity").getAsInt());
        click(row(wh, R.id.rv_warehouse, 0).findViewById(R.id.rr));
        assertEquals(1003, next(wh, IapGoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
        // The badge icon opens a separate cart screen rather than the home's cart tab.
        click(wh, R.id.img_addToCard);
        IapCartActivity cart = next(wh, IapCartActivity.class);
        waitUntil("cart", () -> groups(cart) == 2);
        // The added goods joins warehouse 1's group, so the flat rows become header, 1001, 1003,
        // second header; flat 2 is the new goods.
        assertEquals("雪碧330ml(整箱24罐)", text(cartRow(cart, 2), R.id.tv_goods_name));
    }

    @Test
    public void goodsDetailAddsChosenQuantityToCart() {
        // rate 3, minimum 10, no maximum: the quantity starts at 12, the least multiple of 3 from 10, and goes no lower
        JsonObject chips = row("iap_goods", "id", 1005);
        // The edits are made before openIap, so the detail screen's first load already reads the
        // new rate and minimum.
        chips.addProperty("rates", 3);
        chips.addProperty("minBuyNum", 10);
        IapActivity iap = openIap();
        ((AdapterView<?>) row(iap, R.id.list_item, 1).findViewById(R.id.list_item)).performItemClick(null, 2, 0);
        IapGoodsDetailActivity detail = next(iap, IapGoodsDetailActivity.class);
        waitUntil("goods detail", () -> text(detail, R.id.tv_detail_goods_name).equals("乐事薯片原味70g(整箱20袋)"));
        assertEquals("100.00", text(detail, R.id.tv_detail_goods_origin_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_detail_goods_origin_price).getVisibility());
        assertEquals("城西百货仓", text(detail, R.id.tv_detail_cangku_name));
        assertEquals("12", text(detail, R.id.ed_toaddCount));
        // The minus refuses to go under the rounded-up minimum, so 12 stays.
        click(detail, R.id.img_jian);
        assertEquals("12", text(detail, R.id.ed_toaddCount));
        // The plus steps by one rate: 12 + 3 = 15.
        click(detail, R.id.img_jia);
        assertEquals("15", text(detail, R.id.ed_toaddCount));
        click(detail, R.id.ed_toaddCount);
        // Tapping the count opens a box for typing a number; btn_2 confirms the typed value, and
        // 18 is a multiple of 3 above the minimum, so it is taken as typed.
        View box = dialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.editor_number)).setText("18");
        click(box.findViewById(R.id.btn_2));
        assertEquals("18", text(detail, R.id.ed_toaddCount));
        click(detail, R.id.btn_addGoodToCard);
        // The cart is checked through the server, since the detail screen keeps no cart count of
        // its own.
        waitUntil("added", () -> quantity(1005) == 18);
        waitUntil("toast", () -> ShadowToast.showedToast("已加入购物车"));
        click(detail, R.id.rel_cangku);
        assertEquals("2", next(detail, IapWarehouseDetailActivity.class).getIntent().getStringExtra("warehouse_id"));
    }

    @Test
    public void searchOpensFilteredGoodsAndKeepsHistory() {
        // Emptying the stored history first makes the keyword typed below the only history entry
        // the second search screen can show.
        SharedPreferenceUtils.putDefault("search_name", "");
        IapActivity iap = openIap();
        click(iap, R.id.iv_search);
        // The first search screen is built through its own controller so the test can pause and
        // stop it later; next would not return the controller.
        ActivityController<IapHomeSearchActivity> first = Robolectric.buildActivity(IapHomeSearchActivity.class, shadowOf(iap).getNextStartedActivity()).setup();
        click(first.get(), R.id.tv_screens);
        // The brand filter in the screening panel narrows the keyword search, so only two goods
        // come back.
        type(first.get(), R.id.ed_brand, "可口可乐");
        search(first.get(), R.id.ed_startSearch, "330ml");
        IapGoodsListActivity found = next(first.get(), IapGoodsListActivity.class);
        waitUntil("found goods", () -> count(found, R.id.ev_warehouse) == 2);
        // The first screen is taken through pause and stop before the search button is pressed
        // again, so the second screen reads whatever history the first kept.
        first.pause().stop();
        click(iap, R.id.iv_search);
        IapHomeSearchActivity again = next(iap, IapHomeSearchActivity.class);
        assertEquals("330ml", text(row(again, R.id.flowLayout, 0), R.id.flow_text));
        // The test expects the history to survive btn_clean, since row 0 of the history list is
        // tapped right after.
        click(again, R.id.btn_clean);
        click(row(again, R.id.flowLayout, 0));
        IapGoodsListActivity byHistory = next(again, IapGoodsListActivity.class);
        // Searching from history gives the same two goods as the first search.
        waitUntil("goods by history", () -> count(byHistory, R.id.ev_warehouse) == 2);
        assertEquals("可口可乐330ml(整箱24罐)", text(row(byHistory, R.id.ev_warehouse, 0), R.id.tv_more_name));
    }

    @Test
    public void cartChangesQuantitySelectsAndDeletes() {
        IapActivity iap = openCart();
        assertEquals("x2", text(cartRow(iap, 1), R.id.tv_goods_number));
        // Ticking a group header selects all of its goods: 1001 x2 makes 90.0, so one unit costs
        // 45.0.
        click(cartRow(iap, 0).findViewById(R.id.supplier_check));
        assertEquals("¥90.0", text(iap, R.id.total_money));
        click(cartRow(iap, 3).findViewById(R.id.supplier_child_check));
        assertEquals("去结算(2)", text(iap, R.id.bt_account));
        // all_check turns on by itself once every goods in every group is ticked.
        assertTrue(((CheckBox) iap.findViewById(R.id.all_check)).isChecked());
        // The edit switch sits on the group header (flat 2) but opens the quantity controls on
        // that group's goods row (flat 3).
        click(cartRow(iap, 2).findViewById(R.id.tv_editor));
        click(cartRow(iap, 3).findViewById(R.id.editor_plus));
        assertEquals("18", text(cartRow(iap, 3), R.id.editor_number));
        // 201.6 less the first group's 90.0 leaves 111.6, that is 6.2 for each of the 18.
        assertEquals("¥201.6", text(iap, R.id.total_money));
        // A quantity change is saved to the server right away, not only at checkout.
        waitUntil("quantity saved", () -> quantity(1004) == 18);
        click(cartRow(iap, 3).findViewById(R.id.editor_delete));
        confirm("确定要删除该商品？");
        // Deleting the only goods of the second warehouse removes its group as well, leaving one.
        waitUntil("deleted", () -> groups(iap) == 1);
        assertEquals(0, quantity(1004));
        assertEquals("删除成功", toast());
        // After the delete only the first group remains, so flat 1 is goods 1001 and flat 0 its
        // header.
        click(cartRow(iap, 1).findViewById(R.id.ll_detail));
        assertEquals(1001, next(iap, IapGoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
        click(cartRow(iap, 0).findViewById(R.id.rel_warehouse));
        assertEquals("1", next(iap, IapWarehouseDetailActivity.class).getIntent().getStringExtra("warehouse_id"));
    }

    @Test
    public void cartQuantityDialogStopsAtOneRate() {
        // Clearing the minimum leaves the rate as the only floor, and the line starts at 6.
        row("iap_goods", "id", 1004).addProperty("minBuyNum", 0);
        row("carts", "goods_id", 1004).addProperty("quantity", 6);
        IapActivity iap = openCart();
        click(cartRow(iap, 2).findViewById(R.id.tv_editor));
        click(cartRow(iap, 3).findViewById(R.id.editor_number));
        View box = dialog().getWindow().getDecorView();
        // The dialog's minus is expected to leave 6: it goes no lower than one rate.
        click(box.findViewById(R.id.editor_sub));
        assertEquals("6", ((TextView) box.findViewById(R.id.editor_number)).getText().toString());
    }

    @Test
    public void checkoutPaysWithCoinAndReloadsCart() {
        // The chain's coin balance is kept in hundredths: 5000 is shown as 50.0.
        server.store.getAsJsonObject("chain").addProperty("coin", 5000);
        IapActivity iap = openCart();
        IapAccountActivity account = checkout(iap);
        assertEquals("王店长", text(account, R.id.tv_consignee_name));
        assertEquals("运费：¥10.0", text(account, R.id.tv_freight));
        assertEquals("乐币：50.0", text(account, R.id.cb_coin));
        // Paid amount is goods plus freight: 90.0 + 10.0 = 100.0; using the coin takes 50.0 off.
        assertEquals("实付：¥100.0", text(account, R.id.tv_pay_money));
        click(account, R.id.cb_coin);
        assertEquals("实付：¥50.0", text(account, R.id.tv_pay_money));
        click(account, R.id.btn_pay);
        // The confirm messages begin with a newline, which is part of the text the dialog shows.
        confirm("\n确定支付？");
        waitUntil("paid", () -> account.isFinishing());
        // Result code 55 is what the checkout returns on success; the cart tab reloads when it
        // receives it.
        assertEquals(55, shadowOf(account).getResultCode());
        // The new order gets oid 22, the next id in the seeded orders table.
        JsonObject paid = row("iap_orders", "oid", 22);
        assertNotNull(paid);
        assertEquals(0, paid.get("state").getAsInt());
        assertEquals(5000, paid.get("coin").getAsInt());
        assertEquals(0, paid.get("payWay").getAsInt());
        assertEquals("王店长", paid.get("receiverName").getAsString());
        // Paying with coin uses the whole 5000 balance.
        assertEquals(0, server.store.getAsJsonObject("chain").get("coin").getAsInt());
        shadowOf(iap).receiveResult(account.getIntent(), 55, null);
        // The paid goods leave the cart, so only the second warehouse's group is left.
        waitUntil("cart reloaded", () -> groups(iap) == 1);
    }

    @Test
    public void ordersFilterByState() {
        IapActivity iap = openIap();
        click(iap, R.id.rb_order);
        // The order tab first lists the current week's orders, three as seeded, and every page is
        // loaded before the filter changes.
        waitUntil("orders of the week", () -> count(iap, R.id.rc_expense) == 3 && settled(iap, R.id.rc_expense));
        assertEquals(View.GONE, iap.findViewById(R.id.rl_head).getVisibility());
        // Fragment index 2 is the order tab's page; its title opens the state filter popup.
        View page = iap.getSupportFragmentManager().getFragments().get(2).getView();
        click(page.findViewById(R.id.tv_title));
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Popup row 1 is the unpaid state, whose name then replaces the title.
        click(row(states.getContentView().findViewById(R.id.recyclerView), 1));
        assertEquals("待付款", text(page, R.id.tv_title));
        waitUntil("unpaid orders", () -> count(iap, R.id.rc_expense) == 1);
        assertTrue(text(row(iap, R.id.rc_expense, 0), R.id.tv_order_number).contains("NG2024100111"));
        waitUntil("all pages", () -> settled(iap, R.id.rc_expense));
        click(page.findViewById(R.id.tv_title));
        // Popup row 4 is the completed state, which has no order in the default week.
        click(row(states.getContentView().findViewById(R.id.recyclerView), 4));
        waitUntil("no completed order this week", () -> count(iap, R.id.rc_expense) == 0);
        click(page.findViewById(R.id.tv_startTime));
        Intent calendar = shadowOf(iap).getNextStartedActivity();
        // Mode 2 is the calendar mode the order filter asks for; the test only checks that it is
        // passed.
        assertEquals(2, calendar.getIntExtra("mode", 0));
        long now = System.currentTimeMillis();
        // The picked range is handed back as if the calendar had returned it: fourteen days of
        // 86400000 ms each, ending now. The L suffix keeps the arithmetic in long.
        shadowOf(iap).receiveResult(calendar, 1, new Intent().putExtra("startTime", now - 14 * 86400000L).putExtra("endTime", now));
        // The new range is applied only when btn_search is pressed.
        click(page.findViewById(R.id.btn_search));
        waitUntil("completed order of two weeks", () -> count(iap, R.id.rc_expense) == 1);
        assertTrue(text(row(iap, R.id.rc_expense, 0), R.id.tv_order_number).contains("NG2024100114"));
    }

    @Test
    public void categoryAndWarehouseFiltersNarrowGoods() {
        IapActivity iap = openIap();
        click(bannerPage(iap, 0));
        IapWarehouseDetailActivity wh = next(iap, IapWarehouseDetailActivity.class);
        // Every page of warehouse 1's three goods is loaded first, so the category reload below is
        // the only request left to answer.
        waitUntil("warehouse goods", () -> count(wh, R.id.rv_warehouse) == 3 && settled(wh, R.id.rv_warehouse));
        click(wh, R.id.rel_category);
        pickCategory(wh, 0, 0);
        // Category 0, subcategory 0 keeps two of the three goods.
        waitUntil("soft drinks", () -> count(wh, R.id.rv_warehouse) == 2);

        click(iap, R.id.iv_search);
        IapHomeSearchActivity search = next(iap, IapHomeSearchActivity.class);
        click(search, R.id.tv_screens);
        click(search, R.id.ed_warehouse);
        // The warehouse choice is a dialog whose list is found by type, since its id is not known
        // here; the wait also covers the list being filled with the three warehouses.
        waitUntil("warehouse choice", () -> dialog() instanceof AlertDialog && find(dialog().getWindow().getDecorView(), RecyclerView.class) != null
                && find(dialog().getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() == 3);
        click(row(find(dialog().getWindow().getDecorView(), RecyclerView.class), 1));
        assertEquals("城西百货仓", text(search, R.id.ed_warehouse));
        click(search, R.id.ed_category);
        pickCategory(search, 1, 1);
        // The chosen category shows as the parent and child names joined by "->".
        assertEquals("零食->饼干", text(search, R.id.ed_category));
        click(search, R.id.btn_confirm);
        IapGoodsListActivity goods = next(search, IapGoodsListActivity.class);
        // Warehouse and category filters together leave one goods.
        waitUntil("biscuits of the warehouse", () -> count(goods, R.id.ev_warehouse) == 1);
        assertEquals("奥利奥夹心饼干116g", text(row(goods, R.id.ev_warehouse, 0), R.id.tv_more_name));
        click(goods, R.id.ed_search);
        // On a list opened from the screening panel, tapping the search field closes the list
        // instead of searching in place.
        assertTrue(goods.isFinishing());
    }

    @Test
    public void orderDetailCancelsUnpaidOrder() {
        IapActivity iap = openIap();
        IapOrderDetailActivity detail = openOrder(iap, 11);
        assertEquals("NG2024100111", text(detail, R.id.tv_detail_orderNum));
        // Order 11 has no consignee, so the detail shows the message asking for one at payment.
        assertEquals("没有收货人信息，请在支付页面填写", text(detail, R.id.tv_detail_orderName));
        click(detail, R.id.btn_cancelOrder);
        confirm("\n确定取消该订单？");
        waitUntil("cancelled", () -> detail.isFinishing());
        assertEquals("订单已取消", toast());
        // State 4 is the cancelled state, as the list check below also expects.
        assertEquals(4, row("iap_orders", "oid", 11).get("state").getAsInt());

        // back on the orders after their load-more: each once, the cancelled one in its new state
        waitUntil("all pages", () -> settled(iap, R.id.rc_expense));
        returnTo(iap);
        waitUntil("the cancelled state", () -> count(iap, R.id.rc_expense) == 3 && ((BaseQuickAdapter<?, ?>) ((RecyclerView) iap.findViewById(R.id.rc_expense))
                .getAdapter()).getData().stream().anyMatch(o -> ((IapOrderInfo.IBean) o).getOid() == 11 && ((IapOrderInfo.IBean) o).getState() == 4));
    }

    @Test
    public void orderDetailPaysWithChosenConsignee() {
        IapOrderDetailActivity detail = openOrder(openIap(), 11);
        click(detail, R.id.btn_toPay);
        IapAccountActivity account = next(detail, IapAccountActivity.class);
        assertEquals("请选择收货地址", text(account, R.id.tv_consignee_name));
        // This order's amount, freight included, is 102.0.
        assertEquals("实付：¥102.0", text(account, R.id.tv_pay_money));
        click(account, R.id.btn_pay);
        // Paying without a consignee is refused with the same text the consignee row shows.
        assertEquals("请选择收货地址", toast());
        click(account, R.id.rl_consignee);
        View box = dialog().getWindow().getDecorView();
        waitUntil("addresses", () -> ((RecyclerView) box.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 2);
        // The second address in the list has consignee id 2, which the paid order then records.
        click(row(box.findViewById(R.id.rv_address), 1).findViewById(R.id.rel_address));
        assertEquals("李仓管", text(account, R.id.tv_consignee_name));
        click(account, R.id.btn_pay);
        confirm("\n确定支付？");
        waitUntil("paid", () -> account.isFinishing());
        JsonObject order = row("iap_orders", "oid", 11);
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(2, order.get("consigneeId").getAsInt());
        // The account screen's own result code is forwarded, and the order detail closes on it.
        shadowOf(detail).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderDetailBuysAgain() {
        // Moving the order's time to today puts this completed order into the order tab's default
        // week, so openOrder can find it.
        row("iap_orders", "oid", 14).addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:01");
        IapOrderDetailActivity detail = openOrder(openIap(), 14);
        // ll_complete is hidden for this order and the buy-again button is shown instead.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_complete).getVisibility());
        assertEquals("再次购买", text(detail, R.id.btn_toBuy));
        click(detail, R.id.btn_toBuy);
        confirm("\n确定购买此单据内商品？");
        // Buying again adds the order's goods to the cart lines already there; the expected totals
        // are 36 of 1004 and 2 of 1005.
        waitUntil("in cart again", () -> quantity(1004) == 36 && quantity(1005) == 2);
        waitUntil("notice", () -> dialog() != null && dialogText().contains("重新添加至购物车"));
    }

    @Test
    public void orderDetailCallsAndOpensWarehouse() {
        // Granting the permission first lets the confirm go on to start the dial intent;
        // refusedPermissionsWarn covers the case without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        IapOrderDetailActivity detail = openOrder(openIap(), 13);
        assertEquals("杭州鲜丰仓", text(detail, R.id.g_shopName));
        click(detail, R.id.img_call);
        confirm("\n联系供应商：057188001234");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The supplier's number is passed as a tel: URI to ACTION_DIAL.
        assertEquals("tel:057188001234", dial.getDataString());
        click(detail, R.id.re_shop);
        IapWarehouseDetailActivity wh = next(detail, IapWarehouseDetailActivity.class);
        waitUntil("warehouse", () -> "杭州鲜丰仓".equals(text(wh, R.id.warehouse_name)));
    }

    @Test
    public void addressAddedThroughMapThenEditedDefaultedAndDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location manager is given a fixed position and address, so the map screen has a
        // location to show.
        TencentLocationManager.setLocation(30.2811, 120.1322, "浙江省杭州市西湖区学院路28号");
        IapAccountActivity account = checkout(openCart());
        click(account, R.id.rl_consignee);
        View box = dialog().getWindow().getDecorView();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.rv_address);
        waitUntil("addresses", () -> list.getAdapter().getItemCount() == 2);
        click(box.findViewById(R.id.tv_add_address));
        IapAddressEditorActivity editor = next(account, IapAddressEditorActivity.class);
        type(editor, R.id.et_name, "陈采购");
        type(editor, R.id.et_phone, "13700137003");
        click(editor, R.id.tv_address);
        MapAddressManageActivity map = next(editor, MapAddressManageActivity.class);
        // The map screen fills its address field once the location arrives; the confirm button is
        // pressed only after that.
        waitUntil("location fix", () -> text(map, R.id.et_tencent_MapActivity).length() > 0);
        click(map, R.id.bt_tencent_MapActivity);
        // The map's result fills the editor's address field, and the saved consignee must carry
        // that same text.
        result(editor, map);
        String address = text(editor, R.id.tv_address);
        assertFalse(address.isEmpty());
        click(editor, R.id.btn_keep);
        waitUntil("saved", () -> editor.isFinishing());
        assertEquals("创建成功", toast());
        JsonObject added = row("consignees", "consigneeName", "陈采购");
        assertEquals(address, added.get("fullAddress").getAsString());
        assertFalse(added.get("latitude").getAsString().isEmpty());
        // Forwarding result 55 makes the address dialog reload its list, now three rows.
        shadowOf(account).receiveResult(editor.getIntent(), 55, null);
        waitUntil("new address listed", () -> list.getAdapter().getItemCount() == 3);

        click(row(list, 2).findViewById(R.id.editor));
        IapAddressEditorActivity edit = next(account, IapAddressEditorActivity.class);
        assertEquals("陈采购", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "陈经理");
        click(edit, R.id.btn_keep);
        waitUntil("edited", () -> edit.isFinishing());
        assertEquals("更改成功", toast());
        // The object read earlier reflects the edit, so the server changed that row rather than
        // adding a new one.
        assertEquals("陈经理", added.get("consigneeName").getAsString());
        shadowOf(account).receiveResult(edit.getIntent(), 55, null);
        waitUntil("edit listed", () -> text(row(list, 2), R.id.tv_address_name).equals("陈经理"));

        click(row(list, 2).findViewById(R.id.check));
        // Setting the new row as default clears the flag on the old default and moves the new row
        // to the top of the list.
        waitUntil("default set", () -> added.get("is_default").getAsInt() == 1);
        waitUntil("default first", () -> text(row(list, 0), R.id.tv_address_name).equals("陈经理"));
        assertEquals(0, row("consignees", "id", 1).get("is_default").getAsInt());
        // After the reorder, list row 1 is consignee id 1, the earlier default, and that row is
        // deleted.
        click(row(list, 1).findViewById(R.id.delete));
        confirm("确定要删除收货人信息吗？");
        waitUntil("deleted", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, row("consignees", "id", 1));
    }

    @Test
    public void checkoutRefusalsShowTheirMessages() {
        // 300 is more than the 200 in stock, so checkout is refused with a stock list instead of a
        // toast.
        row("carts", "goods_id", 1001).addProperty("quantity", 300);
        IapActivity iap = openCart();
        click(iap, R.id.bt_account);
        // Nothing is ticked yet, so the checkout is refused before any request.
        assertEquals("未选中商品", toast());
        click(cartRow(iap, 1).findViewById(R.id.supplier_child_check));
        click(iap, R.id.bt_account);
        waitUntil("stock warnings", () -> dialog() instanceof AlertDialog && ((AlertDialog) dialog()).getListView() != null);
        AdapterView<?> warnings = ((AlertDialog) dialog()).getListView();
        assertEquals("部分商品库存不足", warnings.getAdapter().getItem(0).toString());
        // Each stock line joins the goods name and its stock.
        assertEquals("东方树叶500ml(整箱15瓶)，库存：200", warnings.getAdapter().getItem(1).toString());
        dialog().dismiss();
        row("carts", "goods_id", 1001).addProperty("quantity", 1);
        ((IapCartFragment) iap.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        waitUntil("cart reloaded", () -> "x1".equals(text(cartRow(iap, 1), R.id.tv_goods_number)));
        click(cartRow(iap, 1).findViewById(R.id.supplier_child_check));
        click(iap, R.id.bt_account);
        // One unit at 45.0 is under warehouse 1's minimum order of 50.00, so the checkout is
        // refused.
        waitUntil("refusal", () -> ShadowToast.showedToast("杭州鲜丰仓起送价为50.00元"));
    }

    @Test
    public void goodsRulesAndRefusalsWarn() {
        IapActivity iap = openIap();
        click(row(iap, R.id.list_item, 3).findViewById(R.id.rr_all_goods));
        IapGoodsListActivity goods = next(iap, IapGoodsListActivity.class);
        waitUntil("type 2 goods", () -> count(goods, R.id.ev_warehouse) == 3);
        click(row(goods, R.id.ev_warehouse, 0).findViewById(R.id.rr));
        IapGoodsDetailActivity sprite = next(goods, IapGoodsDetailActivity.class);
        waitUntil("goods detail", () -> text(sprite, R.id.tv_detail_goods_name).equals("雪碧330ml(整箱24罐)"));
        click(sprite, R.id.img_jia);
        click(sprite, R.id.img_jia);
        click(sprite, R.id.img_jia);
        // The third plus is refused, leaving 3 with the stock warning.
        assertEquals("3", text(sprite, R.id.ed_toaddCount));
        assertEquals("超出库存数量", toast());
        click(sprite, R.id.ed_toaddCount);
        View box = dialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.editor_number)).setText("");
        // An empty number is refused by the box's confirm button.
        click(box.findViewById(R.id.btn_2));
        assertEquals("数量不能为空", toast());
        click(row(goods, R.id.ev_warehouse, 2).findViewById(R.id.rr));
        IapGoodsDetailActivity tissue = next(goods, IapGoodsDetailActivity.class);
        waitUntil("goods detail", () -> text(tissue, R.id.tv_detail_goods_name).equals("维达抽纸三层(10提)"));
        click(tissue, R.id.btn_addGoodToCard);
        // The add is refused by the server's stock check and leaves no cart line.
        waitUntil("refusal", () -> ShadowToast.showedToast("维达抽纸三层(10提)库存不足"));
        assertEquals(0, quantity(1006));
    }

    @Test
    public void searchRefusesZeroAndReversedPrices() {
        IapActivity iap = openIap();
        click(iap, R.id.iv_search);
        IapHomeSearchActivity search = next(iap, IapHomeSearchActivity.class);
        click(search, R.id.tv_screens);
        type(search, R.id.ed_startPrice, "0");
        // A zero start price is refused before any screen starts.
        click(search, R.id.btn_confirm);
        assertEquals("价格区间不能为0", toast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        type(search, R.id.ed_startPrice, "100");
        type(search, R.id.ed_endPrice, "10");
        click(search, R.id.btn_confirm);
        // Reversed prices still open the goods list; the refusal comes as a toast after it opens.
        IapGoodsListActivity list = next(search, IapGoodsListActivity.class);
        waitUntil("refusal", () -> ShadowToast.showedToast("最低价不能高于最高价"));
        // the layout switches also when no goods came
        click(list, R.id.btn_switch);
    }

    @Test
    public void refusedPermissionsWarn() {
        IapActivity iap = openIap();
        click(bannerPage(iap, 0));
        IapWarehouseDetailActivity wh = next(iap, IapWarehouseDetailActivity.class);
        waitUntil("warehouse", () -> "杭州鲜丰仓".equals(text(wh, R.id.warehouse_name)));
        // CALL_PHONE is not granted in this test, so after the confirm the call is refused with a
        // toast and no intent starts.
        click(wh, R.id.rel_call_phone);
        confirm("\n联系供应商：057188001234");
        assertEquals("没有相关权限，将影响你的打电话权限", toast());
        assertEquals(null, shadowOf(wh).getNextStartedActivity());
        // The editor is started directly with mode true, as in the add case, and without a
        // location permission the address picker refuses at once.
        Intent add = new Intent(iap, IapAddressEditorActivity.class).putExtra("mode", true);
        IapAddressEditorActivity editor = start(IapAddressEditorActivity.class, add);
        click(editor, R.id.tv_address);
        assertEquals("请打开定位功能", toast());
    }

    @Test
    public void addressEditorRefusesEmptyFieldsAndBadPhone() {
        IapAccountActivity account = checkout(openCart());
        click(account, R.id.rl_consignee);
        View box = dialog().getWindow().getDecorView();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.rv_address);
        waitUntil("addresses", () -> list.getAdapter().getItemCount() == 2);
        // List row 1 is consignee id 2, whose stored mobile the last check reads.
        click(row(list, 1).findViewById(R.id.editor));
        IapAddressEditorActivity editor = next(account, IapAddressEditorActivity.class);
        type(editor, R.id.et_name, "");
        click(editor, R.id.btn_keep);
        assertEquals("请填写相关信息", toast());
        type(editor, R.id.et_name, "李仓管");
        // A seven-digit number fails the phone check after the name is filled in.
        type(editor, R.id.et_phone, "1390013");
        click(editor, R.id.btn_keep);
        waitUntil("refusal", () -> ShadowToast.showedToast("手机号码格式不正确"));
        assertFalse(editor.isFinishing());
        // The refused save left the stored number unchanged.
        assertEquals("13900139002", row("consignees", "id", 2).get("mobile").getAsString());
    }
}
