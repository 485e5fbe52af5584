/*
 * Drives the member screens end to end against an in-memory backend, reached through the shared
 * server object and BackendServer.find: the paged list with search, the detail editor, the
 * recharge and spending note screens, the store QR dialog and the level settings. Each test logs
 * in, opens the list through members, picks a row through detail, drives widgets, then checks
 * screen text, the latest toast and the rows the backend stored. The helpers are called in that
 * order, because members waits for the list to load before detail clicks a row.
 */
package com.dranevex.assistant.myt.module.member;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.enter.LoginActivity;
import com.dranevex.assistant.myt.module.enter.SettingActivity;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static backend.BackendServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MemberTest extends PartTest {

    /**
     * Reads a member row straight from the backend table, so a test can see what a save really
     * stored rather than what the screen shows.
     */
    private static JsonObject member(int id) {
        return find(server.table("members"), "id", id);
    }

    /**
     * Collects the ids of the adapter's data items. The assertions treat the adapter count as one
     * above the data size: 11 rows for a first page of ten, 1 row when nothing matches.
     */
    private static List<String> serials(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Assumes the list's adapter is a BaseQuickAdapter; getData gives its backing items.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each item must be a DataBean, or the cast throws; ids are turned into strings so
            // contains("11") can be used.
            ids.add(String.valueOf(((com.dranevex.assistant.myt.module.member.entity.MemberBean.IBean.DataBean) o).getId()));
        }
        return ids;
    }

    /**
     * The 4 is passed to open as it stands.
     */
    private MemberActivity members(MainActivity main) {
        MemberActivity m = open(main, 4, MemberActivity.class);
        RecyclerView list = m.findViewById(R.id.rc_member);
        // More than one item means at least one member row besides the extra row counted by the
        // adapter.
        waitUntil("member list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return m;
    }

    private MemDetailActivity detail(MemberActivity m, int row) {
        click(item(m.findViewById(R.id.rc_member), row));
        // Returns the detail screen started from the list, so the caller can drive it and later go
        // back to m.
        return next(m, MemDetailActivity.class);
    }

    @Test
    public void listPagesSearchesAndReloadsOnReturn() {
        MemberActivity m = members(loginAdmin());
        RecyclerView list = m.findViewById(R.id.rc_member);
        // Ten members on page one plus the extra row.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("会员编号：1", text(item(list, 0), R.id.tv_serial_number));
        assertEquals("账户余额：￥231.36", text(item(list, 0), R.id.tv_money));
        assertEquals("会员等级：银牌会员", text(item(list, 0), R.id.tv_percent));
        // scrolling to the end loads page 2: store 101 has 11 members
        laidOut(list).scrollToPosition(10);
        // Page 2 holds store 101's eleventh member, so the data reaches 11.
        waitUntil("page 2", () -> serials(list).size() == 11 && settled(list));
        detail(m, 0);
        returnTo(m);
        // Coming back from a detail reloads from page one, so the data drops back to ten.
        waitUntil("reload", () -> serials(list).size() == 10);
        // Ten distinct ids show the reload replaced the rows instead of appending duplicates.
        assertEquals(10, new java.util.HashSet<>(serials(list)).size());

        // The spaces around the phone number are expected not to stop the match.
        type(m, R.id.et_search, " 13600003333 ");
        click(m, R.id.tv_search);
        waitUntil("search by phone", () -> serials(list).size() == 1 && settled(list));
        assertEquals("会员姓名：赵敏", text(item(list, 0), R.id.tv_name));
        type(m, R.id.et_search, "11");
        click(m, R.id.tv_search);
        // The search by "11" must find member 11 and return fewer rows than a full page.
        waitUntil("search by number", () -> serials(list).contains("11") && serials(list).size() < 10 && settled(list));
        click(m, R.id.iv_delect);
        assertEquals("", text(m, R.id.et_search));
        type(m, R.id.et_search, "19999999999");
        click(m, R.id.tv_search);
        waitUntil("no match", () -> serials(list).isEmpty());
        // With no data the adapter still holds the one extra row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailEditsLevelStateAndBirthday() {
        MemberActivity m = members(loginAdmin());
        // Row 1 is member 2, whose level sits at spinner position 0.
        MemDetailActivity d = detail(m, 1);
        assertEquals("2", text(d, R.id.tv_serial));
        assertEquals("13800001111", text(d, R.id.et_tel));
        assertEquals("李娜", text(d, R.id.et_name));
        Spinner level = d.findViewById(R.id.sn_member);
        assertEquals(0, level.getSelectedItemPosition());
        // Position 2 is expected to be stored as level 3 once saved.
        level.setSelection(2);
        // Gives the spinner's selection listener time to run before the next step.
        idleFor(100);
        // Tapping the switch turns member 2's state from on to off, stored as 0 below.
        tap(d, d.findViewById(R.id.iv_switch));
        type(d, R.id.et_name, "李娜娜");
        click(d, R.id.et_birthday);
        pickDate(d, 12, 5);
        // The expected text is the current year and month in yyyy.MM. form followed by the picked
        // day, 05.
        String birthday = new SimpleDateFormat("yyyy.MM.").format(Calendar.getInstance().getTime()) + "05";
        assertEquals(birthday, text(d, R.id.et_birthday));
        tap(d, d.findViewById(R.id.tv_right));
        waitUntil("saved", () -> "修改成功".equals(toast()));
        JsonObject row = member(2);
        assertEquals(3, row.get("level").getAsInt());
        assertEquals(0, row.get("state").getAsInt());
        assertEquals("李娜娜", row.get("name").getAsString());
        assertEquals(birthday, row.get("birthday").getAsString());
    }

    @Test
    public void detailRefusesLowerLevelBadPhoneAndMissingPermission() {
        MainActivity admin = loginAdmin();
        MemDetailActivity d = detail(members(admin), 0);
        Spinner level = d.findViewById(R.id.sn_member);
        // Member 1 starts at position 1, so position 0 would lower its level.
        assertEquals(1, level.getSelectedItemPosition());
        level.setSelection(0);
        idleFor(100);
        assertEquals("不能降低会员等级", toast());
        // The refusal also puts the spinner back on the old position.
        assertEquals(1, level.getSelectedItemPosition());
        type(d, R.id.et_tel, "1234");
        tap(d, d.findViewById(R.id.tv_right));
        // A four-digit phone is refused at once, before the QQ check is reached.
        assertEquals("请输入正确电话号码", toast());
        type(d, R.id.et_tel, "13912345678");
        type(d, R.id.et_qq, "qq");
        tap(d, d.findViewById(R.id.tv_right));
        waitUntil("refused", () -> "QQ号码格式不正确".equals(toast()));
        // The bad QQ number leaves member 1's stored QQ unchanged.
        assertEquals(12345678, member(1).get("qq").getAsInt());

        // A non-admin account in the same store whose only permission is 会员客户.
        JsonObject cashier = new JsonObject();
        cashier.addProperty("username", "cashier");
        cashier.addProperty("password", "cashier123");
        cashier.addProperty("is_admin", 0);
        cashier.addProperty("store_id", 101);
        cashier.addProperty("permission", "会员客户");
        server.table("accounts").add(cashier);
        // the admin leaves through the settings, so the login screen does not log the saved account in again
        click(admin, R.id.tv_setting);
        SettingActivity setting = next(admin, SettingActivity.class);
        click(setting, R.id.bt_quit);
        next(setting, LoginActivity.class);
        MainActivity home = login("cashier", "cashier123", "101");
        // The permission is read from the saved login prefs, which are filled in after login, so
        // the test waits for them.
        waitUntil("the cashier's rights", () -> "会员客户".equals(LoginPrefs.getUserPermission()));
        d = detail(members(home), 0);
        ImageView state = d.findViewById(R.id.iv_switch);
        tap(d, state);
        assertEquals("很抱歉，您没有该操作的权限", toast());
        type(d, R.id.et_name, "改名");
        tap(d, d.findViewById(R.id.tv_right));
        // There is no toast to wait on here, so a fixed pause is used before the rows are checked.
        idleFor(500);
        // Neither the new name nor the state change reached member 1's row.
        assertEquals("张伟", member(1).get("name").getAsString());
        assertEquals(1, member(1).get("state").getAsInt());
    }

    @Test
    public void rechargeAndSpendingNotesByDate() {
        MemDetailActivity d = detail(members(loginAdmin()), 0);
        click(d, R.id.bt_recharge);
        MemCommonNoteActivity notes = next(d, MemCommonNoteActivity.class);
        RecyclerView list = notes.findViewById(R.id.rc_expense);
        waitUntil("today's recharges", () -> list.getAdapter() != null);
        assertEquals("会员充值记录", text(notes, R.id.tv_title));
        // One recharge today plus the extra row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("支付宝", text(item(list, 0), R.id.tv_pay));
        assertEquals("¥50.00", text(item(list, 0), R.id.tv_figure));
        waitUntil("all pages", () -> settled(list));
        // from the 1st of last month on: D-6 and D-0 always, D-30 when it falls in that range
        click(notes, R.id.tv_startTime);
        pickDate(notes, 11, 1);
        // The start is the 1st of last month, computed the same way as the date picked above.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -1);
        from.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(from.getTime()), text(notes, R.id.tv_startTime));
        Calendar d30 = Calendar.getInstance();
        d30.add(Calendar.DAY_OF_MONTH, -30);
        // D-30 falls before the start only when last month's length plus today's day is under 31;
        // after a 28-day month, on the 2nd, D-30 is one day before the start, so 2 rows are
        // expected.
        int expected = d30.before(from) ? 2 : 3;
        click(notes, R.id.btn_search);
        // Plus one for the extra row.
        waitUntil("recharges since", () -> list.getAdapter().getItemCount() == expected + 1);

        // The detail screen is still open under the notes, so its spending button opens a second
        // notes screen.
        click(d, R.id.bt_expend);
        MemCommonNoteActivity spent = next(d, MemCommonNoteActivity.class);
        RecyclerView rows = spent.findViewById(R.id.rc_expense);
        waitUntil("today's spending", () -> rows.getAdapter() != null);
        assertEquals("会员消费记录", text(spent, R.id.tv_title));
        assertEquals(2, rows.getAdapter().getItemCount());
        // Non-digits are stripped so only the order number is compared.
        assertEquals("20003", text(item(rows, 0), R.id.tv_odd).replaceAll("\\D", ""));
        // a start after the end is refused before any request
        click(spent, R.id.tv_startTime);
        pickDate(spent, 13, 1);
        click(spent, R.id.btn_search);
        // No wait is needed since the toast comes before any request.
        assertEquals("开始时间不得大于结束时间...", toast());
    }

    @Test
    public void storeQrCodeDialog() {
        MemberActivity m = members(loginAdmin());
        click(m, R.id.bt_sweep_code);
        DialogFragment qr = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("");
        ImageView code = qr.getView().findViewById(R.id.iv_code);
        // The code image is loaded asynchronously; a BitmapDrawable marks that it has arrived.
        waitUntil("qr code", () -> code.getDrawable() instanceof BitmapDrawable);
        // a rotation re-creates the screen and the dialog, which shows the code again
        DialogFragment again = (DialogFragment) recreate(m).getSupportFragmentManager().findFragmentByTag("");
        ImageView codeAgain = again.getView().findViewById(R.id.iv_code);
        waitUntil("qr code again", () -> codeAgain.getDrawable() instanceof BitmapDrawable);
        click(again.getView().findViewById(R.id.iv_close));
        // The close button dismisses the dialog, so it is no longer attached.
        assertFalse(again.isAdded());
    }

    @Test
    public void levelSettingsClampRatesAndSave() {
        MemberActivity m = members(loginAdmin());
        click(m, R.id.tv_member_setting);
        MemberRankSettingActivity s = next(m, MemberRankSettingActivity.class);
        // The upgrade amounts are loaded first; silver's 500 marks that they have arrived.
        waitUntil("levels", () -> "500".equals(text(s, R.id.et_silver_medal)));
        assertEquals("2000", text(s, R.id.et_platinum));
        assertEquals("铜牌会员", text(s, R.id.tv_copper_medal));
        click(s, R.id.ll_end);
        // The rate tab reuses the same fields, showing the rates with a percent sign.
        assertEquals("95%", text(s, R.id.et_silver_medal));
        // a rate is clamped to 1..100 % once the finger leaves the field
        enter(s, R.id.et_silver_medal, "150");
        enter(s, R.id.et_platinum, "0");
        // Tapping elsewhere takes focus from the field, which triggers the clamp.
        tap(s, s.findViewById(R.id.tv_explain));
        assertEquals("100%", text(s, R.id.et_silver_medal));
        assertEquals("1%", text(s, R.id.et_platinum));
        // Only the low clamp raises a toast here; 150 becomes 100 without one.
        assertEquals("最低折扣不能小于1%", toast());
        // the upgrade tab keeps the rates; back on the rates, one entered and saved at once is clamped by the tap on save
        tap(s, s.findViewById(R.id.ll_start));
        assertEquals("2000", text(s, R.id.et_platinum));
        enter(s, R.id.et_diamond, "6000");
        tap(s, s.findViewById(R.id.ll_end));
        assertEquals("1%", text(s, R.id.et_platinum));
        enter(s, R.id.et_copper_medal, "120");
        tap(s, s.findViewById(R.id.tv_right));
        waitUntil("saved", () -> "保存成功".equals(toast()));
        JsonObject row = find(server.table("vip_levels"), "store_id", 101);
        // Rates are stored without the percent sign.
        assertEquals("100", row.get("copper_rate").getAsString());
        assertEquals("100", row.get("silver_rate").getAsString());
        assertEquals("1", row.get("platinum_rate").getAsString());
        // Diamond's rate was never touched, so it keeps 85, while the upgrade amount entered on
        // the other tab is saved too.
        assertEquals("85", row.get("diamond_rate").getAsString());
        assertEquals("6000", row.get("diamond_upgrade").getAsString());
        // the server's refusal is shown
        tap(s, s.findViewById(R.id.ll_start));
        // 100 is below silver's 500, so the upgrade amounts no longer rise level by level.
        enter(s, R.id.et_platinum, "100");
        tap(s, s.findViewById(R.id.tv_right));
        waitUntil("refused", () -> "升级金额须大于0且逐级递增".equals(toast()));
        // The refused save leaves the stored upgrade amount as it was.
        assertEquals("2000", find(server.table("vip_levels"), "store_id", 101).get("platinum_upgrade").getAsString());
    }
}
