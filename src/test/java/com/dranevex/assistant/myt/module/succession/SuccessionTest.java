/*
 * Robolectric tests that drive the shift-handover screens against the backend tables held by
 * `server`, covering the overview, the valuables stocktake plan and the handover records.
 * `handover()` opens the management screen from a logged-in main activity and waits for its
 * running-count marker. `stocktake()` builds on that to reach the valuables list with its goods
 * loaded. Screens started for a result are caught with `child()`; `back()` closes them and passes
 * their result to the stocktake, after which the tests wait for the new goods count. The delete
 * and add tests then read the stored plan row to confirm that the change reached the table.
 */
package com.dranevex.assistant.myt.module.succession;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.StockScanAddActivity;
import com.dranevex.assistant.myt.module.member.PartTest;
import com.dranevex.assistant.myt.module.succession.presenter.RecordValuesGoodsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static backend.BackendServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, navigation, wait and view helpers, and `server`, are not imported here, so they come from
 * `PartTest`.
 */
public class SuccessionTest extends PartTest {

    private static JsonObject plan() {
        // Reads plan row 3 straight from the `stock_plans` table, so assertions see what the
        // screens stored rather than what they display.
        return find(server.table("stock_plans"), "id", 3);
    }

    private static SuccessionManagementActivity handover(MainActivity main) {
        SuccessionManagementActivity s = open(main, 5, SuccessionManagementActivity.class);
        // Waiting for this marker means the screen has loaded bill data. The overview test later
        // hides the marker by setting bill 11's state to 200.
        waitUntil("count check", () -> s.findViewById(R.id.tv_inventorying).getVisibility() == View.VISIBLE);
        return s;
    }

    private static InventoryValuablesActivity stocktake() {
        SuccessionManagementActivity s = handover(loginAdmin());
        click(s, R.id.ll_precious_inventory);
        InventoryValuablesActivity v = next(s, InventoryValuablesActivity.class);
        RecyclerView list = v.findViewById(R.id.rv_content);
        // The list needs both an adapter and a settled state before later row and count checks can
        // run, or they could read a half-filled list.
        waitUntil("plan goods", () -> list.getAdapter() != null && settled(list));
        return v;
    }

    /** Opens the screen the stocktake started for a result and, once it is left, hands its result back. */
    private static <T extends Activity> T child(Activity from, Class<T> screen, ShadowActivity.IntentForResult[] req) {
        // The lambda stores the caught request into `req[0]` as a side effect; callers pass a
        // one-element array because they need that request again for `back()`.
        waitUntil(screen.getSimpleName(), () -> (req[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return start(screen, req[0].intent);
    }

    private static void back(Activity from, Activity screen, ShadowActivity.IntentForResult req) {
        click(screen, R.id.iv_back);
        // Robolectric does not route a finished child's result back by itself, so it is delivered
        // to the stocktake with the original request code; the goods-count waits after `back()`
        // rely on it.
        shadowOf(from).callOnActivityResult(req.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void waitForGoods(InventoryValuablesActivity v, int count) {
        // Matches the summary exactly: a count of 4 must read 共4种商品.
        waitUntil(count + " goods", () -> ("共" + count + "种商品").equals(text(v, R.id.tv_yes)));
    }

    @Test
    public void overviewShowsTheRunningCountOrWarns() {
        SuccessionManagementActivity s = handover(loginAdmin());
        assertEquals("交班管理", text(s, R.id.tv_title));
        click(s, R.id.tv_silver_record);
        // The silver record entry only shows a "not yet open" dialog.
        assertEquals("暂未开放，敬请期待", dialogText());

        // Changing bill 11 in the table and then returning makes the screen reload without the
        // running count.
        find(server.table("bills"), "id", 11).addProperty("state", 200);
        returnTo(s);
        waitUntil("no count", () -> s.findViewById(R.id.tv_inventorying).getVisibility() == View.GONE);
        click(s, R.id.ll_precious_inventory);
        assertEquals("尚未进行贵重物品盘点，请在收银板上开始贵重物品盘点", dialogText());
        // With no count running, tapping valuables only warns, and `assertNull` checks that no
        // screen was started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void planListsAndDeletesCheckedGoods() {
        InventoryValuablesActivity v = stocktake();
        waitForGoods(v, 4);
        RecyclerView list = v.findViewById(R.id.rv_content);
        assertEquals("贵重物品盘点列表", text(v, R.id.tv_title));
        assertEquals("商品名称：乐事薯片原味", text(item(list, 2), R.id.tv_goods_name));
        // Row 2 of the loaded plan is the original-flavour chips with quantity 20.
        assertEquals("20", text(item(list, 2), R.id.tv_goods_number));

        click(v, R.id.delete);
        // Delete with nothing checked only toasts and asks for no confirmation.
        assertEquals("请先选择您要删除的商品", toast());
        click(item(list, 2).findViewById(R.id.check));
        click(v, R.id.delete);
        Dialog confirm = dialog();
        assertEquals("确定要删除选中的商品吗", dialogText());
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("deleted", () -> "删除成功".equals(toast()));
        waitForGoods(v, 3);
        // After confirming, the list drops from 4 to 3 kinds, and the stored plan keeps goods 9, 2
        // and 1 in that order.
        assertEquals("[9,2,1]", plan().get("goods").toString());
    }

    @Test
    public void scanAddsGoodsToThePlan() {
        InventoryValuablesActivity v = stocktake();
        click(v, R.id.tv_addgoods);
        // Without the camera permission the add button only toasts; granting it on the application
        // lets the second tap start the scanner.
        assertEquals("没有获取拍照权限，请前往开启", toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(v, R.id.tv_addgoods);
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        StockScanAddActivity scan = child(v, StockScanAddActivity.class, req);
        ZBarView camera = scan.findViewById(R.id.zbarview);
        // The stub scanner delivers a code only while spotting, and each delivery stops spotting.
        // The next code therefore lands only if the scanner restarts spotting after this toast.
        camera.deliverScanResult("6900000000000");
        waitUntil("unknown", () -> "未找到该条码的商品".equals(toast()));
        camera.deliverScanResult("6901234500059");
        waitUntil("looked up", () -> "奥利奥夹心饼干".equals(text(scan, R.id.et_goods_name)));
        click(scan, R.id.btn_confirm);
        waitUntil("added", () -> "已加入盘点计划".equals(toast()));
        // Returning from the scanner must make the stocktake reload, which raises the count from 4
        // to 5 kinds.
        back(v, scan, req[0]);
        waitForGoods(v, 5);
        assertTrue(plan().getAsJsonArray("goods").toString().contains("5"));
    }

    @Test
    public void goodsListAddsGoodsToThePlan() {
        InventoryValuablesActivity v = stocktake();
        click(v, R.id.tv_supplier);
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        HomeGoodsListDetaiiActivity goods = child(v, HomeGoodsListDetaiiActivity.class, req);
        RecyclerView list = goods.findViewById(R.id.rv_list);
        // Waits for more than 5 rows, then the loop walks the rows until the first name containing
        // 红富士苹果.
        waitUntil("goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        int row = 0;
        while (!text(item(list, row), R.id.goods_name).contains("红富士苹果")) {
            row++;
        }
        click(item(list, row).findViewById(R.id.item_ck));
        click(goods, R.id.btn_pandian);
        waitUntil("added", () -> "已加入盘点计划".equals(toast()));
        back(v, goods, req[0]);
        waitForGoods(v, 5);
        assertTrue(plan().getAsJsonArray("goods").toString().contains("6"));
    }

    @Test
    public void goCountingOpensTheCount() {
        InventoryValuablesActivity v = stocktake();
        click(v, R.id.tv_right);
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        InventoryActivity count = child(v, InventoryActivity.class, req);
        // The count screen is started for bill 11, the bill the overview test closes to hide the
        // running count.
        assertEquals(11, count.getIntent().getIntExtra("bill_id", 0));
        RecyclerView list = count.findViewById(R.id.rv_content);
        waitUntil("counted goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("商品名称：乐事薯片原味", text(item(list, 0), R.id.tv_goods_name));
    }

    @Test
    public void handoverRecordsByDateAndDetail() {
        SuccessionManagementActivity s = handover(loginAdmin());
        click(s, R.id.tv_precious_record);
        RecordValuesGoodsActivity records = next(s, RecordValuesGoodsActivity.class);
        RecyclerView list = records.findViewById(R.id.rc_expense);
        waitUntil("this week's records", () -> list.getAdapter() != null);
        // With the initial range there are 2 records, and row 0 is bill 11 with an empty confirm
        // time.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("单号：11", text(item(list, 0), R.id.tv_three));
        assertEquals("确定时间：", text(item(list, 0), R.id.tv_two));
        waitUntil("all pages", () -> settled(list));

        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        // Whole months between today and ten days ago. On the 5th, ten days back falls in the
        // previous month, so `months` is 1. Across a new year, January minus December gives 12 + 0
        // - 11 = 1 as well.
        int months = (Calendar.getInstance().get(Calendar.YEAR) - tenDaysAgo.get(Calendar.YEAR)) * 12
                + Calendar.getInstance().get(Calendar.MONTH) - tenDaysAgo.get(Calendar.MONTH);
        click(records, R.id.tv_startTime);
        // `pickDate` receives 12 - `months`, so it gets 12 when ten days ago is still this month,
        // together with that day of the month.
        pickDate(records, 12 - months, tenDaysAgo.get(Calendar.DAY_OF_MONTH));
        click(records, R.id.btn_search);
        // Moving the start ten days back brings in a third record. Row 1 is bill 10, confirmed by
        // clerk, with 3 kinds of which 2 differ.
        waitUntil("records since", () -> list.getAdapter().getItemCount() == 3);
        View row = item(list, 1);
        assertEquals("单号：10", text(row, R.id.tv_three));
        assertEquals("确认人：clerk", text(row, R.id.tv_four));
        assertEquals("商品种类：3", text(row, R.id.tv_five));
        assertEquals("交接差异商品种类：2", text(row, R.id.tv_six));

        click(row);
        RecordValuableGoodsDetailActivity d = next(records, RecordValuableGoodsDetailActivity.class);
        RecyclerView goods = d.findViewById(R.id.common_rv);
        waitUntil("differences", () -> goods.getAdapter() != null);
        assertEquals(3, goods.getAdapter().getItemCount());
        // The first difference row is -1 unit worth -5.0. The header shows 1.0 in `tv_more` and a
        // loss of -￥5.0.
        assertEquals("误差/误差金额：-1/-5.0", text(item(goods, 0), R.id.error_number));
        assertEquals("1.0", text(d, R.id.tv_more));
        assertEquals("-￥5.0", text(d, R.id.tv_loss_money));
        waitUntil("end of list", () -> settled(goods));
        ((android.support.design.widget.TabLayout) d.findViewById(R.id.tab_difference)).getTabAt(1).select();
        // Tab 1 lists goods without differences: 2 rows instead of 3, while `tv_more` stays 1.0.
        waitUntil("no differences", () -> goods.getAdapter().getItemCount() == 2);
        assertEquals("商品名称：可口可乐330ml", text(item(goods, 0), R.id.tv_name));
        assertEquals("1.0", text(d, R.id.tv_more));
        click(d, R.id.iv_remark);
        // The remark icon shows the record's handover note in a dialog.
        assertEquals("交班时薯片少一包", dialogText());
    }
}
