/*
 * Fetches share data for one of several kinds of target and wraps it in a ShareInfo. getRequestURL
 * picks the endpoint from getRequestType. ARTICLE builds its URL with the HttpUrl builder and the
 * id. Sport_Rank uses the values passed to the five-argument constructor. Every other type,
 * ACTIVITY included, falls through to the activity share_info URL with the id. parseResponse
 * stores the "share" object of a status-1 reply as the response data.
 */
package com.alrelin.api.http.request.act;

import android.net.Uri;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享信息，按请求类型区分活动、图文和运动排行榜
 */
public class ShareInfoRequest extends AsyncHttpRequest {

    /**
     * Used only by the article and activity URLs. It is set through setId, whose int argument is
     * widened to long.
     */
    private long id;
    /**
     * 活动
     */
    public static final int ACTIVITY = 3;

    /**
     * 图文
     */
    public static final int ARTICLE = 12;
    public static final int Sport_Rank = 21;//运动排行榜分享
    private int date_type;
    private int sport_type;
    private long club_id;
    private String share_img;
    /**
     * range_date is public and can also be set after construction. It is URL-encoded and inserted
     * through %s.
     */
    public  String range_date;

    /**
     * The no-argument constructor leaves the sport fields at 0 and null, which suits the article
     * and activity types.
     */
    public ShareInfoRequest() {
    }

    public ShareInfoRequest(int date_type, int sport_type, long club_id, String share_img, String range_date) {
        this.date_type = date_type;
        this.sport_type = sport_type;
        this.club_id = club_id;
        this.share_img = share_img;
        this.range_date = range_date;
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {



    }

    @Override
    public String getRequestURL() {

        // getRequestType is called once for each comparison. A type of 3 matches neither branch
        // and reaches the activity URL below.
        if(getRequestType() == ARTICLE){
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                    .addPathSegment("/ba/artical/share/info")
                    .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                    .addQueryParameter("artical_id", id);
            return urlBuilder.build();
        } else if(getRequestType() == Sport_Rank){
            // The sport rank URL uses only the constructor fields. share_img and range_date go
            // into the query URL-encoded through %s.
            return String.format(Locale.US, "%s/ba/sport/rank/share/info?_key=%s&date_type=%d&sport_type=%d&club_id=%d&share_img=%s&range_date=%s",
                    HOST, WJSession.sharedWJSession().getKey(), date_type, sport_type, club_id, Uri.encode(share_img), Uri.encode(range_date));
        }

        return String.format(Locale.US, "%s/ba/activity/share_info?_key=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
        if(baseResponse.getStatus() == 1  ){

            // getJSONObject throws JSONException when "share" is missing or is not an object, and
            // the throws clause passes that exception up to the caller.
            JSONObject shareObj = jsonObject.getJSONObject("share");
            if(shareObj != null){

                baseResponse.setData(new ShareInfo(shareObj));

            }
        }
    }
    /**
     * 设置分享对象的id（活动或图文）
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }


    @Override
    public String getApiVersion() {
        return "20";
    }
}
