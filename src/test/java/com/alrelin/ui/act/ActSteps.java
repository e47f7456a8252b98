package com.alrelin.ui.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.Host.last;

/** The steps of the activity jobs' tests: the device's position, sub-screens' results, what the app sent and showed. */
final class ActSteps {

    private ActSteps() {
    }

    /** The platform geocoder, knowing one place, West Lake in the city set, for every position. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static String city = "Hangzhou";

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setFeatureName("West Lake");
            address.setAddressLine(0, "1 Lake Road, " + city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** The device reports a GPS fix in city. */
    static void feedLocation(String city) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CityGeocoder.city = city;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        Host.settle();
    }

    /** Waits for a request for path sent after the requests counted in before, and returns it. */
    static RecordedRequest next(String path, int before) {
        Host.waitFor(path, () -> count(path) > before);
        return last(path);
    }

    static int count(String path) {
        return Host.requests(path).size();
    }

    /** The text of the toast shown last. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup;
    }

    private static ShadowActivity.IntentForResult asked;

    /** Starts the screen that caller asked a result of. */
    static Activity forResult(Activity caller) {
        asked = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no screen asked for a result", asked);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Host.launch(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result that the finished callee set back to caller, as the system does. */
    static void deliver(Activity caller, Activity callee) {
        Host.settle();
        assertTrue("the screen did not close", callee.isFinishing());
        shadowOf(caller).receiveResult(asked.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Host.settle();
    }
}
