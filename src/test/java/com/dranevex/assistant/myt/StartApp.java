/*
 * Starts BackendServer on a free port and points CommonParams at it. It then builds the activity
 * the manifest names as launcher, follows at most one screen that this activity starts, and stops
 * the server.
 */
package com.dranevex.assistant.myt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dranevex.assistant.myt.common.CommonParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The start: the host's part. Runs the back-end stand-in on 127.0.0.1 and launches the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the server pick a free port; the URL it returns is passed on without its
        // last character.
        String url = server.start(0);
        CommonParams.setServer(url.substring(0, url.length() - 1));
        System.out.println("back end on " + url);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the launch intent instead of named here, so the run
        // follows the manifest.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // For up to 10 s, each round sleeps 50 ms of real time for background work and moves the
        // main looper's clock 100 ms, so posted delays on the launcher screen can fire.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
                // Only the first screen started from the launcher is followed.
                break;
            }
        }
        // The server is stopped even when no next screen was started within the 10 s.
        server.stop();
    }
}
