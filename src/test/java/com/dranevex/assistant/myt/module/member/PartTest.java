package com.dranevex.assistant.myt.module.member;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.assistant.myt.AppTest;
import com.dranevex.assistant.myt.MainActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;

import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the member, take-away and shift-handover tests. */
public abstract class PartTest extends AppTest {

    // Spinner selections as on a device: fired once the selection changes, after layout
    @org.junit.Before
    public void realSpinner() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.After
    public void fakeSpinner() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected static View item(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** No page request is running: the paged list's last row reads that there is no more. */
    protected static boolean settled(RecyclerView list) {
        View last = item(list, list.getAdapter().getItemCount() - 1);
        return last instanceof TextView && "没有更多数据".equals(((TextView) last).getText().toString());
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A finger's tap on the view, through the screen's own touch dispatch. */
    protected static void tap(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the field, which takes the focus (Robolectric's activity reports it only when told), and types into it. */
    protected static void enter(Activity a, int id, String text) {
        tap(a, a.findViewById(id));
        shadowOf(a).setCurrentFocus(a.findViewById(id));
        type(a, id, text);
    }

    /** Picks a day of the month shown at the calendar's list position (12 = this month), as the screen's result. */
    protected static void pickDate(Activity from, int monthPosition, int day) {
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        waitUntil("calendar", () -> (req[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        MD_Calendar_Activity cal = start(MD_Calendar_Activity.class, req[0].intent);
        ListView months = cal.findViewById(R.id.lv_day);
        GridView grid = (GridView) months.getAdapter().getView(monthPosition, null, months).findViewById(R.id.gv_calendar);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvtext);
            if (cell.hasOnClickListeners() && ((TextView) cell).getText().toString().equals(String.valueOf(day))) {
                click(cell);
                break;
            }
        }
        assertTrue(cal.isFinishing());
        shadowOf(from).callOnActivityResult(req[0].requestCode, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
    }

    /** Opens a home grid entry and the screen it starts. */
    protected static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        click(item(main.findViewById(R.id.rv_function), entry));
        return next(main, screen);
    }
}
