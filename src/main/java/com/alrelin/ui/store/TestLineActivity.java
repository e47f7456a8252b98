/*
 * Test screen: the go button parses the number in et_sportId and opens the sport record screen for
 * that id with a fixed sample user. Separate helpers set up an AMap view and draw a track read
 * from the asset map_test.json. The lifecycle overrides forward to mMapView only when it exists,
 * since it stays null until initMapView runs.
 */
package com.alrelin.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.sport.AMapHandler;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.UIHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestLineActivity extends WJBaseActivity {
    MapView mMapView;
    private AMap aMap;
    private AMapHandler mMapHandler;
    private EditText et;
    private Button btn;
    private Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        ctx = this;
        et = (EditText) findViewById(R.id.et_sportId);

        btn = (Button) findViewById(R.id.btn_go);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is parsed as an int and widened to long for the id.
                long sprotId = NumberUtils.parseInt(et.getText().toString());
                // A fixed sample user is built and passed along with the id.
                UserInfo user = new UserInfo();
                user.nick = "临时测试";
                user.avatar = "http://img.cdn.example/g3/M00/60/BA/wKgBEFagiemALGzgAAAlU7NfiHI914.jpg";
                user.num = 1314212;

                UIHelper.startSportRecordActivity(ctx, 2, sprotId, user);
            }
        });
    }

    /**
     * Takes the activity's saved state because MapView.onCreate needs it. aMap and mMapHandler
     * wrap the same map: one moves the camera, the other draws lines.
     */
    private void initMapView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mMapHandler = new AMapHandler(mMapView.getMap(), this);
    }

    /**
     * Joins the asset's lines into one string, dropping line breaks, then expects
     * {"data":{"gps":[{"lat":..,"lon":..}]}}. Any failure, such as a missing asset or a missing
     * data or gps key leading to a null pointer, is caught and printed, and nothing is drawn.
     */
    private void initLookupfrog() {
        try {
            InputStream is = getResources().getAssets().open("map_test.json");
            String jsonStr = "";
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                jsonStr += line;
            }
            is.close();

            JSONObject json = new JSONObject(jsonStr);
            json = json.optJSONObject("data");
            JSONArray array = json.optJSONArray("gps");
            final List<SportDetailInfo> points = new ArrayList<SportDetailInfo>(array.length());
            final LatLngBounds.Builder mLatLngBounds = new LatLngBounds.Builder();
            CoordinateConverter converter = new CoordinateConverter(this);
            // The converter is set to GPS input once and reused: each point goes in with coord and
            // comes back with convert, so stored points and bounds are in the map's coordinate
            // system.
            converter.from(CoordinateConverter.CoordType.GPS);
            for (int i = 0; i< array.length(); i++) {
                JSONObject item = array.optJSONObject(i);

                SportDetailInfo info = new SportDetailInfo();
                converter.coord(new LatLng(item.optDouble("lat"), item.optDouble("lon")));
                LatLng tempLatLng = converter.convert();
                info.latitude = tempLatLng.latitude;
                info.longitude = tempLatLng.longitude;
                points.add(info);
                mLatLngBounds.include(new LatLng(info.latitude, info.longitude));
            }

            // Drawing and the camera move are posted to the main thread; the 20 passed to
            // newLatLngBounds is the padding in pixels around the track.
            ThreadPool.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    mMapHandler.drawLine(points);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds.build(), 20));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMapView is set only by initMapView, so each lifecycle forward checks it for null first.
        if(mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
