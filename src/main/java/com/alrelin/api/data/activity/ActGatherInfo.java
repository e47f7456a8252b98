/*
 * Holds a gathering point and formats it for display as the time followed by the title, or by the
 * address when the title is empty.
 */
package com.alrelin.api.data.activity;

import com.alrelin.utils.StringUtils;

/**
 * 聚合地
 *
 */
public class ActGatherInfo {
    public String address; // 聚合地地址
    public String time; // 聚合时间
    public String title; // 聚合地点标题
    public int lat; // 纬度*10^6 ,可为0
    public int lng; // 经度*10^6 ,可为0

    @Override
    public String toString() {
        // Example: time "08:00", empty title and address "X" give "08:00 X"; a null time is
        // rendered as "null" by concatenation.
        String showString;
        if(StringUtils.notEmpty(title)) {
            showString = time + " " + title;
        }else {
            showString = time + " " + address;
        }

        return  showString;
    }
}
