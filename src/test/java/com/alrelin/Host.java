package com.alrelin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.main.AppStart;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' host: does what Android and the user do around the app. It runs one stand-in server
 * for the whole test JVM (the app reads its address once), answers requests from JSON that each
 * test gives, starts activities the way the system does and runs the main looper while the app's
 * background work finishes. Each test class calls server() from @BeforeClass, before the
 * Application is created.
 */
public final class Host {

    private static StandIn server;
    private static File data;

    private Host() {
    }

    public static synchronized StandIn server() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("standin").toFile();
            server = StandIn.start(0, 0, data);
        }
        return server;
    }

    /** The stand-in answers requests for path (e.g. "ba/activity/list") with json. */
    public static void answer(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app as its user finds it after an earlier run: privacy declaration agreed, logged in as
     * user 10001 (the session that login stores). Starts it from the launcher and returns the
     * screen that it ends on, MainActivity.
     */
    public static Activity startLoggedIn() throws JSONException {
        LocalStore.shareInstance().setPureValue("privacy_declare", "read");
        WJSession.sharedWJSession().parserSessionInfo(new JSONObject(
                "{\"_key\":\"k10001\",\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}"));
        Application app = RuntimeEnvironment.getApplication();
        launch(AppStart.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow();
    }

    /** Starts an activity as the system does for intent, through create, start, resume and layout. */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app asked for last; fails if it asked for none. */
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no activity", intent);
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks view as the user does, then lets the app finish what the click started. */
    public static void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        settle();
    }

    /** Runs the main looper until it is idle. */
    public static void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper, giving background threads time, until condition holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
