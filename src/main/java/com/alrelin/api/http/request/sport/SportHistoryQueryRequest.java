/*
 * Queries a club's sport history list for one sport type and time window, paging by a start cursor
 * that the server returns. Callers set the window with setTime before the request runs. On a
 * successful response, parseResponse replaces start with the server's next value, so the same
 * instance can fetch the following page. loadCache is a static path that rebuilds a
 * RankingInClubInfo from bytes stored under a key made of type, club, current user and window.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
历史记录的查询
 */
public class SportHistoryQueryRequest extends AsyncHttpRequest{
    int count = 20;
    //sport_type=1跑步、2徒步、3骑行
    public  int sportType;
    public  long clubID;
    public  String start;
    private String beginTime;
    private String endTime;

    public void setTime(String beginTime,String endTime){
        this.beginTime=beginTime;
        this.endTime=endTime;
    }

    public SportHistoryQueryRequest(int sportType,long clubID){
        this.sportType=sportType;
        this.clubID=clubID;

    }
    @Override
    public String getRequestURL() {
        // A null beginTime, endTime or start is formatted as the text null, because %s prints null
        // for a null argument.
        return String.format(Locale.US,"%s/ba/sport/history/list?_key=%s&sport_type=%d&club_id=%d&begin_time=%s&end_time=%s&start=%s"
                , HOST, WJSession.sharedWJSession().getKey(),sportType,clubID,
                beginTime,endTime,start);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject value) throws JSONException {
        int errno=response.getStatus();
        if(errno!=1) return;

        RankingInClubInfo rankingInClubInfo=new RankingInClubInfo(value);
        start = value.optString("start");
        response.setData(rankingInClubInfo);

    }

    public static RankingInClubInfo loadCache(int sportType, long clubId,String beginTime,String endTime) {

        RankingInClubInfo rankingInClubInfo = null;
        String cacheString = null;
        try {
            // sportType and clubId are joined with no separator, so type 1 with club 23 gives
            // SportHistoryQuery_123_<userid>_<begin>_<end>.
            byte[] data = ResponseCache.shareInstance()
                    .loadFromCache("SportHistoryQuery" + "_" + sportType+clubId+"_"+WJSession.sharedWJSession().getUserid()+"_"+beginTime+"_"+endTime);
            if (data != null) {
                cacheString = new String(data);
                JSONTokener jsonTokener = new JSONTokener(cacheString);
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                if(jsonObject != null)
                    rankingInClubInfo = new RankingInClubInfo(jsonObject);
            }
        }catch (Exception e){
            // Any failure, including cached text that is not a JSON object and so fails the cast,
            // returns null.
            e.printStackTrace();
        }
        return rankingInClubInfo;
    }



}
