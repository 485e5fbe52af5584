package com.dranevex.assistant.myt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.fragmentfactory.GoodsFragmentFactory;
import com.dranevex.assistant.myt.fragmentfactory.GoodsManagementFragmentFactory;
import com.dranevex.assistant.myt.fragmentfactory.IapFragmentFactory;
import com.dranevex.assistant.myt.module.enter.LoginActivity;
import com.dranevex.assistant.myt.utils.LoginPrefs;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the back-end stand-in on 127.0.0.1, its store loaded anew, with the app's server setting
 * pointed at it. One server serves the whole run, since the app keeps some server URLs in constants.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static String url;
    protected final List<Throwable> rxErrors = new ArrayList<>();
    /** The Rx tasks running now, on any scheduler. */
    private static final AtomicInteger running = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new BackendServer();
            url = server.start(0);
        }
        server.reset();
        CommonParams.setServer(url.substring(0, url.length() - 1));
        // The fragment factories and the base screens keep state in statics, and the sandbox keeps the last test's screens alive.
        for (Class<?> factory : new Class<?>[]{GoodsFragmentFactory.class, GoodsManagementFragmentFactory.class, IapFragmentFactory.class}) {
            Field cache = factory.getDeclaredField("fragmentCache");
            cache.setAccessible(true);
            ((SparseArrayCompat<?>) cache.get(null)).clear();
        }
        BaseActivity.sForegroundActivity = null;
        BaseRxActivity.sForegroundActivity = null;
        BaseActivity.mActivities.clear();
        BaseRxActivity.mActivities.clear();
        Schedulers.start();
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> rxErrors.add(e));
    }

    @After
    public void stopServer() throws InterruptedException {
        // The calls still under way end within this test, so that no late answer reaches the screens of the next one
        // while the sandbox is being reset; the timers still waiting are dropped.
        for (int quiet = 0, n = 0; quiet < 5 && n < 500; n++) {
            idle();
            quiet = server.serving() == 0 && running.get() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        idle();
        Schedulers.shutdown();
        RxJavaPlugins.reset();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the io threads run until the condition holds (30 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the clock of the main looper move on, e.g. past a timer. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it started it with; waits for it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to be started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(expected, started[0]);
    }

    /** Clicks a view and lets the click's own posted work run (ButterKnife's debouncing among it). */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in through the login screen, as admin (no store id) or employee, opens the home screen it starts and waits for its permissions. */
    protected static MainActivity login(String account, String password, String storeId) {
        LoginActivity login = start(LoginActivity.class);
        if (storeId != null) {
            click(login, R.id.rb_employee);
            type(login, R.id.et_id, storeId);
        }
        type(login, R.id.et_zhanghao, account);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        MainActivity main = next(login, MainActivity.class);
        waitUntil("the permissions", () -> !LoginPrefs.getUserPermission().isEmpty());
        return main;
    }

    protected static MainActivity loginAdmin() {
        return login("admin", "admin123", null);
    }

    /** The message of the latest dialog. */
    protected static String dialogText() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Comes back to a screen, as from the screen it opened. */
    protected static void returnTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Re-creates a BaseRxActivity screen, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseRxActivity> T recreate(T screen) {
        screen.recreate();
        idle();
        return (T) BaseRxActivity.sForegroundActivity;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void result(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }
}
