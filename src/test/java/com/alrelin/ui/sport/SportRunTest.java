package com.alrelin.ui.sport;

import android.app.Notification;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.service.SportRecordUploadService;
import com.alrelin.service.sport.GpsStatusChecker;
import com.alrelin.service.sport.SportService;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.WJApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SportRunTest {

    private double lat = 30.0;
    private SportService service;
    private final List<ShadowMediaPlayer> voice = new ArrayList<>();

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void gpsOn() throws Exception {
        // the GPS checker is one per process; this test's application gets its own
        Field checker = GpsStatusChecker.class.getDeclaredField("sGpsStatusChecker");
        checker.setAccessible(true);
        checker.set(null, null);
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voice.add(shadow));
        Host.server().http.clearRequests();
    }

    /** The voice clips that the app has played so far, as raw resource ids. */
    private List<Integer> spoken() {
        List<Integer> clips = new ArrayList<>();
        for (ShadowMediaPlayer player : voice) {
            clips.add(player.getSourceResId());
        }
        return clips;
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The next GPS fix, 18 m north of the last one, a second later. */
    private void fix() throws InterruptedException {
        Thread.sleep(1100);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        lat += 0.00016;
        location.setLatitude(lat);
        location.setLongitude(120.0);
        location.setAccuracy(5);
        location.setSpeed(3);
        location.setBearing(10);
        location.setTime(System.currentTimeMillis());
        // the location manager passes on a fix only after the interval that the app asked for
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations()).simulateLocation(location);
        Host.settle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the sport screen: GPS found, start, countdown; returns the running sport's screen. */
    private SportingDescActivity startRun() throws Exception {
        SportMainActivity sport = SportGoalTest.openSport();
        fix();
        Host.click(sport.findViewById(R.id.tv_start_sport));
        service = Host.service(SportService.class);
        return (SportingDescActivity) Host.follow();
    }

    @Test
    public void aRunIsTimedMeasuredPausedResumedFinishedAndUploaded() throws Exception {
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://img/run\"}");
        Host.answer("ba/sport/record/upload", "{\"status\":1,\"sportRecordID\":777,\"isArgue\":false}");
        SportingDescActivity sporting = startRun();
        Host.waitFor("the countdown", service::isSporting);
        assertEquals(Arrays.asList(R.raw.girl_run_start), spoken());
        for (int i = 0; i < 3; i++) {
            fix();
        }
        Host.waitFor("distance", () -> !"0.00".equals(text(sporting, R.id.txt_distance)));
        assertNotEquals("0'00''", text(sporting, R.id.tv_pace));

        Host.click(sporting.findViewById(R.id.btn_sport_pause));
        Host.waitFor("pause", service::isPause);
        String paused = text(sporting, R.id.tv_expand_time);
        Thread.sleep(1500);
        Host.settle();
        assertEquals(paused, text(sporting, R.id.tv_expand_time));
        assertEquals(R.raw.sport_pause, (int) spoken().get(1));

        Host.click(sporting.findViewById(R.id.btn_sport_continue));
        Host.waitFor("resume", () -> !service.isPause());
        assertEquals(R.raw.sport_continue, (int) spoken().get(2));
        for (int i = 0; i < 7; i++) {
            fix();
        }
        Host.waitFor("the timer", () -> !paused.equals(text(sporting, R.id.tv_expand_time)));
        assertTrue(service.getSportInfo().distance >= 100);

        Host.click(sporting.findViewById(R.id.btn_sport_pause));
        Host.click(sporting.findViewById(R.id.btn_sport_complete));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertTrue(sporting.isFinishing());
        assertTrue(spoken().contains(R.raw.girl_exercise_to_relax));
        SportSaveAndShareActivity save = (SportSaveAndShareActivity) Host.follow();
        String km = save.getString(R.string.kilometre);
        Host.waitFor("the record", () -> text(save, R.id.tv_mileagea).endsWith(km));

        Host.click(save.findViewById(R.id.btn_save_upload));
        RecordedRequest upload = request("/ba/sport/record/upload");
        assertEquals("1", upload.fields.get("sport_type"));
        assertTrue(Double.parseDouble(upload.fields.get("distance")) >= 100);
        Host.waitFor("the share screen", () -> save.isFinishing());
        assertEquals(SportShareActivity.class, Host.follow().getClass());
    }

    @Test
    public void aRunTooShortToKeepIsDroppedWhenFinished() throws Exception {
        SportingDescActivity sporting = startRun();
        Host.waitFor("the countdown", service::isSporting);
        long id = service.getSportInfo().id;

        Host.click(sporting.findViewById(R.id.btn_sport_pause));
        Host.click(sporting.findViewById(R.id.btn_sport_complete));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));

        assertTrue(sporting.isFinishing());
        assertFalse(service.isSporting());
        assertNull(store().query(id));
        assertEquals(SportService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertNull("no save screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRunSavedOfflineIsUploadedAtTheNextStart() throws Exception {
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://img/run\"}");
        Host.answer("ba/sport/record/upload", "{\"status\":1,\"sportRecordID\":778}");
        SportingDescActivity sporting = startRun();
        Host.waitFor("the countdown", service::isSporting);
        for (int i = 0; i < 8; i++) {
            fix();
        }
        Host.waitFor("100 m", () -> service.getSportInfo().distance >= 100);
        Host.click(sporting.findViewById(R.id.btn_sport_pause));
        Host.click(sporting.findViewById(R.id.btn_sport_complete));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        SportSaveAndShareActivity save = (SportSaveAndShareActivity) Host.follow();
        String km = save.getString(R.string.kilometre);
        Host.waitFor("the record", () -> text(save, R.id.tv_mileagea).endsWith(km));
        long id = service.getSportInfo().id;

        ConnectivityManager network = (ConnectivityManager) save.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Host.click(save.findViewById(R.id.btn_save_upload));
        Host.waitFor("the offline notice", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertTrue(save.isFinishing());
        assertEquals(1, store().query(id).isFinished);
        assertEquals(0, store().query(id).isUploaded);
        assertNull(Host.first("/ba/sport/record/upload"));

        shadowOf(network).setActiveNetworkInfo(online);
        Host.startLoggedIn();
        Host.service(SportRecordUploadService.class);
        RecordedRequest upload = request("/ba/sport/record/upload");
        assertEquals("http://img/run_320x200.jpeg", upload.fields.get("club_dynamic_image"));
        Host.waitFor("the upload", () -> store().query(id).isUploaded == 1);
        assertEquals(778, store().query(id).sportRecordID);
    }

    @Test
    public void afterAPauseTheRunsSegmentsAreTimedFromTheResume() throws Exception {
        SportingDescActivity sporting = startRun();
        Host.waitFor("the countdown", service::isSporting);
        for (int i = 0; i < 6; i++) {
            fix();
        }
        Host.click(sporting.findViewById(R.id.btn_sport_pause));
        Host.waitFor("pause", service::isPause);
        Host.click(sporting.findViewById(R.id.btn_sport_continue));
        Host.waitFor("resume", () -> !service.isPause());
        for (int i = 0; i < 3; i++) {
            fix();
        }
        int segments = 0;
        for (SportDetailInfo point : WJApplication.from(RuntimeEnvironment.getApplication()).getUserComponent()
                .getSportDetailStore().getDetails(service.getSportInfo().id)) {
            if (point.pointFlag == 0) {
                segments++;
                assertTrue("a segment of " + point.toPreviousCostTime + " ms", point.toPreviousCostTime < 4000);
            }
        }
        assertEquals(7, segments);
    }

    @Test
    public void aDoubleTapSpeaksDistanceAndTimeWhereTheLocaleWritesADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            SportingDescActivity sporting = startRun();
            Host.waitFor("the countdown", service::isSporting);
            for (int i = 0; i < 3; i++) {
                fix();
            }
            Host.waitFor("distance and time", () -> service.getSportInfo().distance > 0 && service.getSportInfo().totalTime > 0);
            Host.click(sporting.findViewById(R.id.txt_distance));
            Host.click(sporting.findViewById(R.id.txt_distance));
            assertTrue(spoken().contains(R.raw.girl_you_have_already));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void tappingTheRunsNotificationOpensTheRunningSport() throws Exception {
        startRun();
        Host.waitFor("the countdown", service::isSporting);
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertNotNull("no tap action", ongoing.contentIntent);
        ongoing.contentIntent.send();
        assertEquals(SportingDescActivity.class, Host.follow().getClass());
    }

    @Test
    public void theRunsMapShowsDistanceAndTimeInTheSportFont() throws Exception {
        SportingDescActivity sporting = startRun();
        Host.waitFor("the countdown", service::isSporting);
        Host.click(sporting.findViewById(R.id.btn_map));
        SportingActivity map = (SportingActivity) Host.follow();
        for (int id : new int[] {R.id.tv_collapse_distance, R.id.tv_collapse_time}) {
            Typeface font = ((TextView) map.findViewById(id)).getTypeface();
            assertTrue(font != null && font.getStyle() == Typeface.BOLD);
        }
    }

    private static SportMainStore store() {
        return WJApplication.from(RuntimeEnvironment.getApplication()).getUserComponent().getSportMainStore();
    }

    /** The app's first request for path, running the main looper until it has come. */
    public static RecordedRequest request(String path) {
        Host.waitFor(path, () -> Host.first(path) != null);
        return Host.first(path);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
