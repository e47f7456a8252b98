package com.alrelin.ui.location;

import android.app.Activity;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.UIHelper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PlatformGeocoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    /** A place as the platform geocoder knows it. */
    static Address place(String name, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAdminArea("Zhejiang");
        a.setLocality("Hangzhou");
        a.setSubLocality("Xihu");
        a.setPostalCode("330106");
        a.setAddressLine(0, name + ", Hangzhou");
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Test
    public void placeFoundBySearchIsHandedBackToTheActivityForm() throws Exception {
        Host.answer("ba/activity/create/check", "{\"status\":1,\"check\":{\"isClubManager\":0}}");
        Activity main = Host.startLoggedIn();
        shadowOf(PlatformGeocoder.geocoder(main)).setFromLocation(Arrays.asList(
                place("Riverside Park", 30.25, 120.16), place("Old Bridge", 30.26, 120.17)));
        Host.click(main.findViewById(R.id.btn_publish));
        Activity form = Host.follow();
        Host.click(form.findViewById(R.id.location));
        Activity position = Host.follow();
        assertEquals(ActPublishPositionActivity.class, position.getClass());

        Host.click(position.findViewById(R.id.click_layout));
        AutoCompleteTextView input = position.findViewById(R.id.input_location);
        assertTrue(input.isShown());
        input.setText("Riverside");
        Host.waitFor("the suggestions", () -> input.getAdapter().getCount() == 2);
        // the user taps the first suggestion of the drop-down
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ListView places = position.findViewById(R.id.listview);
        Host.waitFor("the places", () -> places.getAdapter().getCount() == 2);
        assertTrue(position.findViewById(R.id.click_layout).isShown());

        places.performItemClick(places.getChildAt(1), 1, 1);
        Host.click(position.findViewById(R.id.group_create_position_enter_btn));
        assertTrue(position.isFinishing());
        Host.result(form, position);
        assertEquals("ZhejiangHangzhouXihuOld Bridge", ((TextView) form.findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void addressOfAnActivityPageIsShownOnTheMap() throws Exception {
        Activity main = Host.startLoggedIn();
        UIHelper.startActViewDetail(main, 601, "http://web.example/act/601");
        Activity detail = Host.follow();
        // what the activity's page does when its address is tapped
        AndroidForJs page = (AndroidForJs) shadowOf(find(detail.getWindow().getDecorView(), WebView.class))
                .getJavascriptInterface("iwejuba");
        page.actAddress("{\"lat\":30250000,\"lng\":120160000,\"address\":\"Riverside Park\"}");
        Host.settle();
        Activity location = Host.follow();
        assertEquals(LocationDetailActivity.class, location.getClass());

        AMap map = ((MapView) location.findViewById(R.id.amapView)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(30.25, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(120.16, markers.get(0).getPosition().longitude, 1e-9);
        assertTrue(markers.get(0).isInfoWindowShown());
        View bubble = map.getInfoWindowAdapter().getInfoWindow(markers.get(0));
        assertEquals("Riverside Park", ((TextView) bubble.findViewById(R.id.title)).getText().toString());
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1e-9);
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
