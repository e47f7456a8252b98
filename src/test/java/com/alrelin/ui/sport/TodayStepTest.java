package com.alrelin.ui.sport;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.standin.RecordedRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayStepTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    /** The phone's step detector, which the step service listens to. */
    private static Sensor stepSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /** Steps at a walker's pace: the detector drops steps less than 300 ms apart. */
    private static void walk(Sensor sensor, int steps) throws InterruptedException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < steps; i++) {
            Thread.sleep(310);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{1f}).build());
        }
        Host.settle();
    }

    private static TodayStepActivity openTodaySteps(Activity main) {
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.fl_taday_step));
        return (TodayStepActivity) Host.follow();
    }

    private static String text(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stepsCountedByTheServiceShowWithTheTrendAndAreUploaded() throws Exception {
        Host.answer("ba/sport/user/step/detail", "{\"status\":1,\"topRecord\":8000,\"stepRecord\":"
                + "[{\"x\":\"2024-05-01\",\"y\":\"3000\"},{\"x\":\"2024-05-02\",\"y\":\"2\"}]}");
        Host.answer("ba/sport/step/count/save", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        Sensor sensor = stepSensor();
        StepService service = Host.service(StepService.class);
        walk(sensor, 12);
        assertEquals(12, service.getTodaySteps());

        TodayStepActivity steps = openTodaySteps(main);
        RecordedRequest save = SportRunTest.request("/ba/sport/step/count/save");
        assertTrue(save.fields.get("date_counts"), save.fields.get("date_counts").endsWith("_12"));
        Host.waitFor("trend", () -> "8000".equals(text(steps, R.id.tv_step_count_bottom)));
        assertEquals("12", text(steps, R.id.tv_step_count));

        walk(sensor, 3);
        assertEquals("15", text(steps, R.id.tv_step_count));
    }

    @Test
    public void aHigherCountOfTheServerForTodayIsTakenOverByTheService() throws Exception {
        Host.answer("ba/sport/user/step/detail", "{\"status\":1,\"topRecord\":20,"
                + "\"stepRecord\":[{\"x\":\"2024-05-02\",\"y\":\"30\"}]}");
        Activity main = Host.startLoggedIn();
        Sensor sensor = stepSensor();
        StepService service = Host.service(StepService.class);
        walk(sensor, 1);

        TodayStepActivity steps = openTodaySteps(main);
        Host.waitFor("trend", () -> "30".equals(text(steps, R.id.tv_step_count)));
        assertEquals(30, service.getTodaySteps());
    }
}
