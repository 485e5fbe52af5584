/*
 * Robolectric tests cover the screens opened from the goods management overflow menu, and the
 * take-away audit screen. fromMenu(item, screen) builds GoodsManagementActivity, waits for its
 * tile list, picks the menu item and returns the started screen. Each test therefore begins on a
 * new screen backed by the default server rows. Query-condition screens hand their choice back
 * with result(...) to the screen that opened them, which reloads; the tests wait for the new row
 * count before asserting contents. Edits made on the settings and recycle screens are checked
 * again in the server tables through table(...) and goodsRow(...).
 */
package com.dranevex.assistant.myt.module.goods.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsCategorySettingsActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsDestroyActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsLogActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeQueryConditionsActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeRecycleActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HzHomeTakeAwayAuditActivity;
import com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the goods management overflow menu: change log, destruction statistics, category settings, recycle bin, take-away audit. */
public class GoodsMenuScreensTest extends GoodsTestBase {

    /**
     * Waits for the tile list before using the menu, as the other menu tests also do.
     */
    private static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        menu(g, item);
        return next(g, screen);
    }

    @Test
    public void changeLogWithQueryConditions() {
        HomeGoodsLogActivity log = fromMenu(0, HomeGoodsLogActivity.class);
        loaded(log, R.id.common_rv);
        // Unfiltered, the log has seven rows. Row 1 shows a weighed goods' stock before and after,
        // with two decimals and its unit.
        assertEquals(7, rows(log, R.id.common_rv));
        assertEquals("商品名称：雪碧330ml", text(row(log, R.id.common_rv, 0), R.id.tv_one));
        assertEquals("来源：助手端", text(row(log, R.id.common_rv, 0), R.id.tv_seven));
        assertEquals("库存操作前后：20.00/kg -- 12.50/kg", text(row(log, R.id.common_rv, 1), R.id.tv_three));

        click(log, R.id.tv_right);
        HomeQueryConditionsActivity q = next(log, HomeQueryConditionsActivity.class);
        click(q, R.id.tv_opration);
        // Position 1 in the operation-source picker is the till, which the field then shows.
        pickItem(1);
        assertEquals("收银端", text(q, R.id.tv_opration));
        click(q, R.id.tv_since);
        // One day in milliseconds. The calendar result spans from three days ago to now, and the
        // since field shows the start formatted by DateTimeUtils.
        long day = 86400000L;
        calendar(q, new Intent().putExtra("startTime", System.currentTimeMillis() - 3 * day).putExtra("endTime", System.currentTimeMillis()));
        assertEquals(DateTimeUtils.formatDate(System.currentTimeMillis() - 3 * day), text(q, R.id.tv_since));
        click(q, R.id.btn_confirm);
        // Confirming finishes with result code 77, which the log screen takes as a new query.
        assertEquals(77, shadowOf(q).getResultCode());
        result(log, q);
        // sales at the till in the last three days: 可口可乐, 雪碧, 红富士苹果
        waitUntil("filtered log", () -> rows(log, R.id.common_rv) == 3);
    }

    @Test
    public void conditionsRefuseAStartAfterTheEnd() {
        HomeGoodsLogActivity log = fromMenu(0, HomeGoodsLogActivity.class);
        click(log, R.id.tv_right);
        HomeQueryConditionsActivity q = next(log, HomeQueryConditionsActivity.class);
        ((TextView) q.findViewById(R.id.tv_since)).setText("2024-05-02");
        ((TextView) q.findViewById(R.id.tv_to)).setText("2024-05-01");
        click(q, R.id.btn_confirm);
        toastIs("开始时间不得大于结束时间!!!");
        assertFalse(q.isFinishing());
    }

    @Test
    public void destructionStatisticsWithConditions() {
        HomeGoodsDestroyActivity d = fromMenu(2, HomeGoodsDestroyActivity.class);
        assertEquals("进销存统计", text(d, R.id.tv_title));
        loaded(d, R.id.common_rv);
        // Unfiltered, the statistics list has nine rows.
        assertEquals(9, rows(d, R.id.common_rv));
        click(d, R.id.tv_right);
        HomeQueryConditionsActivity q = next(d, HomeQueryConditionsActivity.class);
        assertEquals("类别", text(q, R.id.tv_cate));
        click(q, R.id.tv_supplier);
        // Position 1 in the supplier dialog is 鲜果園's entry. Together with the name filter, one row
        // is left, showing its category path and supplier.
        pickInDialog(1);
        assertEquals("鲜果园", text(q, R.id.tv_supplier));
        ((TextView) q.findViewById(R.id.tv_name)).setText("苹果");
        click(q, R.id.btn_confirm);
        result(d, q);
        waitUntil("filtered", () -> rows(d, R.id.common_rv) == 1);
        assertEquals("类别：生鲜/水果", text(row(d, R.id.common_rv, 0), R.id.tv_three));
        assertEquals("供应商：鲜果园", text(row(d, R.id.common_rv, 0), R.id.tv_four));
    }

    @Test
    public void categorySettings() {
        HomeGoodsCategorySettingsActivity c = fromMenu(1, HomeGoodsCategorySettingsActivity.class);
        loaded(c, R.id.rv_category);
        // the first category (饮料) is chosen: its member rates load
        waitUntil("rates", () -> "98".equals(text(c, R.id.et_copper_medal)));
        assertEquals("90", text(c, R.id.et_diamond));
        waitUntil("threshold", () -> "10".equals(text(c, R.id.tv_opration)));
        ((TextView) c.findViewById(R.id.et_copper_medal)).setText("150");
        assertEquals("100", text(c, R.id.et_copper_medal));
        ((TextView) c.findViewById(R.id.et_copper_medal)).setText("97");
        // The value 150 typed above is shown as 100, so entries are capped. Saving 97 writes
        // copper_rate into the cid 1 row.
        click(c, R.id.tv_right);
        toastIs("保存成功");
        JsonObject drinks = table("categories", x -> x.get("cid").getAsInt() == 1).get(0);
        assertEquals(97, drinks.get("copper_rate").getAsInt());

        // Page 1 sets take-away: yes_send saved marks goods 2. The toast is reset so that the
        // no_do save has to raise its own success toast.
        ViewPager pager = c.findViewById(R.id.vp_setting);
        pager.setCurrentItem(1);
        idle();
        ((RadioGroup) c.findViewById(R.id.rg)).check(R.id.yes_send);
        click(c, R.id.tv_right);
        waitUntil("take-away saved", () -> goodsRow(2).get("takeaway").getAsInt() == 1);
        org.robolectric.shadows.ShadowToast.reset();
        ((RadioGroup) c.findViewById(R.id.rg)).check(R.id.no_do);
        click(c, R.id.tv_right);
        toastIs("保存成功");

        // On page 2, choosing the second category loads its threshold of 5. Saving 8 updates the
        // cid 2 row.
        pager.setCurrentItem(2);
        idle();
        click(row(c, R.id.rv_category, 1));
        waitUntil("threshold of 零食", () -> "5".equals(text(c, R.id.tv_opration)));
        ((TextView) c.findViewById(R.id.tv_opration)).setText("8");
        click(c, R.id.tv_right);
        waitUntil("threshold saved", () -> table("categories", x -> x.get("cid").getAsInt() == 2).get(0).get("threshold").getAsInt() == 8);
    }

    @Test
    public void recycleBinRecoversAndEmpties() {
        HomeRecycleActivity r = fromMenu(4, HomeRecycleActivity.class);
        loaded(r, R.id.rv_content);
        // 康师傅 was deleted two days ago, inside the default last-seven-days range
        assertEquals(1, rows(r, R.id.rv_content));
        assertEquals("商品名称：康师傅红烧牛肉面", text(row(r, R.id.rv_content, 0), R.id.goods_name));
        click(r, R.id.tv_startTime);
        // A start of yesterday excludes it, and tv_right_two brings back the most recent deletion.
        calendar(r, new Intent().putExtra("time", System.currentTimeMillis() - 86400000L));
        click(r, R.id.btn_search);
        waitUntil("none since yesterday", () -> rows(r, R.id.rv_content) == 0);
        click(r, R.id.tv_right_two);
        waitUntil("last deleted", () -> rows(r, R.id.rv_content) == 1);
        loaded(r, R.id.rv_content);

        // Restore with nothing ticked only shows a toast. Restoring goods 10 removes its
        // deleted_time and empties the list.
        click(r, R.id.restore_delete);
        toastIs("请添加你要恢复商品");
        click(row(r, R.id.rv_content, 0).findViewById(R.id.item_ck));
        click(r, R.id.restore_delete);
        toastIs("恢复成功");
        assertFalse(goodsRow(10).has("deleted_time"));
        waitUntil("recovered goods left the bin", () -> rows(r, R.id.rv_content) == 0);

        // deleted_time is kept in seconds, hence the division by 1000. Goods 4 and 5 deleted now
        // both fall inside the search range.
        goodsRow(4).addProperty("deleted_time", System.currentTimeMillis() / 1000);
        goodsRow(5).addProperty("deleted_time", System.currentTimeMillis() / 1000);
        click(r, R.id.btn_search);
        waitUntil("two deleted", () -> rows(r, R.id.rv_content) == 2);
        loaded(r, R.id.rv_content);
        click(row(r, R.id.rv_content, 0).findViewById(R.id.item_ck));
        // Clearing one ticked row leaves exactly one goods with deleted_time. Then tv_right, once
        // confirmed, leaves none.
        click(r, R.id.clear_goods);
        toastIs("清除成功");
        assertEquals(1, table("goods", x -> x.has("deleted_time")).size());
        waitUntil("one left", () -> rows(r, R.id.rv_content) == 1);
        loaded(r, R.id.rv_content);
        click(r, R.id.tv_right);
        confirm();
        waitUntil("emptied", () -> rows(r, R.id.rv_content) == 0);
        assertEquals(0, table("goods", x -> x.has("deleted_time")).size());
    }

    /** Menu item 7 (take-away audit) is in the menu of hz builds only, so the screen is opened as that item opens it. */
    @Test
    public void takeAwayAuditResubmitsAndSyncs() {
        loginAdmin();
        // Started directly after login. Tab 0 lists both audits, and tab 1 only the rejected one
        // with its reason.
        HzHomeTakeAwayAuditActivity a = start(HzHomeTakeAwayAuditActivity.class);
        loaded(a, R.id.rv_content);
        assertEquals(2, rows(a, R.id.rv_content));
        TabLayout tabs = a.findViewById(R.id.tab_category);
        tabs.getTabAt(1).select();
        waitUntil("rejected", () -> rows(a, R.id.rv_content) == 1);
        loaded(a, R.id.rv_content);
        assertEquals("商品图片不清晰", text(row(a, R.id.rv_content, 0), R.id.tv_reason));
        click(row(a, R.id.rv_content, 0).findViewById(R.id.item_ck));
        // Resubmitting the ticked rejected audit, once confirmed, empties the rejected tab.
        click(a, R.id.bt_again);
        confirm();
        toastIs("已重新提交审核");
        waitUntil("none rejected", () -> rows(a, R.id.rv_content) == 0);

        // Tab 2 holds the approved goods. Its detail opens with input false, and syncing a ticked
        // row shows a success toast.
        tabs.getTabAt(2).select();
        waitUntil("approved", () -> rows(a, R.id.rv_content) == 1);
        loaded(a, R.id.rv_content);
        click(row(a, R.id.rv_content, 0).findViewById(R.id.ll_click));
        TotalInventoryDetailActivity detail = next(a, TotalInventoryDetailActivity.class);
        assertFalse(detail.getIntent().getBooleanExtra("input", true));
        click(row(a, R.id.rv_content, 0).findViewById(R.id.item_ck));
        click(a, R.id.bt_synchronization);
        confirm();
        toastIs("同步成功");
    }
}
