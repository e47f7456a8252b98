/*
 * Per-sport totals of time, distance and count, with the day and today's distance, as plain
 * fields.
 */
package com.alrelin.api.data.sport;

public class SportCountInfo {
    /**
     * 运动时间
     */
    public double sumCostTime;
    /**
     * 运动里程
     */
    public double sumRanges;
    /**
     * 运动次数
     */
    public int sumSportCount;
    /**
     * 属于哪一种运动 1跑步,2徒步,3骑行
     */
    public int sportType;
    /**
     * 服务器当前时间
     */
    public String today;
    public double todayRanges;
    /**
     * 最大运动距离
     */
    public double maxDistance;

    /**
     * Per-type default values: run and hike share 2000, and bike uses 5000; nothing in this class
     * reads them.
     */
    public static final double DEFAULT_RECORD_RUN = 2000D;
    public static final double DEFAULT_RECORD_HIKE = 2000D;
    public static final double DEFAULT_RECORD_BIKE = 5000D;

}
