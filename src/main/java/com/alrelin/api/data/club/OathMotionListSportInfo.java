package com.alrelin.api.data.club;

/**
 * Type 1 is a month header that holds only year. Type 2 is a sport record.
 */
public class OathMotionListSportInfo {

    //item类型
    public int type;
    //运动记录ID
    public int sportRecordID;
    //运动类型
    public int sportType;
    //距离 单位：米
    public int distance;

    //总时长  单位：毫秒
    public long totalTime;

    public long MytotalTime;
    //平均速度
    public String averageSpeed;
    //结束时间 时间戳
    public long endTime;
    //年月
    public String year;
    public String data;
}
