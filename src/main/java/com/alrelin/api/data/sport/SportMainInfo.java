/*
 * Holds one sport session's summary, either loaded from a database row by fromCursor or filled
 * during recording and closed by finishSport. finishSport derives energy from distance through
 * calories, counts the attached track points and recalculates average speed, and it also writes
 * the total time into a given final detail point through the sport detail store. copyValue merges
 * summary numbers from one instance into another without letting zeros overwrite existing values.
 * Distances are metres and times milliseconds, so average speed comes out in metres per second.
 */
package com.alrelin.api.data.sport;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alrelin.ui.WJApplication;

import java.io.Serializable;
import java.util.List;

public class SportMainInfo implements Serializable {

    public long userID;
    public long id;// 主键id
    public long sportRecordID;// 服务器上记录的id
    public int sportType; // 运动类型
    public int pointCount; // 轨迹点数
    public double energy;// 消耗卡路里
    public long startTime;// 开始时间
    public long endTime;// 结束时间
    public String screenShot;
    public long totalTime; // 运动总（持续）时间
    public double distance; // 运动总距离(m)
    public double averageSpeed;// 平均速度 (m/s)
    public double averagePace;// 平均配速

    public double maxAltitude; // 最高海拔(m)
    public double minAltitude; // 最低海拔(m)
    public double climAltitude; // 累计上升海拔(m)
    public double maxPreviousSpeed;

    public double currentSpeed;// 当前速度

    public int isUploaded;// 是否上传:0未上传
    public int isFinished;// 是否完成：0未结束

    /**
     * Transient, so the track points are left out of Java serialization and Gson output;
     * finishSport uses only their count.
     */
    public transient List<SportDetailInfo> sportPoints;// 运动数据

    /**
     * The JSON key is totalSteps, while the field and database column are totalStep.
     */
    @SerializedName("totalSteps")
    public int totalStep; // 总步数

    /**
     * Reads columns by name; userID, screenShot, averagePace, maxPreviousSpeed, currentSpeed and
     * sportPoints are not read and keep their defaults.
     */
    public static SportMainInfo fromCursor(Cursor cursor) {
        SportMainInfo info = new SportMainInfo();
        info.id = cursor
                .getLong(cursor.getColumnIndex("id"));
        info.sportType = cursor
                .getInt(cursor.getColumnIndex("sportType"));
        info.totalTime = cursor
                .getLong(cursor.getColumnIndex("totalTime"));
        info.startTime = cursor
                .getLong(cursor.getColumnIndex("startTime"));
        info.endTime = cursor
                .getLong(cursor.getColumnIndex("endTime"));
        info.averageSpeed = cursor
                .getDouble(cursor.getColumnIndex("averageSpeed"));
        info.distance = cursor
                .getDouble(cursor.getColumnIndex("distance"));
        info.totalStep = cursor
                .getInt(cursor.getColumnIndex("totalStep"));
        info.energy = cursor
                .getDouble(cursor.getColumnIndex("energy"));

        info.pointCount = cursor
                .getInt(cursor.getColumnIndex("pointCount"));

        info.maxAltitude = cursor
                .getDouble(cursor.getColumnIndex("maxAltitude"));
        info.minAltitude = cursor
                .getDouble(cursor.getColumnIndex("minAltitude"));
        info.climAltitude = cursor
                .getDouble(cursor.getColumnIndex("climAltitude"));

        info.sportRecordID = cursor
                .getLong(cursor.getColumnIndex("sportRecordID"));

        info.isFinished = cursor
                .getInt(cursor.getColumnIndex("isFinished"));
        info.isUploaded = cursor
                .getInt(cursor.getColumnIndex("isUploaded"));
        // A stored average speed of zero is rebuilt from distance and time when time is positive,
        // e.g. 5000 m over 1,800,000 ms gives about 2.78 m/s; with zero time it stays 0.
        if (info.averageSpeed == 0) {
            if (info.totalTime > 0) {
                info.averageSpeed = info.distance * 1000 / info.totalTime;
            }
        }
        return info;
    }

    /**
     * 运动结束
     */
    public void finishSport(int isFinished, SportDetailInfo info) {
        this.isFinished = isFinished; // 结束运动
        // 在结束运动时校准速度
        this.endTime = System.currentTimeMillis();

        // 卡路里校准
        double calories = calories(distance, sportType);

        // When a final detail point is given, its elapsed time is set to the session total and
        // saved back, so the last track point agrees with the summary.
        if (info != null) {
            // 校准totalTime
            info.toStartCostTime = totalTime;
            WJApplication.from(WJApplication.getAppContext()).getUserComponent()
                    .getSportDetailStore().update(info);
        }

        this.energy = calories;
        int sportPointCount = sportPoints == null ? 0 : sportPoints.size();
        this.pointCount = sportPointCount;
        if (totalTime > 0) {
            this.averageSpeed = this.distance * 1000 / totalTime;
        }

    }

    /**
     * Throws on a null argument. Time, distance, steps and energy are copied only when positive,
     * and altitudes and pace only when nonzero, so zeros in from leave the target unchanged; other
     * fields are not copied.
     */
    public static void copyValue(SportMainInfo from, SportMainInfo to) {
        if (from == null || to == null) {
            throw new RuntimeException("from == null || to == null");
        }

        if (from.totalTime > 0) {
            to.totalTime = from.totalTime;
        }
        if (from.distance > 0) {
            to.distance = from.distance;
        }
        if (from.totalStep > 0) {
            to.totalStep = from.totalStep;
        }
        if (from.energy > 0) {
            to.energy = from.energy;
        }
        if (from.maxAltitude != 0) {
            to.maxAltitude = from.maxAltitude;
        }
        if (from.minAltitude != 0) {
            to.minAltitude = from.minAltitude;
        }
        if (from.climAltitude != 0) {
            to.climAltitude = from.climAltitude;
        }
        if (from.averagePace != 0) {
            to.averagePace = from.averagePace;
        }
    }

    /**
     * Estimates kcal from distance in metres: type 3 uses 0.063 per metre (10000 m gives 630),
     * type 2 uses 0.05 (500), and any other type 0.075 (750).
     */
    public static double calories(double distance, int sportType) {
        if (sportType == 3) {
            // 骑行60x1.05x公里数(kcal)
            return distance * 60 * 1.05 / 1000;
        } else if (sportType == 2) {
            // 距离x50
            return 50 * distance / 1000;
        } else {
            // 距离x75
            return 75 * distance / 1000;
        }
    }

}
