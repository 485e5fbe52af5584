package com.dranevex.assistant.myt.module.goods.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.adapter.MainAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the goods management tests: the home grid's goods entry, list rows, popups, dialogs, store rows. */
public abstract class GoodsTestBase extends AppTest {

    /** Opens the home grid's goods entry. */
    protected static GoodsManagementActivity goods(MainActivity main) {
        click(row(main.findViewById(R.id.rv_function), 1));
        return next(main, GoodsManagementActivity.class);
    }

    protected static GoodsManagementActivity goods() {
        return goods(loginAdmin());
    }

    /** The list's row view at an adapter position, after laying the list out tall. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity a, int listId, int position) {
        return row((RecyclerView) a.findViewById(listId), position);
    }

    /**
     * Waits until the list has an adapter and, when it pages, until its load-more footer has stopped loading: a list
     * shorter than the screen asks for its next page as soon as it shows, and a later request of the test must not race it.
     */
    protected static void loaded(RecyclerView list) {
        waitUntil("list", () -> list.getAdapter() != null);
        waitUntil("all pages", () -> {
            View last = row(list, list.getAdapter().getItemCount() - 1);
            return !(last instanceof TextView && "正在加载...".equals(((TextView) last).getText().toString()));
        });
    }

    protected static int rows(Activity a, int listId) {
        return size((RecyclerView) a.findViewById(listId));
    }

    /** The number of data rows of the list's adapter, -1 before it has one. */
    protected static int size(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    protected static void loaded(Activity a, int listId) {
        loaded((RecyclerView) a.findViewById(listId));
    }

    /** Answers the date picker the screen opened last with the given result (its "time", or "startTime" and "endTime"). */
    protected static void calendar(Activity from, Intent result) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals("com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity", started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, 1, result);
        idle();
    }

    /** The screen the given one started last, as its intent, without opening it (for screens of other parts). */
    protected static Intent started(Class<?> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to be started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of the given class under the root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a barcode to the screen's scanner as if it had read it. */
    protected static void scan(Activity screen, String barcode) {
        ((ZBarView) screen.findViewById(R.id.zbarview)).deliverScanResult(barcode);
    }

    /** Taps a row of the list shown in the latest dialog. */
    protected static void pickInDialog(int position) {
        waitUntil("a dialog list", () -> dialog() != null && dialog().isShowing() && find(dialog().getWindow().getDecorView(), RecyclerView.class) != null);
        click(row(find(dialog().getWindow().getDecorView(), RecyclerView.class), position));
    }

    /** Taps an item of the latest list dialog (AlertDialog.Builder.setItems). */
    protected static void pickItem(int position) {
        ListView items = ((AlertDialog) dialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    /** Types into the latest input dialog (et_shuru) and presses its confirm button (queding). */
    protected static void typeInDialog(String text) {
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.et_shuru)).setText(text);
        click(d.findViewById(R.id.queding));
    }

    /** The row at a flat position of the screen's expanded grouped list (groups and their rows). */
    protected static View flat(Activity a, int position) {
        ExpandableListView list = a.findViewById(R.id.id_elv_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The view of the goods management screen's tab page at a position. */
    protected static View page(GoodsManagementActivity g, int position) {
        return ((MainAdapter) ((ViewPager) g.findViewById(R.id.vp_content)).getAdapter()).getItem(position).getView();
    }

    protected static void popup(int position) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row((RecyclerView) p.getContentView().findViewById(R.id.rv), position));
    }

    protected static void menu(GoodsManagementActivity g, int position) {
        click(g, R.id.tv_right);
        popup(position);
    }

    /** Presses the positive button of the latest alert. */
    protected static void confirm() {
        waitUntil("an alert", () -> dialog() instanceof AlertDialog && dialog().isShowing());
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills the admin check dialog (account et_1, password et_3) and presses its second button. */
    protected static void adminCheck(String account, String password) {
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.et_1)).setText(account);
        ((TextView) d.findViewById(R.id.et_3)).setText(password);
        click(d.findViewById(R.id.btn_2));
    }

    protected static void toastIs(String expected) {
        waitUntil("toast " + expected, () -> expected.equals(toast()));
    }

    protected static List<JsonObject> table(String name, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.table(name)) {
            if (where.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The goods of store 101 that are not deleted. */
    protected static List<JsonObject> storeGoods() {
        return table("goods", o -> o.get("store_id").getAsInt() == 101 && !o.has("deleted_time"));
    }

    protected static JsonObject goodsRow(int id) {
        return table("goods", g -> g.get("id").getAsInt() == id).get(0);
    }

    protected static void permission(String account, String permission) {
        table("accounts", a -> account.equals(a.get("username").getAsString())).get(0).addProperty("permission", permission);
    }
}
