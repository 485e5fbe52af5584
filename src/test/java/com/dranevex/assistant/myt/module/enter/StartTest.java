/*
 * Covers the app's start: the splash delay and update check, the update download service, admin
 * and employee login, signing in again with a saved login, the home grid's red dots and
 * permissions, switching stores, and leaving the app with two back presses. Each test first sets
 * the test server's tables, such as version or devices, where needed, then starts a screen. It
 * drives taps and reads back toasts, dialogs, started intents and LoginPrefs. button() finds a
 * dialog button by its label. open() taps a home grid entry and returns the short name of the
 * class it started, so a refused entry shows up as null. The update tests register the downloaded
 * archive's signature through the package manager shadow and then run UpdateService by hand.
 */
package com.dranevex.assistant.myt.module.enter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.UpdateService;
import com.dranevex.assistant.myt.utils.callback.DownloadUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: update check, login, home screen. */
public class StartTest extends AppTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The positive, negative and neutral slots are checked in turn, and a slot with no button
     * returns null and is skipped; if no label matches, an AssertionError naming the text is
     * thrown.
     */
    private static Button button(Dialog dialog, String text) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button b = ((AlertDialog) dialog).getButton(which);
            if (b != null && text.contentEquals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensLoginAfterDelay() {
        long begin = System.currentTimeMillis();
        SplashActivity splash = start(SplashActivity.class);
        next(splash, LoginActivity.class);
        // At least 2000 ms must pass between starting the splash and the login screen opening.
        assertTrue(System.currentTimeMillis() - begin >= 2000);
        assertTrue(splash.isFinishing());
        // The server's version is not newer, so no update dialog is shown.
        assertNull(dialog());
    }

    @Test
    public void updateDialogDownloadsAndOpensInstaller() throws Exception {
        // Raising version_code to 2 makes the server offer an update, so the splash shows the
        // dialog.
        server.store.getAsJsonObject("version").addProperty("version_code", 2);
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the update dialog", () -> dialog() != null && dialog().isShowing());
        assertEquals("修复已知问题", dialogText());
        // Storage permission is granted before confirming, so the tap starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(button(dialog(), "确定"));
        assertEquals("正在后台下载中...", toast());
        // Confirming starts UpdateService with id "7"; that intent is kept so the service can be
        // run by hand below.
        Intent download = shadowOf(splash).getNextStartedService();
        assertEquals("7", download.getStringExtra("id"));
        next(splash, LoginActivity.class);

        // The downloaded package passes the check only when it is signed like this app.
        Signature signature = new Signature("0a0b0c");
        PackageInfo own = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        own.signatures = new Signature[]{signature};
        // createApkFile gives the path the service downloads to, and the archive info is
        // registered for that same path.
        File apk = DownloadUtils.createApkFile(app());
        PackageInfo archive = new PackageInfo();
        archive.packageName = app().getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // Robolectric does not run started services, so the service is built and onStartCommand is
        // called directly with the recorded intent.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        waitUntil("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer gets a content URI under the app's ".provider" authority.
        assertEquals(app().getPackageName() + ".provider", install[0].getData().getAuthority());
        assertTrue(apk.length() > 0);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the finish notice", () -> "下载完成，点击安装".contentEquals(
                shadowOf(shadowOf(notifications).getNotification(0)).getContentText()));
    }

    @Test
    public void unsignedDownloadIsNotOffered() {
        // No archive info or signature is registered here, so the downloaded file fails the check
        // and no installer is started.
        Intent download = new Intent(app(), UpdateService.class).putExtra("id", "7");
        Robolectric.buildService(UpdateService.class, download).create().get().onStartCommand(download, 0, 1);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the failure notice", () -> "下载失败".contentEquals(
                shadowOf(shadowOf(notifications).getNotification(0)).getContentText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginAdminShowsHome() {
        MainActivity main = loginAdmin();
        assertEquals("登录成功", toast());
        assertEquals("鑫盛便利店(文三路店)", text(main, R.id.tv_store));
        assertEquals("admin", text(main, R.id.tv_name));
    }

    @Test
    public void homeChoosesAStoreWhenNoSavedOneFits() {
        // with no store of mode 2 the first is shown
        server.table("devices").forEach(d -> d.getAsJsonObject().addProperty("mode", 1));
        assertEquals("鑫盛便利店(文三路店)", text(loginAdmin(), R.id.tv_store));
        // a saved store that the account no longer lists is chosen again
        LoginPrefs.setLoginDeviceInfo("{\"deviceId\":\"D0999\"}");
        assertEquals("鑫盛便利店(文三路店)", text(start(MainActivity.class), R.id.tv_store));
    }

    @Test
    public void loginEmployeeWithStoreId() {
        // The arguments are account, password and store id, and the id given is saved as the login
        // store id.
        MainActivity main = login("clerk", "clerk123", "101");
        assertEquals("鑫盛便利店(文三路店)", text(main, R.id.tv_store));
        assertEquals("clerk", text(main, R.id.tv_name));
        assertEquals("101", LoginPrefs.getLoginStoreId());
    }

    @Test
    public void wrongPasswordOrStoreIdIsRefusedAfterLogOut() {
        MainActivity main = loginAdmin();
        click(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.bt_quit);
        LoginActivity login = next(setting, LoginActivity.class);
        type(login, R.id.et_zhanghao, "admin");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        // The wrong password is refused with this toast.
        waitUntil("the refusal", () -> "密码错误".equals(toast()));
        click(login, R.id.rb_employee);
        type(login, R.id.et_zhanghao, "clerk");
        type(login, R.id.et_password, "clerk123");
        // Store 102 does not match the employee's store, so the login is refused.
        type(login, R.id.et_id, "102");
        click(login, R.id.bt_login);
        waitUntil("the refusal", () -> "身份或店铺编号不符".equals(toast()));
        // Idling for a second after the refusals shows that no screen started.
        idleFor(1000);
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.et_id, "101");
        click(login, R.id.bt_login);
        next(login, MainActivity.class);
    }

    @Test
    public void savedAccountLogsInAgainByItself() {
        login("clerk", "clerk123", "101");
        // Starting login again refills the saved employee type, store id and account, then goes on
        // to home without a tap.
        LoginActivity again = start(LoginActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_employee)).isChecked());
        assertEquals("101", text(again, R.id.et_id));
        assertEquals("clerk", text(again, R.id.et_zhanghao));
        next(again, MainActivity.class);
    }

    @Test
    public void clearButtonsEmptyTheFields() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_zhanghao, "admin");
        type(login, R.id.et_password, "admin123");
        // The clear button shows once the field has text, and after clearing the password's button
        // is hidden again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.zhanghao_delete).getVisibility());
        click(login, R.id.zhanghao_delete);
        click(login, R.id.mima_delete);
        assertEquals("", text(login, R.id.et_zhanghao));
        assertEquals("", text(login, R.id.et_password));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.mima_delete).getVisibility());
    }

    /**
     * Reads the holder at the position directly, which works only while the grid is laid out and
     * that holder has been bound.
     */
    private static BGABadgeTextView gridItem(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_function);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_function);
    }

    /** Taps a grid entry and returns the screen it starts, or null. */
    private static String open(MainActivity main, int position) {
        click(gridItem(main, position));
        Intent started = shadowOf(main).getNextStartedActivity();
        // getShortClassName is relative to the package, for example
        // ".module.delivery.DeliveryActivity".
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void redDotsFollowUndoneCounts() {
        // One new mobile order lights the takeaway dot.
        MainActivity main = loginAdmin();
        waitUntil("the goods red dot", () -> gridItem(main, 1).isShowBadge());
        waitUntil("the takeaway red dot", () -> gridItem(main, 3).isShowBadge());
        // Grid position 0 has nothing undone, so it shows no dot.
        assertFalse(gridItem(main, 0).isShowBadge());
    }

    @Test
    public void gridOpensEachPartWithItsPermission() {
        MainActivity main = loginAdmin();
        // The expected classes follow the grid order, positions 0 to 5.
        String[] parts = {".module.statistics.StatisticsActivity", ".module.goods.GoodsManagementActivity", ".module.iap.IapActivity",
                ".module.delivery.DeliveryActivity", ".module.member.MemberActivity", ".module.succession.SuccessionManagementActivity"};
        for (int i = 0; i < parts.length; i++) {
            assertEquals(parts[i], open(main, i));
        }
    }

    @Test
    public void employeeIsRefusedWhatTheStoreDidNotGrant() {
        MainActivity main = login("clerk", "clerk123", "101");
        // The employee's store grants neither position 0 nor position 4, so those taps start
        // nothing and show the no-permission dialog.
        assertNull(open(main, 0));
        assertEquals("很抱歉，您无相关权限进行操作", dialogText());
        assertNull(open(main, 4));
        assertEquals(".module.goods.GoodsManagementActivity", open(main, 1));
        assertEquals(".module.delivery.DeliveryActivity", open(main, 3));

        click(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // A touch down on the save button is enough to get the refusal toast, so no click is
        // needed.
        setting.findViewById(R.id.tv_right).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("很抱歉，您没有该操作的权限", toast());
    }

    @Test
    public void storeSwitchesFromTheHeader() {
        // deepCopy makes the new record separate, so changing its id and name leaves store 101 as
        // it was.
        JsonObject store = server.table("devices").get(0).getAsJsonObject().deepCopy();
        store.addProperty("id", 103);
        store.addProperty("deviceId", "D0103");
        store.addProperty("company", "鑫盛便利店(古墩路店)");
        server.table("devices").add(store);
        MainActivity main = loginAdmin();
        click(main, R.id.tv_store);
        ListView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // The list holds three stores, with the one just added at index 2.
        assertEquals(3, stores.getAdapter().getCount());
        stores.performItemClick(null, 1, 1);
        // The store at index 1 is refused with this toast and the header is not changed.
        assertEquals("该设备暂不支持切换", toast());
        stores.performItemClick(null, 2, 2);
        assertEquals("鑫盛便利店(古墩路店)", text(main, R.id.tv_store));
        // Switching saves the chosen store's id as the login store id.
        assertEquals("103", LoginPrefs.getLoginStoreId());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = loginAdmin();
        // every open screen is finished, not only the one pressed
        MapAddressManageActivity map = start(MapAddressManageActivity.class);
        // The first back press only shows the toast and the process keeps running; a second press
        // soon after finishes every screen and kills the process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", toast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(map.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
