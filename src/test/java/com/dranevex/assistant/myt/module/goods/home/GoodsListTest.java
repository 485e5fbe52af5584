/*
 * Robolectric tests cover the goods tab: its overview tiles, the categories screen
 * HomeGoodsListActivity reached from a tile, and the goods list HomeGoodsListDetaiiActivity. On
 * that list they exercise search, scanning, screening, the detail screen and bulk actions. Most
 * tests reach the list through list(tile, category), which walks tiles to categories to list and
 * waits for each RecyclerView to load. Each action is checked on screen and again in the test
 * server tables, through table(...), storeGoods(), openBillNum and plan3. name and tick work on
 * whichever rows rv_list currently has bound, so positions change after a search or a filter.
 */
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
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.TotalInventoryDetailActivity;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods tab: overview tiles, first-level categories, the goods list and its actions. */
public class GoodsListTest extends GoodsTestBase {

    /** Opens a tile's categories, then a category's goods list (category -1: the "all goods" entry). */
    private static HomeGoodsListDetaiiActivity list(int tile, int category) {
        // Each call builds a fresh GoodsManagementActivity. The tile list must be loaded before
        // its row can be clicked.
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        click(row(g, R.id.rv_item, tile));
        HomeGoodsListActivity c = next(g, HomeGoodsListActivity.class);
        // The all-goods entry needs no loaded list. A category position does: rv_list has to be
        // bound before that row exists.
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

    /**
     * Strips the label prefix so only the name is left, for example "商品名称：可口可乐330ml" becomes
     * "可口可乐330ml".
     */
    private static String name(Activity a, int position) {
        return text(row(a, R.id.rv_list, position), R.id.goods_name).replace("商品名称：", "");
    }

    /**
     * Clicks item_ck on each given row, in the order given.
     */
    private static void tick(Activity a, int... positions) {
        for (int p : positions) {
            click(row(a, R.id.rv_list, p).findViewById(R.id.item_ck));
        }
    }

    /** The quantity of the goods in the store's open bill of the type (state 100), 0 when absent. */
    private static int openBillNum(int type, int goodsId) {
        // A bill_goods row counts when some bill with the same id has the given type and state
        // 100. The num values of all such rows are added, so goods already in an open bill show
        // their old quantity plus the new one.
        return table("bill_goods", r -> r.get("goods_id").getAsInt() == goodsId
                && !table("bills", b -> b.get("id").getAsInt() == r.get("bill_id").getAsInt() && b.get("type").getAsInt() == type
                && b.get("state").getAsInt() == 100).isEmpty()).stream().mapToInt(r -> r.get("num").getAsInt()).sum();
    }

    /**
     * Returns plan 3's goods ids as the strings stored in its goods array. Tests look for "6", the
     * apple's goods id.
     */
    private static java.util.List<String> plan3() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        table("stock_plans", p -> p.get("id").getAsInt() == 3).get(0).getAsJsonArray("goods").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    @Test
    public void tilesShowTheStoreCounts() {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        // Tile 0 counts every store goods, and tile 1 those with stock above 0 plus their share to
        // two decimals. For example, 9 goods with 7 in stock give "7种" and "占比77.78%".
        int all = storeGoods().size();
        long inStock = storeGoods().stream().filter(o -> o.get("stock").getAsInt() > 0).count();
        assertEquals(all + "种", text(row(g, R.id.rv_item, 0), R.id.tv_number));
        assertEquals(inStock + "种", text(row(g, R.id.rv_item, 1), R.id.tv_number));
        assertEquals(String.format("占比%.2f%%", inStock * 100.0 / all), text(row(g, R.id.rv_item, 1), R.id.tv_percent));
    }

    @Test
    public void categoriesAndSubCategoryTabs() {
        GoodsManagementActivity g = goods();
        loaded(g, R.id.rv_item);
        // Tile 3 is the out-of-stock tile. Its categories screen lists only categories holding
        // such goods, each with its count.
        click(row(g, R.id.rv_item, 3));
        HomeGoodsListActivity c = next(g, HomeGoodsListActivity.class);
        assertEquals("无库存商品", text(c, R.id.tv_title));
        loaded(c, R.id.rv_list);
        // out of stock: 东方树叶 (饮料), 奥利奥 (零食)
        assertEquals(2, rows(c, R.id.rv_list));
        assertEquals("饮料", text(row(c, R.id.rv_list, 0), R.id.tv_type));
        assertEquals("1种", text(row(c, R.id.rv_list, 0), R.id.tv_number));
        // A category opened from this tile keeps the out-of-stock filter, so its list has one row.
        click(row(c, R.id.rv_list, 0));
        HomeGoodsListDetaiiActivity d = next(c, HomeGoodsListDetaiiActivity.class);
        loaded(d, R.id.rv_list);
        assertEquals("饮料", text(d, R.id.tv_title));
        assertEquals(1, rows(d, R.id.rv_list));
        assertEquals("东方树叶500ml", name(d, 0));

    }

    @Test
    public void subCategoryTabs() {
        // The tab strip has tab 0, showing the total count, plus one tab per sub-category.
        // Selecting tab 2 filters the rows to that sub-category.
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
        // Adds 25 copies of goods 4 with ids 1000 to 1024 and distinct barcodes, bringing the
        // store from 9 goods to 34.
        for (int n = 0; n < 25; n++) {
            JsonObject copy = goodsRow(4).deepCopy();
            copy.addProperty("id", 1000 + n);
            copy.addProperty("barcode", "69000000" + (1000 + n));
            server.table("goods").add(copy);
        }
        // 34 goods: the first page holds 20, the load-more footer fetches the rest
        HomeGoodsListDetaiiActivity d = list(0, -1);
        assertEquals(34, rows(d, R.id.rv_list));

        tick(d, 5);
        ((TextView) d.findViewById(R.id.et_search)).setText("可乐");
        click(d, R.id.btn_search);
        waitUntil("keyword", () -> rows(d, R.id.rv_list) == 1);
        loaded(d, R.id.rv_list);
        assertEquals("可口可乐330ml", name(d, 0));
        // a row ticked before the search is not billed after it
        click(d, R.id.btn_ruku);
        toastIs("请先选择商品");

        // Barcode 2100001 resolves to the apple and shows its weighed stock with the unit. An
        // unknown code is answered with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(d, R.id.et_scan);
        ScanActivity s = next(d, ScanActivity.class);
        scan(s, "2100001");
        // result(d, s) hands the scan screen's result back to the list, which then looks the code
        // up.
        result(d, s);
        waitUntil("scanned goods", () -> "红富士苹果".equals(name(d, 0)));
        assertEquals("库存：12.5kg", text(row(d, R.id.rv_list, 0), R.id.tv_stock));
        click(d, R.id.et_scan);
        s = next(d, ScanActivity.class);
        scan(s, "123");
        result(d, s);
        toastIs("未找到该条码的商品");
    }

    @Test
    public void screeningFilters() {
        HomeGoodsListDetaiiActivity d = list(0, -1);
        assertEquals(9, rows(d, R.id.rv_list));
        click(d, R.id.tv_right);
        HomeScreeningActivity s = next(d, HomeScreeningActivity.class);
        // When opened from a list, the screening screen shows the category picker.
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_classify).getVisibility());
        click(s, R.id.btn_conditions_supplierchoose);
        pickInDialog(0);
        assertEquals("杭州饮品批发", text(s, R.id.et_conditions_supplier));
        click(s, R.id.btn_classify);
        Intent classify = started(ClassifyActivity.class);
        // Result code 666 with the ReturnClassifyInfo under back, inside a bundle under bundle, is
        // read as a first-level category choice. Its name then fills category1.
        ReturnClassifyInfo drinks = new ReturnClassifyInfo();
        drinks.one = 1;
        drinks.oneNane = "饮料";
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("back", drinks);
        shadowOf(s).receiveResult(classify, 666, new Intent().putExtra("bundle", bundle));
        assertEquals("饮料", text(s, R.id.et_conditions_category1));
        ((TextView) s.findViewById(R.id.et_conditions_brand)).setText("可口可乐");
        ((TextView) s.findViewById(R.id.shoujia_down)).setText("1");
        // Supplier, category, brand and a shoujia_down value of 1 together leave two of the nine
        // rows.
        click(s, R.id.bt_conditions_confirm);
        result(d, s);
        waitUntil("screened", () -> rows(d, R.id.rv_list) == 2);
    }

    @Test
    public void goodsDetailAndItsPurchaseBatches() {
        HomeGoodsListDetaiiActivity d = list(0, 0);
        // The ll_click area opens the statistics detail with the row's bean. Goods id 1 is the
        // first row of category 0.
        click(row(d, R.id.rv_list, 0).findViewById(R.id.ll_click));
        TotalInventoryDetailActivity detail = next(d, TotalInventoryDetailActivity.class);
        assertEquals(1, ((com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo.IBean.DataBean)
                detail.getIntent().getParcelableExtra("data")).getId());
        click(detail, R.id.tv_md_goodsdetail_showPurchasePrice);
        GoodsDetailBatchActivity b = next(detail, GoodsDetailBatchActivity.class);
        assertEquals("商品批次", text(b, R.id.tv_title));
        loaded(b, R.id.rv_batch);
        assertEquals(2, rows(b, R.id.rv_batch));
        assertEquals("进价：1.95", text(row(b, R.id.rv_batch, 0), R.id.tv_three));
        assertEquals("供应商：鲜果园", text(row(b, R.id.rv_batch, 0), R.id.tv_five));
        // Searching with an empty price field only shows a toast.
        click(b, R.id.btn_search);
        toastIs("请输入数据!");
        ((TextView) b.findViewById(R.id.et_purchase)).setText("2.");
        // Typing "2." filters without any click, leaving the one batch priced 2.0. A search click
        // then finishes with result 555 and the price normalised to "2.0", which the detail screen
        // displays.
        waitUntil("batches at 2.0", () -> rows(b, R.id.rv_batch) == 1);
        click(b, R.id.btn_search);
        assertEquals(555, shadowOf(b).getResultCode());
        assertEquals("2.0", shadowOf(b).getResultIntent().getStringExtra("purchase"));
        result(detail, b);
        assertEquals("2.0", text(detail, R.id.tv_md_goodsdetail_showPurchasePrice));
    }

    @Test
    public void selectedGoodsGoToReplenishmentAndBills() {
        HomeGoodsListDetaiiActivity d = list(0, 2);
        // 生鲜: 红富士苹果 (weighed), 香蕉 (weighed), 本地青菜
        click(d, R.id.btn_ruku);
        toastIs("请先选择商品");
        // Rows 0 and 2 are the apple (goods 6) and the greens (goods 8). Each action below adds
        // both to the cart or to an open bill of its type.
        tick(d, 0, 2);
        int cart = table("replenish_cart", c -> true).size();
        click(d, R.id.btn_buhuo);
        toastIs("已加入待补货列表");
        assertEquals(cart + 2, table("replenish_cart", c -> true).size());
        click(d, R.id.btn_ruku);
        toastIs("已加入入库单");
        // Stock-in bills are type 1.
        assertEquals(1, openBillNum(1, 8));
        click(d, R.id.btn_baosun);
        toastIs("已加入报损单");
        // The breakage bill is type 6. It records 1000 for the weighed apple, and for the greens 1
        // on top of the 2 already in that open bill.
        assertEquals(1000, openBillNum(6, 6));
        assertEquals(2 + 1, openBillNum(6, 8));
        click(d, R.id.btn_tuihuo);
        toastIs("已加入退货单");
        // Refund bills are type 5.
        assertEquals(1, openBillNum(5, 8));
        click(d, R.id.btn_pandian);
        InventoryPlanningActivity plans = next(d, InventoryPlanningActivity.class);
        // The planning screen opens in pick mode, with is_detail false. Answering with code 333
        // and plan_id 3 adds the ticked goods to plan 3.
        assertEquals(false, plans.getIntent().getBooleanExtra("is_detail", true));
        shadowOf(d).receiveResult(plans.getIntent(), 333, new Intent().putExtra("plan_id", 3));
        toastIs("已加入盘点计划");
        assertTrue(plan3().contains("6"));
    }

    @Test
    public void printLabelsOfTheSelectedGoods() {
        HomeGoodsListDetaiiActivity d = list(0, 0);
        click(d, R.id.all_check);
        click(d, R.id.btn_dayin);
        // Before the coarse location permission is granted, printing starts no activity.
        idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Once the permission is granted, the printer screen receives one label per checked goods
        // in list order: three for category 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(d, R.id.btn_dayin);
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dranevex.assistant.myt.module.common.BthPrinterActivity", print.getComponent().getClassName());
        java.util.ArrayList<com.dranevex.assistant.myt.module.common.entity.BluePrinterIndo> labels = print.getBundleExtra("bundle").getParcelableArrayList("data");
        assertEquals(3, labels.size());
        assertEquals("6901234500028", labels.get(1).getBarcode());
    }

    @Test
    public void deleteSelectedGoodsAfterTheAdminCheck() {
        HomeGoodsListDetaiiActivity d = list(0, 0);
        tick(d, 0);
        click(d, R.id.btn_delete);
        // A clerk account is refused and nothing is removed. The admin check then deletes goods 1,
        // which stays in the table marked with deleted_time.
        adminCheck("clerk", "clerk123");
        toastIs("该帐号不是管理员");
        assertEquals(3, rows(d, R.id.rv_list));
        click(d, R.id.btn_delete);
        adminCheck("admin", "admin123");
        toastIs("删除成功");
        waitUntil("list reloaded", () -> rows(d, R.id.rv_list) == 2);
        assertTrue(goodsRow(1).has("deleted_time"));
    }

    /** A stocktaking plan opens the list to pick goods for it (InventoryPlanDetailActivity: "全部商品", the plan id, type 0). */
    @Test
    public void goodsPickedForAStocktakingPlan() {
        loginAdmin();
        HomeFirstListInfo.IBean bean = new HomeFirstListInfo.IBean();
        bean.setCategoryName("全部商品");
        bean.setCid(0);
        bean.setIsdisplayOther(false);
        bean.setPlan_id(3);
        // Started straight with the bean and type 0. In this mode delete is GONE and the
        // stocktaking button stays visible.
        HomeGoodsListDetaiiActivity d = start(HomeGoodsListDetaiiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeGoodsListDetaiiActivity.class).putExtra("data", bean).putExtra("type", 0));
        loaded(d, R.id.rv_list);
        assertEquals(9, rows(d, R.id.rv_list));
        assertEquals(View.GONE, d.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_pandian).getVisibility());
        assertEquals("红富士苹果", name(d, 5));
        // Goods 6 is not yet in plan 3, so its presence afterwards proves this one click added it.
        assertFalse(plan3().contains("6"));
        tick(d, 5);
        click(d, R.id.btn_pandian);
        toastIs("已加入盘点计划");
        assertTrue(plan3().contains("6"));
    }
}
