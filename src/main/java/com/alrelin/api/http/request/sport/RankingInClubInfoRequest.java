/*
 * Requests one page of the ranking list inside a club for a sport type, date type and month. A
 * successful reply is cached so that loadCache can show the last ranking offline. The
 * three-argument constructor fills range_date with the current year and month; the four-argument
 * one takes it from the caller. start begins empty and is replaced by the server's cursor after
 * each successful reply, so later pages come from calling again on the same instance.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RankingInClubInfoRequest extends AsyncHttpRequest {

    public int sportType ;
    public int dateType;

    public long clubID ;
    /** 只有第一次的时候为空，获取下一页的时候，后端会回传start*/
    public String start = "";
    /**
     * Page size sent with every request.
     */
    int count =20;
    /**
     * Set only by getDate; the four-argument constructor leaves it null.
     */
    private Calendar mCalendar;
    /**
     * Month filter sent as range_date; getDate produces it as "<year>-MM".
     */
    public String  range_date ;

    public RankingInClubInfoRequest(int sportType, int dateType, long clubID) {
        super();
        this.sportType = sportType;
        this.dateType = dateType;
        this.clubID = clubID;
        getDate();
    }

    public RankingInClubInfoRequest(int sportType, int dateType, long clubID, String range_date) {
        super();
        this.sportType = sportType;
        this.dateType = dateType;
        this.clubID = clubID;
        this.range_date = range_date;
    }


    /**
     * Calendar.MONTH counts from zero, so one is added, and indexes below 9 get a leading zero.
     * For the fourth month, MONTH is 3, giving "04"; index 11 gives "12".
     */
    public void getDate() {
        mCalendar = Calendar.getInstance();
        String date = "";
        if (mCalendar.get(Calendar.MONTH) < 9){
            date="0"+(mCalendar.get(Calendar.MONTH) + 1);
        } else {
            date=""+(mCalendar.get(Calendar.MONTH) + 1);
        }
        KLog.d("========================这是Calender的月份======================",date);
        range_date =  mCalendar.get(Calendar.YEAR)+"-"+date;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/sport/rank/list")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("sport_type", sportType)
                .addQueryParameter("date_type", dateType)
                .addQueryParameter("club_id", clubID)
                .addQueryParameter("start", start)
                .addQueryParameter("count", count)
                .addQueryParameter("range_date", range_date).build();

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject)
            throws JSONException {
        if(response.getStatus() == 1) {
            RankingInClubInfo data = new RankingInClubInfo(rootObject);
            // After a successful reply, start holds the server's next cursor, or "0" when the
            // reply omits it.
            start = rootObject.optString("start", "0");
            response.setData(data);
        }
        // Every successful page overwrites the same entry, because the key holds neither start nor
        // range_date. Sport 1, date type 2, club 30 and user 7 give "RankingInClubInfo_1230_7".
        if(response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("RankingInClubInfo_"+sportType+dateType+clubID+"_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    /**
     * 加载缓存数据
     */
    public static RankingInClubInfo loadCache(int sportType,int dateType, long clubId) {
        // Reads the entry written by parseResponse, so the key must be built the same way. Returns
        // null on a miss, a non-object value or any parse exception.
        RankingInClubInfo rankingInClubInfo = null;
        try {
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("RankingInClubInfo_"+sportType+dateType+clubId+"_" + WJSession.sharedWJSession().getUserid());

            if(bytes != null) {
                String jsonStr = new String(bytes);
                JSONTokener jtokener = new JSONTokener(jsonStr);
                Object object = jtokener.nextValue();
                JSONObject rootObject = (JSONObject) object;
                if (rootObject != null) {
                    rankingInClubInfo = new RankingInClubInfo(rootObject);
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        return rankingInClubInfo;
    }
}
