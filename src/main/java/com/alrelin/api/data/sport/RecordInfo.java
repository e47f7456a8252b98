/*
 * One history-list entry, filled either from a JSON record or from a SportMainInfo through
 * updateWithSportInfo. Both paths use DateTimeUtils to derive the totalTime, year and data strings
 * from a raw duration and endTime. compareTo orders records by endTime, newest first.
 */
package com.alrelin.api.data.sport;

import com.alrelin.api.utils.DateTimeUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用来显示历史记录列表
 */
public class RecordInfo implements Comparable<RecordInfo>,Serializable{
    public int sportId;
    public int sportRecordID;
    public int sportType;
    public double distance;
    public long endTime;
    public String year;
    public String data;
    public String totalTime;
    public double averageSpeed;
    public long averagePace;
    public int type;
    public boolean isArgue = false;

    public RecordInfo() {
    }

    /**
     * sportId is not read here and stays 0; endTime is read once for its field and again for each
     * of the year and data strings.
     */
    public RecordInfo(JSONObject jsonObject) {
        if (jsonObject == null) return;
        sportRecordID = jsonObject.optInt("sportRecordID");
        sportType = jsonObject.optInt("sportType");
        distance = jsonObject.optDouble("distance");
        totalTime = DateTimeUtils.getHHmmssDuration(jsonObject.optInt("totalTime"));
        averageSpeed = jsonObject.optDouble("averageSpeed");
        averagePace = jsonObject.optLong("averagePace");
        endTime = jsonObject.optLong("endTime");
        year = DateTimeUtils.getYYYYMM(jsonObject.optLong("endTime"));
        data = DateTimeUtils.timeT13(jsonObject.optLong("endTime"));
        isArgue = jsonObject.optBoolean("isArgue",false);
    }

    @Override
    public int compareTo(RecordInfo recordDetail) {
        // Sorts by descending endTime: with this.endTime 100 and the other 200 it returns 1, so
        // this comes after the newer record; a null argument returns -1, so this comes first.
        if (recordDetail == null) return -1;
        return recordDetail.endTime >= endTime ? (recordDetail.endTime == endTime ? 0 : 1) : -1;
    }

    public void updateWithSportInfo(SportMainInfo info) {
        // sportRecordID and isArgue keep whatever values they already had.
        if (info == null) return;

        // The cast keeps only the low 32 bits of info.id.
        this.sportId = (int) info.id;
        this.sportType = info.sportType;
        this.distance = info.distance;
        this.totalTime = DateTimeUtils.getHHmmssDuration(info.totalTime);
        this.averageSpeed = info.averageSpeed;
        // Pace is computed here rather than taken from info: totalTime 1800 over distance 5000
        // gives 1800000 / 5000 = 360, and a distance of 0, below 0 or NaN gives 0 instead of
        // dividing.
        this.averagePace = distance > 0 ? (long) (info.totalTime * 1000L / distance) : 0;
        this.endTime = info.endTime;

        this.year = DateTimeUtils.getYYYYMM(info.endTime);
        this.data = DateTimeUtils.timeT13(info.endTime);
    }

    @Override
    public String toString() {
        return "RecordInfo{" +
                "sportId=" + sportId +
                ", sportRecordID=" + sportRecordID +
                ", sportType=" + sportType +
                ", distance=" + distance +
                '}';
    }
}
