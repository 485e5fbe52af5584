/*
 * Drives the goods list through the barcode scanner and the Bluetooth label printer under
 * Robolectric. Both tests begin with goodsList, which logs in as admin, opens the goods category
 * screen, taps its all-goods row and waits until the detail list holds more than one row. The
 * helpers rows, count and name read that list's RecyclerView after forcing a measure and layout,
 * so that view holders exist to be read. One test returns a scanned code to the list and expects
 * it narrowed to a single goods. The other ticks a row, connects to a discovered device and reads
 * the printer commands gathered in printUtils.commands.
 */
package com.dranevex.assistant.myt.module.common;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListActivity;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.home.GoodsTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner and the label printer, opened from the goods list that uses them. */
public class ScanPrintTest extends GoodsTestBase {

    /** The goods list of all goods, opened as the goods home tile and its 全部商品 row open it. */
    private static HomeGoodsListDetaiiActivity goodsList() {
        loginAdmin();
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), HomeGoodsListActivity.class)
                .putExtra("position", 0).putExtra("pege_name", "全部商品列表");
        HomeGoodsListActivity categories = start(HomeGoodsListActivity.class, tile);
        click(categories, R.id.all_goods);
        HomeGoodsListDetaiiActivity list = next(categories, HomeGoodsListDetaiiActivity.class);
        // More than one row is required, not just any, so the scan test's later drop to exactly
        // one row can only come from the scan.
        waitUntil("the goods", () -> count(list) > 1);
        // the list asks for its next page as soon as it shows; that answer must come before a scan's
        loaded(rows(list));
        return list;
    }

    /**
     * Robolectric does not lay views out on its own, so measure and a 1080x1920 layout make the
     * RecyclerView bind holders; without them findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView rows(HomeGoodsListDetaiiActivity list) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static int count(HomeGoodsListDetaiiActivity list) {
        // Before the first answer there is no adapter, and this returns 0 so waitUntil can poll it
        // without throwing.
        return rows(list).getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData().size();
    }

    private static String name(HomeGoodsListDetaiiActivity list, int position) {
        // The row text starts with the R.string.goods_name label, and the substring drops exactly
        // that many characters: with a three-character label, the name begins at the fourth
        // character.
        return ((TextView) rows(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_name)).getText().toString()
                .substring(list.getString(R.string.goods_name).length());
    }

    @Test
    public void scannedCodeGoesBackToTheAskingScreen() {
        HomeGoodsListDetaiiActivity list = goodsList();
        // The camera permission is granted before the tap so that it leads straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(list, R.id.et_scan);
        ScanActivity scan = next(list, ScanActivity.class);
        assertEquals("扫描", ((TextView) scan.findViewById(R.id.tv_title)).getText().toString());
        // deliverScanResult returns true and the scanner finishes at once with result code 44;
        // result() then hands that code back to the list, which reloads until only the matching
        // goods remains.
        assertTrue(((ZBarView) scan.findViewById(R.id.zbarview)).deliverScanResult("6901234500011"));
        assertTrue(scan.isFinishing());
        assertEquals(44, shadowOf(scan).getResultCode());
        result(list, scan);
        waitUntil("the scanned goods", () -> count(list) == 1);
        assertEquals("可口可乐330ml", name(list, 0));
    }

    @Test
    public void chosenGoodsPrintAsLabels() {
        HomeGoodsListDetaiiActivity list = goodsList();
        String chosen = name(list, 0);
        ((CheckBox) rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ck)).setChecked(true);
        // Bluetooth discovery needs location permission on Android 6 and later, so it is granted
        // before the printer screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(list, R.id.btn_dayin);
        BthPrinterActivity printer = next(list, BthPrinterActivity.class);

        // with Bluetooth off the search turns it on and scans once it is on
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        click(printer, R.id.buttonSearch);
        // The search tap alone does not start discovery while the adapter is off; discovery only
        // starts once this STATE_ON broadcast arrives.
        printer.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertTrue(adapter.isDiscovering());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("TSC-244");
        // Each ACTION_FOUND broadcast adds one button for its device, labelled as name, colon,
        // address.
        printer.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
        LinearLayout devices = printer.findViewById(R.id.linearlayoutdevices);
        assertEquals("TSC-244: 00:11:22:33:44:55", ((Button) devices.getChildAt(0)).getText().toString());
        // Tapping the device's button connects to it, and the toast confirms the connection.
        click(devices.getChildAt(0));
        assertEquals("连接成功", toast());

        click(printer, R.id.tv_right);
        // the labels print off the screen's thread, the first after 700 ms
        List<String> sent = printer.printUtils.commands;
        // The list is still empty right after the tap because of the print delay, which shows the
        // sending is not done on the tap itself.
        assertTrue(sent.isEmpty());
        // EOP is the last command of a label, so waiting for it means the whole label has been
        // sent before it is joined.
        waitUntil("the label", () -> sent.size() > 0 && "EOP\n".equals(sent.get(sent.size() - 1)));
        String label = String.join("", sent);
        // The chosen name is placed as TEXT at 180,27, and the goods code appears as a type "128"
        // barcode at 30,180.
        assertTrue(label, label.contains("TEXT 180,27,\"TSS24.BF2\",0,1,1,\"" + chosen + "\""));
        assertTrue(label, label.contains("BARCODE 30,180,\"128\",55,1,0,2,1,\"6901234500011\""));
        assertTrue(label, label.endsWith("PRINT 1,1\nCLS\nEOP\n"));
    }
}
