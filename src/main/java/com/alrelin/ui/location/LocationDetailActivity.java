/*
 * Shows one read-only location on an AMap map, with a marker whose info window shows the given
 * address. Bundler fills the lat, lng and address arguments; onCreate then either centers the map
 * on them or closes the screen. The lifecycle overrides forward each call to the MapView.
 */
package com.alrelin.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class LocationDetailActivity extends WJBaseActivity {
    private MapView mapView;
    private AMap    mAMap;

    /**
     * The coordinates arrive scaled by one million, as in the picker screen, and are divided by
     * 1e6 before use.
     */
    @Arg double lng, lat;
    @Arg String address;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the fields are read below.
        Bundler.inject(this);
        setContentView(R.layout.activity_location_detail);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle("查看地理位置");

        mapView = (MapView) findViewById(R.id.amapView);
        // MapView needs onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);

        mAMap = mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.setInfoWindowAdapter(adapter);

        // A zero in either coordinate counts as no location, so the screen closes instead of
        // showing an empty map.
        if (lat != 0 && lng != 0) {
            locationPosition();
        } else {
            finish();
        }
    }

    protected AMap.InfoWindowAdapter adapter = new AMap.InfoWindowAdapter() {
        @Override public View getInfoWindow(Marker marker) {
            // Markers without a title get no custom window view.
            if (StringUtils.isEmpty(marker.getTitle()))
                return null;
            View view = getLayoutInflater().inflate(R.layout.view_location_detail_anchor, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(marker.getTitle());
            return view;
        }

        @Override public View getInfoContents(Marker marker) {
            return null;
        }
    };

    private void locationPosition() {
        // E.g. a lat of 31230416 becomes 31.230416 degrees.
        LatLng position = new LatLng(lat * 1.0 / 1e6, lng * 1.0 / 1e6);
        float zoom = mAMap.getCameraPosition().zoom;
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        // The zoom is raised to at least 18, while a closer current zoom is kept.
        if (zoom < 18)
            zoom = 18;
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mark);
        markerOptions.title(address).icon(bitmapDescriptor).position(position);
        Marker marker = mAMap.addMarker(markerOptions);
        // The window opens only for a non-empty address, which matches the adapter building no
        // view for an empty title.
        if (StringUtils.notEmpty(address)) {
            marker.showInfoWindow();
        }

    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
