/*
 * Holds the stats for one period as deserialized, with Gson mapping the JSON field dateValue onto
 * weekOrMonth. StatsView reads only maxValue, which scales bar heights, and sports, the bars
 * themselves.
 */
package com.alrelin.ui.sport.stats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StatsInfo {
    public String date;
    @SerializedName("dateValue")
    public int weekOrMonth;
    public int dateType;
    public int times;
    public int distinct;
    public int maxDistinct;
    public int dateFlag;
    public double paceAvg;
    public double speedAvg;
    public int sportType;
    public ArrayList<StatsHistogramInfo> sports;
    public long ts;
    public long time;
    public int year;
    public double calories;
    public double maxValue;
}
