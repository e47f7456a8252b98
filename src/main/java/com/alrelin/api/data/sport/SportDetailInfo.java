/*
 * Represents one recorded track point and recycles instances through a synchronized pool that
 * holds up to 30. Instances come from obtain, fromMapLocation or fromCursor, and each of these
 * reuses a pooled object when one is free. recycle clears every field and returns the object to
 * the pool. Because only recycle zeroes an object, any field that a factory does not set stays 0.
 */
package com.alrelin.api.data.sport;

import android.database.Cursor;
import android.location.Location;

import androidx.core.util.Pools;

/**
 * 运动轨迹点信息
 */
public class SportDetailInfo {
    /**
     * Being synchronized, the pool can be used for obtain and recycle from different threads; when
     * 30 instances are already pooled, release drops the extra one for garbage collection.
     */
    private static final Pools.SynchronizedPool<SportDetailInfo> sPool = new Pools.SynchronizedPool<>(30);
    public long _id;
    public long sportMainId;/*关联主id*/
    public double latitude;/*纬度*/
    public double longitude;/*经度*/
    public double altitude;/*海拔*/
    public long timeStamp;/*时间戳*/
    public double toPreviousSpeed;/*与上个点的运动速度*/
    public double toPreviousDistance;/*与上个点的运动距离*/
    public long toPreviousCostTime;/*与上个点的运动时间*/
    public double toPreviousEnergy;/*与上个点的消耗能量*/
    public double toStartDistance;/*与起点的运动距离*/
    public long toStartCostTime;/*与起点的运动时间*/
    public double toStartUseEnergy;/*起点的运动消耗的能量*/
    public int toStartSteps;/*与起点的运动步数*/
    public int pointFlag;/*断点标识*/

    public int color;
    public double speed;


    /**
     * Only the position fields are set; the other fields hold the cleared values of a recycled
     * instance.
     */
    public static SportDetailInfo fromMapLocation(Location location){
        // The point may be a recycled instance rather than a new one.
        SportDetailInfo info = obtain();
        info.latitude = location.getLatitude();
        info.longitude = location.getLongitude();
        info.altitude = location.getAltitude();
        return info;
    }

    public static SportDetailInfo fromCursor(Cursor cursor) {
        SportDetailInfo info = SportDetailInfo.obtain();
        try {
            // getColumnIndex returns -1 for a missing column; any exception from a read is printed
            // and the point is still returned, with the fields after the failing one left at 0.
            info._id = cursor.getLong(cursor.getColumnIndex("_id"));
            info.sportMainId = cursor.getLong(cursor.getColumnIndex("sportMainId"));
            info.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
            info.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
            info.altitude = cursor.getDouble(cursor.getColumnIndex("altitude"));
            info.timeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
            info.toPreviousSpeed = cursor.getDouble(cursor.getColumnIndex("toPreviousSpeed"));
            info.toPreviousDistance = cursor.getDouble(cursor.getColumnIndex("toPreviousDistance"));
            info.toPreviousCostTime = cursor.getLong(cursor.getColumnIndex("toPreviousCostTime"));
            info.toPreviousEnergy = cursor.getDouble(cursor.getColumnIndex("toPreviousEnergy"));
            info.toStartDistance = cursor.getDouble(cursor.getColumnIndex("toStartDistance"));
            info.toStartCostTime = cursor.getLong(cursor.getColumnIndex("toStartCostTime"));
            info.toStartUseEnergy = cursor.getDouble(cursor.getColumnIndex("toStartUseEnergy"));
            info.toStartSteps = cursor.getInt(cursor.getColumnIndex("toStartSteps"));
            info.pointFlag = cursor.getInt(cursor.getColumnIndex("pointFlag"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static SportDetailInfo obtain() {
        SportDetailInfo instance = sPool.acquire();
        // An empty pool falls back to a new instance, so obtain never returns null.
        return (instance != null) ? instance : new SportDetailInfo();
    }

    /**
     * All fields are cleared. Do not use the
     * object afterwards, since obtain may hand it out again, and releasing the same instance twice
     * throws.
     */
    public void recycle() {
        // color and speed are cleared here because reset covers only the stored track fields.
        color = 0;
        speed = 0;
        reset();
        sPool.release(this);
    }

    /**
     * Zeroes every field that fromCursor loads, leaving color and speed for recycle to clear.
     */
    private void reset() {
        this._id = 0;
        this.sportMainId = 0;
        this.latitude = 0;
        this.longitude = 0;
        this.altitude = 0;
        this.timeStamp = 0;
        this.toPreviousSpeed = 0;
        this.toPreviousDistance = 0;
        this.toPreviousCostTime = 0;
        this.toPreviousEnergy = 0;
        this.toStartDistance = 0;
        this.toStartCostTime = 0;
        this.toStartUseEnergy = 0;
        this.toStartSteps = 0;
        this.pointFlag = 0;

    }
}
