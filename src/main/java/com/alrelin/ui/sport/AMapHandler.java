/*
 * Draws a sport route on an AMap map and keeps the markers and overlays around it. A finished
 * record goes through onLoadSportResult: it covers the map with polygons, draws per-point gradient
 * lines through parseColorLine and drawColorLine, and adds kilometre, start and end markers. A
 * live or resumed session goes through resumeSportRecord and drawLine, which split points by
 * pointFlag into runs for updatePath(List, boolean). updatePath(Location) extends the line one fix
 * at a time. These paths share mLatLngBounds, mOptions, mPolyline and the previous-point fields,
 * so each continues where another stopped, and movePathToCenter frames everything the bounds have
 * collected.
 */
package com.alrelin.ui.sport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alrelin.R;
import com.alrelin.api.data.sport.PaceDetail;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.sport.Location;
import com.alrelin.ui.WJApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AMapHandler {

    public final AMap aMap;
    /**
     * Collects every point drawn by any path method and is never reset, so later framing also
     * covers points from earlier calls.
     */
    private LatLngBounds.Builder mLatLngBounds = new LatLngBounds.Builder();

    private Marker mStartMarker;
    private Marker mPositionMarker;

    /**
     * Options of the polyline currently being extended; null means the next point starts a new
     * line.
     */
    private PolylineOptions mOptions;
    private Polyline mPolyline;
    /**
     * Last fix seen by updatePath(Location); its pointFlag decides whether the next fix continues
     * this line or starts a new one.
     */
    private Location mPrePoint;
    private Polygon mMapMask;
    /**
     * Opaque gray square created by onLoadSportResult; it stays hidden until setMapVisible(true).
     */
    private Polygon whiteLayout;
    private float lineWidth;


    /*公里数标识点对象*/
    private List<Marker> kiloMeterPoints;

    private boolean kmShow = true;
    private boolean mapShow = true;


    /**
     * Last point drawn by the list-based paths; updatePath(List, boolean) joins a new run to it
     * when the flags differ.
     */
    private SportDetailInfo mPreLocationPoint;

    /**
     * Polylines added by updatePath(List, boolean), kept so resumeSportRecord can remove them
     * before redrawing.
     */
    private List<Polyline> sportLines = new LinkedList<>();

    public AMapHandler(AMap map, Context context) {
        this.aMap = map;
        // Fallback width in pixels when the context is not an Activity; with an Activity the width
        // is 5 dp, for example 15 px at density 3.
        lineWidth = 10;
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            lineWidth = 5 * dm.density;
        }

        initMap();
    }

    private void initMap() {
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setLogoPosition(0);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        /*地图类型 地图类型，支持正常地图、卫星地图、黑夜地图、导航地图、公交地图、 空白底图*/
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        /*设置地图缩放级别*/
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }


    public void movePathToCenter() {
        if (mLatLngBounds == null) {
            return;
        }
        // Any exception from building the bounds or moving the camera is dropped, and the camera
        // stays where it was.
        try {
            // The padding keeps the ends of the route away from the screen edges.
            int padding = WJApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_70);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds.build(), padding));
        }
        catch (Exception e){}
    }

    public void onLoadSportResult(SportRecordInfo result) {
        if (result == null || result.sportMainInfo == null) {
            return;
        }
        List<SportDetailInfo> sportPoints = result.sportMainInfo.sportPoints;
        if (sportPoints == null || sportPoints.size() == 0) {
            return;
        }
        // Both polygons are centered on the first point and span 20 degrees each way, so they
        // cover the whole area the route can reach.
        SportDetailInfo startPoint = sportPoints.get(0);
        LatLng latLng = new LatLng(startPoint.latitude, startPoint.longitude);
        whiteLayout = aMap.addPolygon(createPolygonOptions(latLng, Color.parseColor("#c2c2c2")));
        whiteLayout.setVisible(false);
        // The mask is shared with setStartMarker and moveCameraToLocation, so each handler creates
        // it only once.
        if (mMapMask == null) {
            mMapMask = aMap.addPolygon(createPolygonOptions(latLng, Color.parseColor("#2e000000")));
        }

        parseColorLine(sportPoints);

        if (result.paceDetails != null && result.paceDetails.size() > 0) {
            if (kiloMeterPoints == null) {
                kiloMeterPoints = new ArrayList<>(result.paceDetails.size());
            }
            // Thins out kilometre markers on long records. For example, a distance of 60 gives
            // step 5, so only points with kmCount 5, 10, 15 and so on get a marker; below 25 every
            // point gets one.
            int step = 1;
            if (result.distance >= 250) {
                step = 15;
            } else if (result.distance >= 200) {
                step = 10;
            } else if (result.distance >= 50) {
                step = 5;
            } else if (result.distance >= 25) {
                step = 2;
            }
            // Each marker is a bitmap with its kmCount drawn on it. mPositionOptions is
            // overwritten on every pass and is replaced again by the end-marker options below.
            int size = result.paceGpsPoints.size();
            for (int i = 0; i < size; i++) {
                PaceDetail paceGpsPoint = result.paceGpsPoints.get(i);
                if (step == 1 || paceGpsPoint.kmCount % step == 0) {
                    BitmapDescriptor bitmapDescriptor = createKiloMeterBitmap(paceGpsPoint);
                    mPositionOptions = new MarkerOptions().position(paceGpsPoint.latLng).icon(bitmapDescriptor);
                    Marker kiloMeterMarker = aMap.addMarker(mPositionOptions);
                    kiloMeterPoints.add(kiloMeterMarker);
                }
            }
        }


        setStartMarker(new LatLng(startPoint.latitude, startPoint.longitude));

        // The last point gets the end icon. It is stored in mPositionMarker, so a later
        // setCurrentPositionMarker call replaces it.
        SportDetailInfo endPoint = sportPoints.get(sportPoints.size() - 1);
        LatLng endLatLng = new LatLng(endPoint.latitude, endPoint.longitude);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_sport_end);
        mPositionOptions = new MarkerOptions().position(endLatLng).icon(descriptor);
        mPositionMarker = aMap.addMarker(mPositionOptions);

        movePathToCenter();
    }


    /**
     * Redraws a resumed session from scratch. The earlier run polylines are removed, and mOptions
     * and mPreLocationPoint are cleared so drawLine starts a fresh line instead of extending the
     * old one. The start marker is added only if none exists yet.
     */
    public void resumeSportRecord(List<SportDetailInfo> infos) {//绘制运动记录线
        if (infos == null || infos.size() == 0)
            return;
        SportDetailInfo startPoint = infos.get(0);

        if (mStartMarker == null) {
            setStartMarker(new LatLng(startPoint.latitude, startPoint.longitude));
        }
        for (Polyline line : sportLines) {
            if (line != null) {
                line.remove();
            }
        }
        sportLines.clear();

        mOptions = null;
        mPreLocationPoint = null;
        drawLine(infos);

        if (mPositionMarker != null) {
            mPositionMarker.remove();
        }

        // Existing options are reused, so the position marker keeps whatever icon they already
        // carry; the my-position icon is set only when no options exist yet.
        if (mPositionOptions == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_sport_my_position);
            mPositionOptions = new MarkerOptions().icon(descriptor);
        }

        SportDetailInfo lastPoint = infos.get(infos.size() - 1);

        LatLng lastLatLng = new LatLng(lastPoint.latitude, lastPoint.longitude);
        mPositionOptions = mPositionOptions.position(lastLatLng);
        mPositionMarker = aMap.addMarker(mPositionOptions);

        movePathToCenter();

    }

    /**
     * Splits the points into runs of equal pointFlag and passes each run to updatePath(List,
     * boolean); a run whose points have pointFlag 1 is dotted. For example, flags 0,0,1,1,0 give a
     * solid [0,0], a dotted [1,1] and a solid [0]. The first point's pointFlag is overwritten with
     * 0 on the caller's object.
     */
    public void drawLine(List<SportDetailInfo> infos) {
        if (infos == null || infos.size() == 0)
            return;
        SportDetailInfo startPoint = infos.get(0);
        if (mStartMarker == null) {
            setStartMarker(new LatLng(startPoint.latitude, startPoint.longitude));
        }
        int index = 0;
        SportDetailInfo prePoint = null;
        List<SportDetailInfo> colorInfo = new LinkedList<>();

        /*for all in List<> infos */
        for (SportDetailInfo info : infos) {
            LatLng latLng = new LatLng(info.latitude, info.longitude);
            // Every point widens the camera bounds, whether it is drawn solid or dotted.
            mLatLngBounds.include(latLng);
            if (index == 0) {
                colorInfo.add(info);
                info.pointFlag = 0;
            } else {
                if (prePoint.pointFlag != info.pointFlag) {
                    boolean isDotted = prePoint.pointFlag == 1;
                    updatePath(colorInfo, isDotted);
                    colorInfo = new LinkedList<>();
                }
                colorInfo.add(info);
            }
            ++index;
            prePoint = info;
        }
        // The loop only flushes a run when the flag changes, so the final run is drawn here.
        SportDetailInfo lastPoint = infos.get(infos.size() - 1);
        updatePath(colorInfo, lastPoint.pointFlag == 1);
        mPreLocationPoint = lastPoint;

        // Copies the last point into mPrePoint so that later updatePath(Location) calls continue
        // from it.
        mPrePoint = new Location();
        mPrePoint.setLat(lastPoint.latitude);
        mPrePoint.setLng(lastPoint.longitude);
        mPrePoint.pointFlag = lastPoint.pointFlag;
    }

    /*被 onLoadSportResult() 调用*/
    public void parseColorLine(List<SportDetailInfo> infos) {
        if (infos == null || infos.size() == 0)
            return;
        // Splits runs like drawLine, but draws each run directly through drawColorLine and leaves
        // mOptions and mPolyline untouched. When the flag changes, the previous point also starts
        // the new run, so adjacent runs meet without a gap.
        int index = 0, color = 0;
        SportDetailInfo prePoint = null;
        List<SportDetailInfo> colorInfo = new LinkedList<>();
        for (SportDetailInfo info : infos) {
            LatLng latLng = new LatLng(info.latitude, info.longitude);
            mLatLngBounds.include(latLng);
            if (index == 0) {
                colorInfo.add(info);
                info.pointFlag = 0;
            } else {
                if (prePoint.pointFlag != info.pointFlag) {
                    boolean isDotted = prePoint.pointFlag == 1;
                    if (isDotted) {
                        drawColorLine(colorInfo, true, 0);
                    } else {
                        drawColorLine(colorInfo, false, color);
                    }
                    colorInfo = new LinkedList<>();
                    colorInfo.add(prePoint);
                }
                // Holds the color of the latest point; it is passed only for solid runs, and the
                // solid branch of drawColorLine reads each point's own color.
                color = info.color;
                colorInfo.add(info);
            }
            ++index;
            prePoint = info;
        }
        SportDetailInfo lastPoint = infos.get(infos.size() - 1);
        drawColorLine(colorInfo, lastPoint.pointFlag == 1, color);
        // Lets later updatePath(List, boolean) calls join onto the end of this route.
        mPreLocationPoint = lastPoint;
    }


    /*parseColorLine 调用*/
    private void drawColorLine(List<SportDetailInfo> colorInfo, boolean isDotted, int color) {
        if (colorInfo == null || colorInfo.size() == 0) {
            return;
        }
        // Dotted runs use the uniform gray dashed style. Solid runs get a gradient with one color
        // value per point, in the same order as the coordinates. Both are drawn at zIndex 5, above
        // the polygons at 2, and neither is added to sportLines.
        if (isDotted) {
            PolylineOptions options = createLineOption(true);
            List<LatLng> latLngList = new ArrayList<>(colorInfo.size());
            for (SportDetailInfo info : colorInfo) {
                LatLng latLng = new LatLng(info.latitude, info.longitude);
                latLngList.add(latLng);
            }
            options.addAll(latLngList);
            aMap.addPolyline(options);
        } else {
            PolylineOptions options = new PolylineOptions();
            options.width(lineWidth);
            options.zIndex(5);

            List<Integer> valueList = new ArrayList<>(colorInfo.size());
            for (SportDetailInfo info : colorInfo) {
                LatLng latLng = new LatLng(info.latitude, info.longitude);
                options.add(latLng);
                valueList.add(info.color);
            }
            options.colorValues(valueList);
            options.useGradient(true);
            aMap.addPolyline(options);
        }
    }


    /**
     * Appends one live fix. If the flag is unchanged, the old polyline is removed and re-added
     * from the grown mOptions, so each run shows as a single line. If the flag changed, new
     * options start at the previous fix, which leaves the old run on the map and joins the two.
     */
    public void updatePath(Location location) {
        if (location == null)
            return;

        if (mStartMarker == null) {
            setStartMarker(new LatLng(location.lat, location.lng));
        }

        if (mPrePoint != null && mOptions != null) {
            if (mPrePoint.pointFlag != location.pointFlag) {
                LatLng preLatLng = new LatLng(mPrePoint.lat, mPrePoint.lng);
                mOptions = createLineOption(location.pointFlag == 1);
                mOptions.add(preLatLng);
            } else {
                if (mPolyline != null) {
                    mPolyline.remove();
                }
            }
        } else {
            // The first fix after construction, or after mOptions was cleared, always starts a
            // solid line whatever its flag.
            mOptions = createLineOption(false);
        }
        mPrePoint = location;
        LatLng latLng = new LatLng(location.lat, location.lng);
        mOptions.add(latLng);
        mLatLngBounds.include(latLng);
        mPolyline = aMap.addPolyline(mOptions);
    }

    /*被 drawLine() 调用*/
    public void updatePath(List<SportDetailInfo> linePoints, boolean isDotted) {

        // Appends a run to the shared line state. If its first point has the same flag as
        // mPreLocationPoint, the current polyline is replaced by one drawn from the extended
        // options. Otherwise new options start at mPreLocationPoint so the runs touch. In both
        // cases the new polyline is added to sportLines.
        if (linePoints == null || linePoints.size() == 0)
            return;
        List<LatLng> latLngList = new LinkedList<>();

        if (mPreLocationPoint != null && mOptions != null) {

            if (linePoints.get(0).pointFlag == mPreLocationPoint.pointFlag) {
                if (mPolyline != null) {
                    mPolyline.remove();
                }
            } else {
                mOptions = createLineOption(isDotted);
                latLngList.add(new LatLng(mPreLocationPoint.latitude, mPreLocationPoint.longitude));
            }
        } else {
            mOptions = createLineOption(isDotted);
        }
        for (SportDetailInfo location : linePoints) {
            LatLng latLng = new LatLng(location.latitude, location.longitude);
            latLngList.add(latLng);
        }

        // Stored before drawing so the next run joins onto this run's last point.
        mPreLocationPoint = linePoints.get(linePoints.size() - 1);
        mOptions.addAll(latLngList);
        mPolyline = aMap.addPolyline(mOptions);
        sportLines.add(mPolyline);
    }


    /**
     * Passing true shows the gray cover polygon over the base map. Calls made before
     * onLoadSportResult are ignored and leave mapShow unchanged.
     */
    public void setMapVisible(boolean b) {

        if (whiteLayout == null) {
            return;
        }
        mapShow = b;
        whiteLayout.setVisible(b);
    }


    public void setKileMeterPointsVisible(boolean isVisible) {
        if (kiloMeterPoints == null || kiloMeterPoints.size() == 0) {
            return;
        }
        for (Marker marker : kiloMeterPoints) {
            // kmShow changes only when markers exist, so with no markers isKmShow keeps its
            // previous value.
            kmShow = isVisible;
            marker.setVisible(isVisible);
        }
    }


    public boolean isKmShow() {
        return kmShow;
    }


    public boolean isMapShow() {
        return mapShow;
    }


    /**
     * Replaces the position marker and pans to it while keeping the current zoom.
     */
    public void setCurrentPositionMarker(SportDetailInfo info) {
        if (info == null) {
            return;
        }
        LatLng latLng = new LatLng(info.latitude, info.longitude);
        if (mPositionMarker != null) {
            mPositionMarker.remove();
        }
        if (mPositionOptions == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_sport_my_position);
            mPositionOptions = new MarkerOptions().icon(descriptor);
        }
        mPositionOptions.position(latLng);
        mPositionMarker = aMap.addMarker(mPositionOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Works like the SportDetailInfo overload but leaves the camera where it is.
     */
    public void setCurrentPositionMarker(Location info) {
        if (info == null) {
            return;
        }
        LatLng latLng = new LatLng(info.lat, info.lng);
        if (mPositionMarker != null) {
            mPositionMarker.remove();
        }
        if (mPositionOptions == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_sport_my_position);
            mPositionOptions = new MarkerOptions().icon(descriptor);
        }
        mPositionOptions.position(latLng);
        mPositionMarker = aMap.addMarker(mPositionOptions);
    }


    public Marker getPositionMarker() {
        return mPositionMarker;
    }

    /*被 onLoadSportResult() resumeSportRecord()调用*/
    public void setStartMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Every call creates the mask if it is missing and zooms to 16. Only the first call adds
        // the start marker and centers on it; later calls keep the original marker.
        if (mMapMask == null) {
            mMapMask = aMap.addPolygon(createPolygonOptions(latLng, Color.parseColor("#2e000000")));
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        if (mStartMarker != null) {
            return;
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_sport_start);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
        mStartMarker = aMap.addMarker(options);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void moveCameraToLocation(LatLng latLng) {
        // Zooms to 15 and centers on latLng. A null latLng throws from createPolygonOptions while
        // the mask is still missing.
        if (mMapMask == null) {
            mMapMask = aMap.addPolygon(createPolygonOptions(latLng, Color.parseColor("#2e000000")));
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }


    /**
     * Shared by the end, kilometre and position markers; the position-marker methods reuse
     * whatever was set last.
     */
    private MarkerOptions mPositionOptions;


    /*“三个创建”之一*/
    private PolylineOptions createLineOption(boolean isDotted) {
        // Dotted lines are gray; solid lines use a fixed green.
        return new PolylineOptions().
                zIndex(5).
                width(lineWidth).
                color(isDotted ? Color.GRAY : Color.parseColor("#3dd1a5")).
                setDottedLine(isDotted);
    }


    /*“三个创建”之一*/
    private PolygonOptions createPolygonOptions(LatLng startLatLng, int color) {
        // Builds a square reaching 20 degrees of latitude and longitude each way from the point,
        // with no outline and zIndex 2 so route lines at 5 draw over it. For example, a point at
        // 30, 120 gives corners spanning 10 to 50 and 100 to 140. A null point throws.
        if (startLatLng == null)
            throw new RuntimeException("latLng == null");
        List<LatLng> latLngs = new ArrayList<>();

        latLngs.add(new LatLng(startLatLng.latitude + 20, startLatLng.longitude + 20));
        latLngs.add(new LatLng(startLatLng.latitude + 20, startLatLng.longitude - 20));
        latLngs.add(new LatLng(startLatLng.latitude - 20, startLatLng.longitude - 20));
        latLngs.add(new LatLng(startLatLng.latitude - 20, startLatLng.longitude + 20));

        return new PolygonOptions().addAll(latLngs).zIndex(2).fillColor(color).strokeWidth(0);
    }

    private BitmapDescriptor createKiloMeterBitmap(PaceDetail drawable) {
        // Draws the kilometre number centered on the marker icon. The text size is 13 times
        // getFontRate for counts below 100 and 10 times it for larger counts; with a rate of 2.25,
        // kmCount 5 gets size 29.25. The baseline is derived from the icon's width, not its
        // height.
        String drawableText = String.valueOf(drawable.kmCount);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        if (drawable.kmCount >= 100) {
            paint.setTextSize(10f * getFontRate());
        } else {
            paint.setTextSize(13f * getFontRate());
        }
        Bitmap icon = BitmapFactory.decodeResource(WJApplication.getAppContext().getResources(),
                R.drawable.ic_kilometer_marker);
        Bitmap bm = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.TRANSPARENT);

        // Centers the text horizontally by halving the space left after its measured width.
        float drawabletextX = (icon.getWidth() - paint.measureText(drawableText)) / 2;
        float drawabletextY =
                (icon.getWidth() + (drawable.kmCount >= 100 ? 13 * getFontRate() : 16 * getFontRate())) / 2 - 2;
        canvas.drawBitmap(icon, 0, 0, paint);
        canvas.drawText(drawableText, drawabletextX, drawabletextY, paint);
        canvas.save();
        canvas.restore();
        return BitmapDescriptorFactory.fromBitmap(bm);
    }


    public static float getFontRate() {
        DisplayMetrics dm = WJApplication.getAppContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Scales against a 480-pixel-wide screen: a width of 1080 gives 2.25, and a width of 480
        // gives 1.
        return screenWidth / 480.f;
    }


}
