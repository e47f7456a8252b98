/*
 * Describes an alliance activity line and builds a one-line summary of it on demand.
 */
package com.alrelin.api.data.activity;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AllianceActInfo {
    public int actId;
    public String endCity;
    public String startCity;
    public String type;
    public String difficulty;
    public String title;
    public String time;
    public String lineUrl;
    public String tip;
    public int showTip;
    public int minLimitCount;
    public int maxLimitCount;

    private String content;

    /**
     * Built once and cached, so later changes to the fields do not show. A maxLimitCount of -1
     * reads "不限". Otherwise the count is shown with "人", e.g. max 20 and min 5 end in "20人 5人成行",
     * joined after endCity, type, difficulty and time with " | ".
     */
    public String getContent() {
        if (content == null) {
            String limitCount;
            if (maxLimitCount == -1) {
                limitCount = "不限";
            } else {
                limitCount = maxLimitCount + "人";
            }
            List<String> subList = Arrays.asList(endCity, type, difficulty, time, String.format(Locale.getDefault(), "%s %d人成行", limitCount, minLimitCount));
            content = TextUtils.join(" | ", subList);
        }
        return content;
    }
}
