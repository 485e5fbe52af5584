/*
 * Drives the stock tab of goods management end to end: stock-in, breakage, return and stocktaking
 * bills, their record lists and audits, count plans, the goods list's row actions and suppliers.
 * Each test acts through the screens and then asserts on the test server's tables. stock and open
 * reach a tab entry, find and billRow read table rows under the server's lock, and handIn submits
 * or audits a bill and checks the state number stored for it. Lists fill after requests answer and
 * may ask for another page when laid out, so tests wait on adapter data (list, has, item) and
 * settle record lists; an @After method waits out any record request still pending. Weighed goods'
 * quantities are kept in thousandths.
 */
package com.dranevex.assistant.myt.module.goods.stock;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.ReplenishListActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.AddIncomingGoodsActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ChooseSupplierActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.GoodsDetailActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanDetailActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanningActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.NewSupplierActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.NoInventoryGoodRecordActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.NoInventoryGoodsActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordCommonActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordReportedLossActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordReturnGoodsActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordStocktakingActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordToStockActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ReportedLossActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ReturnGoodsActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ScanInventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.StockScanAddActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.WarehouseEntryActivity;
import com.dranevex.assistant.myt.module.goods.entity.RecordReportedLossInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordStocktakingInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.home.GoodsTestBase;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.module.succession.InventoryValuablesActivity;
import com.dranevex.assistant.myt.module.succession.SuccessionManagementActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The static row below hides GoodsTestBase.row only for calls written in this class; the base
 * class's own helpers such as loaded, popup and pickInDialog keep using its 6000-pixel layout.
 */
public class StockTest extends GoodsTestBase {

    // ---------------------------------------------------------------- helpers

    /** Lays the list out just tall enough to show the row at the position, so the load-more row below stays unbound. */
    protected static View row(RecyclerView list, int position) {
        // scrollToPosition makes the next layout start at the wanted row. The loop then grows the
        // height from 1 pixel, each time to one pixel past the bottom of the last laid-out child
        // (at least one more than before), until the row's holder exists. For example, a first row
        // ending at 150 leads to a height of 151 on the next pass.
        list.scrollToPosition(position);
        for (int height = 1; height < 20000; ) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, height);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView;
            }
            // With no children the bottom counts as 0, so the height grows by one pixel; past
            // 20000 pixels the loop gives up with an AssertionError.
            int bottom = list.getChildCount() == 0 ? 0 : list.getChildAt(list.getChildCount() - 1).getBottom();
            height = Math.max(height + 1, bottom + 1);
        }
        throw new AssertionError("row " + position);
    }

    /** Waits until the list holds exactly the given number of rows. */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        // size() is -1 until the list has an adapter, so even a wait for zero rows also waits for
        // the adapter.
        waitUntil(rows + " rows", () -> size(list) == rows);
        return list;
    }

    /** The row data at a position; waits poll data, since laying a list out may start its load-more. */
    @SuppressWarnings("unchecked")
    private static <T> T item(RecyclerView list, int position) {
        // The raw BaseQuickAdapter cast and the unchecked cast to T mean a wrong row type fails
        // only where the caller uses the result.
        return (T) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /** Whether the list has a row at the position whose data passes the test (a reload may empty it for a moment). */
    private static <T> boolean has(RecyclerView list, int position, Predicate<T> test) {
        // The size check comes first, so a reload that empties the data for a moment gives false
        // instead of an IndexOutOfBoundsException.
        return size(list) > position && test.test(StockTest.<T>item(list, position));
    }

    private static void check(View row) {
        ((CheckBox) row.findViewById(R.id.check)).setChecked(true);
    }

    /** Presses a button of the latest alert: BUTTON_POSITIVE is the last text given, BUTTON_NEGATIVE the one before. */
    private static void answer(int which) {
        // Does not wait for the alert, so the caller must already have one showing as the latest
        // dialog.
        click(((AlertDialog) dialog()).getButton(which));
    }

    /** A row of the server's store (read under the server's lock, as its requests change the tables). */
    private static JsonObject find(String table, String field, Object value) {
        // Callers compare the result with null to see a row removed, and chain addProperty on it
        // to change seed data before a screen opens.
        synchronized (server) {
            return BackendServer.find(server.table(table), field, value);
        }
    }

    /**
     * Returns the first bill_goods row matching both the bill and the goods, or null, which tests
     * use to see a row deleted; the scan runs under the server's lock like find.
     */
    private static JsonObject billRow(int bill, int goods) {
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.table("bill_goods")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("bill_id").getAsInt() == bill && o.get("goods_id").getAsInt() == goods) {
                    return o;
                }
            }
            return null;
        }
    }

    private static int num(JsonObject o, String field) {
        return o.get(field).getAsInt();
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static GoodsManagementActivity stockTab() {
        GoodsManagementActivity gm = goods();
        click(gm, R.id.rb_stock);
        return gm;
    }

    /** Presses the bill screen's submit or audit button, confirms, and checks the bill's state once the screen has closed. */
    private static void handIn(Activity screen, int bill, int state) {
        // handIn taps tv_right and confirms; it only returns once the screen is finishing, and
        // then compares the bill's stored state with the expected number.
        click(screen, R.id.tv_right);
        confirm();
        waitUntil("bill " + bill + " handed in", screen::isFinishing);
        assertEquals(state, num(find("bills", "id", bill), "state"));
    }

    /** Opens goods management, switches to its stock tab and taps one of its entries. */
    private static <T extends Activity> T stock(int entry, Class<T> screen) {
        return open(stockTab(), entry, screen);
    }

    private static <T extends Activity> T open(GoodsManagementActivity gm, int entry, Class<T> screen) {
        click(gm, entry);
        return next(gm, screen);
    }

    // ---------------------------------------------------------------- stock-in bill

    @Test
    public void stockInBillEditsChoosesSupplierDeletesAndSubmits() {
        // Bill 1 holds two goods: row 1 is goods 6, weighed, showing 5.00. Editing it to 4.35 at a
        // price of 5.20 stores 4350 and "5.20". Choosing supplier 2 also marks that supplier as
        // default. After deleting goods 2 one row remains, and submitting sets the bill to 200.
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        RecyclerView goods = list(w, R.id.rv_content, 2);
        assertEquals("共2种商品", text(w, R.id.tv_dec));
        assertEquals("杭州饮品批发", text(w, R.id.tv_supplier));
        View apple = row(goods, 1);
        assertEquals("5.00", text(apple, R.id.tv_goods_number));

        click(apple.findViewById(R.id.tv_goods_number));
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_1)).setText("4.35");
        ((EditText) edit.findViewById(R.id.et_3)).setText("5.20");
        click(edit.findViewById(R.id.btn_2));
        // The save happens on the server first; the second wait then checks the reloaded row data
        // carries the same 4350.
        waitUntil("row saved", () -> num(billRow(1, 6), "num") == 4350);
        assertEquals("5.20", str(billRow(1, 6), "purchase_price"));
        waitUntil("list reloaded", () -> has(goods, 1, (GoodsManagementInfo.IBean.DataBean r) -> r.getArrived_num() == 4350));

        click(w, R.id.tv_supplier);
        ChooseSupplierActivity choose = next(w, ChooseSupplierActivity.class);
        RecyclerView suppliers = list(choose, R.id.rv_content, 3);
        click(row(suppliers, 1).findViewById(R.id.ll));
        waitUntil("supplier set", choose::isFinishing);
        assertEquals(2, num(find("bills", "id", 1), "supplier_id"));
        // Picking a supplier for the bill also sets is_default on that supplier's row.
        assertEquals(1, num(find("suppliers", "id", 2), "is_default"));
        result(w, choose);
        assertEquals("鲜果园", text(w, R.id.tv_supplier));

        check(row(goods, 0));
        click(w, R.id.delete);
        confirm();
        waitUntil("row deleted", () -> billRow(1, 2) == null);
        waitUntil("list reloaded", () -> size(goods) == 1);

        handIn(w, 1, 200);
    }

    /**
     * A bill whose supplier_id is 0 shows 未知供应商, and submitting asks a second question after the
     * first confirm: the positive answer opens the supplier picker and leaves the bill at 100, the
     * negative one submits anyway and gives 200.
     */
    @Test
    public void stockInBillWithoutSupplierAsksFirst() {
        find("bills", "id", 1).addProperty("supplier_id", 0);
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        list(w, R.id.rv_content, 2);
        assertEquals("未知供应商", text(w, R.id.tv_supplier));
        click(w, R.id.tv_right);
        confirm();
        answer(DialogInterface.BUTTON_POSITIVE);
        next(w, ChooseSupplierActivity.class);
        assertEquals(100, num(find("bills", "id", 1), "state"));
        click(w, R.id.tv_right);
        confirm();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil("submitted", w::isFinishing);
        assertEquals(200, num(find("bills", "id", 1), "state"));
    }

    @Test
    public void addIncomingGoodsByScan() {
        grant(Manifest.permission.CAMERA);
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        RecyclerView goods = list(w, R.id.rv_content, 2);
        click(w, R.id.tv_addgoods);
        AddIncomingGoodsActivity add = next(w, AddIncomingGoodsActivity.class);
        click(add, R.id.btn_confirm);
        // Confirming with no goods looked up is refused with a toast.
        assertEquals("填写必填项", toast());

        scan(add, "6901234500042");
        waitUntil("looked up", () -> text(add, R.id.et_goods_name).equals("乐事薯片原味"));
        assertEquals("零食->膨化食品", text(add, R.id.et_goods_category));
        type(add, R.id.et_goods_number, "12");
        click(add, R.id.btn_confirm);
        toastIs("添加成功");
        // A goods counted in units keeps its quantity as typed: 12 is stored as 12.
        assertEquals(12, num(billRow(1, 4), "num"));
        // The name field empties after an add, ready for the next scan.
        assertEquals("", text(add, R.id.et_goods_name));

        // a weighed goods takes a decimal quantity, kept in thousandths
        scan(add, "2100002");
        waitUntil("looked up", () -> text(add, R.id.et_goods_name).equals("香蕉"));
        type(add, R.id.et_goods_number, "2.35");
        // Clears the recorded toasts so the wait below is met only by a toast shown after this
        // second confirm, not by the first add's identical message.
        org.robolectric.shadows.ShadowToast.reset();
        click(add, R.id.btn_confirm);
        toastIs("添加成功");
        assertEquals(2350, num(billRow(1, 7), "num"));

        click(add, R.id.iv_back);
        result(w, add);
        // Delivering the add screen's result makes the bill reload: 2 seeded rows + 2 scanned
        // goods = 4.
        waitUntil("list reloaded", () -> size(goods) == 4);
        assertEquals("共4种商品", text(w, R.id.tv_dec));
    }

    // ---------------------------------------------------------------- goods detail

    /** Picks a new photo in goods detail, which uploads it as the goods' logo. */
    private static void pickPhoto(GoodsDetailActivity d) throws Exception {
        // Writes a 40×40 PNG into the app's external pictures directory so the image picker has a
        // file to list, then picks the first grid item with a null view and hands the picker's
        // result back to the detail screen.
        File picture = new File(d.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(d, R.id.img_md_goodsdetail_showPhoto);
        ImgSelActivity pick = next(d, ImgSelActivity.class);
        GridView grid = find(pick.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        result(d, pick);
    }

    /**
     * Opening the detail from bill row 0 edits goods 2. The test rejects a purchase price above
     * the selling price, adds a pack barcode through the scan screen, picks a new category and a
     * supplier from the dialog list, and saves. The save finishes the screen and writes the
     * prices, barcode, subclass 12, supplier 3, and the bill row's quantity of 30.
     */
    @Test
    public void goodsDetailFromStockInBillSaves() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        RecyclerView goods = list(w, R.id.rv_content, 2);
        click(row(goods, 0).findViewById(R.id.ll));
        GoodsDetailActivity d = next(w, GoodsDetailActivity.class);
        assertEquals("雪碧330ml", text(d, R.id.tv_md_goodsdetail_showName));
        // the bill row (id 1) is for goods 2: the photo goes to goods 2
        pickPhoto(d);
        // The uploaded logo is named after goods 2, while goods 1 keeps cola.png, showing the
        // photo went only to the goods opened.
        waitUntil("logo uploaded", () -> str(find("goods", "id", 2), "logo").startsWith("goods2_"));
        assertEquals("cola.png", str(find("goods", "id", 1), "logo"));
        assertEquals("24", text(d, R.id.tv_md_goodsdetail_showStock));
        assertEquals("饮料->碳酸饮料", text(d, R.id.tv_md_goodsdetail_showOneCategory));

        type(d, R.id.tv_md_goodsdetail_showPurchasePrice, "9");
        click(d, R.id.tv_right);
        // A purchase price of 9 is above the selling price, so the save is refused with a toast.
        assertEquals("售价不能小于进价", toast());
        type(d, R.id.tv_md_goodsdetail_showPurchasePrice, "2.10");
        type(d, R.id.tv_md_goodsdetail_showPrice, "3.50");
        type(d, R.id.tv_md_goodsdetail_showStock, "30");

        click(d, R.id.getpackageBarcode1);
        ScanActivity scan = next(d, ScanActivity.class);
        scan(scan, "16901234500028");
        result(d, scan);
        assertEquals("16901234500028", text(d, R.id.tv_md_goodsdetail_showOnePackBarcode));
        // The first save after entering a pack barcode stops at an alert instead of finishing;
        // after it is confirmed, the test fills the pack price and count before the final save.
        click(d, R.id.tv_right);
        assertTrue(((AlertDialog) dialog()).isShowing());
        confirm();
        type(d, R.id.tv_md_goodsdetail_showOnePackPrice, "33");
        type(d, R.id.tv_md_goodsdetail_showOnePackNurms, "12");

        click(d, R.id.tv_md_goodsdetail_showOneCategory);
        ClassifyActivity classify = next(d, ClassifyActivity.class);
        // Picks the first top-level category, then the second of its two subcategories, which the
        // screen shows as 饮料->茶饮.
        click(row(list(classify, R.id.rv_one, 4), 0));
        click(row(list(classify, R.id.rv_two, 2), 1));
        click(classify, R.id.tv_right);
        result(d, classify);
        assertEquals("饮料->茶饮", text(d, R.id.tv_md_goodsdetail_showOneCategory));

        click(d, R.id.btn_md_goodsdetail_showSupplier);
        waitUntil("supplier list", () -> dialog() instanceof AlertDialog && find(dialog().getWindow().getDecorView(), RecyclerView.class) != null);
        RecyclerView suppliers = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        waitUntil("3 suppliers", () -> size(suppliers) == 3);
        // Row 2 of the dialog's supplier list is supplier 3, whose name the detail screen shows at
        // once.
        click(row(suppliers, 2));
        assertEquals("日用百货商行", text(d, R.id.tv_md_goodsdetail_showSupplier));

        click(d, R.id.tv_right);
        waitUntil("saved", d::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject sprite = find("goods", "id", 2);
        assertEquals("3.50", str(sprite, "price"));
        assertEquals("2.10", str(sprite, "purchase_price"));
        assertEquals("16901234500028", str(sprite, "big_barcode1"));
        assertEquals(12, num(sprite, "subclass_id"));
        assertEquals(3, num(sprite, "supplier_id"));
        // The stock typed in the detail (30) is written to the bill row's num.
        assertEquals(30, num(billRow(1, 2), "num"));
        result(w, d);
        waitUntil("list reloaded", () -> has(goods, 0, (GoodsManagementInfo.IBean.DataBean r) -> r.getPrice().equals("3.50")));
    }

    /**
     * Opened from the add screen, the detail shows the typed 1.5 as 1.50. Saving hands the new
     * stock 1.75 back to the add screen, so adding stores 1750; the warning level 2.01 is stored
     * on the goods as 2010 and the brand as typed.
     */
    @Test
    public void goodsDetailFromAddIncomingGoodsUploadsPhotoAndHandsBack() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        list(w, R.id.rv_content, 2);
        click(w, R.id.tv_addgoods);
        AddIncomingGoodsActivity add = next(w, AddIncomingGoodsActivity.class);
        scan(add, "2100002");
        waitUntil("looked up", () -> text(add, R.id.et_goods_name).equals("香蕉"));
        type(add, R.id.et_goods_number, "1.5");
        click(add, R.id.tv_more);
        GoodsDetailActivity d = next(add, GoodsDetailActivity.class);
        assertEquals("1.50", text(d, R.id.tv_md_goodsdetail_showStock));

        pickPhoto(d);
        waitUntil("logo uploaded", () -> str(find("goods", "id", 7), "logo").startsWith("goods7_"));

        type(d, R.id.tv_md_goodsdetail_showStock, "1.75");
        type(d, R.id.tv_md_goodsdetail_showWarning, "2.01");
        type(d, R.id.tv_md_goodsdetail_showBrand, "香蕉园");
        click(d, R.id.tv_right);
        result(add, d);
        assertEquals("1.75", text(add, R.id.et_goods_number));
        click(add, R.id.btn_confirm);
        toastIs("添加成功");
        assertEquals(1750, num(billRow(1, 7), "num"));
        assertEquals("香蕉园", str(find("goods", "id", 7), "brand"));
        assertEquals(2010, num(find("goods", "id", 7), "stock_threshold"));
    }

    // ---------------------------------------------------------------- breakage and return bills

    /** Scans a barcode into the scan-to-add screen, waits for its lookup and adds the amount. */
    private static void scanAdd(StockScanAddActivity scan, String barcode, String name, String amount) {
        // Clears recorded toasts, scans, waits until the lookup fills the name, and types the
        // amount into et_tui unless it is null (count plans take none). The final wait needs both
        // a new toast and the cleared name field, so the add has completed.
        org.robolectric.shadows.ShadowToast.reset();
        scan(scan, barcode);
        waitUntil("looked up", () -> text(scan, R.id.et_goods_name).equals(name));
        if (amount != null) {
            type(scan, R.id.et_tui, amount);
        }
        click(scan, R.id.btn_confirm);
        waitUntil("added", () -> toast() != null && text(scan, R.id.et_goods_name).isEmpty());
    }

    /** Types into a row's quantity field and leaves it: the tap sets the field's focus listener, leaving sends the value. */
    private static void typeAndLeave(EditText field, String value) {
        // The tap is what sets the field's focus listener, so it must come before the listener is
        // fetched; calling that listener with hasFocus false sends the value, and idle() lets the
        // request run.
        click(field);
        field.setText(value);
        field.getOnFocusChangeListener().onFocusChange(field, false);
        idle();
    }

    /**
     * Breakage bill 7 starts with one row for goods 8. The test scans apple 1.5 (stored as 1500),
     * edits it to 2.35 (2350), sets goods 8 to 3, picks a reason, deletes the apple row and
     * submits to 200.
     */
    @Test
    public void breakageBillScansEditsDeletesAndSubmits() {
        grant(Manifest.permission.CAMERA);
        ReportedLossActivity loss = stock(R.id.tv_list, ReportedLossActivity.class);
        RecyclerView rows = list(loss, R.id.rv_content, 1);
        assertEquals("共1种商品", text(loss, R.id.tv_dec));

        click(loss, R.id.tv_add);
        StockScanAddActivity scan = next(loss, StockScanAddActivity.class);
        assertEquals("报损数量：", text(scan, R.id.four));
        scanAdd(scan, "2100001", "红富士苹果", "1.5");
        assertEquals(1500, num(billRow(7, 6), "num"));
        click(scan, R.id.iv_back);
        result(loss, scan);
        list(loss, R.id.rv_content, 2);
        assertEquals("1.50", text(row(rows, 1), R.id.tv_goods_number));

        // loaded lets any page request from the short list finish before the quantity edit sends
        // its own save and reload.
        loaded(rows);
        typeAndLeave((EditText) row(rows, 1).findViewById(R.id.tv_goods_number), "2.35");
        waitUntil("weighed quantity saved", () -> num(billRow(7, 6), "num") == 2350);
        waitUntil("list reloaded", () -> has(rows, 1, (RecordReportedLossInfo.IBean.DataBean r) -> r.getQty() == 2350));
        loaded(rows);
        typeAndLeave((EditText) row(rows, 0).findViewById(R.id.tv_goods_number), "3");
        waitUntil("quantity saved", () -> num(billRow(7, 8), "num") == 3);
        waitUntil("list reloaded", () -> has(rows, 0, (RecordReportedLossInfo.IBean.DataBean r) -> r.getQty() == 3));

        click(row(rows, 0).findViewById(R.id.tv_goods_reason));
        // The reason text is read from the dialog's own adapter, so the check follows whatever
        // wording the list offers.
        String reason = ((AlertDialog) dialog()).getListView().getAdapter().getItem(1).toString();
        pickItem(1);
        waitUntil("reason saved", () -> str(billRow(7, 8), "reason").equals(reason));
        waitUntil("list reloaded", () -> has(rows, 0, (RecordReportedLossInfo.IBean.DataBean r) -> reason.equals(r.getReason())));
        loaded(rows);

        check(row(rows, 1));
        click(loss, R.id.delete);
        confirm();
        waitUntil("row deleted", () -> billRow(7, 6) == null);
        list(loss, R.id.rv_content, 1);

        handIn(loss, 7, 200);
    }

    /**
     * Return bill 8 groups its rows by supplier. The test scans banana 1.2, edits it to 4.35, sets
     * goods 9's production date through a date picker, moves goods 9 to supplier 2 so both rows
     * share one group, deletes the banana and submits. After submitting, goods 9's row belongs to
     * another bill whose state is 200.
     */
    @Test
    public void returnBillScansEditsChangesSupplierDeletesAndSubmits() {
        grant(Manifest.permission.CAMERA);
        ReturnGoodsActivity ret = stock(R.id.tv_return, ReturnGoodsActivity.class);
        ExpandableListView groups = (ExpandableListView) ret.findViewById(R.id.id_elv_listview);
        waitUntil("list", () -> text(ret, R.id.tv_dec).equals("共1种商品"));
        assertEquals("日用百货商行", text(flat(ret, 0), R.id.supplier_name));

        click(ret, R.id.tv_add);
        StockScanAddActivity scan = next(ret, StockScanAddActivity.class);
        assertEquals("退货数量：", text(scan, R.id.four));
        scanAdd(scan, "2100002", "香蕉", "1.2");
        assertEquals(1200, num(billRow(8, 7), "num"));
        click(scan, R.id.iv_back);
        result(ret, scan);
        waitUntil("reloaded", () -> text(ret, R.id.tv_dec).equals("共2种商品"));

        // groups: 日用百货商行 > 维达; 鲜果园 > 香蕉
        click(flat(ret, 3).findViewById(R.id.tv_goods_number));
        typeInDialog("4.35");
        waitUntil("quantity saved", () -> num(billRow(8, 7), "num") == 4350);

        waitUntil("reloaded", () -> text(flat(ret, 3), R.id.tv_goods_number).equals("4.35"));
        click(flat(ret, 1).findViewById(R.id.tv_goods_reason));
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months count from 0, so month index 2 is the third month, as the formatted
        // string below shows.
        date.updateDate(2024, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("date saved", () -> num(billRow(8, 9), "production_date") != 0);
        // production_date is stored in seconds, so it is multiplied by 1000 for Date, and
        // formatted in the default time zone.
        assertEquals("2024-03-05", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(num(billRow(8, 9), "production_date") * 1000L)));

        waitUntil("reloaded", () -> text(flat(ret, 1), R.id.tv_goods_reason).trim().equals("2024-03-05"));
        click(flat(ret, 1).findViewById(R.id.check));
        click(ret, R.id.printer);
        ChooseSupplierActivity choose = next(ret, ChooseSupplierActivity.class);
        // Row 1 of the picker is supplier 2, as the stock-in test also shows.
        click(row(list(choose, R.id.rv_content, 3), 1).findViewById(R.id.tv_supplier_name));
        result(ret, choose);
        waitUntil("supplier changed", () -> num(billRow(8, 9), "supplier_id") == 2);
        // With goods 9 moved to supplier 2, both goods fall under one supplier and the two groups
        // merge into one.
        waitUntil("regrouped", () -> groups.getExpandableListAdapter().getGroupCount() == 1);

        // After the merge, flat row 0 is the single header and rows 1 and 2 are goods; row 2 is
        // the banana, deleted below.
        click(flat(ret, 2).findViewById(R.id.check));
        click(ret, R.id.delete);
        confirm();
        waitUntil("deleted", () -> billRow(8, 7) == null);

        click(ret, R.id.tv_right);
        confirm();
        waitUntil("submitted", ret::isFinishing);
        JsonObject returned = find("bill_goods", "goods_id", 9);
        assertTrue(num(returned, "bill_id") != 8);
        assertEquals(200, num(find("bills", "id", num(returned, "bill_id")), "state"));
    }

    // ---------------------------------------------------------------- bill records

    @Test
    public void stockInRecordsFilterByDateStateSupplierAndKeyword() {
        // The default range shows only bill 2, a start date 30 days back shows two, the status
        // popup's item 3 keeps the done bill 3, item 0 restores both, supplier 2 keeps bill 2, and
        // the keyword 可乐 matches none.
        RecordCommonActivity records = stock(R.id.tv_record, RecordCommonActivity.class);
        RecyclerView list = shown(records, 1);
        assertEquals("入库单号：2", text(row(list, 0), R.id.tv_one));

        click(records, R.id.tv_startTime);
        calendar(records, new Intent().putExtra("time", System.currentTimeMillis() - 30 * 86400000L));
        click(records, R.id.btn_search);
        shown(records, 2);

        click(records, R.id.tv_border);
        popup(3);
        shown(records, 1);
        assertEquals("入库单号：3", text(row(list, 0), R.id.tv_one));
        assertEquals("已完成", text(records, R.id.tv_border));

        click(records, R.id.tv_border);
        popup(0);
        shown(records, 2);
        click(records, R.id.btn_supplier);
        ChooseSupplierActivity choose = next(records, ChooseSupplierActivity.class);
        click(row(list(choose, R.id.rv_content, 3), 1).findViewById(R.id.ll));
        result(records, choose);
        assertEquals("鲜果园", text(records, R.id.btn_supplier));
        click(records, R.id.btn_search);
        shown(records, 1);
        assertEquals("入库单号：2", text(row(list, 0), R.id.tv_one));

        type(records, R.id.et_search, "可乐");
        click(records, R.id.btn_search);
        shown(records, 0);
    }

    /** The record list once its requests have answered, checked to hold the given number of records. */
    private static RecyclerView shown(Activity records, int rows) {
        // Waits for the adapter and settles the list, then asserts the count once instead of
        // waiting for it, so a wrong count fails at once.
        waitUntil("record list", () -> ((RecyclerView) records.findViewById(R.id.rc_expense)).getAdapter() != null);
        settle(records);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rc_expense);
        assertEquals(rows, size(list));
        return list;
    }

    /** Opens the record at a position of the record list, once the list holds the given number of records. */
    private static <T extends Activity> T record(RecordCommonActivity records, int rows, int position, Class<T> screen) {
        // Settling before the tap keeps a pending page request from changing the rows under the
        // position.
        click(row(shown(records, rows), position));
        return next(records, screen);
    }

    /**
     * Waits until the record list has answered (its loading dialog is gone), then lays it out in full as a shown screen
     * does, which asks for the next page, and waits for that too: a page request crossing a reload would mix the two.
     */
    private static void settle(Activity records) {
        // Waits until no showing dialog belongs to this screen, lays the list out 20000 pixels
        // tall so it asks for its next page as a shown screen would, then waits for that request's
        // dialog too.
        waitUntil("records loaded", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && owner(d) == records));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rc_expense);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        waitUntil("next page loaded", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && owner(d) == records));
    }

    private static Context owner(Dialog dialog) {
        // Dialog contexts are often wrappers around the activity; the loop unwraps base contexts
        // until it reaches an Activity, or returns the first context that is not a wrapper.
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** A record list's request answers half a second late; it must not reach the next test. */
    @After
    public void settleRecordLists() {
        // Matches dialogs of any RecordCommonActivity, not one instance, since a test may leave
        // several record screens open.
        waitUntil("record lists loaded", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && owner(d) instanceof RecordCommonActivity));
    }

    /**
     * Bill 2's only row, goods 7, shows 10.00 and is edited to 9.5, stored as 9500; an empty
     * remark is refused, then a remark is saved. Passing the audit sets state 300 and adds the
     * count to goods 7's stock: 3200 + 9500 = 12700. The record list then shows the new state.
     */
    @Test
    public void stockInRecordEditsRemarksAndPassesAudit() {
        RecordCommonActivity records = stock(R.id.tv_record, RecordCommonActivity.class);
        RecordToStockActivity bill = record(records, 1, 0, RecordToStockActivity.class);
        RecyclerView goods = list(bill, R.id.common_rv, 1);
        assertEquals("10.00", text(row(goods, 0), R.id.tv_goods_number));

        click(row(goods, 0).findViewById(R.id.tv_goods_number));
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_1)).setText("9.5");
        click(edit.findViewById(R.id.btn_2));
        waitUntil("quantity saved", () -> num(billRow(2, 7), "num") == 9500);

        click(bill, R.id.et_remark);
        Dialog remark = dialog();
        click(remark.findViewById(R.id.btn_2));
        assertEquals("请输入信息", toast());
        ((EditText) remark.findViewById(R.id.et_1)).setText("少到半箱");
        click(remark.findViewById(R.id.btn_2));
        waitUntil("remark shown", () -> text(bill, R.id.et_remark).equals("少到半箱"));
        assertEquals("少到半箱", str(find("bills", "id", 2), "remark"));
        // The record list underneath is settled so its pending requests finish before the audit's
        // own requests.
        settle(records);

        handIn(bill, 2, 300);
        // 3200 is goods 7's stock before the audit; the audited 9500 is added to it.
        assertEquals(3200 + 9500, num(find("goods", "id", 7), "stock"));
        result(records, bill);
        // Delivering the bill's result reloads the record list, so it is settled again before its
        // first row's state is read.
        settle(records);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rc_expense);
        assertEquals(300, ((StockRecordInfo.IBean.DataBean) item(list, 0)).getState());
    }

    @Test
    public void stockInRecordsRejectedRegenerateAndDoneAddToReplenishment() {
        // Bill 2 is set to state 400 before the screen opens; handing it in again moves it to 200.
        find("bills", "id", 2).addProperty("state", 400);
        RecordCommonActivity records = stock(R.id.tv_record, RecordCommonActivity.class);
        RecordToStockActivity rejected = record(records, 1, 0, RecordToStockActivity.class);
        handIn(rejected, 2, 200);

        // Copying bill 2's created_at to bill 3 puts both in the default range, so the list holds
        // two records, and position 0 opens the done bill, whose button adds checked goods to
        // replenishment.
        find("bills", "id", 3).addProperty("created_at", str(find("bills", "id", 2), "created_at"));
        result(records, rejected);
        RecordToStockActivity done = record(records, 2, 0, RecordToStockActivity.class);
        RecyclerView goods = list(done, R.id.common_rv, 1);
        assertEquals("加入补货", text(done, R.id.btn_delete));
        click(done, R.id.btn_delete);
        assertEquals("请先选择您要处理的商品", toast());
        check(row(goods, 0));
        click(done, R.id.btn_delete);
        confirm();
        waitUntil("added to replenishment", () -> find("replenish_cart", "goods_id", 1) != null);
    }

    @Test
    public void breakageRecordEditsAndPassesAudit() {
        // Adds a weighed row to breakage bill 4: goods 7 with 500 thousandths, shown as 0.50.
        // Editing it to 0.75 stores 750. Passing the audit takes counts off stock: goods 7 drops
        // to 3200 − 750 = 2450 and goods 4 to 20 − 2 = 18.
        JsonObject weighed = billRow(7, 8).deepCopy();
        weighed.addProperty("id", 99);
        weighed.addProperty("bill_id", 4);
        weighed.addProperty("goods_id", 7);
        weighed.addProperty("num", 500);
        server.table("bill_goods").add(weighed);
        RecordReportedLossActivity bill = record(stock(R.id.tv_reported_record, RecordCommonActivity.class), 1, 0, RecordReportedLossActivity.class);
        RecyclerView goods = list(bill, R.id.common_rv, 2);
        assertEquals("0.50", text(row(goods, 1), R.id.tv_goods_number));
        loaded(goods);

        typeAndLeave((EditText) row(goods, 1).findViewById(R.id.tv_goods_number), "0.75");
        waitUntil("weighed quantity saved", () -> num(billRow(4, 7), "num") == 750);
        waitUntil("list reloaded", () -> has(goods, 1, (RecordReportedLossInfo.IBean.DataBean r) -> r.getQty() == 750));
        loaded(goods);
        click(row(goods, 0).findViewById(R.id.tv_goods_reason));
        String reason = ((AlertDialog) dialog()).getListView().getAdapter().getItem(2).toString();
        pickItem(2);
        waitUntil("reason saved", () -> str(billRow(4, 4), "reason").equals(reason));

        handIn(bill, 4, 300);
        assertEquals(3200 - 750, num(find("goods", "id", 7), "stock"));
        assertEquals(20 - 2, num(find("goods", "id", 4), "stock"));
    }

    @Test
    public void returnRecordEditsDeletesAndFailsAudit() {
        // Adds goods 7 to return bill 5 with 1000 thousandths (1.00). Editing it to 4.35 stores
        // 4350, and the row is then deleted. The negative answer to the audit alert fails it: the
        // bill goes to 400 and goods 1 keeps its stock of 48.
        JsonObject weighed = billRow(5, 1).deepCopy();
        weighed.addProperty("id", 99);
        weighed.addProperty("goods_id", 7);
        weighed.addProperty("num", 1000);
        server.table("bill_goods").add(weighed);
        RecordReturnGoodsActivity bill = record(stock(R.id.tv_return_record, RecordCommonActivity.class), 1, 0, RecordReturnGoodsActivity.class);
        ExpandableListView groups = (ExpandableListView) bill.findViewById(R.id.id_elv_listview);
        // && binds tighter than ||, so the wait ends when the adapter is set and rows are laid
        // out, or when flat row 2 can be found.
        waitUntil("list", () -> groups.getExpandableListAdapter() != null && groups.getChildCount() > 0 || flat(bill, 2) != null);
        assertEquals("杭州饮品批发", text(flat(bill, 0), R.id.supplier_name));
        assertEquals("1.00", text(flat(bill, 2), R.id.tv_goods_number));

        click(flat(bill, 2).findViewById(R.id.tv_goods_number));
        typeInDialog("4.35");
        waitUntil("quantity saved", () -> num(billRow(5, 7), "num") == 4350);
        waitUntil("reloaded", () -> text(flat(bill, 2), R.id.tv_goods_number).equals("4.35"));

        click(flat(bill, 2).findViewById(R.id.check));
        click(bill, R.id.delete);
        confirm();
        waitUntil("deleted", () -> billRow(5, 7) == null);

        click(bill, R.id.tv_right);
        // The audit alert's negative button fails the bill instead of passing it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil("audited", bill::isFinishing);
        assertEquals(400, num(find("bills", "id", 5), "state"));
        assertEquals(48, num(find("goods", "id", 1), "stock"));
    }

    @Test
    public void stocktakingRecordShowsDifferencesEditsAddsToBreakageAndPassesAudit() {
        // Adds goods 4 to stocktaking bill 6, counted 22 against a begin stock of 20 at 5.00. The
        // surplus is 2 × 5.00 = +10.0, the loss on goods 1 (46 counted from 48) is −4.0, and the
        // net shown is 10.0 − 4.0 = 6.0. The test then edits goods 4's count to 21, uses the
        // difference tabs, sends the uncounted goods to breakage, and checks that the audit sets
        // stocks to the counts.
        JsonObject more = billRow(6, 1).deepCopy();
        more.addProperty("id", 99);
        more.addProperty("goods_id", 4);
        more.addProperty("num", 22);
        more.addProperty("begin_stock", 20);
        more.addProperty("purchase_price", "5.00");
        server.table("bill_goods").add(more);
        RecordStocktakingActivity bill = record(stock(R.id.tv_to, RecordCommonActivity.class), 1, 0, RecordStocktakingActivity.class);
        RecyclerView goods = list(bill, R.id.common_rv, 2);
        assertEquals("+￥10.0", text(bill, R.id.tv_more_money));
        assertEquals("-￥4.0", text(bill, R.id.tv_loss_money));
        assertEquals("6.0", text(bill, R.id.tv_profit_and_loss));
        assertEquals("46", text(row(goods, 0), R.id.tv_goods_number));
        assertEquals("原库存：48", text(row(goods, 0), R.id.tv_before_stock));

        loaded(goods);
        typeAndLeave((EditText) row(goods, 1).findViewById(R.id.tv_goods_number), "21");
        waitUntil("count saved", () -> num(billRow(6, 4), "num") == 21);
        waitUntil("list reloaded", () -> has(goods, 1, (StockRecordStocktakingInfo.IBean.DataBean r) -> r.getNewStock() == 21));
        loaded(goods);
        // Editing goods 4 leaves goods 1's count at 46.
        assertEquals(46, num(billRow(6, 1), "num"));

        TabLayout tabs = (TabLayout) bill.findViewById(R.id.tab_difference);
        tabs.getTabAt(1).select();
        idle();
        // Tab 1 keeps only goods whose count matches the stock, which leaves one row, 雪碧.
        waitUntil("no difference tab", () -> size(goods) == 1 && has(goods, 0, (StockRecordStocktakingInfo.IBean.DataBean r) -> r.getName().contains("雪碧")));

        tabs.getTabAt(2).select();
        RecyclerView notCounted = list(bill, R.id.no_rv, 1);
        assertTrue(text(row(notCounted, 0), R.id.tv_one).contains("东方树叶"));
        check(row(notCounted, 0));
        click(bill, R.id.btn_delete);
        // Adding the uncounted 东方树叶 to breakage creates a row in bill 7 with a quantity of 1.
        waitUntil("added to breakage", () -> billRow(7, 3) != null);
        assertEquals(1, num(billRow(7, 3), "num"));

        handIn(bill, 6, 300);
        assertEquals(46, num(find("goods", "id", 1), "stock"));
        // The audit sets each goods' stock to its count: 46 for goods 1 and 21 for goods 4.
        assertEquals(21, num(find("goods", "id", 4), "stock"));
    }

    @Test
    public void countRecordsFilterByWay() {
        RecordCommonActivity records = stock(R.id.tv_to, RecordCommonActivity.class);
        shown(records, 1);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_border_two).getVisibility());
        click(records, R.id.tv_border_two);
        popup(2);
        shown(records, 0);
        assertEquals("新建盘点", text(records, R.id.tv_border_two));
        click(records, R.id.tv_border_two);
        popup(1);
        shown(records, 1);
    }

    @Test
    public void refusalsAndMissingCameraPermissionAreShown() {
        GoodsManagementActivity gm = stockTab();
        WarehouseEntryActivity w = open(gm, R.id.tv_warehousing, WarehouseEntryActivity.class);
        list(w, R.id.rv_content, 2);
        click(w, R.id.tv_addgoods);
        assertEquals("没有获取拍照权限，请前往开启", toast());
        click(w, R.id.delete);
        assertEquals("请先选择您要删除的商品", toast());
        click(w, R.id.printer);
        assertEquals("请先选择您要打印的商品", toast());
        assertNull(shadowOf(w).getNextStartedActivity());

        // billRow returns the table's own element, so removing it empties return bill 8, whose
        // only row it is.
        server.table("bill_goods").remove(billRow(8, 9));
        ReturnGoodsActivity ret = open(gm, R.id.tv_return, ReturnGoodsActivity.class);
        waitUntil("empty return list", () -> text(ret, R.id.tv_dec).equals("共0种商品"));
        assertEquals(View.VISIBLE, ret.findViewById(R.id.empty_view).getVisibility());
        click(ret, R.id.tv_right);
        confirm();
        toastIs("退货列表中还没有商品");
        assertTrue(!ret.isFinishing());
    }

    // ---------------------------------------------------------------- stocktaking

    @Test
    public void stocktakingCountsByEditAndScanHandlesGoodsNotCountedAndSubmits() {
        // The seeded whole-store count is bill 9. Goods 1 is recounted to 47 by dialog; apple is
        // counted by scan as 12.35 (12350); sprite is scanned twice, raising its field to 2. The
        // apple row is then deleted. Among the goods not counted, goods 4's stock is cleared and
        // goods 3 is deleted. The count is then submitted to 200.
        grant(Manifest.permission.CAMERA);
        GoodsManagementActivity gm = stockTab();
        waitUntil("count running", () -> gm.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
        assertEquals("全店盘点中", text(gm, R.id.tv_start));
        click(gm, R.id.tv_start);
        InventoryActivity count = next(gm, InventoryActivity.class);
        RecyclerView rows = list(count, R.id.rv_content, 1);
        assertEquals("48", text(row(rows, 0), R.id.tv_goods_number));

        click(row(rows, 0).findViewById(R.id.tv_goods_number));
        typeInDialog("47");
        waitUntil("count saved", () -> num(billRow(9, 1), "num") == 47);

        click(count, R.id.tv_addgoods);
        ScanInventoryActivity scan = next(count, ScanInventoryActivity.class);
        scan(scan, "2100001");
        waitUntil("looked up", () -> text(scan, R.id.tv_name).equals("商品名称：红富士苹果"));
        assertEquals("原库存：12.50/kg", text(scan, R.id.tv_stock));
        // 12.35 kg against the shown 12.50 is stored as 12350 thousandths.
        type(scan, R.id.et_pan_number, "12.35");
        click(scan, R.id.btn_confirm);
        waitUntil("apple counted", () -> billRow(9, 6) != null && num(billRow(9, 6), "num") == 12350);
        waitUntil("shown as done", () -> text(scan, R.id.tv_already_name).equals("商品名称：红富士苹果"));
        scan(scan, "6901234500028");
        waitUntil("looked up", () -> text(scan, R.id.tv_name).equals("商品名称：雪碧330ml"));
        // Scanning the same barcode again while it is shown raises the count field by one, to 2,
        // instead of starting over.
        scan(scan, "6901234500028");
        waitUntil("counted twice", () -> text(scan, R.id.et_pan_number).equals("2"));
        click(scan, R.id.btn_confirm);
        waitUntil("sprite counted", () -> billRow(9, 2) != null && num(billRow(9, 2), "num") == 2);
        click(scan, R.id.iv_back);
        result(count, scan);
        list(count, R.id.rv_content, 3);

        check(row(rows, 1));
        click(count, R.id.delete);
        confirm();
        waitUntil("row deleted", () -> billRow(9, 6) == null);
        list(count, R.id.rv_content, 2);

        click(count, R.id.tv_supplier);
        NoInventoryGoodsActivity notCounted = next(count, NoInventoryGoodsActivity.class);
        RecyclerView goods = list(notCounted, R.id.common_rv, 7);
        assertEquals("商品名称：东方树叶500ml", text(row(goods, 0), R.id.tv_one));
        click(notCounted, R.id.btn_one);
        check(row(goods, 1));
        click(notCounted, R.id.btn_one);
        confirm();
        waitUntil("stock cleared", () -> num(find("goods", "id", 4), "stock") == 0);
        // After clearing stock the list reloads with the same 7 goods and no ticks left.
        waitUntil("list reloaded", () -> size(goods) == 7 && !((CheckBox) row(goods, 1).findViewById(R.id.check)).isChecked());
        check(row(goods, 0));
        click(notCounted, R.id.btn_delete);
        confirm();
        // Deleting marks the goods with deleted_time instead of removing its row, and it drops out
        // of the list of 7, leaving 6.
        waitUntil("goods deleted", () -> find("goods", "id", 3).has("deleted_time"));
        list(notCounted, R.id.common_rv, 6);
        click(notCounted, R.id.iv_back);
        result(count, notCounted);

        handIn(count, 9, 200);
    }

    @Test
    public void countPlansAddMarkOpenFillAndStart() {
        grant(Manifest.permission.CAMERA);
        InventoryPlanningActivity plans = stock(R.id.tv_plan, InventoryPlanningActivity.class);
        RecyclerView list = list(plans, R.id.common_rv, 3);
        click(plans, R.id.tv_right);
        AlertDialog name = (AlertDialog) dialog();
        click(name.findViewById(R.id.queding));
        assertEquals("名称不能为空", toast());
        typeInDialog("零食盘点");
        list(plans, R.id.common_rv, 4);
        assertEquals("盘点计划名称：零食盘点", text(row(list, 0), R.id.tv_plan_name));

        click(row(list, 0).findViewById(R.id.stv_setting));
        confirm();
        waitUntil("marked valuable", () -> num(find("stock_plans", "plan_name", "零食盘点"), "is_valuable") == 1);
        waitUntil("list reloaded", () -> has(list, 0, (StockInventoryPlaningInfo.IBean.DataBean r) -> r.getIs_valuable() == 1));

        click(row(list, 2).findViewById(R.id.ll_into));
        assertEquals("全盘盘点不可编辑", toast());
        click(row(list, 0).findViewById(R.id.ll_into));
        InventoryPlanDetailActivity plan = next(plans, InventoryPlanDetailActivity.class);
        RecyclerView goods = (RecyclerView) plan.findViewById(R.id.rv_content);
        waitUntil("plan goods", () -> text(plan, R.id.tv_yes).equals("共0种商品"));

        click(plan, R.id.tv_addgoods);
        StockScanAddActivity scan = next(plan, StockScanAddActivity.class);
        scanAdd(scan, "6901234500042", "乐事薯片原味", null);
        click(scan, R.id.iv_back);
        result(plan, scan);
        waitUntil("plan goods", () -> text(plan, R.id.tv_yes).equals("共1种商品"));

        click(plan, R.id.tv_supplier);
        HomeGoodsListDetaiiActivity choose = next(plan, HomeGoodsListDetaiiActivity.class);
        RecyclerView all = (RecyclerView) choose.findViewById(R.id.rv_list);
        // The scan screen takes no amount for a plan, so scanAdd is given null.
        waitUntil("goods list", () -> size(all) >= 9);
        ((CheckBox) row(all, 0).findViewById(R.id.item_ck)).setChecked(true);
        ((CheckBox) row(all, 1).findViewById(R.id.item_ck)).setChecked(true);
        click(choose, R.id.btn_pandian);
        // One scanned goods plus two ticked here gives the plan three goods.
        waitUntil("added to plan", () -> find("stock_plans", "plan_name", "零食盘点").getAsJsonArray("goods").size() == 3);
        click(choose, R.id.iv_back);
        result(plan, choose);
        RecyclerView planGoods = list(plan, R.id.rv_content, 3);

        check(row(planGoods, 0));
        click(plan, R.id.delete);
        confirm();
        waitUntil("removed from plan", () -> find("stock_plans", "plan_name", "零食盘点").getAsJsonArray("goods").size() == 2);
        list(plan, R.id.rv_content, 2);

        // Bill 9, the count the stocktaking test works on, is moved to state 200 before this plan
        // is started.
        server.table("bills").forEach(b -> {
            if (b.getAsJsonObject().get("id").getAsInt() == 9) {
                b.getAsJsonObject().addProperty("state", 200);
            }
        });
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_right).getVisibility());
        click(plan, R.id.tv_right);
        confirm();
        InventoryActivity count = next(plan, InventoryActivity.class);
        JsonObject started = find("stock_plans", "plan_name", "零食盘点");
        assertEquals(200, num(started, "state"));
        // Starting sets the plan to 200 and passes the bill it records to the count screen as
        // bill_id.
        assertEquals(num(started, "bill_id"), count.getIntent().getIntExtra("bill_id", 0));
        assertTrue(plan.isFinishing());
    }

    @Test
    public void countPlanDeletedUnlessCounting() {
        InventoryPlanningActivity plans = stock(R.id.tv_plan, InventoryPlanningActivity.class);
        RecyclerView list = list(plans, R.id.common_rv, 3);
        click(plans, R.id.btn_delete);
        assertEquals("请先选择您要删除的商品", toast());
        check(row(list, 1));
        click(plans, R.id.btn_delete);
        confirm();
        toastIs("盘点中的计划不能删除");
        ((CheckBox) row(list, 1).findViewById(R.id.check)).setChecked(false);
        check(row(list, 2));
        click(plans, R.id.btn_delete);
        confirm();
        waitUntil("deleted", () -> find("stock_plans", "id", 1) == null);
        list(plans, R.id.common_rv, 2);
    }

    @Test
    public void valuablesCountListsGoodsNotCounted() {
        MainActivity main = loginAdmin();
        click(row((RecyclerView) main.findViewById(R.id.rv_function), 5));
        SuccessionManagementActivity succession = next(main, SuccessionManagementActivity.class);
        waitUntil("valuables count", () -> succession.findViewById(R.id.tv_inventorying).getVisibility() == View.VISIBLE);
        click(succession, R.id.ll_precious_inventory);
        InventoryValuablesActivity valuables = next(succession, InventoryValuablesActivity.class);
        click(valuables, R.id.tv_right);
        InventoryActivity count = next(valuables, InventoryActivity.class);
        assertTrue(count.getIntent().getBooleanExtra("from_valuave", false));
        click(count, R.id.tv_supplier);
        NoInventoryGoodRecordActivity notCounted = next(count, NoInventoryGoodRecordActivity.class);
        RecyclerView goods = (RecyclerView) notCounted.findViewById(R.id.common_rv);
        waitUntil("goods not counted", () -> size(goods) > 0);
        assertTrue(text(row(goods, 0), R.id.tv_one).startsWith("商品名称："));
    }

    // ---------------------------------------------------------------- the goods list's row actions

    @Test
    public void goodsListRowsGoToStockInBreakageReturnAndCountPlan() {
        GoodsManagementActivity gm = goods();
        RecyclerView tiles = (RecyclerView) gm.findViewById(R.id.rv_item);
        waitUntil("goods tiles", () -> size(tiles) > 0);
        click(row(tiles, 0));
        HomeGoodsListActivity categories = next(gm, HomeGoodsListActivity.class);
        click(categories, R.id.all_goods);
        HomeGoodsListDetaiiActivity goods = next(categories, HomeGoodsListDetaiiActivity.class);
        RecyclerView all = (RecyclerView) goods.findViewById(R.id.rv_list);
        waitUntil("goods", () -> size(all) >= 9);
        click(goods, R.id.btn_ruku);
        assertEquals("请先选择商品", toast());
        int apple = -1;
        int chips = -1;
        // Row order is not fixed, so positions are found from each row's goods id; a missing id
        // would leave -1 and the row lookup would fail.
        for (int n = 0; n < size(all); n++) {
            int id = ((GoodsManagementInfo.IBean.DataBean) item(all, n)).getId();
            apple = id == 6 ? n : apple;
            chips = id == 4 ? n : chips;
        }
        ((CheckBox) row(all, apple).findViewById(R.id.item_ck)).setChecked(true);
        ((CheckBox) row(all, chips).findViewById(R.id.item_ck)).setChecked(true);

        click(goods, R.id.btn_ruku);
        toastIs("已加入入库单");
        // A goods counted in units is added to the bill with 1.
        assertEquals(1, num(billRow(1, 4), "num"));
        click(goods, R.id.btn_baosun);
        toastIs("已加入报损单");
        // A weighed goods is added as 1000 thousandths, one unit, while chips get 1.
        assertEquals(1000, num(billRow(7, 6), "num"));
        assertEquals(1, num(billRow(7, 4), "num"));
        click(goods, R.id.btn_tuihuo);
        toastIs("已加入退货单");
        assertNotNull(billRow(8, 6));

        click(goods, R.id.btn_pandian);
        InventoryPlanningActivity pick = next(goods, InventoryPlanningActivity.class);
        RecyclerView plans = list(pick, R.id.common_rv, 3);
        click(row(plans, 2).findViewById(R.id.ll_into));
        // Tapping a plan returns result code 333 to the goods list, which then adds the ticked
        // goods to that plan.
        assertEquals(333, shadowOf(pick).getResultCode());
        result(goods, pick);
        toastIs("已加入盘点计划");
        // \b6\b matches 6 only as a whole number in the plan's goods array text, so ids such as 16
        // or 60 would not count.
        assertTrue(find("stock_plans", "id", 1).getAsJsonArray("goods").toString().matches(".*\\b6\\b.*"));
        assertTrue(find("stock_plans", "id", 1).getAsJsonArray("goods").toString().matches(".*\\b4\\b.*"));
    }

    // ---------------------------------------------------------------- suppliers

    @Test
    public void suppliersListEditDeleteAndCreate() {
        // The supplier tab's page 3 lists three suppliers. Supplier 3 is edited: a short phone is
        // refused, then a valid phone and star item 1 are saved as phone and level 2. It is then
        // deleted, and a new supplier is created, which is refused until it has a name.
        GoodsManagementActivity gm = goods();
        click(gm, R.id.rb_supplier);
        View page = page(gm, 3);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_content);
        waitUntil("suppliers", () -> size(list) == 3);
        assertEquals("杭州饮品批发", text(row(list, 0), R.id.tv_supplier_name));

        click(row(list, 2).findViewById(R.id.ll));
        NewSupplierActivity edit = next(gm, NewSupplierActivity.class);
        assertEquals("日用百货商行", text(edit, R.id.tv_name));
        assertEquals("", text(edit, R.id.et_phone));
        type(edit, R.id.et_phone, "1234");
        click(edit, R.id.tv_right);
        assertEquals("手机号码不合法", toast());
        type(edit, R.id.et_phone, "13912345678");
        click(edit, R.id.tv_star);
        pickItem(1);
        click(edit, R.id.tv_right);
        waitUntil("saved", edit::isFinishing);
        JsonObject saved = find("suppliers", "id", 3);
        assertEquals("13912345678", str(saved, "phone"));
        assertEquals(2, num(saved, "level"));
        result(gm, edit);
        waitUntil("list reloaded", () -> has(list, 2, (StockSupplierInfo.IBean.DataBean r) -> r.getPhone().equals("13912345678")));

        ((CheckBox) row(list, 2).findViewById(R.id.check_supplier)).setChecked(true);
        click(page.findViewById(R.id.delete));
        confirm();
        waitUntil("deleted", () -> find("suppliers", "id", 3) == null);
        waitUntil("list reloaded", () -> size(list) == 2);

        click(page.findViewById(R.id.tv_add));
        NewSupplierActivity create = next(gm, NewSupplierActivity.class);
        click(create, R.id.tv_right);
        assertEquals("请输入必填项", toast());
        type(create, R.id.tv_name, "城东粮油");
        type(create, R.id.tv_address, "城东路8号");
        click(create, R.id.tv_right);
        waitUntil("created", create::isFinishing);
        assertEquals("城东路8号", str(find("suppliers", "name", "城东粮油"), "address"));
        result(gm, create);
        waitUntil("list reloaded", () -> size(list) == 3);
    }

    @Test
    public void supplierCreatedFromThePicker() {
        // Searching 鲜果 filters the picker to one row. Creating a supplier is refused when the name
        // already exists. After a new one is created, the picker reloads all four suppliers rather
        // than the filtered one, with the new supplier last.
        WarehouseEntryActivity w = stock(R.id.tv_warehousing, WarehouseEntryActivity.class);
        list(w, R.id.rv_content, 2);
        click(w, R.id.tv_supplier);
        ChooseSupplierActivity choose = next(w, ChooseSupplierActivity.class);
        RecyclerView suppliers = list(choose, R.id.rv_content, 3);
        type(choose, R.id.et_supplier, "鲜果");
        click(choose, R.id.tv_search);
        list(choose, R.id.rv_content, 1);
        click(choose, R.id.tv_add);
        NewSupplierActivity create = next(choose, NewSupplierActivity.class);
        type(create, R.id.tv_name, "杭州饮品批发");
        click(create, R.id.tv_right);
        toastIs("供应商名称已存在");
        type(create, R.id.tv_name, "城西果蔬");
        click(create, R.id.tv_right);
        waitUntil("created", create::isFinishing);
        result(choose, create);
        list(choose, R.id.rv_content, 4);
        assertEquals("城西果蔬", ((StockSupplierInfo.IBean.DataBean) item(suppliers, 3)).getName());
    }

    // ---------------------------------------------------------------- scan to add, replenishment (type 7)

    @Test
    public void scanToReplenishmentKeepsWeighedQuantityInThousandths() {
        // Scanning in replenishment mode adds to the cart: banana 1.5 is added to its existing
        // 10000 thousandths, giving 11500, while chips, absent before, get a new row of 6.
        grant(Manifest.permission.CAMERA);
        GoodsManagementActivity gm = goods();
        click(gm, R.id.rb_replenish);
        click(page(gm, 2).findViewById(R.id.ll_wait_replenish));
        ReplenishListActivity cart = next(gm, ReplenishListActivity.class);
        click(cart, R.id.et_scan);
        StockScanAddActivity scan = next(cart, StockScanAddActivity.class);
        assertEquals("补货数量：", text(scan, R.id.four));
        click(scan, R.id.btn_confirm);
        assertEquals("请先输入必须项", toast());
        scanAdd(scan, "2100002", "香蕉", "1.5");
        assertEquals(10000 + 1500, num(find("replenish_cart", "goods_id", 7), "quantity"));
        scanAdd(scan, "6901234500042", "乐事薯片原味", "6");
        assertEquals(6, num(find("replenish_cart", "goods_id", 4), "quantity"));
    }
}
