/*
 * Fetches one period of sport statistics from the server and stores finished periods in the
 * response cache. The page sets sportType, dateType, dateFlag and userId before each execute, and
 * getRequestURL puts them in the query together with the session key. On status 1, parseResponse
 * maps the JSON into a StatsInfo for the listener and saves the raw response text under a key
 * built from the returned period, sport, date type and user, skipping the period that contains
 * today. loadCache reads such an entry back by its key.
 */
package com.alrelin.ui.sport.stats;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SportStatsRequest extends AsyncHttpRequest {
    /**
     * 运动类型
     */
    public int sportType;

    /**
     * 日期类型
     */
    public int dateType;

    /**
     * 偏移量
     */
    public int dateFlag = 0;

    public long userId = 0;

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%s/ba/sport/history?_key=%s&sport_type=%d&date_type=%d&date_flag=%d&user_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), sportType, dateType, dateFlag, userId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject obj) throws JSONException {
        if(response.getStatus() == 1) {
            StatsInfo info = JSON.toObject(obj.toString(), StatsInfo.class);
            response.setData(info);
            // An empty key marks the current period, so that period is never saved; what is stored
            // is the raw response string, which loadCache parses back.
            if(StringUtils.notEmpty(obj.toString()) && StringUtils.notEmpty(getCachePath(info))) {
                ResponseCache.shareInstance().saveToCache(getCachePath(info), response.getResponseStr().getBytes());
                KLog.i("ljq", "保存运动统计缓存：" + getCachePath(info));
            }
        }
    }

    Calendar calendar;
    // 当前周期的数据不缓存，返回空串
    private String getCachePath(StatsInfo statsInfo) {
        // Compared against the current time on every call, so a period counts as current only
        // while today falls inside it.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        switch (statsInfo.dateType) {
            case 1:
                if(calendar.get(Calendar.YEAR) == statsInfo.year &&
                        calendar.get(Calendar.WEEK_OF_YEAR) == statsInfo.weekOrMonth) {
                    return "";
                }
                return StringUtils.getString("%d_%d_SportStats_%d_%d_%d", statsInfo.year, statsInfo.weekOrMonth, statsInfo.sportType,
                        statsInfo.dateType, userId);
            case 2:
                if(calendar.get(Calendar.YEAR) == statsInfo.year &&
                        calendar.get(Calendar.MONTH) == statsInfo.weekOrMonth) {
                    return "";
                }
                return StringUtils.getString("%d_%d_SportStats_%d_%d_%d", statsInfo.year, statsInfo.weekOrMonth,
                        statsInfo.sportType, statsInfo.dateType, userId);
            case 3:
                if(calendar.get(Calendar.YEAR) == statsInfo.year) {
                    return "";
                }
                return StringUtils.getString("%d_SportStats_%d_%d_%d", statsInfo.year,
                        statsInfo.sportType, statsInfo.dateType, userId);
            case 4:
                return StringUtils.getString("all_SportStats_%d_%d_%d", statsInfo.sportType, statsInfo.dateType, userId);
            default:
                return null;
        }
    }


    /**
     * Returns null on a cache miss or a JSONException. The bytes are decoded with the platform
     * default charset, the same charset getBytes uses when parseResponse saves them.
     */
    public StatsInfo loadCache(String cachePath) {
        try {
            byte[] cache = ResponseCache.shareInstance().loadFromCache(cachePath);
            if(cache != null) {
                String cacheStr = new String(cache);
                JSONObject jobj = (JSONObject) new JSONTokener(cacheStr).nextValue();
                StatsInfo info = null;
                if(jobj != null) {
                    info = JSON.toObject(jobj.toString(), StatsInfo.class);
                }
                KLog.i("ljq", "读取运动统计缓存：" + cachePath + "成功");
                return info;
            } else {
                KLog.i("ljq", "读取运动统计缓存：" + cachePath + "，结果为空");
                return null;
            }
        } catch (JSONException e) {
            return null;
        }

    }
}
