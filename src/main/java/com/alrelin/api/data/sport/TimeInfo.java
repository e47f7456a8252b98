package com.alrelin.api.data.sport;

/**
 * Plain holder with no checks; type uses the 0/1/2 codes noted beside it.
 */
public class TimeInfo {
    public int type; // 0 没有上月  1 有上月 2下月及以后
    public String year;
    public String data;

}
