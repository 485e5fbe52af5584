/*
 * Robolectric tests drive GoodsManagementActivity through its four radio-button tabs, the red
 * badge dots on those tabs, and its overflow menu. Each test opens the screen with goods() as the
 * admin, or with goods(login(...)) as a clerk. When a test needs data other than the defaults, it
 * edits rows in server.table(...) before the screen loads, or before a tab switch that reloads it.
 * Asynchronous loads are awaited with waitUntil or loaded before any assertion, and results are
 * checked on screen, in toasts and in the server tables. Menu items are addressed by index: 0
 * change log, 1 category settings, 2 destruction statistics, 3 clear all goods, 4 recycle bin, 5
 * all goods to take-away.
 */
package com.dranevex.assistant.myt.module.goods.home;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RecordRelenishActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.ReplenishListActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.NewSupplierActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordCommonActivity;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsCategorySettingsActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsDestroyActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsLogActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeRecycleActivity;

import org.junit.Test;

import cn.bingoogolapple.badgeview.BGABadgeable;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods management screen: its tabs, red dots and overflow menu. */
public class GoodsHomeTest extends GoodsTestBase {

    /**
     * Reports whether the badge on a tab is shown. The cast means the given id must belong to a
     * view implementing BGABadgeable, otherwise it throws ClassCastException.
     */
    private static boolean dot(GoodsManagementActivity g, int id) {
        return ((BGABadgeable) g.findViewById(id)).isShowBadge();
    }

    /**
     * The admin lands on the goods tab, page 0. Each tab click moves the ViewPager to that tab's
     * page (stock 1, replenish 2, supplier 3) and retitles the bar.
     */
    @Test
    public void adminStartsOnGoodsTabAndTabsSwitchPages() {
        GoodsManagementActivity g = goods();
        assertTrue(((RadioButton) g.findViewById(R.id.rb_goods)).isChecked());
        assertEquals("商品管理", text(g, R.id.tv_title));
        click(g, R.id.rb_stock);
        assertEquals(1, ((ViewPager) g.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("库存管理", text(g, R.id.tv_title));
        // On the stock tab the right-hand title action is INVISIBLE, so it is hidden but keeps its
        // space.
        assertEquals(View.INVISIBLE, g.findViewById(R.id.tv_right).getVisibility());
        click(g, R.id.rb_replenish);
        assertEquals("补货管理", text(g, R.id.tv_title));
        click(g, R.id.rb_supplier);
        assertEquals(3, ((ViewPager) g.findViewById(R.id.vp_content)).getCurrentItem());
        // On the supplier page the view with id include is GONE, so it takes no space at all.
        assertEquals(View.GONE, g.findViewById(R.id.include).getVisibility());
    }

    @Test
    public void employeeStartsOnTheFirstTabTheirRightsAllow() {
        // The rights are set before login(...) and before the screen is built. With this list the
        // clerk opens on the replenish tab, page 2, instead of page 0.
        permission("clerk", "商品管理,补货管理");
        GoodsManagementActivity g = goods(login("clerk", "clerk123", "101"));
        assertTrue(((RadioButton) g.findViewById(R.id.rb_replenish)).isChecked());
        assertEquals(2, ((ViewPager) g.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void redDotsFollowTheUndoneCounts() {
        // store 101: two unchecked stock-in bills (the other bills done), two cart items (no open replenish order),
        // one rejected take-away audit
        server.table("bills").forEach(b -> b.getAsJsonObject().addProperty("state", b.getAsJsonObject().get("id").getAsInt() <= 2 ? 100 : 300));
        // Every replenish order is marked 300, so only the cart items remain to light the
        // replenish dot. Together with the bill states above, each of the three dots has exactly
        // one data source.
        server.table("replenish_orders").forEach(o -> o.getAsJsonObject().addProperty("state", 300));
        GoodsManagementActivity g = goods();
        // All three dots must show at once. The goods dot is fed by the single rejected take-away
        // audit.
        waitUntil("red dots", () -> dot(g, R.id.rb_goods) && dot(g, R.id.rb_replenish) && dot(g, R.id.rb_stock));
        // The audits are changed after the screen has already loaded. Only the stock-tab click
        // that follows makes the counts reload, and the goods dot then clears.
        server.table("takeaway_audits").forEach(a -> a.getAsJsonObject().addProperty("status", 1));
        click(g, R.id.rb_stock);
        waitUntil("goods dot gone", () -> !dot(g, R.id.rb_goods));
    }

    @Test
    public void menuOpensItsScreens() {
        // Each menu(g, i) is followed by next(...), which takes the next started activity as that
        // class. Items 3 and 5 are left out because they open dialogs rather than screens.
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        menu(g, 0);
        next(g, HomeGoodsLogActivity.class);
        menu(g, 1);
        next(g, HomeGoodsCategorySettingsActivity.class);
        menu(g, 2);
        next(g, HomeGoodsDestroyActivity.class);
        menu(g, 4);
        next(g, HomeRecycleActivity.class);
    }

    @Test
    public void reopenedScreensBuildTheirOwnPages() {
        // A second instance of a screen must own its fragments. After the first settings screen is
        // destroyed, page 0 of the new one must have a view whose Context is the new activity, not
        // the destroyed one.
        MainActivity main = loginAdmin();
        GoodsManagementActivity first = goods(main);
        loaded(first, R.id.rv_item);
        menu(first, 1);
        HomeGoodsCategorySettingsActivity settings = next(first, HomeGoodsCategorySettingsActivity.class);
        getInstrumentation().callActivityOnDestroy(settings);
        menu(first, 1);
        HomeGoodsCategorySettingsActivity again = next(first, HomeGoodsCategorySettingsActivity.class);
        assertSame(again, ((FragmentPagerAdapter) ((ViewPager) again.findViewById(R.id.vp_setting)).getAdapter()).getItem(0).getView().getContext());
        // The same check applies to GoodsManagementActivity, reopened from the same MainActivity
        // after its first instance is destroyed.
        getInstrumentation().callActivityOnDestroy(first);
        GoodsManagementActivity reopened = goods(main);
        assertSame(reopened, page(reopened, 0).getContext());
    }

    @Test
    public void menuRefusesWhatAnEmployeeMayNotDo() {
        // This clerk has no permission(...) call, so only menu item 0 opens. Items 1 to 5 each
        // answer with the no-permission toast.
        GoodsManagementActivity g = goods(login("clerk", "clerk123", "101"));
        menu(g, 0);
        next(g, HomeGoodsLogActivity.class);
        for (int item : new int[]{1, 2, 3, 4, 5}) {
            menu(g, item);
            toastIs("很抱歉，您没有该操作的权限");
            // The toast shadow is cleared every round, so each item has to raise its own refusal
            // toast.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    @Test
    public void destructionNeedsAnInvoicingVersion() {
        // Zeroing every invoicing version time makes menu item 2 refuse with a toast instead of
        // opening the destruction screen.
        server.table("invoicing_versions").forEach(v -> v.getAsJsonObject().addProperty("invoicing_version_time", 0));
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        menu(g, 2);
        toastIs("请先更新收银版本!!!");
    }

    @Test
    public void clearAllGoodsAfterTheAdminCheck() {
        GoodsManagementActivity g = goods();
        // An empty password is rejected before the password itself is checked, and a wrong one
        // leaves the goods untouched. Only a correct admin check followed by the confirm dialog
        // empties storeGoods().
        menu(g, 3);
        adminCheck("admin", "");
        toastIs("请先填写帐号密码");
        adminCheck("admin", "wrong");
        toastIs("密码错误");
        assertFalse(storeGoods().isEmpty());
        menu(g, 3);
        adminCheck("admin", "admin123");
        confirm();
        toastIs("已清空所有商品");
        assertEquals(0, storeGoods().size());
    }

    @Test
    public void allGoodsToTakeAway() {
        GoodsManagementActivity g = goods();
        // Item 5, once confirmed, sets takeaway to 1 on every goods row of the store.
        menu(g, 5);
        confirm();
        toastIs("修改成功");
        assertTrue(storeGoods().stream()
                .allMatch(o -> o.get("takeaway").getAsInt() == 1));
    }

    @Test
    public void stockTabShowsStocktakingAndBillDots() {
        GoodsManagementActivity g = goods();
        click(g, R.id.rb_stock);
        // page(g, 1) is the stock page's root view, and every lookup below runs on it so it finds
        // that page's own views.
        View stock = page(g, 1);
        // store 101 counts the whole shop (bill 9): 全店盘点中
        waitUntil("stocktaking", () -> "全店盘点中".equals(text(stock, R.id.tv_start)));
        assertEquals(View.GONE, stock.findViewById(R.id.tv_stop).getVisibility());
        // unchecked stock-in bill 1, checked stock-in bill 2, unchecked breakage bill 7, unchecked refund bill 8
        waitUntil("bill dots", () -> ((BGABadgeable) stock.findViewById(R.id.tv_warehousing)).isShowBadge());
        assertTrue(((BGABadgeable) stock.findViewById(R.id.tv_record)).isShowBadge());
        assertTrue(((BGABadgeable) stock.findViewById(R.id.tv_list)).isShowBadge());
        assertTrue(((BGABadgeable) stock.findViewById(R.id.tv_return)).isShowBadge());
        click(stock.findViewById(R.id.tv_start));
        // The stocktaking banner opens InventoryActivity for the open whole-shop bill, id 9.
        assertEquals(9, started(InventoryActivity.class).getIntExtra("bill_id", 0));
        click(stock.findViewById(R.id.tv_reported_record));
        // Type 6 is the same number openBillNum(6, ...) uses for breakage bills in GoodsListTest.
        assertEquals(6, started(RecordCommonActivity.class).getIntExtra("type", 0));

        // With every bill closed (state 300), leaving the tab and coming back reloads it. The
        // banner then hides, the stop text shows, and the stock tab dot clears.
        server.table("bills").forEach(b -> b.getAsJsonObject().addProperty("state", 300));
        click(g, R.id.rb_goods);
        click(g, R.id.rb_stock);
        waitUntil("no stocktaking", () -> stock.findViewById(R.id.tv_start).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, stock.findViewById(R.id.tv_stop).getVisibility());
        waitUntil("no stock dot", () -> !dot(g, R.id.rb_stock));
    }

    @Test
    public void replenishTabOpensListAndRecords() {
        GoodsManagementActivity g = goods();
        click(g, R.id.rb_replenish);
        View replenish = page(g, 2);
        // two cart items, one open order
        waitUntil("list and record dots", () -> ((BGABadgeable) replenish.findViewById(R.id.tv_wait_replenish)).isShowBadge()
                && ((BGABadgeable) replenish.findViewById(R.id.tv_replenish_record)).isShowBadge());
        // The ll_ rows are the click targets. started(...) returns the Intent of the launched
        // activity of the given class.
        click(replenish.findViewById(R.id.ll_wait_replenish));
        started(ReplenishListActivity.class);
        click(replenish.findViewById(R.id.ll_replenish_record));
        started(RecordRelenishActivity.class);
    }

    @Test
    public void supplierTabListsSearchesAndDeletes() {
        GoodsManagementActivity g = goods();
        click(g, R.id.rb_supplier);
        View sup = page(g, 3);
        RecyclerView list = sup.findViewById(R.id.rv_content);
        loaded(list);
        // Without a keyword all three suppliers load, in table order.
        assertEquals(3, size(list));
        assertEquals("杭州饮品批发", text(row(list, 0), R.id.tv_supplier_name));
        ((TextView) sup.findViewById(R.id.et_supplier)).setText("鲜果");
        // Searching with the keyword typed above narrows the list to one row.
        click(sup.findViewById(R.id.tv_search));
        waitUntil("search", () -> size(list) == 1);
        loaded(list);

        // Tapping a supplier's name opens NewSupplierActivity with the row's bean as data.
        click(row(list, 0).findViewById(R.id.tv_supplier_name));
        Intent edit = started(NewSupplierActivity.class);
        assertEquals("鲜果园", ((StockSupplierInfo.IBean.DataBean) edit.getParcelableExtra("data")).getName());
        // Result code 55 sent back to the host activity reloads the supplier page. The keyword is
        // dropped, so all three rows return.
        shadowOf(g).receiveResult(edit, 55, null);
        waitUntil("reloaded without keyword", () -> size(list) == 3);
        loaded(list);

        // Delete with nothing checked only shows a toast. After row 2 (supplier id 3) is checked
        // and the delete confirmed, both the row and its table record are gone.
        click(sup.findViewById(R.id.delete));
        toastIs("请选择你要删除供应商");
        click(row(list, 2).findViewById(R.id.check_supplier));
        click(sup.findViewById(R.id.delete));
        confirm();
        waitUntil("deleted", () -> size(list) == 2);
        assertTrue(table("suppliers", x -> x.get("id").getAsInt() == 3).isEmpty());
        click(sup.findViewById(R.id.tv_add));
        // Adding starts NewSupplierActivity with no extras at all, unlike editing, which passed
        // the row under data.
        assertEquals(null, started(NewSupplierActivity.class).getExtras());
    }
}
