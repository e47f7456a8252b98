package com.alrelin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.main.AppStart;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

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

    /** The requests that the app sent to path (e.g. "/ba/activity/list"), oldest first. */
    public static List<RecordedRequest> requests(String path) {
        try {
            return server().http.getRequests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first request that the app sent to path, or null. */
    public static RecordedRequest first(String path) {
        List<RecordedRequest> sent = requests(path);
        return sent.isEmpty() ? null : sent.get(0);
    }

    /** The last request that the app sent to path, or null. */
    public static RecordedRequest last(String path) {
        return last(path, 0);
    }

    /** The last request that the app sent to path after the first since requests, or null. */
    public static RecordedRequest last(String path, int since) {
        try {
            List<RecordedRequest> all = server().http.getRequests();
            RecordedRequest last = null;
            for (RecordedRequest r : all.subList(since, all.size())) {
                if (r.path.equals(path)) {
                    last = r;
                }
            }
            return last;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The last request to path after the first since requests, waiting for one while there is none. */
    public static RecordedRequest await(String path, int since) {
        waitFor("a request to " + path, () -> last(path, since) != null);
        return last(path, since);
    }

    /**
     * The app as its user finds it after an earlier run: privacy declaration agreed, logged in as
     * user 10001 (the session that login stores). Starts it from the launcher and returns the
     * screen that it ends on, MainActivity.
     */
    public static Activity startLoggedIn() throws JSONException {
        LocalStore.shareInstance().setPureValue("privacy_declare", "read");
        // the picker library ignores a picker asked for within 800 ms of the last one (a double tap);
        // a new process starts without the last one, which in this JVM an earlier test may have left
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        WJSession.sharedWJSession().parserSessionInfo(new JSONObject(
                "{\"_key\":\"k10001\",\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}"));
        Application app = RuntimeEnvironment.getApplication();
        launch(AppStart.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow();
    }

    private static final Map<Class<?>, ActivityController<?>> activities = new HashMap<>();

    /**
     * Starts an activity as the system does for intent, through create, start, resume and layout;
     * a singleTask activity of this application that is still running gets intent in onNewIntent.
     */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> running = activities.get(type);
        if (running != null && running.get().getApplication() == app && !running.get().isFinishing()
                && new Intent(app, type).resolveActivityInfo(app.getPackageManager(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            running.newIntent(intent);
            settle();
            return type.cast(running.get());
        }
        ActivityController<A> started = Robolectric.buildActivity(type, intent).setup();
        activities.put(type, started);
        settle();
        return started.get();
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

    /**
     * Does the system's part for a service of the app: creates it with the intent that the app
     * started it with last (or a plain one), runs its start command and hands its binder to the
     * app's later bindService calls for it. Returns the running service.
     */
    public static <S extends android.app.Service> S service(Class<S> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        for (Intent started : startedServices(app)) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                intent = started;
            }
        }
        S service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                intent.getComponent(), service.onBind(intent));
        settle();
        return service;
    }

    private static final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> running = new java.util.HashMap<>();
    private static final java.util.Map<Class<?>, Integer> delivered = new java.util.HashMap<>();
    private static Application runningFor;

    /**
     * Does the system's part for a service that the app keeps calling with startService (commands
     * as intents): creates it once per application and hands its start command, in order, every
     * intent that the app started it with since the last call. Services of an earlier test's
     * application are destroyed first. Returns the running service, null while the app started none.
     */
    public static <S extends android.app.Service> S deliver(Class<S> type) {
        Application app = RuntimeEnvironment.getApplication();
        if (runningFor != app) {
            for (org.robolectric.android.controller.ServiceController<?> old : running.values()) {
                old.destroy();
            }
            running.clear();
            delivered.clear();
            runningFor = app;
        }
        java.util.List<Intent> started = startedServices(app);
        int from = delivered.getOrDefault(type, 0);
        for (int i = from; i < started.size(); i++) {
            Intent intent = started.get(i);
            if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            org.robolectric.android.controller.ServiceController<?> controller = running.get(type);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                running.put(type, controller);
            }
            controller.withIntent(intent).startCommand(0, i + 1);
        }
        delivered.put(type, started.size());
        settle();
        return running.containsKey(type) ? type.cast(running.get(type).get()) : null;
    }

    /** The services that the app started so far, read again when an app thread starts one while they are read. */
    private static java.util.List<Intent> startedServices(Application app) {
        while (true) {
            try {
                return shadowOf(app).getAllStartedServices();
            } catch (java.util.ConcurrentModificationException e) {
                // read again
            }
        }
    }

    /**
     * Does the system's part when finished, started for a result by caller (or by one of its
     * fragments), has set its result and finished: hands that result to caller's onActivityResult.
     */
    public static void result(Activity caller, Activity finished) {
        assertTrue("not finished: " + finished, finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * The app as a user finds it who agreed to the privacy declaration earlier and is not logged
     * in. Starts it from the launcher and returns the screen that it ends on, LoginActivity.
     */
    public static Activity startLoggedOut() {
        LocalStore.shareInstance().setPureValue("privacy_declare", "read");
        WJSession.sharedWJSession().logoutAndClearKey();
        Application app = RuntimeEnvironment.getApplication();
        launch(AppStart.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow();
    }

    /**
     * Does the user's part in the picture picker (PictureSelector's screen) that caller started
     * last for a result: picks these image files, which the picker hands back as its result.
     */
    public static void pick(Activity caller, File... images) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no picker started", started);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.filterEquals(started.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        java.util.List<com.luck.picture.lib.entity.LocalMedia> chosen = new java.util.ArrayList<>();
        for (File image : images) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(image.getPath());
            media.setMimeType("image/jpeg");
            media.setWidth(1);
            media.setHeight(1);
            media.setSize(image.length());
            chosen.add(media);
        }
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(chosen));
        settle();
    }

    /**
     * Robolectric drops the main looper's messages after each test, while the app's event bus lives
     * on in the JVM, as in one process: a message of the bus's main-thread poster dropped that way
     * left the poster waiting for it, and no later event from another thread reached a MAIN
     * subscriber. Call at a test's start: the poster gets its message again (an idle poster finds
     * nothing to do).
     */
    public static void wakeEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        Object bus = instance.get(null);
        if (bus == null) {
            return;
        }
        java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        android.os.Handler handler = (android.os.Handler) poster.get(bus);
        handler.sendMessage(handler.obtainMessage());
    }

    /**
     * The file that the stand-in serves as it is (a download) for requests to path, e.g.
     * "face/1.zip" for server().http.getUrl() + "/face/1.zip"; write its bytes.
     */
    public static File served(String path) throws IOException {
        server();
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        return file;
    }
}
