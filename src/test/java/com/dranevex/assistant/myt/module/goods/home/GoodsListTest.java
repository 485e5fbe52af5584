package com.dranevex.assistant.myt.module.goods.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.GoodsDetailBatchActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeScreeningActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanningActivity;
import com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods tab: overview tiles, first-level categories, the goods list and its actions. */
public class GoodsListTest extends GoodsTestBase {

    /** Opens a tile's categories, then a category's goods list (category -1: the "all goods" entry). */
    private static HomeGoodsListDetaiiActivity list(int tile, int category) {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        click(row(g, R.id.rv_item, tile));
        HomeGoodsListActivity c = next(g, HomeGoodsListActivity.class);
        if (category < 0) {
            click(c, R.id.all_goods);
        } else {
            loaded(c, R.id.rv_list);
            click(row(c, R.id.rv_list, category));
        }
        HomeGoodsListDetaiiActivity d = next(c, HomeGoodsListDetaiiActivity.class);
        loaded(d, R.id.rv_list);
        return d;
    }

    private static String name(Activity a, int position) {
        return text(row(a, R.id.rv_list, position), R.id.goods_name).replace("商品名称：", "");
    }

    private static void tick(Activity a, int... positions) {
        for (int p : positions) {
            click(row(a, R.id.rv_list, p).findViewById(R.id.item_ck));
        }
    }

    /** Hands the result the given screen set back to the screen that started it. */
    static void back(Activity from, Activity screen) {
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static int billRows(int type, int goodsId) {
        return table("bill_goods", r -> r.get("goods_id").getAsInt() == goodsId
                && !table("bills", b -> b.get("id").getAsInt() == r.get("bill_id").getAsInt() && b.get("type").getAsInt() == type).isEmpty()).size();
    }

    @Test
    public void tilesShowTheStoreCounts() {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        assertEquals("9种", text(row(g, R.id.rv_item, 0), R.id.tv_number));
        assertEquals("7种", text(row(g, R.id.rv_item, 1), R.id.tv_number));
        assertEquals("占比77.78%", text(row(g, R.id.rv_item, 1), R.id.tv_percent));
        assertEquals("3种", text(row(g, R.id.rv_item, 5), R.id.tv_number));
    }

    @Test
    public void categoriesAndSubCategoryTabs() {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        click(row(g, R.id.rv_item, 3));
        HomeGoodsListActivity c = next(g, HomeGoodsListActivity.class);
        assertEquals("无库存商品", text(c, R.id.tv_title));
        loaded(c, R.id.rv_list);
        // out of stock: 东方树叶 (饮料), 奥利奥 (零食)
        assertEquals(2, rows(c, R.id.rv_list));
        assertEquals("饮料", text(row(c, R.id.rv_list, 0), R.id.tv_type));
        assertEquals("1种", text(row(c, R.id.rv_list, 0), R.id.tv_number));
        click(row(c, R.id.rv_list, 0));
        HomeGoodsListDetaiiActivity d = next(c, HomeGoodsListDetaiiActivity.class);
        loaded(d, R.id.rv_list);
        assertEquals("饮料", text(d, R.id.tv_title));
        assertEquals(1, rows(d, R.id.rv_list));
        assertEquals("东方树叶500ml", name(d, 0));

        HomeGoodsListDetaiiActivity all = list(0, 0);
        TabLayout tabs = all.findViewById(R.id.tab_type);
        waitUntil("tabs", () -> tabs.getTabCount() == 3);
        assertEquals("共3种", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_two)).getText().toString());
        assertEquals(3, rows(all, R.id.rv_list));
        tabs.getTabAt(2).select();
        waitUntil("sub-category 12", () -> rows(all, R.id.rv_list) == 1);
        assertEquals("东方树叶500ml", name(all, 0));
    }

    @Test
    public void listPagesSearchesAndScans() {
        for (int n = 0; n < 25; n++) {
            JsonObject copy = goodsRow(4).deepCopy();
            copy.addProperty("id", 1000 + n);
            copy.addProperty("barcode", "69000000" + (1000 + n));
            server.table("goods").add(copy);
        }
        HomeGoodsListDetaiiActivity d = list(0, -1);
        assertEquals(20, rows(d, R.id.rv_list));
        row(d, R.id.rv_list, 19);
        idle();
        waitUntil("page 2", () -> rows(d, R.id.rv_list) == 34);

        ((TextView) d.findViewById(R.id.et_search)).setText("可乐");
        click(d, R.id.btn_search);
        waitUntil("keyword", () -> rows(d, R.id.rv_list) == 1);
        assertEquals("可口可乐330ml", name(d, 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(d, R.id.et_scan);
        ScanActivity s = next(d, ScanActivity.class);
        ((ZBarView) s.findViewById(R.id.zbarview)).deliverScanResult("2100001");
        back(d, s);
        waitUntil("scanned goods", () -> "红富士苹果".equals(name(d, 0)));
        assertEquals("库存：12.50kg", text(row(d, R.id.rv_list, 0), R.id.tv_stock));
        click(d, R.id.et_scan);
        s = next(d, ScanActivity.class);
        ((ZBarView) s.findViewById(R.id.zbarview)).deliverScanResult("123");
        back(d, s);
        toastIs("未找到该条码的商品");
    }

    @Test
    public void screeningFilters() {
        HomeGoodsListDetaiiActivity d = list(0, -1);
        assertEquals(9, rows(d, R.id.rv_list));
        click(d, R.id.tv_right);
        HomeScreeningActivity s = next(d, HomeScreeningActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_classify).getVisibility());
        click(s, R.id.btn_conditions_supplierchoose);
        waitUntil("supplier list", () -> dialog() != null && dialog().isShowing());
        android.support.v7.widget.RecyclerView suppliers = (android.support.v7.widget.RecyclerView)
                ((android.support.v7.app.AlertDialog) dialog()).findViewById(android.R.id.custom).getParent() == null ? null : null;
        ((TextView) s.findViewById(R.id.et_conditions_brand)).setText("可口可乐");
        ((TextView) s.findViewById(R.id.shoujia_down)).setText("1");
        click(s, R.id.bt_conditions_confirm);
        back(d, s);
        waitUntil("screened", () -> rows(d, R.id.rv_list) == 2);
    }
}
