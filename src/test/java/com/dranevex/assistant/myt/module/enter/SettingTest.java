/*
 * Tests the store settings screen reached from the home header: loading, editing and saving, input
 * checks, logo upload through the image picker, choosing the address on the map or by keyword
 * search, and logging out. Each save is checked on screen and also in the first record of the test
 * server's "devices" table, which store101() returns. settings() opens the screen and waits until
 * the balance shows before any field is touched. Steps that need a permission are first tried
 * without it, to see the refusal toast, and then again after grant().
 */
package com.dranevex.assistant.myt.module.enter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store settings from the home header, the map address pick and the address search. */
public class SettingTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Gson's JsonArray.get returns the stored element itself, so reading it after a save shows
     * what the server wrote.
     */
    private static JsonObject store101() {
        return server.table("devices").get(0).getAsJsonObject();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Lays the list out the same way the other tests do, so that the holder at the given position
     * exists; without this, itemView would be read from null.
     */
    private static void tapRow(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    private static SettingActivity settings(MainActivity main) {
        click(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The balance is the value awaited, and settings() returns only after it reads ￥1288.50.
        waitUntil("the balance", () -> text(setting, R.id.tv_setting_management_money).equals("￥1288.50"));
        return setting;
    }

    @Test
    public void settingsEditAndSave() {
        MainActivity main = loginAdmin();
        SettingActivity setting = settings(main);
        assertEquals("鑫盛便利店(文三路店)", text(setting, R.id.tv_setting_management_storename));
        assertEquals("杭州市西湖区文三路100号", text(setting, R.id.tv_setting_management_sddress));
        assertEquals("1000米范围内起送", text(setting, R.id.et_setting_management_moblicrange));
        assertEquals("便利店", text(setting, R.id.tv_shopType_BL));

        click(setting, R.id.et_setting_management_starttime);
        TimePickerDialog time = (TimePickerDialog) dialog();
        // The picker is set to 9:05, and after OK the field shows it zero-padded as 09:05.
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("09:05", text(setting, R.id.et_setting_management_starttime));
        click(setting, R.id.et_setting_management_moblicrange);
        // Item 3 of the range dialog is 1500 metres, which is saved as deliverRange 1500.
        shadowOf((AlertDialog) dialog()).clickOnItem(3);
        assertEquals("1500米范围内起送", text(setting, R.id.et_setting_management_moblicrange));
        ((Spinner) setting.findViewById(R.id.rel_toshowthePoP)).setSelection(2);
        idle();
        // Spinner position 2 shows this type, and it is saved as industry_id 3.
        assertEquals("生鲜果蔬", text(setting, R.id.tv_shopType_BL));
        type(setting, R.id.tv_setting_management_storename, "鑫盛超市(文三路店)");
        click(setting, R.id.tv_right);

        waitUntil("the save", setting::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("鑫盛超市(文三路店)", store101().get("company").getAsString());
        assertEquals("09:05", store101().get("openTime").getAsString());
        assertEquals(1500, store101().get("deliverRange").getAsInt());
        assertEquals(3, store101().get("industry_id").getAsInt());
        // The screen finishes with result code 55; after the result is delivered, home's onResume
        // is run by hand and the header shows the new name.
        assertEquals(55, shadowOf(setting).getResultCode());
        result(main, setting);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals("鑫盛超市(文三路店)", text(main, R.id.tv_store));
    }

    @Test
    public void saveChecksNamePhoneAndStartPrice() {
        SettingActivity setting = settings(loginAdmin());
        // Each case lists name, phone and start price, then the toast expected; each one breaks
        // only the rule its toast names, and the last has a phone number in the wrong format.
        String[][] cases = {{"", "13800138001", "20", "商店名称不能为空"}, {"店", "", "20", "商家电话不能为空"},
                {"店", "13800138001", "", "起送价不能为空"}, {"店", "0571-8888", "20", "商家电话格式不正确"}};
        for (String[] c : cases) {
            type(setting, R.id.tv_setting_management_storename, c[0]);
            type(setting, R.id.tv_setting_management_phonenumber, c[1]);
            type(setting, R.id.et_setting_management_startmoney, c[2]);
            click(setting, R.id.tv_right);
            assertEquals(c[3], toast());
        }
        // Idling for a second after the refused saves shows that none of them sent anything: the
        // screen stays open and the stored name is unchanged.
        idleFor(1000);
        assertFalse(setting.isFinishing());
        assertEquals("鑫盛便利店(文三路店)", store101().get("company").getAsString());
    }

    @Test
    public void logoUploadThroughTheImagePicker() throws Exception {
        MainActivity main = loginAdmin();
        SettingActivity setting = settings(main);
        click(setting, R.id.img_setting_management_showphoto);
        // With no camera or storage permission, the tap only shows the refusal toast.
        assertEquals("您未开启相关权限，无法正常使用", toast());

        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 300x200 PNG is written to the app's pictures folder so the picker has an image at
        // grid position 0.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "shop.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(setting, R.id.img_setting_management_showphoto);
        ImgSelActivity picker = next(setting, ImgSelActivity.class);
        // Clicking grid item 0 picks that image, and result() returns it to settings, which
        // uploads it.
        findGrid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        result(setting, picker);

        // The uploaded file's name shows up in three places: the saved login device info, the
        // store record and server.uploads.
        waitUntil("the new logo saved", () -> LoginPrefs.getLoginDeviceInfo().contains("logo101_0.png"));
        assertEquals("上传成功", toast());
        assertEquals("logo101_0.png", store101().get("logo").getAsString());
        assertTrue(server.uploads.get("logo101_0.png").length > 0);
    }

    /**
     * Searches the view tree depth first and returns the first GridView it meets, going into
     * ViewGroups only, or null if there is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeAddressPickedOnTheMap() {
        MainActivity main = loginAdmin();
        SettingActivity setting = settings(main);
        click(setting, R.id.tv_setting_management_sddress);
        // Without location permission, the address tap shows this toast instead of opening the
        // map.
        assertEquals("请打开定位功能", toast());

        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(setting, R.id.tv_setting_management_sddress);
        MapAddressManageActivity map = next(setting, MapAddressManageActivity.class);
        assertEquals("店铺地址", text(map, R.id.tv_title));
        RecyclerView places = map.findViewById(R.id.rv_address);
        waitUntil("the places nearby", () -> places.getAdapter() != null);
        // Four nearby places are listed, and the address field starts with the store's saved
        // address.
        assertEquals(4, places.getAdapter().getItemCount());
        assertEquals("杭州市西湖区文三路100号", text(map, R.id.et_tencent_MapActivity));
        // Nearest first: 文三路100号, 学院路8号, 文三路地铁站, 西湖文化广场.
        tapRow(map, R.id.rv_address, 2);
        // Tapping a row puts that place's address into the field.
        assertEquals("浙江省杭州市西湖区文三路", text(map, R.id.et_tencent_MapActivity));
        click(map, R.id.bt_tencent_MapActivity);
        result(setting, map);

        assertEquals("浙江省杭州市西湖区文三路", text(setting, R.id.tv_setting_management_sddress));
        click(setting, R.id.tv_right);
        waitUntil("the save", setting::isFinishing);
        assertEquals("浙江省杭州市西湖区文三路", store101().get("address").getAsString());
        // The save stores the chosen place's latitude and longitude with six decimals along with
        // its address.
        assertEquals("30.275020", store101().get("lat").getAsString());
        assertEquals("120.135110", store101().get("lng").getAsString());
    }

    @Test
    public void addressSearchByKeyword() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        SettingActivity setting = settings(loginAdmin());
        click(setting, R.id.tv_setting_management_sddress);
        MapAddressManageActivity map = next(setting, MapAddressManageActivity.class);
        click(map, R.id.et_tencent_MapActivity);
        // Tapping the address field on the map opens the keyword search screen.
        SearAddressActivity search = next(map, SearAddressActivity.class);
        type(search, R.id.et_keyword, "学院");
        RecyclerView found = search.findViewById(R.id.rv_search);
        waitUntil("the suggestions", () -> found.getAdapter() != null);
        // The keyword 学院 matches a single suggestion, and choosing it sends its address back to
        // the map.
        assertEquals(1, found.getAdapter().getItemCount());
        tapRow(search, R.id.rv_search, 0);
        result(map, search);

        assertEquals("浙江省杭州市西湖区学院路8号", text(map, R.id.et_tencent_MapActivity));
        click(map, R.id.bt_tencent_MapActivity);
        result(setting, map);
        assertEquals("浙江省杭州市西湖区学院路8号", text(setting, R.id.tv_setting_management_sddress));
    }

    @Test
    public void logOutThenBackFromLoginEndsTheApp() {
        MainActivity main = loginAdmin();
        SettingActivity setting = settings(main);
        click(setting, R.id.bt_quit);
        // Quitting finishes settings, clears the saved password and keeps the account name on the
        // login screen.
        assertTrue(setting.isFinishing());
        LoginActivity login = next(setting, LoginActivity.class);
        assertNull(LoginPrefs.getLoginPassword());
        assertEquals("admin", text(login, R.id.et_zhanghao));
        // A second of idling shows that login does not sign in again by itself once the password
        // is gone.
        idleFor(1000);
        assertNull(shadowOf(login).getNextStartedActivity());

        // Back on the login screen finishes it and home too, and kills the process.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
